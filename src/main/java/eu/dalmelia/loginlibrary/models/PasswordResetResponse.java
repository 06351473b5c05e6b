/*
 * Holds the boolean that a password reset reply carries under "status". Gson sets it after
 * creating the object through the empty constructor, and the object can also be passed between
 * Android components as a Parcel. The flag is written to the Parcel as a single byte and read back
 * through the Parcel constructor.
 */
package eu.dalmelia.loginlibrary.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * CLASSE CHE RAPPRESENTA LA RISPOSTA ALLA RICHIESTA DI RESET PASSWORD
 * ====================================================================
 */
public class PasswordResetResponse implements Parcelable {

    public static final Creator<PasswordResetResponse> CREATOR = new Creator<PasswordResetResponse>() {

        @Override
        public PasswordResetResponse createFromParcel(Parcel in) {
            return new PasswordResetResponse(in);
        }

        @Override
        public PasswordResetResponse[] newArray(int size) {
            return new PasswordResetResponse[size];
        }

    };

    @SerializedName ("status")
    private boolean mStatus;

    public PasswordResetResponse() {

    }

    public boolean isStatus() {
        return mStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes true as 1 and false as 0; on reading, any non-zero byte counts as true.
        dest.writeByte( mStatus ? (byte) 1 : (byte) 0 );
    }

    @SuppressWarnings ("WeakerAccess")
    protected PasswordResetResponse(Parcel in) {
        mStatus = in.readByte() != 0;
    }

}
