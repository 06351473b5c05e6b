/*
 * Models one homework assignment, with fields mapped from JSON keys by Gson, and carries it
 * between Android components as a Parcelable. Instances come from deserialization, from the
 * Builder or from the Parcel constructor, and all three fill the same fourteen fields.
 * writeToParcel and the Parcel constructor must keep those fields in one identical order. Identity
 * rests on mEvtId alone, shared by equals and hashCode, while compareTo ranks items by done state,
 * new messages and expiry date. Attached teacher files travel as a typed list of TeacherFiles.
 */
package eu.dalmelia.classevivastudente.models.students.compiti;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.DescriptionFormatter;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Homework implements Parcelable, Comparable<Homework> {
    /**
     * Sole key for equals and hashCode, so two records with the same event id count as the same
     * homework even if every other field differs.
     */
    @SerializedName("evtId")
    int mEvtId;

    @SerializedName("evtCode")
    String mEvtCode;

    @SerializedName("teacherId")
    int mTeacherId;

    @SerializedName("teacherName")
    String mTeacherName;

    @SerializedName("homeworkDesc")
    String mHomeworkDesc;

    @SerializedName("internalFileName")
    String mInternalFileName;

    @SerializedName("homeworkDone")
    boolean mHomeworkDone;

    /**
     * Null when absent; getStringDate then shows a label instead, and compareTo falls back to
     * event id order.
     */
    @SerializedName("expiryDate")
    Date mExpiryDate;

    @SerializedName("subjectId")
    int mSubjectId;

    @SerializedName("subjectDesc")
    String mSubjectDesc;

    @SerializedName("lastStudentMsg")
    String mLastStudentMsg;

    @SerializedName("lastTeacherMsg")
    String mLastTeacherMsg;

    @SerializedName("newMessages")
    boolean mNewMessages;

    @SerializedName("teacherFiles")
    List<TeacherFiles> mTeacherFiles;

    /**
     * Rebuilds instances through the Parcel constructor, which reads fields in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<Homework> CREATOR = new Parcelable.Creator<Homework>() {
        @Override
        public Homework createFromParcel(Parcel source) {
            return new Homework(source);
        }

        @Override
        public Homework[] newArray(int size) {
            return new Homework[size];
        }
    };

    /**
     * Leaves every field at its default for deserialization to fill; a value the JSON lacks stays
     * 0, false or null.
     */
    public Homework() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Compares exact classes, so an instance of a subclass is never equal to a Homework.
        if (obj == null || Homework.class != obj.getClass())
            return false;

        Homework other = (Homework) obj;
        return mEvtId == other.mEvtId;
    }

    public String getEvtCode() {
        return mEvtCode;
    }

    public int getEvtId() {
        return mEvtId;
    }

    public Date getExpiryDate() {
        return mExpiryDate;
    }

    public String getHomeworkDesc() {
        return mHomeworkDesc;
    }

    public String getInternalFileName() {
        return mInternalFileName;
    }

    public String getLastStudentMsg() {
        return mLastStudentMsg;
    }

    public String getLastTeacherMsg() {
        return mLastTeacherMsg;
    }

    /**
     * Formats the expiry as two-digit day, two-digit month and four-digit year through DateUtils2;
     * the context is used only when there is no date, to fetch the no-deadline string resource.
     */
    public String getStringDate(Context context) {
        if (mExpiryDate != null) {
            return DateUtils2.format(mExpiryDate, "dd/MM/yyyy");
        } else {
            return context.getString(R.string.lbl_no_scadenza);
        }
    }

    public String getSubjectDesc() {
        return mSubjectDesc;
    }

    public int getSubjectId() {
        return mSubjectId;
    }

    public List<TeacherFiles> getTeacherFiles() {
        return mTeacherFiles;
    }

    public int getTeacherId() {
        return mTeacherId;
    }

    public String getTeacherName() {
        return mTeacherName;
    }

    /**
     * Calls toLowerCase on the teacher name before handing it to DescriptionFormatter, so
     * mTeacherName must be non-null; a null or empty subject yields the formatted teacher name
     * alone, otherwise name and subject are joined with a comma and a space.
     */
    public String getTeacherNameAndSubject() {
        if (mSubjectDesc != null && !mSubjectDesc.isEmpty()) {
            return String.format(Locale.getDefault(),
                    "%s, %s",
                    DescriptionFormatter.formatTeacherName(mTeacherName.toLowerCase()),
                    DescriptionFormatter.formatSubject(mSubjectDesc.toLowerCase())
            );
        } else {
            return DescriptionFormatter.formatTeacherName(mTeacherName.toLowerCase());
        }
    }

    @Override
    public int hashCode() {
        // Returns the event id directly, matching equals so that equal items share a hash.
        return mEvtId;
    }

    public boolean isHomeworkDone() {
        return mHomeworkDone;
    }

    public boolean isNewMessages() {
        return mNewMessages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly; a new field has to be
        // written and read at the same position in both.
        dest.writeInt(this.mEvtId);
        dest.writeString(this.mEvtCode);
        dest.writeInt(this.mTeacherId);
        dest.writeString(this.mTeacherName);
        dest.writeString(this.mHomeworkDesc);
        dest.writeString(this.mInternalFileName);
        // Booleans go out as one byte, 1 or 0, and are read back as true for any nonzero byte.
        dest.writeByte(this.mHomeworkDone ? (byte) 1 : (byte) 0);
        // -1 marks a missing expiry date
        dest.writeLong(this.mExpiryDate != null ? this.mExpiryDate.getTime() : -1);
        dest.writeInt(this.mSubjectId);
        dest.writeString(this.mSubjectDesc);
        dest.writeString(this.mLastStudentMsg);
        dest.writeString(this.mLastTeacherMsg);
        dest.writeByte(this.mNewMessages ? (byte) 1 : (byte) 0);
        // Read back with TeacherFiles.CREATOR, which rebuilds each entry field by field.
        dest.writeTypedList(this.mTeacherFiles);
    }

    /**
     * Copies the builder's values by reference, so the teacher file list is shared with the
     * builder rather than copied.
     */
    private Homework(Builder builder) {
        mEvtId = builder.mEvtId;
        mEvtCode = builder.mEvtCode;
        mTeacherId = builder.mTeacherId;
        mTeacherName = builder.mTeacherName;
        mHomeworkDesc = builder.mHomeworkDesc;
        mInternalFileName = builder.mInternalFileName;
        mHomeworkDone = builder.mHomeworkDone;
        mExpiryDate = builder.mExpiryDate;
        mSubjectId = builder.mSubjectId;
        mSubjectDesc = builder.mSubjectDesc;
        mLastStudentMsg = builder.mLastStudentMsg;
        mLastTeacherMsg = builder.mLastTeacherMsg;
        mNewMessages = builder.mNewMessages;
        mTeacherFiles = builder.mTeacherFiles;
    }

    // Done homework without new messages sorts after the rest; among those, later expiry dates come first.
    @Override
    public int compareTo(Homework another) {
        // When both are done without new messages, a later expiry date ranks first: an item due
        // after another compares as -1 against it because the date comparison is negated. If
        // either date is null, the smaller event id comes first.
        if (mHomeworkDone && !mNewMessages && another.isHomeworkDone() && !another.mNewMessages) {
            if ((mExpiryDate != null) && (another.mExpiryDate != null)) {
                return mExpiryDate.compareTo(another.mExpiryDate) * -1;
            }

            return Integer.compare(mEvtId, another.mEvtId);
        } else if (mHomeworkDone && !mNewMessages) {
            // Only this item is done without new messages, so it sorts after the other one.
            return 1;
        } else {
            // A pending item, or one with new messages, sorts before done items and ties with
            // other pending items or items with new messages.
            return (another.isHomeworkDone() && !another.mNewMessages) ? -1 : 0;
        }
    }

    protected Homework(Parcel in) {
        this.mEvtId = in.readInt();
        this.mEvtCode = in.readString();
        this.mTeacherId = in.readInt();
        this.mTeacherName = in.readString();
        this.mHomeworkDesc = in.readString();
        this.mInternalFileName = in.readString();
        this.mHomeworkDone = in.readByte() != 0;
        long tmpMExpiryDate = in.readLong();
        // Turns the -1 marker from writeToParcel back into a null date.
        this.mExpiryDate = tmpMExpiryDate == -1 ? null : new Date(tmpMExpiryDate);
        this.mSubjectId = in.readInt();
        this.mSubjectDesc = in.readString();
        this.mLastStudentMsg = in.readString();
        this.mLastTeacherMsg = in.readString();
        this.mNewMessages = in.readByte() != 0;
        this.mTeacherFiles = in.createTypedArrayList(TeacherFiles.CREATOR);
    }

    /**
     * Each fluent setter returns the same builder; any value never set keeps Java's default of 0,
     * false or null in the built Homework.
     */
    public static final class Builder {
        private int mEvtId;
        private String mEvtCode;
        private int mTeacherId;
        private String mTeacherName;
        private String mHomeworkDesc;
        private String mInternalFileName;
        private boolean mHomeworkDone;
        private Date mExpiryDate;
        private int mSubjectId;
        private String mSubjectDesc;
        private String mLastStudentMsg;
        private String mLastTeacherMsg;
        private boolean mNewMessages;
        private List<TeacherFiles> mTeacherFiles;

        public Builder() {
        }

        public Homework build() {
            return new Homework(this);
        }

        public Builder evtCode(String evtCode) {
            this.mEvtCode = evtCode;
            return this;
        }

        public Builder evtId(int evtId) {
            this.mEvtId = evtId;
            return this;
        }

        public Builder expiryDate(Date expiryDate) {
            this.mExpiryDate = expiryDate;
            return this;
        }

        public Builder homeworkDesc(String homeworkDesc) {
            this.mHomeworkDesc = homeworkDesc;
            return this;
        }

        public Builder homeworkDone(boolean homeworkDone) {
            this.mHomeworkDone = homeworkDone;
            return this;
        }

        public Builder internalFileName(String internalFileName) {
            this.mInternalFileName = internalFileName;
            return this;
        }

        public Builder lastStudentMsg(String lastStudentMsg) {
            this.mLastStudentMsg = lastStudentMsg;
            return this;
        }

        public Builder lastTeacherMsg(String lastTeacherMsg) {
            this.mLastTeacherMsg = lastTeacherMsg;
            return this;
        }

        public Builder newMessages(boolean newMessages) {
            this.mNewMessages = newMessages;
            return this;
        }

        public Builder subjectDesc(String subjectDesc) {
            this.mSubjectDesc = subjectDesc;
            return this;
        }

        public Builder subjectId(int subjectId) {
            this.mSubjectId = subjectId;
            return this;
        }

        public Builder teacherFiles(List<TeacherFiles> teacherFiles) {
            this.mTeacherFiles = teacherFiles;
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
    }
}
