/*
 * Represents one teacher for one user, read from JSON with its subject links, and reads that
 * teacher's meetings and subjects from the local database. The meeting and subject lists are
 * loaded lazily: a getter queries only when its cached list is null or empty and then keeps the
 * result. save gives the teacher id and user to every MSubject and the user to every Meeting,
 * stores each, and then stores the teacher. For that, setUser must be called and both lists set
 * before saving. Teachers sort by id.
 */
package eu.dalmelia.classevivastudente.models.students.students.meetings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import eu.dalmelia.classevivastudente.models.students.students.Subject;
import eu.dalmelia.classevivastudente.models.students.students.Subject_Table;

import app.async.AsyncCrudModel;

import java.util.Date;
import java.util.List;

public class MTeacher extends AsyncCrudModel implements Parcelable, Comparable<MTeacher> {

    @SerializedName("hasOpenTalks")
    boolean mHasOpenTalks;

    /**
     * Link rows from JSON, which save stamps with this teacher's id and user.
     */
    @SerializedName("subjects")
    private List<MSubject> mMSubjects;

    private List<Meeting> mMeetings;

    /**
     * Subjects found through the link table, filled by getSubjects or by the builder.
     */
    private List<Subject> mSubjects;

    @SerializedName("teacherId")
    int mTeacherId;

    @SerializedName("teacherName")
    String mTeacherName;

    String mUser;

    public List<Meeting> getMeetings() {
        // An empty list counts as not loaded, so a teacher with no meetings queries again on every
        // call.
        if (mMeetings == null || mMeetings.isEmpty()) {
            Where<Meeting> query = SQLite.select()
                    .from(Meeting.class)
                    .where(Meeting_Table.teacherId.is(mTeacherId));

            query.and(Meeting_Table.user.is(mUser));

            // Newest first: ordered by the from column, descending.
            OrderBy orderBy = OrderBy.fromProperty(Meeting_Table.from);
            orderBy.descending();

            query.orderBy(orderBy);

            mMeetings = query.queryList();
        }

        return mMeetings;
    }

    public List<Meeting> getMeetings(Date from, Date to) {
        if (mMeetings == null || mMeetings.isEmpty()) {
            Where<Meeting> query = SQLite.select()
                    .from(Meeting.class)
                    .where(Meeting_Table.teacherId.is(mTeacherId));

            query.and(Meeting_Table.user.is(mUser));

            // Builds a from BETWEEN from AND to condition, which in SQL includes both ends; these
            // results come oldest first.
            Operator.Between<Date> range = Meeting_Table.from.between(from);
            range.and(to);

            query.and(range);

            OrderBy orderBy = OrderBy.fromProperty(Meeting_Table.from);
            orderBy.ascending();

            query.orderBy(orderBy);

            mMeetings = query.queryList();
        }

        return mMeetings;
    }

    public List<Subject> getSubjects() {
        if (mSubjects == null || mSubjects.isEmpty()) {
            // Joins Subject rows to the link table on subject id, keeps the ones for this user
            // that are linked to this teacher, and qualifies columns with withTable so names both
            // tables share, such as user, are not ambiguous.
            Where<Subject> query = SQLite.select()
                    .from(Subject.class)
                    .innerJoin(MSubject.class)
                    .on(Subject_Table.id.withTable().eq(MSubject_Table.subjectId.withTable()))
                    .where(Subject_Table.user.withTable().is(mUser));

            query.and(MSubject_Table.teacherId.is(mTeacherId));

            mSubjects = query.queryList();
        }

        return mSubjects;
    }

    public int getTeacherId() {
        return mTeacherId;
    }

    public String getTeacherName() {
        return mTeacherName;
    }

    public boolean isHasOpenTalks() {
        return mHasOpenTalks;
    }

    @Override
    public boolean save() {
        // Each link row gets this teacher's id and user before saving, since those two columns
        // belong to its primary key.
        for(MSubject subject : mMSubjects) {
            subject.setTeacherId(mTeacherId);
            subject.setUser(mUser);
            subject.save();
        }

        for(Meeting meeting : mMeetings) {
            meeting.setUser(mUser);
            meeting.save();
        }

        // The teacher row is stored last, after its subjects and meetings.
        return super.save();
    }

    public void setMSubjects(List<MSubject> MSubjects) {
        mMSubjects = MSubjects;
    }

    public void setMeetings(List<Meeting> meetings) {
        mMeetings = meetings;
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
        // The order must match the Parcel constructor below, and the boolean goes as one byte, 1
        // for true.
        dest.writeInt(this.mTeacherId);
        dest.writeString(this.mTeacherName);
        dest.writeByte(this.mHasOpenTalks ? (byte) 1 : (byte) 0);
        dest.writeString(this.mUser);
        dest.writeTypedList(this.mMeetings);
        dest.writeTypedList(this.mSubjects);
        dest.writeTypedList(this.mMSubjects);
    }

    private MTeacher(Builder builder) {
        mTeacherId = builder.mTeacherId;
        mTeacherName = builder.mTeacherName;
        mHasOpenTalks = builder.mHasOpenTalks;

        setUser(builder.mUser);
        setMeetings(builder.mMeetings);
        mSubjects = builder.mSubjects;
        setMSubjects(builder.mMSubjects);
    }

    public MTeacher() {
    }

    protected MTeacher(Parcel in) {
        this.mTeacherId = in.readInt();
        this.mTeacherName = in.readString();
        this.mHasOpenTalks = in.readByte() != 0;
        this.mUser = in.readString();
        this.mMeetings = in.createTypedArrayList(Meeting.CREATOR);
        this.mSubjects = in.createTypedArrayList(Subject.CREATOR);
        this.mMSubjects = in.createTypedArrayList(MSubject.CREATOR);
    }

    public static final Parcelable.Creator<MTeacher> CREATOR = new Parcelable.Creator<MTeacher>() {
        @Override
        public MTeacher createFromParcel(Parcel source) {
            return new MTeacher(source);
        }

        @Override
        public MTeacher[] newArray(int size) {
            return new MTeacher[size];
        }
    };

    @Override
    public int compareTo(MTeacher teacher) {
        // Integer.compare avoids the overflow that a subtraction could hit: ids 3 and 7 give a
        // negative result, so 3 sorts first.
        return Integer.compare(mTeacherId, teacher.getTeacherId());
    }

    /**
     * Collects values through chained calls, and build passes them to a new MTeacher that keeps
     * the same list instances.
     */
    public static final class Builder {
        private boolean mHasOpenTalks;
        private int mTeacherId;
        private List<MSubject> mMSubjects;
        private List<Meeting> mMeetings;
        private List<Subject> mSubjects;
        private String mTeacherName;
        private String mUser;

        public Builder() {
        }

        public MTeacher build() {
            return new MTeacher(this);
        }

        public Builder hasOpenTalks(boolean hasOpenTalks) {
            this.mHasOpenTalks = hasOpenTalks;
            return this;
        }

        public Builder mSubjects(List<MSubject> MSubjects) {
            this.mMSubjects = MSubjects;
            return this;
        }

        public Builder meetings(List<Meeting> meetings) {
            this.mMeetings = meetings;
            return this;
        }

        public Builder subjects(List<Subject> subjects) {
            this.mSubjects = subjects;
            return this;
        }

        public Builder teacherId(int teacherId) {
            this.mTeacherId = teacherId;
            return this;
        }

        public Builder teacherName(String teacherName) {
            this.mTeacherName = teacherName;
            return this;
        }

        public Builder user(String user) {
            this.mUser = user;
            return this;
        }
    }
}
