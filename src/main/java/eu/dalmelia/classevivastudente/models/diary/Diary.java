/*
 * Wraps the Gson-parsed list of diaries together with the `cvv` flag and makes the pair
 * Parcelable, so the whole list travels in one Parcel with each element handled by
 * Diaries.CREATOR.
 */
package eu.dalmelia.classevivastudente.models.diary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Diary implements Parcelable {

    @SerializedName("diaries")
    List<Diaries> diaries;
    @SerializedName("cvv")
    boolean isCvv;

    public List<Diaries> getDiaries() {
        return diaries;
    }

    public boolean isCvv() {
        return isCvv;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.diaries);
        // The flag travels as a byte, 1 for true and 0 for false; the Parcel constructor reads any
        // nonzero byte back as true.
        dest.writeByte(this.isCvv ? (byte) 1 : (byte) 0);
    }

    public Diary() {
    }

    protected Diary(Parcel in) {
        // Must come before the byte read, mirroring the write order; a null list written by
        // writeTypedList comes back as null.
        this.diaries = in.createTypedArrayList(Diaries.CREATOR);
        this.isCvv = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Diary> CREATOR = new Parcelable.Creator<Diary>() {
        @Override
        public Diary createFromParcel(Parcel source) {
            return new Diary(source);
        }

        @Override
        public Diary[] newArray(int size) {
            return new Diary[size];
        }
    };
}
