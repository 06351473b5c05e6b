/*
 * Wraps a single string that Gson reads from the "ticket" key after creating the object through
 * the empty constructor; the string is then only read. writeToParcel and the Parcel constructor
 * move that one string, so a Ticket can be passed between Android components through CREATOR.
 */
package eu.dalmelia.loginlibrary.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * CLASSE CHE RAPPRESENTA UN TICKET
 * ---------------------------------
 */
public class Ticket implements Parcelable {

    @SerializedName ("ticket")
    private String mTicket;

    public Ticket() {

    }

    public String getTicket() {
        return mTicket;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null ticket is written as null and read back as null.
        dest.writeString( mTicket );
    }

    @SuppressWarnings ("WeakerAccess")
    protected Ticket(Parcel in) {
        mTicket = in.readString();
    }

    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {

        @Override
        public Ticket createFromParcel(Parcel in) {

            return new Ticket( in );
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }

    };

}
