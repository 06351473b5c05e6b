/*
 * Keeps the username or email and the password of an earlier login as plain strings, set once in
 * the constructor and then only read. It can be passed between Android components as a Parcel:
 * writeToParcel writes the two strings and the Parcel constructor reads them back, which works
 * only while both keep the same order.
 */
package eu.dalmelia.loginlibrary.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * CREDENZIALI DI UN UTENTE PRECEDENTE
 * ===================================
 */
public class LoginPreviousUser implements Parcelable {

    public static final Creator<LoginPreviousUser> CREATOR = new Creator<LoginPreviousUser>() {

        @Override
        public LoginPreviousUser createFromParcel(Parcel in) {
            return new LoginPreviousUser(in);
        }

        @Override
        public LoginPreviousUser[] newArray(int size) {
            return new LoginPreviousUser[size];
        }

    };

    private String mUsernameEmail;
    private String mPassword;

    public LoginPreviousUser(String mUsernameEmail, String mPassword) {
        this.mUsernameEmail = mUsernameEmail;
        this.mPassword = mPassword;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getUsernameEmail() {
        return mUsernameEmail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString( mUsernameEmail );
        dest.writeString( mPassword );

    }

    @SuppressWarnings ("WeakerAccess")
    protected LoginPreviousUser(Parcel in) {

        // Reads the username first, then the password, matching writeToParcel; swapped reads would
        // put each value in the other field.
        mUsernameEmail = in.readString();
        mPassword = in.readString();

    }
}
