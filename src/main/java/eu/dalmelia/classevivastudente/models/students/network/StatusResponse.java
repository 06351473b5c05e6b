/*
 * Reports the state of a session token: the identity, the release and expiry dates, and the
 * seconds that remain. Gson fills these from the JSON keys ident, release, expire and remains. The
 * object can be passed between Android components as a Parcelable, with a null date encoded as -1.
 */
package eu.dalmelia.classevivastudente.models.students.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class StatusResponse implements Parcelable {

    @SerializedName("ident")
    private String mIdentity;

    public String getIdentity() {
        return mIdentity;
    }

    @SerializedName("expire")
    private Date mTokenExpiringDate;

    @SerializedName("release")
    private Date mTokenReleaseDate;

    /**
     * This is a primitive long, so when the remains key is absent it stays at 0 rather than being
     * null.
     */
    @SerializedName("remains")
    private long mTokenExpiringSeconds;

    public Date getTokenExpiringDate() {
        return mTokenExpiringDate;
    }

    public long getTokenExpiringSeconds() {
        return mTokenExpiringSeconds;
    }

    public Date getTokenReleaseDate() {
        return mTokenReleaseDate;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is expiry date, release date, identity, then seconds. The Parcel
        // constructor must read in exactly this order, or every later value is misread.
        dest.writeLong(this.mTokenExpiringDate != null ? this.mTokenExpiringDate.getTime() : -1);
        dest.writeLong(this.mTokenReleaseDate != null ? this.mTokenReleaseDate.getTime() : -1);
        dest.writeString(this.mIdentity);
        dest.writeLong(this.mTokenExpiringSeconds);
    }

    public StatusResponse() {
    }

    protected StatusResponse(Parcel in) {
        long tmpMTokenExpiringDate = in.readLong();
        // -1 is the marker that the writer uses for a null date.
        this.mTokenExpiringDate = tmpMTokenExpiringDate == -1 ? null : new Date(tmpMTokenExpiringDate);
        long tmpMTokenReleaseDate = in.readLong();
        this.mTokenReleaseDate = tmpMTokenReleaseDate == -1 ? null : new Date(tmpMTokenReleaseDate);
        this.mIdentity = in.readString();
        this.mTokenExpiringSeconds = in.readLong();
    }

    public static final Creator<StatusResponse> CREATOR = new Creator<StatusResponse>() {
        @Override
        public StatusResponse createFromParcel(Parcel source) {
            return new StatusResponse(source);
        }

        @Override
        public StatusResponse[] newArray(int size) {
            return new StatusResponse[size];
        }
    };
}
