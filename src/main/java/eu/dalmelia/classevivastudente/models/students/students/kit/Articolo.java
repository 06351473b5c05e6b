/*
 * Holds one purchasable item read from JSON through Gson, identified by its mCodice string, and
 * carries it between Android components as a Parcelable. Equality and hashing use mCodice only, so
 * two instances with the same code but different mDesc or mPrz count as the same item in sets and
 * lists.
 */
package eu.dalmelia.classevivastudente.models.students.students.kit;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import eu.dalmelia.classevivastudente.R;

public class Articolo implements Parcelable {
    @SerializedName("codice")
    String mCodice;
    @SerializedName("desc")
    String mDesc;
    @SerializedName("prz")
    float mPrz;

    public Articolo() {}

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || Articolo.class != obj.getClass()) return false;

        Articolo other = (Articolo) obj;

        // Only the code decides equality, and mDesc and mPrz are ignored, which keeps equals
        // consistent with hashCode below.
        if (!mCodice.equals(other.mCodice)) return false;

        return true;
    }

    public String getCodice() {
        return mCodice;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getFormattedPrice(Context context) {
        return context.getString(R.string.price, mPrz);
    }

    public String getFormattedPrice(Context context, int quantity) {
        // Multiplies before formatting, so a mPrz of 2.5 with quantity 3 is passed to the price
        // resource as 7.5.
        return context.getString(R.string.price, mPrz * quantity);
    }

    public float getPrz() {
        return mPrz;
    }

    @Override
    public int hashCode() {
        return mCodice.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel constructor reads these three values back in exactly this order, so changing
        // one side alone shifts every field.
        dest.writeString(this.mCodice);
        dest.writeString(this.mDesc);
        dest.writeFloat(this.mPrz);
    }

    protected Articolo(Parcel in) {
        this.mCodice = in.readString();
        this.mDesc = in.readString();
        this.mPrz = in.readFloat();
    }

    public static final Creator<Articolo> CREATOR = new Creator<Articolo>() {
        @Override
        public Articolo createFromParcel(Parcel source) {
            return new Articolo(source);
        }

        @Override
        public Articolo[] newArray(int size) {
            return new Articolo[size];
        }
    };
}
