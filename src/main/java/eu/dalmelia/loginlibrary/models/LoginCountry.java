/*
 * Describes a country by a flag id, a name id and a URL, and can be passed between Android
 * components as a Parcel through CREATOR. Identity rests on the URL alone: equals and hashCode
 * both read only mUrl. Two countries with the same URL therefore count as one in sets or as map
 * keys, even when their flag or name ids differ.
 */
package eu.dalmelia.loginlibrary.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * CLASSE CHE RAPPRESENTA UN PAESE
 * ================================
 */
public final class LoginCountry implements Parcelable {

    public static final Creator<LoginCountry> CREATOR = new Creator<LoginCountry>() {

        @Override
        public LoginCountry createFromParcel(Parcel in) {
            return new LoginCountry(in);
        }

        @Override
        public LoginCountry[] newArray(int size) {
            return new LoginCountry[size];
        }

    };

    private int mFlag;            // id della bandiera
    private int mCountryName;     // id del nome del paese
    private String mUrl;

    public LoginCountry( int flag, String url, int countryName ) {
        mFlag = flag;
        mUrl = url;
        mCountryName = countryName;
    }

    @Override
    public boolean equals(Object o) {

        if ( this == o ) return true;
        if ( o == null || getClass() != o.getClass() ) return false;

        LoginCountry that = (LoginCountry) o;

        // Flag and name ids play no part here, which keeps equals in step with hashCode.
        return mUrl.equals( that.mUrl );

    }

    public int getCountryName() {
        return mCountryName;
    }

    public int getFlag() {
        return mFlag;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public int hashCode() {
        return mUrl.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The Parcel constructor reads in this same order (int, string, int), so changing one side
        // without the other shifts every value.
        dest.writeInt( mFlag );
        dest.writeString( mUrl );
        dest.writeInt( mCountryName );

    }

    @SuppressWarnings ("WeakerAccess")
    protected LoginCountry(Parcel in) {

        mFlag = in.readInt();
        mUrl = in.readString();
        mCountryName = in.readInt();

    }

}
