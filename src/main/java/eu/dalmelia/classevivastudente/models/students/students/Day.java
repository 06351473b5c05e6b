/*
 * Holds one calendar day for a user; Gson fills it from JSON through the SerializedName fields,
 * and Day_Table stores it. Equality and hashing use only the date, while isSame also compares day
 * of week and status, so two Days can be equal yet not the same. writeToParcel and the Parcel
 * constructor must keep the same field order: user, date, day of week, status.
 */
package eu.dalmelia.classevivastudente.models.students.students;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.async.AsyncCrudModel;

import java.util.Date;

public class Day extends AsyncCrudModel implements Parcelable {

    /**
     * Set through setUser; together with mDate it forms the key of the calendar table.
     */
    String mUser;

    @SerializedName("dayDate")
    Date mDate;

    @SerializedName("dayOfWeek")
    int mDayOfWeek;

    @SerializedName("dayStatus")
    String mStatus;

    public Day() {}

    @Override
    public boolean equals(Object day) {
        if (this == day)
            return true;
        if (day == null || Day.class != day.getClass())
            return false;
        Day that = (Day) day;
        return this.mDate.equals(that.mDate);
    }

    public Date getDate() {
        return this.mDate;
    }

    public int getDayOfWeek() {
        return this.mDayOfWeek;
    }

    public String getStatus() {
        return this.mStatus;
    }

    @Override
    public int hashCode() {
        return mDate.hashCode();
    }

    public boolean isSame(Object model) {
        // The cast throws ClassCastException for anything that is not a Day, and because of the
        // cast the call resolves to isSame(Day).
        Day day = (Day) model;
        return isSame(day);
    }

    public void setUser(String userName) {
        this.mUser = userName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUser);
        dest.writeSerializable(mDate);
        dest.writeInt(mDayOfWeek);
        dest.writeString(mStatus);
    }

    protected Day(Parcel in) {
        mUser = in.readString();
        mDate = (Date)in.readSerializable();
        mDayOfWeek = in.readInt();
        mStatus = in.readString();
    }

    public boolean isSame(Day day) {
        boolean date = getDate().equals(day.getDate());
        boolean dayOfWeek = getDayOfWeek() == day.getDayOfWeek();
        boolean status = getStatus().equals(day.getStatus());
        return date && dayOfWeek && status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Day> CREATOR = new Creator<Day>() {
        @Override
        public Day createFromParcel(Parcel in) {
            return new Day(in);
        }

        @Override
        public Day[] newArray(int size) {
            return new Day[size];
        }
    };

    public enum EventCode {
        SD, ND, HD, NW, US
    }
}
