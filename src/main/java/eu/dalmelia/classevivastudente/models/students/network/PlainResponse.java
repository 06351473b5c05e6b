/*
 * Carries a login identity with first and last name, a token, and the token's release and expiry
 * dates, which Gson fills from the JSON keys ident, firstName, lastName, token, release and
 * expire. It extends AsyncCrudModel and is stored through PlainResponse_Table, which reads and
 * writes these package-private fields directly. It can also travel inside a Parcel. Equality and
 * hashing depend only on identity and token.
 */
package eu.dalmelia.classevivastudente.models.students.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.async.AsyncCrudModel;

import java.util.Date;

public class PlainResponse extends AsyncCrudModel implements Parcelable {

    @SerializedName("ident")
    String identity;
    @SerializedName("firstName")
    String name;
    @SerializedName("lastName")
    String surname;
    @SerializedName("token")
    String token;
    @SerializedName("release")
    Date releaseDate;
    @SerializedName("expire")
    Date expireDate;

    public PlainResponse(String identity, String name, String surname, String token, Date releaseDate, Date expireDate) {
        this.identity = identity;
        this.name = name;
        this.surname = surname;
        this.token = token;
        this.releaseDate = releaseDate;
        this.expireDate = expireDate;
    }

    @Override
    public String toString() {
        return "PlainResponse{" +
                "identity='" + identity + '\'' +
                ", name='" + name + '\'' +
                ", surname='" + surname + '\'' +
                ", token='" + token + '\'' +
                ", releaseDate=" + releaseDate +
                ", expireDate=" + expireDate +
                '}';
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public String getIdentity() {
        return identity;
    }

    public String getName() {
        return name;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public String getSurname() {
        return surname;
    }

    public String getToken() {
        return token;
    }

    /**
     * Changing the token changes hashCode and equals, so an instance should not be changed while
     * it is a key in a hash-based map or a member of a hash-based set.
     */
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, identity then token, using the
        // multiplier 31. Both fields must be non-null here, as they must be in equals.
        int result = identity.hashCode();
        result = 31 * result + token.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals a PlainResponse.
        if (o == null || PlainResponse.class != o.getClass()) return false;

        PlainResponse that = (PlainResponse) o;

        if (!identity.equals(that.identity)) return false;
        return token.equals(that.token);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order the Parcel constructor reads them, so changing one
        // side without the other misreads every later value.
        dest.writeString(this.identity);
        dest.writeString(this.name);
        dest.writeString(this.surname);
        dest.writeString(this.token);
        // A null date is written as -1, and the Parcel constructor turns -1 back into null.
        dest.writeLong(this.releaseDate != null ? this.releaseDate.getTime() : -1);
        dest.writeLong(this.expireDate != null ? this.expireDate.getTime() : -1);
    }

    /**
     * This empty constructor is what PlainResponse_Table.newInstance calls before loadFromCursor
     * fills the fields.
     */
    public PlainResponse() {
    }

    protected PlainResponse(Parcel in) {
        this.identity = in.readString();
        this.name = in.readString();
        this.surname = in.readString();
        this.token = in.readString();
        long tmpReleaseDate = in.readLong();
        this.releaseDate = tmpReleaseDate == -1 ? null : new Date(tmpReleaseDate);
        long tmpExpireDate = in.readLong();
        this.expireDate = tmpExpireDate == -1 ? null : new Date(tmpExpireDate);
    }

    public static final Creator<PlainResponse> CREATOR = new Creator<PlainResponse>() {
        @Override
        public PlainResponse createFromParcel(Parcel source) {
            return new PlainResponse(source);
        }

        @Override
        public PlainResponse[] newArray(int size) {
            return new PlainResponse[size];
        }
    };
}
