/*
 * Holds one item with an id, an int type, a done flag, a date, text, a link, a path and a user,
 * and can be passed in an Android Parcel or assembled with a Builder. Identity is the id alone:
 * equals, hashCode and compareTo use only mId, so two objects with the same id but different text
 * are equal and sort together. The Builder gathers values, and build copies them through the
 * setters into a new Plus. The fields are package-private so the table adapter in this package
 * reads and writes them directly.
 */
package eu.dalmelia.classevivastudente.models.jalvefen;

import android.os.Parcel;
import android.os.Parcelable;

import app.async.AsyncCrudModel;

import java.util.Date;

public class Plus extends AsyncCrudModel implements Parcelable, Comparable<Plus> {

    /**
     * Three distinct int codes; nothing in this class checks mType against them, since the setter
     * and the builder accept any int.
     */
    public static final int COMPITI = 1;
    public static final int AGENDA = 2;
    public static final int CIRCOLARI = 3;
    public static final Creator<Plus> CREATOR = new Creator<Plus>() {
        @Override
        public Plus createFromParcel(Parcel in) {
            return new Plus(in);
        }

        @Override
        public Plus[] newArray(int size) {
            return new Plus[size];
        }
    };
    int mId;
    int mType;
    boolean mDone;
    Date mDate;
    String mText;
    String mLink;
    String mPath;
    String mUser;

    public Plus() {
    }

    /**
     * Values pass through the setters, so a change to a setter also affects objects made by the
     * builder.
     */
    private Plus(Builder builder) {
        setmId(builder.mId);
        setmType(builder.mType);
        setmDone(builder.mDone);
        setmDate(builder.mDate);
        setmText(builder.mText);
        setmLink(builder.mLink);
        setmPath(builder.mPath);
        setUser(builder.mUser);
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every later
     * field.
     */
    protected Plus(Parcel in) {
        mId = in.readInt();
        mType = in.readInt();
        mDone = in.readByte() != 0;
        long tmpMDate = in.readLong();
        // -1 marks a null date, as written by writeToParcel.
        mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
        mText = in.readString();
        mLink = in.readString();
        mPath = in.readString();
        mUser = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null != obj && Plus.class == obj.getClass()) {
            Plus plus = (Plus) obj;
            // Only mId is compared, consistent with hashCode returning mId.
            return mId == plus.mId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return mId;
    }

    public String getLink() {
        return mLink;
    }

    public String getPath() {
        return mPath;
    }

    public String getText() {
        return mText;
    }

    public int getType() {
        return mType;
    }

    public String getUser() {
        return mUser;
    }

    public Date getmDate() {
        return mDate;
    }

    public int getmId() {
        return mId;
    }

    public boolean isValidLink() {
        // True only for a non-null, non-empty link; a link of spaces still counts as valid.
        return null != mLink && !mLink.equals("");
    }

    public boolean ismDone() {
        return mDone;
    }

    public void setUser(String user) {
        this.mUser = user;
    }

    public void setmDate(Date mDate) {
        this.mDate = mDate;
    }

    public void setmDone(boolean mDone) {
        this.mDone = mDone;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public void setmLink(String mLink) {
        this.mLink = mLink;
    }

    public void setmPath(String mPath) {
        this.mPath = mPath;
    }

    public void setmText(String mText) {
        this.mText = mText;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeInt(mType);
        // The boolean is sent as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (mDone ? 1 : 0));
        dest.writeLong(mDate != null ? mDate.getTime() : -1);
        dest.writeString(mText);
        dest.writeString(mLink);
        dest.writeString(mPath);
        dest.writeString(mUser);
    }

    @Override
    public int compareTo(Plus o) {
        // Orders by ascending mId, consistent with equals because both use only the id.
        return Integer.compare(mId, o.mId);
    }

    public static final class Builder {
        private int mId;
        private int mType;
        private boolean mDone;
        private Date mDate;
        private String mText;
        private String mLink;
        private String mPath;
        private String mUser;

        public Builder() {
        }

        public Builder mDate(Date val) {
            mDate = val;
            return this;
        }

        public Builder mDone(boolean val) {
            mDone = val;
            return this;
        }

        public Builder mId(int val) {
            mId = val;
            return this;
        }

        public Builder mLink(String val) {
            mLink = val;
            return this;
        }

        public Builder mPath(String val) {
            mPath = val;
            return this;
        }

        public Builder mText(String val) {
            mText = val;
            return this;
        }

        public Builder mType(int val) {
            mType = val;
            return this;
        }

        public Builder mUser(String val) {
            mUser = val;
            return this;
        }

        /**
         * Each call makes a new Plus; fields never set keep the Java defaults of 0, false or null.
         */
        public Plus build() {
            return new Plus(this);
        }
    }
}
