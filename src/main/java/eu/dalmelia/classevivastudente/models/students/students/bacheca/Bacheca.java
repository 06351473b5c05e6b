/*
 * Represents one board publication for a user, filled from JSON by Gson, from the Builder, or from
 * a Parcel. Attachments are kept in memory when supplied; otherwise they are loaded lazily from
 * the attachment table by publication id. equals and hashCode use the pair of user and publication
 * id, while sorting follows publication date with the newest first. getIcon and isDeleted derive
 * display state from the read, changed and status fields.
 */
package eu.dalmelia.classevivastudente.models.students.students.bacheca;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import eu.dalmelia.classevivastudente.R;

import app.async.AsyncCrudModel;

import java.util.Date;
import java.util.List;

public class Bacheca extends AsyncCrudModel implements Parcelable,
        Comparable<Bacheca> {
    
    /**
     * isDeleted compares against this case-insensitively, so DELETED and Deleted also count.
     */
    public static final String STATUS_DELETED = "deleted";
    
    /**
     * Has no SerializedName and is set through setUser or the Builder; it is part of equals and
     * hashCode.
     */
    String              mUser;
    @SerializedName("pubId")
    int                 mPubId;
    @SerializedName("pubDT")
    Date                mPubDt;
    /**
     * Changed through setReadStatus; together with mCntHasChanged it chooses the icon in getIcon.
     */
    @SerializedName("readStatus")
    boolean             mReadStatus;
    @SerializedName("evtCode")
    String              mEvtCode;
    @SerializedName("cntValidFrom")
    Date                mCntValidFrom;
    @SerializedName("cntValidTo")
    Date                mCntValidTo;
    @SerializedName("cntValidInRange")
    boolean             mCntValidInRange;
    /**
     * isDeleted matches this against STATUS_DELETED.
     */
    @SerializedName("cntStatus")
    String              mCntStatus;
    @SerializedName("cntTitle")
    String              mCntTitle;
    @SerializedName("cntCategory")
    String              mCntCategory;
    @SerializedName("cntHasChanged")
    boolean             mCntHasChanged;
    @SerializedName("cntHasAttach")
    boolean             mCntHasAttach;
    @SerializedName("needJoin")
    boolean             mNeedJoin;
    @SerializedName("needReply")
    boolean             mNeedReply;
    @SerializedName("needFile")
    boolean             mNeedFile;
    /**
     * May be null or empty; getAttachments treats both as a cue to query the database.
     */
    @SerializedName("attachments")
    List<Attachment>    mAttachments;
    
    public static final Creator<Bacheca> CREATOR = new Creator<Bacheca>() {
        @Override
        public Bacheca createFromParcel(Parcel in) {
            return new Bacheca(in);
        }
        
        @Override
        public Bacheca[] newArray(int size) {
            return new Bacheca[size];
        }
    };
    
    /**
     * Copies every Builder field; user and read status go through their setters, and the rest are
     * assigned directly.
     */
    private Bacheca(Builder builder) {
        setUser(builder.mUser);
        mPubId = builder.mPubId;
        mPubDt = builder.mPubDt;
        setReadStatus(builder.mReadStatus);
        mEvtCode = builder.mEvtCode;
        mCntValidFrom = builder.mCntValidFrom;
        mCntValidTo = builder.mCntValidTo;
        mCntValidInRange = builder.mCntValidInRange;
        mCntStatus = builder.mCntStatus;
        mCntTitle = builder.mCntTitle;
        mCntCategory = builder.mCntCategory;
        mCntHasChanged = builder.mCntHasChanged;
        mCntHasAttach = builder.mCntHasAttach;
        mNeedJoin = builder.mNeedJoin;
        mNeedReply = builder.mNeedReply;
        mNeedFile = builder.mNeedFile;
        mAttachments = builder.mAttachments;
    }
    
    public Bacheca() {
    }
    
    /**
     * Field order must match writeToParcel exactly. A date comes back as null when its stored long
     * is -1, and a boolean is true for any nonzero byte. Attachments are not in the parcel, so
     * mAttachments starts null and getAttachments will query the database.
     */
    protected Bacheca(Parcel in) {
        mUser = in.readString();
        mPubId = in.readInt();
        long tmpMPubDt = in.readLong();
        mPubDt = tmpMPubDt == -1 ? null : new Date(tmpMPubDt);
        mReadStatus = in.readByte() != 0;
        mEvtCode = in.readString();
        long tmpMCntValidFrom = in.readLong();
        mCntValidFrom = tmpMCntValidFrom == -1 ? null : new Date(tmpMCntValidFrom);
        long tmpMCntValidTo = in.readLong();
        mCntValidTo = tmpMCntValidTo == -1 ? null : new Date(tmpMCntValidTo);
        mCntValidInRange = in.readByte() != 0;
        mCntStatus = in.readString();
        mCntTitle = in.readString();
        mCntCategory = in.readString();
        mCntHasChanged = in.readByte() != 0;
        mCntHasAttach = in.readByte() != 0;
        mNeedJoin = in.readByte() != 0;
        mNeedReply = in.readByte() != 0;
        mNeedFile = in.readByte() != 0;
    }
    
    /** Loads the attachments from the database when none are set. */
    public List<Attachment> getAttachments() {
        // Runs the query when the list is null or empty. The result replaces the field, so an
        // empty result causes the same query again on the next call. A non-empty list from JSON or
        // the Builder is returned without touching the database. The empty property array selects
        // all columns, and the filter matches the attachment's mPubId column, whose values come
        // from Attachment.setmPubId.
        if (mAttachments == null || mAttachments.isEmpty()) {
            mAttachments = SQLite.select(new IProperty[0])
                    .from(Attachment.class)
                    .where(new SQLOperator[]{Attachment_Table.mPubId.is(mPubId)})
                    .queryList();
        }
        return mAttachments;
    }
    
    public String getCntCategory() {
        return mCntCategory;
    }
    
    public String getCntStatus() {
        return mCntStatus;
    }
    
    public String getCntTitle() {
        return mCntTitle;
    }
    
    public Date getCntValidFrom() {
        return mCntValidFrom;
    }
    
    public Date getCntValidTo() {
        return mCntValidTo;
    }
    
    public String getEvtCode() {
        return mEvtCode;
    }
    
    public Drawable getIcon(Context context) {
        // Picks the drawable from two flags. Read and unchanged gives the green icon, and read and
        // changed gives orange. Any unread item gives red, whatever mCntHasChanged says. The
        // current theme is passed so themed attributes in the drawable resolve.
        return ResourcesCompat.getDrawable(context.getResources(),
                                           isReadStatus() && !isCntHasChanged()
                                                   ?
                                                   R.drawable.ic_drafts_marked_green_24dp
                                                   : isReadStatus() && isCntHasChanged()
                                                           ? R.drawable.ic_markunread_orange_24dp
                                                           :
                                                           R.drawable.ic_markunread_red_24dp,
                context
                        .getTheme());
    }
    
    public Date getPubDt() {
        return mPubDt;
    }
    
    public int getPubId() {
        return mPubId;
    }
    
    public boolean isCntHasAttach() {
        return mCntHasAttach;
    }
    
    public boolean isCntHasChanged() {
        return mCntHasChanged;
    }
    
    public boolean isCntValidInRange() {
        return mCntValidInRange;
    }
    
    public boolean isDeleted() {
        // Calling equalsIgnoreCase on the constant means a null status yields false instead of
        // throwing.
        return STATUS_DELETED.equalsIgnoreCase(mCntStatus);
    }
    
    public boolean isNeedFile() {
        return mNeedFile;
    }
    
    public boolean isNeedJoin() {
        return mNeedJoin;
    }
    
    public boolean isNeedReply() {
        return mNeedReply;
    }
    
    public boolean isReadStatus() {
        return mReadStatus;
    }
    
    public void setReadStatus(boolean readStatus) {
        mReadStatus = readStatus;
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
        // Each write mirrors a read in the Parcel constructor; a null date is written as -1, and
        // each boolean as one byte.
        dest.writeString(mUser);
        dest.writeInt(mPubId);
        dest.writeLong(mPubDt != null ? mPubDt.getTime() : -1);
        dest.writeByte((byte) (mReadStatus ? 1 : 0));
        dest.writeString(mEvtCode);
        dest.writeLong(mCntValidFrom != null ? mCntValidFrom.getTime() : -1);
        dest.writeLong(mCntValidTo != null ? mCntValidTo.getTime() : -1);
        dest.writeByte((byte) (mCntValidInRange ? 1 : 0));
        dest.writeString(mCntStatus);
        dest.writeString(mCntTitle);
        dest.writeString(mCntCategory);
        dest.writeByte((byte) (mCntHasChanged ? 1 : 0));
        dest.writeByte((byte) (mCntHasAttach ? 1 : 0));
        dest.writeByte((byte) (mNeedJoin ? 1 : 0));
        dest.writeByte((byte) (mNeedReply ? 1 : 0));
        dest.writeByte((byte) (mNeedFile ? 1 : 0));
    }
    
    @Override
    public int compareTo(Bacheca o) {
        // Negating Date.compareTo reverses the order. When this item's date is later, compareTo
        // returns a positive value, so the product is negative and this item sorts first, giving
        // newest first.
        return mPubDt.compareTo(o.mPubDt) * -1;
    }
    
    @Override
    public int hashCode() {
        // Starts from the user's hash, or 0 when the user is null, then folds in the id: user hash
        // h and id 7 give 31*h+7. It uses the same two fields as equals, so equal items hash
        // alike.
        int result = mUser != null ? mUser.hashCode() : 0;
        result = 31 * result + mPubId;
        return result;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // Exact class check, so an instance of a subclass never equals a Bacheca.
        if (o == null || Bacheca.class != o.getClass()) { return false; }
        
        Bacheca bacheca = (Bacheca) o;
        
        if (mPubId != bacheca.mPubId) { return false; }
        // Ids are checked first; then two null users count as equal, and otherwise the users must
        // be equal strings.
        return mUser != null ? mUser.equals(bacheca.mUser) : bacheca.mUser == null;
        
    }
    
    /**
     * Fluent builder: each setter stores one value and returns this, so calls chain. Unset fields
     * keep Java defaults (null, 0, false) until build copies them.
     */
    public static final class Builder {
        private String mUser;
        private int mPubId;
        private Date mPubDt;
        private boolean mReadStatus;
        private String mEvtCode;
        private Date mCntValidFrom;
        private Date mCntValidTo;
        private boolean mCntValidInRange;
        private String mCntStatus;
        private String mCntTitle;
        private String mCntCategory;
        private boolean mCntHasChanged;
        private boolean mCntHasAttach;
        private boolean mNeedJoin;
        private boolean mNeedReply;
        private boolean mNeedFile;
        private List<Attachment> mAttachments;
        
        public Builder() {}
        
        public Builder attachments(List<Attachment> val) {
            mAttachments = val;
            return this;
        }
        
        /**
         * Each call creates a new Bacheca, so one builder can produce several items; they all hold
         * the same attachments list reference.
         */
        public Bacheca build() { return new Bacheca(this); }
        
        public Builder cntCategory(String val) {
            mCntCategory = val;
            return this;
        }
        
        public Builder cntHasAttach(boolean val) {
            mCntHasAttach = val;
            return this;
        }
        
        public Builder cntHasChanged(boolean val) {
            mCntHasChanged = val;
            return this;
        }
        
        public Builder cntStatus(String val) {
            mCntStatus = val;
            return this;
        }
        
        public Builder cntTitle(String val) {
            mCntTitle = val;
            return this;
        }
        
        public Builder cntValidFrom(Date val) {
            mCntValidFrom = val;
            return this;
        }
        
        public Builder cntValidInRange(boolean val) {
            mCntValidInRange = val;
            return this;
        }
        
        public Builder cntValidTo(Date val) {
            mCntValidTo = val;
            return this;
        }
        
        public Builder evtCode(String val) {
            mEvtCode = val;
            return this;
        }
        
        public Builder needFile(boolean val) {
            mNeedFile = val;
            return this;
        }
        
        public Builder needJoin(boolean val) {
            mNeedJoin = val;
            return this;
        }
        
        public Builder needReply(boolean val) {
            mNeedReply = val;
            return this;
        }
        
        public Builder pubDt(Date val) {
            mPubDt = val;
            return this;
        }
        
        /**
         * The id also links the item to its Attachment rows through getAttachments.
         */
        public Builder pubId(int val) {
            mPubId = val;
            return this;
        }
        
        public Builder readStatus(boolean val) {
            mReadStatus = val;
            return this;
        }
        
        public Builder user(String val) {
            mUser = val;
            return this;
        }
    }
}
