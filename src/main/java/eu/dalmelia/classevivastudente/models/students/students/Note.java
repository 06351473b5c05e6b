/*
 * Holds one note event, filled from JSON by Gson through the SerializedName fields; type and user
 * have no JSON name and are set through their setters. Identity is the event id alone: equals and
 * hashCode use only mId, and compareTo returns 0 for equal notes and otherwise orders by date.
 * isSame compares displayed content instead, so two notes with one id can still differ. Notes
 * travel as Parcelables, with -1 marking a null type or date.
 */
package eu.dalmelia.classevivastudente.models.students.students;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import eu.dalmelia.classevivastudente.misc.DescriptionFormatter;

import app.async.AsyncCrudModel;

import java.util.Date;

public class Note extends AsyncCrudModel implements Parcelable, Comparable {
    /**
     * Types of events admitted form group of notes
     */
    public enum EventType {
        /**
         * Parcels store the ordinal, so reordering or inserting constants changes how a previously
         * written parcel decodes.
         */
        NTTE,
        NTCL,
        NTWN,
        NTST
    }

    public static final Creator<Note> CREATOR = new Creator<Note>() {
        @Override
        public Note createFromParcel(Parcel in) {
            return new Note(in);
        }

        @Override
        public Note[] newArray(int size) {
            return new Note[size];
        }
    };

    /** Author's name */
    @SerializedName("authorName")
	String mAuthor;
    /** Begin date */
    @SerializedName("evtBegin")
    Date mBegin;
    /** Event's date */
    @SerializedName("evtDate")
    Date mDate;
    /** End date */
    @SerializedName("evtEnd")
    Date mEnd;
    /** Event's unique identifier */
    @SerializedName("evtId")
    int mId;
    /** Read status */
    @SerializedName("readStatus")
    boolean mStatus;
    /** Event's text */
    @SerializedName("evtText")
    String mText;
    /** Event's type */
    EventType mType;
    /** Owner */
    String mUser;
    /** Marked for upload */
    boolean mToUpload = false;
    /** Warning type */
    @SerializedName("warningType")
    String mWarning;

    public Date getBegin() {
        return mBegin;
    }

    public Date getEnd() {
        return mEnd;
    }

    /**
     * @return author's name
     */
    public String getAuthor() {
        // The author passes through DescriptionFormatter.formatName, and a null author stays null.
        return (mAuthor != null) ? DescriptionFormatter.formatName(mAuthor) : null;
    }

    /**
     * @return event's date
     */
    public Date getDate() {
        return mDate;
    }

    /**
     * @return event's identifier
     */
    public int getId() {
        return mId;
    }

    /**
     * @return event's text
     */
    public String getText() {
        // Null and empty text both return null, so isSame treats them as equal; any other text
        // passes through DescriptionFormatter.formatText.
        return (mText != null && mText.length() > 0) ? DescriptionFormatter.formatText(mText) : null;
    }

    /**
     * @return event's type
     */
    public EventType getType() {
        return mType;
    }

    public void setType(EventType pType) {
        this.mType = pType;
    }

    /**
     * @return owner
     */
    public String getUser() {
        return mUser;
    }

    public void setUser(String pUser) {
        this.mUser = pUser;
    }

    /**
     * @return true if note is been readen
     */
    public boolean isStatus() {
        return mStatus;
    }

    public void setStatus(boolean pStatus) {
        this.mStatus = pStatus;
    }

    /**
     * @return true if note is marked for upload
     */
    public boolean isToUpload() {
        return mToUpload;
    }

    public void setToUpload(boolean pToUpload) {
        mToUpload = pToUpload;
    }

    /**
     * Utility
     *
     * @param pText the text
     */
    public void setText(String pText) {
        mText = pText;
    }

    public String getWarning() {
        return mWarning;
    }

    @Override
    public int compareTo(Object pO) {
        // A non-Note argument gives 1. Notes with the same id give 0 whatever their dates.
        // Otherwise a null date sorts first, so a null date here against a set one gives -1, and
        // two set dates compare chronologically.
        int lReturn = 1;
        if (pO instanceof Note) {
            if (!pO.equals(this)) {
                Note lNoteComparable = (Note) pO;
                Date lOtherDate = lNoteComparable.getDate();
                if (mDate == null || lOtherDate == null) {
                    lReturn = (mDate == null) ? ((lOtherDate == null) ? 0 : -1) : 1;
                } else {
                    lReturn = mDate.compareTo(lOtherDate);
                }
            } else {
                lReturn = 0;
            }
        }
        return lReturn;
    }

    @Override
    public boolean equals(Object pO) {
        if (this == pO) return true;
        // Requires the exact Note class, so a subclass instance never equals a Note; only the id
        // is compared, consistent with hashCode.
        if (pO == null || Note.class != pO.getClass()) return false;
        Note lNote = (Note) pO;
        return mId == lNote.mId;
    }

    /**
     * Utility
     *
     * @param pNote the note
     * @return true if note is the same
     */
    public boolean isSame(Note pNote) {
        // Compares type, formatted text, date, formatted author and read status; id, begin, end,
        // warning and the upload flag are not checked.
        boolean lSameType = sameValue(mType, pNote.getType());
        boolean lSameText = sameValue(getText(), pNote.getText());
        boolean lSameDate = sameValue(mDate, pNote.getDate());
        boolean lSameAuthor = sameValue(getAuthor(), pNote.getAuthor());
        return lSameType && lSameText && lSameDate && lSameAuthor && mStatus == pNote.isStatus();
    }

    private static boolean sameValue(Object pA, Object pB) {
        return (pA == null) ? (pB == null) : pA.equals(pB);
    }

    @Override
    public int hashCode() {
        return mId;
    }

    public boolean isSame(Object pOther) {
        // Casts its argument, so it accepts only Note instances.
        return isSame((Note) pOther);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly. A null type is written as ordinal
        // -1, each null date as -1 millis, and each boolean as one byte.
        dest.writeInt(mId);
        dest.writeString(mUser);
        dest.writeInt(mType == null ? -1 : mType.ordinal());
        dest.writeString(mText);
        dest.writeLong(mDate != null ? mDate.getTime() : -1);
        dest.writeLong(mBegin != null ? mBegin.getTime() : -1);
        dest.writeLong(mEnd != null ? mEnd.getTime() : -1);
        dest.writeString(mAuthor);
        dest.writeByte(mStatus ? (byte) 1 : 0);
        dest.writeByte(mToUpload ? (byte) 1 : 0);
        dest.writeString(mWarning);
    }

    public Note() {

    }

    protected Note(Parcel in) {
        mId = in.readInt();
        mUser = in.readString();
        int lTypeOrdinal = in.readInt();
        // An ordinal of -1 restores null; any other value indexes EventType.values(), so decoding
        // relies on the constant order used when writing.
        mType = (lTypeOrdinal == -1 ? null : EventType.values()[lTypeOrdinal]);
        mText = in.readString();
        long lMillis = in.readLong();
        mDate = (lMillis == -1 ? null : new Date(lMillis));
        lMillis = in.readLong();
        mBegin = (lMillis == -1 ? null : new Date(lMillis));
        lMillis = in.readLong();
        mEnd = (lMillis == -1 ? null : new Date(lMillis));
        mAuthor = in.readString();
        mStatus = in.readByte() != 0;
        mToUpload = in.readByte() != 0;
        mWarning = in.readString();
    }
}
