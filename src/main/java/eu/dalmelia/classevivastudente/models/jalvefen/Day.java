/*
 * Wraps a Date as a calendar day that can be passed in an Android Parcel and compared by day
 * rather than by instant. from builds one from a Date. equals and hashCode look only at year and
 * day of year in the default time zone, so two times on the same day count as equal and collide in
 * hash sets.
 */
package eu.dalmelia.classevivastudente.models.jalvefen;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

public class Day implements Parcelable {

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
    private String mNumber;
    private String mDay;
    private Date mDate;

    private Day() {
    }

    private Day(Date date) {
        mDate = date;
    }

    protected Day(Parcel in) {
        long tmpMDate = in.readLong();
        // -1 is the marker writeToParcel uses for a null date; the reads follow the write order of
        // date, mDay, mNumber.
        mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
        mDay = in.readString();
        mNumber = in.readString();
    }

    public static Day from(Date date) {
        return new Day(date);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null != obj && Day.class == obj.getClass()) {
            Day day = (Day) obj;
            Calendar mc = Calendar.getInstance();
            Calendar oc = Calendar.getInstance();
            mc.setTime(mDate);
            oc.setTime(day.getDate());
            // Example: 08:00 and 23:30 on the same day give the same year and day of year, so they
            // are equal; the same day of year in a different year does not match.
            return mc.get(Calendar.YEAR) == oc.get(Calendar.YEAR) && mc.get(Calendar.DAY_OF_YEAR) == oc.get(Calendar.DAY_OF_YEAR);
        }
        return false;
    }

    public Date getDate() {
        return mDate;
    }

    public String getDay() {
        return mDay;
    }

    public String getNumber() {
        return mNumber;
    }

    @Override
    public int hashCode() {
        // Same calendar day gives the same hash, matching equals
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);
        return 31 * calendar.get(Calendar.YEAR) + calendar.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the order the Parcel constructor reads.
        dest.writeLong(mDate != null ? mDate.getTime() : -1);
        dest.writeString(mDay);
        dest.writeString(mNumber);
    }
}
