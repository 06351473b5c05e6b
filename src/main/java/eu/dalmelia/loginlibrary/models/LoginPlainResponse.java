/*
 * The LoginResponse for a login body without "choices". Gson fills its fields from "ident",
 * "firstName", "lastName", "token", "release" and "expire", and LoginDeserializer rejects the
 * object when no token was read. It can also be passed between Android components as a Parcel:
 * writeToParcel writes it field by field, and the Parcel constructor reads it back in the same
 * order. Equality and hash codes rest on identity and token only, so names and dates don't count.
 */
package eu.dalmelia.loginlibrary.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import login.api.LoginResponse;

import java.util.Date;

/**
 * CLASSE CHE RAPPRESENTA LA RISPOSTA AD UN TENTATIVO DI LOGIN NELLE SCUOLE A SCELTA SINGOLA
 * ===========================================================================================
 */
public class LoginPlainResponse implements Parcelable, LoginResponse {

    public static final Creator<LoginPlainResponse> CREATOR = new Creator<LoginPlainResponse>() {

        @Override
        public LoginPlainResponse createFromParcel(Parcel in) {
            return new LoginPlainResponse(in);
        }

        @Override
        public LoginPlainResponse[] newArray(int size) {
            return new LoginPlainResponse[size];
        }

    };

    @SerializedName ("ident")
    String identity;
    @SerializedName ("firstName")
    String name;
    @SerializedName ("lastName")
    String surname;
    @SerializedName ("token")
    String token;
    @SerializedName ("release")
    Date releaseDate;
    @SerializedName ("expire")
    Date expireDate;

    /**
     * Left empty so Gson can create the object and then set each annotated field from the JSON.
     */
    public LoginPlainResponse() {

    }

    @Override
    @SuppressWarnings ("RedundantIfStatement")
    public boolean equals(Object o) {

        if ( this == o ) return true;
        if ( o == null || LoginPlainResponse.class != o.getClass() ) return false;

        LoginPlainResponse plainResponse = (LoginPlainResponse) o;

        if ( !identity.equals( plainResponse.identity ) ) return false;
        if ( !token.equals( plainResponse.token ) ) return false;

        return true;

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

    @Override
    public int hashCode() {

        int result = identity.hashCode();
        // Combines the two hashes with the factor 31. For example, an identity hash of 5 and a
        // token hash of 7 give 31*5+7 = 162.
        result = 31 * result + token.hashCode();

        return result;

    }

    @Override
    public String toString() {

        return "PlainResponse{"
               + "identity='" + identity + '\''
               + ", name='" + name + '\''
               + ", surname='" + surname + '\''
               + ", token='" + token + '\''
               + ", releaseDate=" + releaseDate
               + ", expireDate=" + expireDate
               + '}';

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString( identity );
        dest.writeString( name );
        dest.writeString( surname );
        dest.writeString( token );
        // A null date is written as -1 so the long slot is always filled. The reading side turns
        // -1 back into null, and any other value becomes a Date of that many milliseconds since
        // the epoch.
        dest.writeLong( releaseDate != null ? releaseDate.getTime() : -1 );
        dest.writeLong( expireDate != null ? expireDate.getTime() : -1 );

    }

    protected LoginPlainResponse(Parcel in) {

        // Reads the strings in the order writeToParcel wrote them, and the two longs follow.
        identity = in.readString();
        name = in.readString();
        surname = in.readString();
        token = in.readString();

        long tempReleaseDate = in.readLong();
        releaseDate = tempReleaseDate == -1 ? null : new Date( tempReleaseDate );

        long tempExpireDate = in.readLong();
        expireDate = tempExpireDate != -1 ? new Date( tempExpireDate ) : null;

    }
}
