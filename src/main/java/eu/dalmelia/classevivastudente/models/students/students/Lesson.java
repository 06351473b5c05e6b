/*
 * Holds one lesson record for a user, filled from JSON through Gson's SerializedName keys, from a
 * Parcel, or through the nested Builder. writeToParcel and the Parcel constructor must write and
 * read the same fields in the same order, with -1 standing for a missing date or code. equals,
 * hashCode and compareTo rest on the id alone. isSame compares every field except the user and
 * subject id, to check field by field whether two lessons carry the same data.
 */
package eu.dalmelia.classevivastudente.models.students.students;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;

import com.google.gson.annotations.SerializedName;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.DescriptionFormatter;

import app.async.AsyncCrudModel;

import java.util.Date;

public class Lesson extends AsyncCrudModel implements Parcelable, Comparable {
    /**
     * Android uses this to rebuild lessons through the protected Parcel constructor.
     */
    public static final Creator<Lesson> CREATOR = new Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel in) {
            return new Lesson(in);
        }

        @Override
        public Lesson[] newArray(int size) {
            return new Lesson[size];
        }
    };

    @SerializedName(value = "evtId")
    int mId;

    /**
     * This field has no SerializedName key; it is filled through setUser or the Builder.
     */
    String mUser;

    @SerializedName(value = "evtDate")
    Date mDate;

    @SerializedName(value = "evtCode")
    EventCode mCode;

    @SerializedName(value = "evtHPos")
    int mHourPosition;

    @SerializedName(value = "evtDuration")
    int mDuration;

    @SerializedName(value = "classDesc")
    String mClassDescription;

    @SerializedName(value = "authorName")
    String mAuthorName;

    @SerializedName(value = "subjectId")
    int mSubjectId;

    @SerializedName(value = "subjectCode")
    String mSubjectCode;

    @SerializedName(value = "subjectDesc")
    String mSubjectDescription;

    @SerializedName(value = "lessonType")
    String mType;

    @SerializedName(value = "lessonArg")
    String mArgument;

    public Lesson() {
    }

    /**
     * Copies every Builder field. Fields never set on the Builder keep its defaults, 0 for ints
     * and null for objects.
     */
    private Lesson(Builder builder) {
        mId = builder.mId;
        setUser(builder.mUser);
        mDate = builder.mDate;
        mCode = builder.mCode;
        mHourPosition = builder.mHourPosition;
        mDuration = builder.mDuration;
        mClassDescription = builder.mClassDescription;
        mAuthorName = builder.mAuthorName;
        mSubjectId = builder.mSubjectId;
        mSubjectCode = builder.mSubjectCode;
        mSubjectDescription = builder.mSubjectDescription;
        mType = builder.mType;
        mArgument = builder.mArgument;
    }

    /**
     * Reads each value in exactly the order writeToParcel writes it, so both methods must change
     * together.
     */
    protected Lesson(Parcel in) {
        mId = in.readInt();
        mUser = in.readString();
        // -1 marks a missing date
        final long dateTime = in.readLong();
        this.mDate = dateTime == -1 ? null : new Date(dateTime);
        // The code travels as its ordinal, so reordering or inserting EventCode constants changes
        // which code an existing parcel maps to. -1 marks a missing code; any other ordinal out of
        // range throws ArrayIndexOutOfBoundsException.
        final int code = in.readInt();
        this.mCode = code == -1 ? null : EventCode.values()[code];
        this.mHourPosition = in.readInt();
        this.mDuration = in.readInt();
        this.mClassDescription = in.readString();
        this.mAuthorName = in.readString();
        this.mSubjectId = in.readInt();
        this.mSubjectCode = in.readString();
        this.mSubjectDescription = in.readString();
        this.mType = in.readString();
        this.mArgument = in.readString();
    }

    @Override
    public int compareTo(Object o) {
        if (o instanceof Lesson) {
            // Lessons with equal ids compare as 0, and others are ordered by hour position, so
            // hour 2 against hour 4 gives a negative result. Two different lessons in the same
            // hour also give 0. Any non-Lesson, including null, gives -1.
            return o.equals(this) ? 0 : Integer.compare(mHourPosition, ((Lesson) o).getHourPosition());
        }
        return -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Lesson.class != o.getClass()) return false;

        final Lesson lesson = (Lesson) o;

        // Only the id counts, matching hashCode; the user and all other fields are ignored.
        return mId == lesson.mId;
    }

    public String getArgument() {
        return mArgument;
    }

    public String getAuthorName() {
        return mAuthorName;
    }

    public String getClassDescription() {
        return mClassDescription;
    }

    public EventCode getCode() {
        return mCode;
    }

    public Date getDate() {
        return mDate;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getHourPosition() {
        return mHourPosition;
    }

    public int getId() {
        return mId;
    }

    public String getSubjectCode() {
        return mSubjectCode;
    }

    public String getSubjectDescription() {
        // Runs the stored text through DescriptionFormatter on every call, while
        // setSubjectDescription stores raw text.
        return DescriptionFormatter.format(mSubjectDescription);
    }

    public int getSubjectId() {
        return mSubjectId;
    }

    public String getType() {
        return mType;
    }

    public String getUser() {
        return mUser;
    }

    @Override
    public int hashCode() {
        return mId;
    }

    public boolean isSame(Object obj) {
        // The cast throws ClassCastException for a non-Lesson argument. Because the cast gives a
        // static type of Lesson, the call goes to isSame(Lesson) and does not loop back here.
        return isSame((Lesson) obj);
    }

    public void setSubjectDescription(String subjectDescription) {
        this.mSubjectDescription = subjectDescription;
    }

    public void setSubjectId(int subjectId) {
        this.mSubjectId = subjectId;
    }

    public void setUser(String user) {
        this.mUser = user;
    }

    @Override
    public String toString() {
        return "Lesson{" +
                "id=" + mId +
                ", user='" + mUser + '\'' +
                ", mDate=" + mDate +
                ", mCode='" + mCode + '\'' +
                ", mHourPosition=" + mHourPosition +
                ", mDuration=" + mDuration +
                ", mClassDescription='" + mClassDescription + '\'' +
                ", mAuthorName='" + mAuthorName + '\'' +
                ", mSubjectId=" + mSubjectId +
                ", mSubjectCode='" + mSubjectCode + '\'' +
                ", mSubjectDescription='" + mSubjectDescription + '\'' +
                ", type='" + mType + '\'' +
                ", mArgument='" + mArgument + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        dest.writeString(this.mUser);
        // A null date is written as -1, the marker the Parcel constructor turns back into null.
        dest.writeLong(mDate != null ? mDate.getTime() : -1);
        // A null mCode is written as -1.
        dest.writeInt(this.mCode != null ? this.mCode.ordinal() : -1);
        dest.writeInt(this.mHourPosition);
        dest.writeInt(this.mDuration);
        dest.writeString(mClassDescription);
        dest.writeString(this.mAuthorName);
        dest.writeInt(this.mSubjectId);
        dest.writeString(this.mSubjectCode);
        dest.writeString(this.mSubjectDescription);
        dest.writeString(this.mType);
        dest.writeString(this.mArgument);
    }

    public Spanned getArgument(Context context) {
        // Fills the lbl_arguments resource with the lesson type and the argument, then parses the
        // result as HTML. A null, empty or whitespace-only argument is replaced by
        // lbl_no_argument.
        return Html.fromHtml(
                context.getString(R.string.lbl_arguments,
                        mType,
                        mArgument == null || mArgument.trim().isEmpty()
                                ? context.getString(R.string.lbl_no_argument)
                                : mArgument
                )
        );
    }

    /**
     * Calls the no-argument getArgument, so raw argument strings are compared, not the HTML built
     * from a Context.
     */
    public boolean isSame(Lesson lesson) {
        // Every comparison runs before the results are combined. A null date, code, class
        // description, author name, subject code, type or argument equals only another null.
        // Subject descriptions are compared after formatting.
        final boolean sameId = this.getId() == lesson.getId();
        final boolean sameDate = same(this.getDate(), lesson.getDate());
        final boolean sameCode = same(this.getCode(), lesson.getCode());
        final boolean sameHourPosition = this.getHourPosition() == lesson.getHourPosition();
        final boolean sameDuration = this.getDuration() == lesson.getDuration();
        final boolean sameClassDescription = same(this.getClassDescription(), lesson.getClassDescription());
        final boolean sameAuthorName = same(this.getAuthorName(), lesson.getAuthorName());
        final boolean sameSubjectCode = same(this.getSubjectCode(), lesson.getSubjectCode());
        final boolean sameSubjectDescription = same(this.getSubjectDescription(), lesson.getSubjectDescription());
        final boolean sameType = same(this.getType(), lesson.getType());
        final boolean sameArgument = same(this.getArgument(), lesson.getArgument());

        return sameId && sameDate && sameCode && sameHourPosition && sameDuration && sameClassDescription
                && sameAuthorName && sameSubjectCode && sameSubjectDescription && sameType && sameArgument;
    }

    private static boolean same(Object a, Object b) {
        // Delegates to a's equals, so Dates compare by instant and EventCode constants by
        // identity.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Parcels store these constants by ordinal: LSF0 is 0, LSC0 is 1 and LSS0 is 2.
     */
    public enum EventCode {
        LSF0,
        LSC0,
        LSS0
    }

    /**
     * Chained setters each return this, and build passes the Builder to the private Lesson
     * constructor. One Builder can build several Lessons that share its current values, because
     * build does not reset them.
     */
    public static final class Builder {
        private int mId;
        private String mUser;
        private Date mDate;
        private EventCode mCode;
        private int mHourPosition;
        private int mDuration;
        private String mClassDescription;
        private String mAuthorName;
        private int mSubjectId;
        private String mSubjectCode;
        private String mSubjectDescription;
        private String mType;
        private String mArgument;

        public Builder() {
        }

        public Builder argument(String val) {
            mArgument = val;
            return this;
        }

        public Builder authorName(String val) {
            mAuthorName = val;
            return this;
        }

        public Lesson build() {
            return new Lesson(this);
        }

        public Builder classDescription(String val) {
            mClassDescription = val;
            return this;
        }

        public Builder code(EventCode val) {
            mCode = val;
            return this;
        }

        public Builder date(Date val) {
            mDate = val;
            return this;
        }

        public Builder duration(int val) {
            mDuration = val;
            return this;
        }

        public Builder hourPosition(int val) {
            mHourPosition = val;
            return this;
        }

        public Builder id(int val) {
            mId = val;
            return this;
        }

        public Builder subjectCode(String val) {
            mSubjectCode = val;
            return this;
        }

        public Builder subjectDescription(String val) {
            mSubjectDescription = val;
            return this;
        }

        public Builder subjectId(int val) {
            mSubjectId = val;
            return this;
        }

        public Builder type(String val) {
            mType = val;
            return this;
        }

        public Builder user(String val) {
            mUser = val;
            return this;
        }
    }
}
