/*
 * Holds the single status flag of a password reset reply, which Gson reads from the JSON key
 * status, and can be passed between Android components as a Parcelable.
 */
package eu.dalmelia.classevivastudente.models.students.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PasswordResetResponse implements Parcelable {

    @SerializedName("status")
    private boolean mStatus;

    public boolean isStatus() {
        return mStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as one byte, 1 for true and 0 for false, and the Parcel
        // constructor reads any nonzero byte back as true.
        dest.writeByte(mStatus ? (byte) 1 : (byte) 0);
    }

    public PasswordResetResponse() {
    }

    protected PasswordResetResponse(Parcel in) {
        this.mStatus = in.readByte() != 0;
    }

    public static final Creator<PasswordResetResponse> CREATOR = new Creator<PasswordResetResponse>() {
        @Override
        public PasswordResetResponse createFromParcel(Parcel source) {
            return new PasswordResetResponse(source);
        }

        @Override
        public PasswordResetResponse[] newArray(int size) {
            return new PasswordResetResponse[size];
        }
    };
}
