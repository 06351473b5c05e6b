/*
 * Represents one general-meeting slot with a teacher for a given user, filled from JSON and
 * identified by the triple (overallTalkId, teacherId, user), which equals, hashCode and the
 * booking's foreign key all use. Booked state is the presence of a linked OverallBookingInfo. That
 * booking comes from JSON or a Parcel or, when absent, is fetched lazily from the database, and
 * isReserved, canBook, canUnbook, getDateAndHour and compareTo all rely on it. save and update
 * first point the booking back at this talk, then write it before the talk itself. Talks sort by
 * date, then booking start, then teacher surname and id.
 */
package eu.dalmelia.classevivastudente.models.students.general_meetings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import eu.dalmelia.classevivastudente.misc.CodeUtils;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.models.students.students.Subject;
import eu.dalmelia.classevivastudente.models.students.students.Subject_Table;
import eu.dalmelia.classevivastudente.models.students.students.meetings.MSubject;
import eu.dalmelia.classevivastudente.models.students.students.meetings.MSubject_Table;

import app.async.AsyncCrudModel;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OverallTalk extends AsyncCrudModel implements Parcelable, Comparable<OverallTalk> {

    /**
     * Set from the JSON key, from a Parcel, or by getOverallBookingInfo; save and update persist
     * it.
     */
    @SerializedName("overallBookingInfo")
    OverallBookingInfo mOverallBookingInfo;

    @SerializedName("overallTalkClosed")
    boolean mOverallTalkClosed;

    @SerializedName("overallTalkDate")
    String mOverallTalkDate;

    @SerializedName("overallTalkDesc")
    String mOverallTalkDesc;

    @SerializedName("overallTalkId")
    int mOverallTalkId;

    @SerializedName("teacherId")
    int mTeacherId;

    @SerializedName("teacherName")
    String mTeacherName;

    @SerializedName("teacherSurname")
    String mTeacherSurname;

    /**
     * Not part of the JSON mapping; set through setUser and part of the identity used by equals,
     * hashCode and the booking's foreign key.
     */
    String mUser;


    public OverallTalk() {
    }

    /**
     * A talk is bookable when its date is today or later, it is not closed and no booking is
     * linked; canUnbook differs only in requiring a booking. A talk dated yesterday is neither
     * bookable nor unbookable.
     */
    public boolean canBook() {
        return rightRangeDateAndNotClosed() && !isReserved();
    }

    public boolean canUnbook() {
        return rightRangeDateAndNotClosed() && isReserved();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals an OverallTalk.
        if (o == null || OverallTalk.class != o.getClass()) return false;

        OverallTalk that = (OverallTalk) o;

        if (mOverallTalkId != that.mOverallTalkId) return false;
        if (mTeacherId != that.mTeacherId) return false;
        return mUser != null ? mUser.equals(that.mUser) : that.mUser == null;

    }

    public Date getDate() {
        // Parses with the yyyy-MM-dd pattern; compareTo relies on this returning a non-null Date.
        return DateUtils2.parse(mOverallTalkDate, "yyyy-MM-dd");
    }

    public String getDateAndHour() {
        String res = DateUtils2.format(getDate(), "EEE dd MMM");
        // With no booking the hour is an empty string, so the result ends with the formatted date
        // and a trailing space.
        return String.format(Locale.getDefault(), "%s %s", res, getOverallBookingInfo() != null ? getOverallBookingInfo().getStartHour() : "");
    }

    public OverallBookingInfo getOverallBookingInfo() {
        // Lazily load the booking linked to this talk
        if (mOverallBookingInfo == null) {
            Where<OverallBookingInfo> where;
            where = SQLite.select(new IProperty[0]).from(OverallBookingInfo.class).where(new SQLOperator[]{OverallBookingInfo_Table.mOverallTalk_overallTalkId.withTable().is(mOverallTalkId)});
            where.and(OverallBookingInfo_Table.mOverallTalk_teacherId.withTable().is(mTeacherId));
            where.and(OverallBookingInfo_Table.mOverallTalk_user.withTable().is(mUser));
            // Only a found booking is cached. For an unbooked talk, every call runs the query
            // again, including each isReserved and compareTo call.
            mOverallBookingInfo = where.querySingle();
        }
        return mOverallBookingInfo;
    }

    public String getOverallTalkDate() {
        return mOverallTalkDate;
    }

    public String getOverallTalkDesc() {
        return mOverallTalkDesc;
    }

    public int getOverallTalkId() {
        return mOverallTalkId;
    }

    public List<Subject> getSubjects() {
        // Subjects are joined to MSubject on subject id and kept when they match the code derived
        // from mUser and their MSubject row names this teacher. A subject linked to the teacher by
        // several MSubject rows appears once per row.
        String code = CodeUtils.getInnerCode(mUser);
        Where<Subject> where;
        where = SQLite.select(new IProperty[0]).from(Subject.class).innerJoin(MSubject.class).on(Subject_Table.id.withTable().eq(MSubject_Table.subjectId.withTable())).where(new SQLOperator[]{Subject_Table.user.withTable().is(code)});
        where.and(MSubject_Table.teacherId.is(mTeacherId));
        return where.queryList();
    }

    public int getTeacherId() {
        return mTeacherId;
    }

    public String getTeacherName() {
        return mTeacherName;
    }

    public String getTeacherNameComplete() {
        // Surname first, then name, separated by a space; a null part prints as the text null.
        return String.format(Locale.getDefault(), "%s %s", mTeacherSurname, mTeacherName);
    }

    public String getTeacherSurname() {
        return mTeacherSurname;
    }

    public String getUser() {
        return mUser;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the usual 31 multiplier, so equal talks
        // hash alike.
        int result = mOverallTalkId;
        result = 31 * result + mTeacherId;
        result = 31 * result + (mUser != null ? mUser.hashCode() : 0);
        return result;
    }

    public boolean isOverallTalkClosed() {
        return mOverallTalkClosed;
    }

    public boolean isReserved() {
        return getOverallBookingInfo() != null;
    }

    private boolean rightRangeDateAndNotClosed() {
        Date dateTemp = DateUtils2.parse(getOverallTalkDate(), "yyyy-MM-dd");
        // Comparing against the start of today lets a talk dated today stay in range for the whole
        // day. A null parsed date yields false.
        Date today = DateUtils2.startOfDay(new Date());
        return dateTemp != null && dateTemp.compareTo(today) >= 0 && !mOverallTalkClosed;
    }

    @Override
    public boolean save() {
        if (mOverallBookingInfo != null) {
            // Pointing the booking at this talk first makes its foreign-key columns carry this
            // talk's key when the booking is written.
            mOverallBookingInfo.setOverallTalk(this);

            // Insert the booking when no existing row could be updated
            if (!mOverallBookingInfo.update()) {
                mOverallBookingInfo.save();
            } else {
                mOverallBookingInfo.update();
            }
        }
        // The talk row is written after its booking.
        return super.save();
    }

    public void setUser(String user) {
        mUser = user;
    }

    @Override
    public boolean update() {
        // Unlike save, this only updates the booking and never inserts it, so a booking not yet
        // stored stays unsaved.
        if (mOverallBookingInfo != null) {
            mOverallBookingInfo.setOverallTalk(this);
            mOverallBookingInfo.update();
        }
        return super.update();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Write order must match the Parcel constructor; the boolean travels as a single byte, 1
        // for true.
        dest.writeInt(this.mOverallTalkId);
        dest.writeString(this.mOverallTalkDate);
        dest.writeString(this.mOverallTalkDesc);
        dest.writeByte(this.mOverallTalkClosed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mTeacherId);
        dest.writeString(this.mTeacherSurname);
        dest.writeString(this.mTeacherName);
        dest.writeParcelable(this.mOverallBookingInfo, flags);
        dest.writeString(this.mUser);
    }

    protected OverallTalk(android.os.Parcel in) {
        this.mOverallTalkId = in.readInt();
        this.mOverallTalkDate = in.readString();
        this.mOverallTalkDesc = in.readString();
        this.mOverallTalkClosed = in.readByte() != 0;
        this.mTeacherId = in.readInt();
        this.mTeacherSurname = in.readString();
        this.mTeacherName = in.readString();
        this.mOverallBookingInfo = in.readParcelable(OverallBookingInfo.class.getClassLoader());
        this.mUser = in.readString();
    }

    public static final Parcelable.Creator<OverallTalk> CREATOR = new Parcelable.Creator<OverallTalk>() {
        @Override
        public OverallTalk createFromParcel(android.os.Parcel source) {
            return new OverallTalk(source);
        }

        @Override
        public OverallTalk[] newArray(int size) {
            return new OverallTalk[size];
        }
    };

    @Override
    public int compareTo(OverallTalk o) {
        // Dates must parse on both sides. For two booked talks on the same day, one at 09:00 and
        // one at 10:00, the 09:00 talk comes first. Equal start hours and event ids fall through
        // to surname, then teacher id.
        int first = getDate().compareTo(o.getDate());
        OverallBookingInfo firstPrenotation = getOverallBookingInfo();
        OverallBookingInfo secondPrenotation = o.getOverallBookingInfo();
        if (first == 0) {
            if (firstPrenotation != null && secondPrenotation != null) {

                int second = firstPrenotation.compareTo(secondPrenotation);

                if (second == 0) {
                    int third = this.mTeacherSurname.compareTo(o.getTeacherSurname());
                    if (third == 0) {
                        return Integer.compare(this.mTeacherId, o.getTeacherId());
                    } else {
                        return this.mTeacherSurname.compareTo(o.getTeacherSurname());
                    }
                } else {
                    return firstPrenotation.compareTo(secondPrenotation);
                }
            } else {
                // Reached when either talk has no booking. A booked talk comes before an unbooked
                // one. The surname must be non-null here.
                if (firstPrenotation != null || secondPrenotation != null) {
                    return firstPrenotation != null ? -1 : 1;
                }
                int third = this.mTeacherSurname.compareTo(o.getTeacherSurname());
                if (third == 0) {
                    return Integer.compare(this.mTeacherId, o.getTeacherId());
                } else {
                    return this.mTeacherSurname.compareTo(o.getTeacherSurname());
                }
            }
        } else {
            return first;
        }

    }
}
