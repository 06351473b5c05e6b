/*
 * Holds one agenda entry of a student, filled from JSON through Gson field names, plus a user set
 * afterwards. Several getters reshape stored text on read. getNotes prefixes a time range for
 * entries that are not full-day, while getAuthor and getSubjectDescription pass raw text through
 * DescriptionFormatter. equals and hashCode rest on the id, ordering follows the begin time, and
 * isSame compares the read-back values of the other fields. The entry is also a Parcelable, with
 * null dates encoded as -1.
 */
package eu.dalmelia.classevivastudente.models.students.students;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.DescriptionFormatter;

import app.async.AsyncCrudModel;

import java.util.Date;

public class Agenda extends AsyncCrudModel implements Parcelable, Comparable {

    public enum EventCode {
        AGNT,
        AGHW,
        AGCR
    }

    @SerializedName("evtId")
    int mId;

    /**
     * Not part of the JSON; it stays null until setUser is called.
     */
    String mUser;

    @SerializedName("evtCode")
    String mEventCode;

    @SerializedName("evtDatetimeBegin")
    Date mBegin;

    @SerializedName("evtDatetimeEnd")
    Date mEnd;

    @SerializedName("isFullDay")
    boolean mFullDay;

    @SerializedName("notes")
    String mNotes;

    @SerializedName("authorName")
    String mAuthor;

    @SerializedName("classDesc")
    String mClassDescription;

    @SerializedName("subjectDesc")
    String mSubjectDescription;

    public Agenda() {
    }

    public void setUser(String user) {
        mUser = user;
    }

    public int getId() {
        return mId;
    }

    public String getUser() {
        return mUser;
    }

    public String getEventCode() {
        return mEventCode;
    }

    public Date getBegin() {
        return mBegin;
    }

    public Date getEnd() {
        return mEnd;
    }

    public boolean isFullDay() {
        return mFullDay;
    }

    /**
     * Full-day entries return the raw notes. Otherwise the begin and end times are put in front;
     * for example, 08:00 to 09:00 with notes "Test" gives "(08:00 - 09:00) : Test".
     */
    public String getNotes() {
        final String begin = DateUtils2.formatDate(mBegin, "HH:mm");
        final String end = DateUtils2.formatDate(mEnd, "HH:mm");
        return mFullDay ? mNotes :
                String.format("(%s - %s) : %s", begin, end, mNotes);
    }

    /**
     * A null or empty raw name returns null; any other name is returned formatted.
     */
    public String getAuthor() {
        return mAuthor != null && mAuthor.length() > 0 ? DescriptionFormatter.formatName(mAuthor) : null;
    }

    public String getClassDescription() {
        return mClassDescription;
    }

    public String getSubjectDescription() {
        // A null subject returns null; otherwise the formatted text is returned.
        return mSubjectDescription != null ? DescriptionFormatter.formatDescription(mSubjectDescription) : null;
    }

    /**
     * Only mId decides equality, and hashCode returns the same id to stay consistent with it.
     */
    @Override
    public boolean equals(Object Other) {
        if (this == Other) {
            return true;
        }

        if ((Other == null) || (getClass() != Other.getClass())) {
            return false;
        }

        Agenda otherAgenda = (Agenda) Other;
        return mId == otherAgenda.mId;
    }

    @Override
    public int hashCode() {
        return mId;
    }

    /**
     * Precondition: the argument must be an Agenda, otherwise the cast throws ClassCastException.
     */
    public boolean isSame(Object Other) {
        return isSame((Agenda) Other);
    }

    /**
     * Compares getter results, so notes are compared after time formatting, and author and subject
     * after DescriptionFormatter. Event code, begin, end and class description are dereferenced on
     * this instance and must be non-null; the user is not compared.
     */
    public boolean isSame(Agenda other) {
        boolean id = getId() == other.getId();
        boolean eventCode = getEventCode().equals(other.getEventCode());
        boolean begin = getBegin().equals(other.getBegin());
        boolean end = getEnd().equals(other.getEnd());
        boolean fullDay = isFullDay() == other.isFullDay();
        boolean notes = getNotes().equals(other.getNotes());
        boolean author = getAuthor() == null ? other.getAuthor() == null : getAuthor().equals(other.getAuthor());
        boolean classDesc = getClassDescription().equals(other.getClassDescription());
        boolean subjectDesc = getSubjectDescription() == null ? other.getSubjectDescription() == null : getSubjectDescription().equals(other.getSubjectDescription());
        return id && eventCode && begin && end && fullDay && notes && author && classDesc && subjectDesc;
    }

    /**
     * Equal ids return 0. Otherwise entries are ordered by begin time alone, so two different
     * entries starting at the same instant also compare as 0. A non-Agenda argument returns -1.
     */
    @Override
    public int compareTo(Object object) {
        if (object instanceof Agenda) {
            Agenda agenda = (Agenda) object;

            if (object.equals(this)) {
                return 0;
            } else {
                return mBegin.compareTo(agenda.getBegin());
            }
        }
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor. A null date is written as -1, and the
     * full-day flag is written as one byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        dest.writeString(this.mUser);
        dest.writeString(this.mEventCode);
        dest.writeLong(this.mBegin != null ? this.mBegin.getTime() : -1);
        dest.writeLong(this.mEnd != null ? this.mEnd.getTime() : -1);
        dest.writeByte(this.mFullDay ? (byte) 1 : (byte) 0);
        dest.writeString(this.mNotes);
        dest.writeString(this.mAuthor);
        dest.writeString(this.mClassDescription);
        dest.writeString(this.mSubjectDescription);
    }

    /**
     * Reads fields in the same order as writeToParcel, turning -1 back into a null date.
     */
    protected Agenda(Parcel in) {
        this.mId = in.readInt();
        this.mUser = in.readString();
        this.mEventCode = in.readString();
        long tmpMBegin = in.readLong();
        this.mBegin = tmpMBegin == -1 ? null : new Date(tmpMBegin);
        long tmpMEnd = in.readLong();
        this.mEnd = tmpMEnd == -1 ? null : new Date(tmpMEnd);
        this.mFullDay = in.readByte() != 0;
        this.mNotes = in.readString();
        this.mAuthor = in.readString();
        this.mClassDescription = in.readString();
        this.mSubjectDescription = in.readString();
    }

    /**
     * Android locates this through the static field named CREATOR when it rebuilds an Agenda from
     * a Parcel.
     */
    public static final Parcelable.Creator<Agenda> CREATOR = new Parcelable.Creator<Agenda>() {
        @Override
        public Agenda createFromParcel(Parcel source) {
            return new Agenda(source);
        }

        @Override
        public Agenda[] newArray(int size) {
            return new Agenda[size];
        }
    };
}
