/*
 * Describes one grading period parsed from JSON (code, position, description, final flag, start
 * and end dates, division code), stored through DBFlow and parceled between Android components.
 * getGrades lazily queries Grade rows matching this period's position and user, then caches them;
 * the cache is not parceled. getFinalDescription builds a display label from the description and
 * position, and isSame compares two periods field by field.
 */
package eu.dalmelia.classevivastudente.models.students.students;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import app.async.AsyncCrudModel;

import eu.dalmelia.classevivastudente.R;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Period extends AsyncCrudModel implements Parcelable {

    /**
     * These values are compared against mPosition by the position checks and by
     * getFinalDescription.
     */
    public static final int PRIMO = 1;
    public static final int SECONDO = 2;
    public static final int TERZO = 3;
    public static final Creator<Period> CREATOR = new Creator<Period>() {
        @Override
        public Period createFromParcel(Parcel in) {
            return new Period(in);
        }

        @Override
        public Period[] newArray(int size) {
            return new Period[size];
        }
    };
    @SerializedName("periodCode")
    String mCode;
    @SerializedName("periodPos")
    int mPosition;
    @SerializedName("periodDesc")
    String mDescription;
    @SerializedName("isFinal")
    boolean mFinal;
    @SerializedName("dateStart")
    Date mStart;
    @SerializedName("dateEnd")
    Date mEnd;
    @SerializedName("miurDivisionCode")
    String mDivisionCode;

    /**
     * Filled lazily by getGrades and left out of writeToParcel, so an unparceled copy runs the
     * query again on first access.
     */
    private List<Grade> mGrades;

    String mUser;

    public Period() {
    }

    /**
     * Mirrors writeToParcel's order. Dates use -1 for null; the start test uses == and the end
     * test uses !=, and both give the same mapping.
     */
    protected Period(Parcel in) {
        mUser = in.readString();
        mCode = in.readString();
        mPosition = in.readInt();
        mDescription = in.readString();
        mFinal = in.readByte() != 0;
        long tmpMStart = in.readLong();
        mStart = tmpMStart == -1 ? null : new Date(tmpMStart);
        long tmpMEnd = in.readLong();
        mEnd = tmpMEnd != -1 ? new Date(tmpMEnd) : null;
        mDivisionCode = in.readString();
    }

    public String getCode() {
        return mCode;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getDivisionCode() {
        return mDivisionCode;
    }

    public Date getEnd() {
        return mEnd;
    }

    /**
     * When the description equals quadrimestre (ignoring case), the label is formatted from
     * lbl_n_mestre with a number and the description. Position TERZO is shown as SECONDO, so
     * position 3 formats with 2 and position 1 with 1. Any other description is returned
     * unchanged. mDescription must be non-null, since equalsIgnoreCase is called on it.
     */
    public String getFinalDescription(Context context) {
        String description = null;
        if (mDescription.equalsIgnoreCase("quadrimestre") && mPosition == TERZO) {
            description = String.format(Locale.getDefault(), context.getString(R.string.lbl_n_mestre), SECONDO, mDescription);
        } else if (mDescription.equalsIgnoreCase("quadrimestre")) {
            description = String.format(Locale.getDefault(), context.getString(R.string.lbl_n_mestre), mPosition, mDescription);
        }
        if (description == null) {
            description = mDescription;
        }
        return description;
    }

    /**
     * The first call runs the query and stores the list; later calls return that same list even if
     * Grade rows change. Rows are sorted by subjectId ascending, then newest date first within
     * each subject.
     */
    public List<Grade> getGrades() {
        if (mGrades == null) {
            Where select = SQLite.select().from(Grade.class)
                    .where(Grade_Table.period.is(mPosition))
                    .and(Grade_Table.user.is(mUser))
                    .orderBy(OrderBy.fromProperty(Grade_Table.subjectId))
                    .orderBy(OrderBy.fromProperty(Grade_Table.date).descending());

            mGrades = select.queryList();
        }

        return mGrades;
    }

    public int getPosition() {
        return mPosition;
    }

    public Date getStart() {
        return mStart;
    }

    public String getUser() {
        return mUser;
    }

    public boolean isFinal() {
        return mFinal;
    }

    public boolean isPrimaPosizione() {
        return mPosition == PRIMO;
    }

    /**
     * Casts to Period and delegates to the typed overload; an argument that is not a Period throws
     * ClassCastException.
     */
    public boolean isSame(Object o) {
        return this.isSame((Period) o);
    }

    public boolean isSecondaPosizione() {
        return mPosition == SECONDO;
    }

    public boolean isTerzaPosizione() {
        return mPosition == TERZO;
    }

    public void setUser(String user) {
        mUser = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly; mGrades is not written.
        dest.writeString(mUser);
        dest.writeString(mCode);
        dest.writeInt(mPosition);
        dest.writeString(mDescription);
        dest.writeByte((byte) (mFinal ? 1 : 0));
        dest.writeLong(mStart != null ? mStart.getTime() : -1);
        dest.writeLong(mEnd != null ? mEnd.getTime() : -1);
        dest.writeString(mDivisionCode);
    }

    /**
     * Returns true only when code, position, description, final flag, start, end and division code
     * all match. Code, description, start and end are dereferenced on this instance, so they must
     * be non-null here.
     */
    public boolean isSame(Period newPeriod) {
        boolean sameCode = this.getCode().equals(newPeriod.getCode());
        boolean samePosition = this.getPosition() == newPeriod.getPosition();
        boolean sameDescription = this.getDescription().equals(newPeriod.getDescription());
        boolean sameFinal = this.isFinal() == newPeriod.isFinal();
        boolean sameStart = this.getStart().equals(newPeriod.getStart());
        boolean sameEnd = this.getEnd().equals(newPeriod.getEnd());

        // Division code may be null on either side. Two nulls count as equal and a single null as
        // different: null vs null gives true, while a code vs null gives false.
        boolean sameDivisionCode;
        if (this.getDivisionCode() == null && newPeriod.getDivisionCode() == null) {
            sameDivisionCode = true;
        } else {
            sameDivisionCode = this.getDivisionCode() != null
                    && this.getDivisionCode().equals(newPeriod.getDivisionCode());
        }

        return sameCode && samePosition && sameDescription && sameFinal && sameStart && sameEnd && sameDivisionCode;
    }
}
