/*
 * Models one scheduled virtual-class event tied to a user: Gson fills the annotated fields, and
 * the nested Builder offers a way to build one by hand. mUserId carries no SerializedName and is
 * set through setUserId or the builder. Equality and hashing depend on the class id, event id,
 * event code, begin time and user id, while ordering sorts by begin time and then by class id.
 * getInfoAndLink turns info, time range and link into one display string. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package eu.dalmelia.classevivastudente.models.students.students;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import eu.dalmelia.classevivastudente.misc.DateUtils2;

import app.async.AsyncCrudModel;

import java.util.Date;
import java.util.Locale;

public class VirtualClassPlanner extends AsyncCrudModel implements Parcelable, Comparable<VirtualClassPlanner>
{
    @SerializedName("vcId")
    int mVcId;

    @SerializedName("vcDesc")
    String mVcDesc;

    @SerializedName("vcTitle")
    String mVcTitle;

    @SerializedName("vcInfo")
    String mVcInfo;

    @SerializedName("vcEvtCode")
    String mVcEvtCode;

    @SerializedName("evtId")
    int mEvtId;

    @SerializedName("isFullDay")
    boolean mIsFullDay;

    @SerializedName("evtDatetimeBegin")
    Date mEvtDatetimeBegin;

    @SerializedName("evtDatetimeEnd")
    Date mEvtDatetimeEnd;

    @SerializedName("evtNumH")
    int mEvtNumH;

    @SerializedName("authorId")
    int mAuthorId;

    @SerializedName("authorName")
    String mAuthorName;

    @SerializedName("subjectId")
    int mSubjectId;

    @SerializedName("subjectDesc")
    String mSubjectDesc;

    @SerializedName("vcLink")
    String mVcLink;

    /**
     * Has no JSON mapping, yet equals and hashCode dereference it, so it must be set before
     * instances are compared, hashed or stored in hash-based collections.
     */
    String mUserId;

    @Override
    public boolean equals (Object o)
    {
        if (this == o)
        {
            return true;
        }

        // Compares exact runtime classes, so an instance of a subclass is never equal to an
        // instance of this class.
        if (o == null || VirtualClassPlanner.class != o.getClass ())
        {
            return false;
        }

        VirtualClassPlanner that = (VirtualClassPlanner) o;

        if (mVcId != that.mVcId)
        {
            return false;
        }

        if (mEvtId != that.mEvtId)
        {
            return false;
        }

        // mVcEvtCode, mEvtDatetimeBegin and mUserId are dereferenced without null checks, so each
        // must be non-null on this instance or a NullPointerException is thrown; the other
        // object's fields may be null and simply compare unequal.
        if (!mVcEvtCode.equals (that.mVcEvtCode))
        {
            return false;
        }

        if (!mEvtDatetimeBegin.equals (that.mEvtDatetimeBegin))
        {
            return false;
        }

        return mUserId.equals (that.mUserId);

    }

    @Override
    public int hashCode ()
    {
        // Combines exactly the fields equals checks, with the usual multiplier 31, so equal
        // objects produce equal hashes; the same non-null requirements apply.
        int result = mVcId;
        result = 31 * result + mVcEvtCode.hashCode ();
        result = 31 * result + mEvtId;
        result = 31 * result + mEvtDatetimeBegin.hashCode ();
        result = 31 * result + mUserId.hashCode ();
        return result;
    }

    public int getAuthorId ()
    {
        return mAuthorId;
    }

    public String getAuthorName ()
    {
        return mAuthorName;
    }

    public Date getEvtDatetimeBegin ()
    {
        return mEvtDatetimeBegin;
    }

    public Date getEvtDatetimeEnd ()
    {
        return mEvtDatetimeEnd;
    }

    public int getEvtId ()
    {
        return mEvtId;
    }

    public int getEvtNumH ()
    {
        return mEvtNumH;
    }

    /**
     * For code VCT3 the result is the info alone; otherwise a full-day event also shows just the
     * info, and a timed one is prefixed by its range, e.g. begin 09:00, end 10:00, info "Maths"
     * gives "(09:00 - 10:00) : Maths". A non-empty link is then appended after a space and
     * newline.
     */
    public String getInfoAndLink()
    {
        String eventInfoTime;

        // equalsIgnoreCase returns false for a null argument, so a missing event code falls
        // through to the time-based branch.
        if (VcEvtCode.VCT3.toString ().equalsIgnoreCase (mVcEvtCode))
            eventInfoTime = String.format (Locale.getDefault (), "%s", mVcInfo);
        else
        {
            String dateBegin = DateUtils2.formatDate (mEvtDatetimeBegin, "HH:mm");
            String dateEnd = DateUtils2.formatDate (mEvtDatetimeEnd, "HH:mm");

            if (mIsFullDay)
            {
                eventInfoTime = mVcInfo;
            } else
            {
                eventInfoTime = String.format (
                        "(%s - %s) : %s",
                        dateBegin,
                        dateEnd,
                        mVcInfo
                );
            }
        }

        // Both null and empty links are skipped, so the string ends without a trailing newline in
        // those cases.
        if(mVcLink != null && !mVcLink.isEmpty ())
            eventInfoTime = String.format (
                Locale.getDefault (),
                "%s \n%s",
                eventInfoTime,
                mVcLink
        );

        return eventInfoTime;
    }

    public String getSubjectDesc ()
    {
        return mSubjectDesc;
    }

    public int getSubjectId ()
    {
        return mSubjectId;
    }

    public String getUserId ()
    {
        return mUserId;
    }

    public String getVcDesc ()
    {
        return mVcDesc;
    }

    public String getVcEvtCode ()
    {
        return mVcEvtCode;
    }

    public int getVcId ()
    {
        return mVcId;
    }

    public String getVcInfo ()
    {
        return mVcInfo;
    }

    public String getVcLink ()
    {
        return mVcLink;
    }

    public String getVcTitle ()
    {
        return mVcTitle;
    }

    public boolean isFullDay ()
    {
        return mIsFullDay;
    }

    public void setUserId (String userId)
    {
        mUserId = userId;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents ()
    {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags)
    {
        // The write order here must match the reads in the Parcel constructor field for field;
        // changing one side without the other shifts every later value.
        dest.writeInt (this.mVcId);
        dest.writeString (this.mVcDesc);
        dest.writeString (this.mVcTitle);
        dest.writeString (this.mVcInfo);
        dest.writeString (this.mVcEvtCode);
        dest.writeInt (this.mEvtId);
        dest.writeByte (this.mIsFullDay ? (byte) 1 : (byte) 0);
        // A null date is written as the sentinel -1, which the Parcel constructor turns back into
        // null.
        dest.writeLong (this.mEvtDatetimeBegin != null ? mEvtDatetimeBegin.getTime () : -1);
        dest.writeLong (this.mEvtDatetimeEnd != null ? mEvtDatetimeEnd.getTime () : -1);
        dest.writeInt (this.mEvtNumH);
        dest.writeInt (this.mAuthorId);
        dest.writeString (this.mAuthorName);
        dest.writeInt (this.mSubjectId);
        dest.writeString (this.mSubjectDesc);
        dest.writeString (this.mVcLink);
        dest.writeString (this.mUserId);
    }

    /**
     * Leaves every field at its Java default: 0, false or null.
     */
    public VirtualClassPlanner ()
    {
    }

    @Override
    public int compareTo (VirtualClassPlanner o)
    {
        // Orders by begin time, and on a tie by class id; e.g. two events both starting at 09:00
        // with ids 5 and 7 sort 5 before 7. A null begin time on either side throws.
        if(mEvtDatetimeBegin.compareTo (o.mEvtDatetimeBegin) == 0)
            return Integer.compare(mVcId, o.mVcId);

        return mEvtDatetimeBegin.compareTo (o.mEvtDatetimeBegin);
    }

    /**
     * Reads values in the same sequence writeToParcel wrote them, mapping the -1 time sentinel
     * back to null.
     */
    protected VirtualClassPlanner (Parcel in)
    {
        this.mVcId = in.readInt ();
        this.mVcDesc = in.readString ();
        this.mVcTitle = in.readString ();
        this.mVcInfo = in.readString ();
        this.mVcEvtCode = in.readString ();
        this.mEvtId = in.readInt ();
        this.mIsFullDay = in.readByte () != 0;
        long tmpMEvtDatetimeBegin = in.readLong ();
        this.mEvtDatetimeBegin = tmpMEvtDatetimeBegin == -1 ? null : new Date (tmpMEvtDatetimeBegin);
        long tmpMEvtDatetimeEnd = in.readLong ();
        this.mEvtDatetimeEnd = tmpMEvtDatetimeEnd == -1 ? null : new Date (tmpMEvtDatetimeEnd);
        this.mEvtNumH = in.readInt ();
        this.mAuthorId = in.readInt ();
        this.mAuthorName = in.readString ();
        this.mSubjectId = in.readInt ();
        this.mSubjectDesc = in.readString ();
        this.mVcLink = in.readString ();
        this.mUserId = in.readString ();
    }

    /**
     * Copies every builder field as is, with no validation; Date references are shared with the
     * builder rather than duplicated.
     */
    private VirtualClassPlanner (Builder builder)
    {
        mVcId = builder.mVcId;
        mVcDesc = builder.mVcDesc;
        mVcTitle = builder.mVcTitle;
        mVcInfo = builder.mVcInfo;
        mVcEvtCode = builder.mVcEvtCode;
        mEvtId = builder.mEvtId;
        mIsFullDay = builder.mIsFullDay;
        mEvtDatetimeBegin = builder.mEvtDatetimeBegin;
        mEvtDatetimeEnd = builder.mEvtDatetimeEnd;
        mEvtNumH = builder.mEvtNumH;
        mAuthorId = builder.mAuthorId;
        mAuthorName = builder.mAuthorName;
        mSubjectId = builder.mSubjectId;
        mSubjectDesc = builder.mSubjectDesc;
        mVcLink = builder.mVcLink;
        // The user id goes through the public setter, unlike the other fields, which are assigned
        // directly.
        setUserId (builder.mUserId);
    }

    /**
     * Required by the Parcelable contract so the platform can rebuild instances and typed arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<VirtualClassPlanner> CREATOR = new Parcelable.Creator<VirtualClassPlanner> ()
    {
        @Override
        public VirtualClassPlanner createFromParcel (Parcel source)
        {
            return new VirtualClassPlanner (source);
        }

        @Override
        public VirtualClassPlanner[] newArray (int size)
        {
            return new VirtualClassPlanner[size];
        }
    };

    /**
     * The event code is held as a String, not as this enum; getInfoAndLink matches it against the
     * enum name without regard to case, and only VCT3 changes that output.
     */
    public enum VcEvtCode
    {
        VCT1,

        VCT2,

        VCT3,

        VCT4
    }

    /**
     * Fluent setters each return the same builder so calls can be chained; any field never set
     * stays at 0, false or null when build is called.
     */
    public static final class Builder
    {
        private int mVcId;
        private String mVcDesc;
        private String mVcTitle;
        private String mVcInfo;
        private String mVcEvtCode;
        private int mEvtId;
        private boolean mIsFullDay;
        private Date mEvtDatetimeBegin;
        private Date mEvtDatetimeEnd;
        private int mEvtNumH;
        private int mAuthorId;
        private String mAuthorName;
        private int mSubjectId;
        private String mSubjectDesc;
        private String mVcLink;
        private String mUserId;

        public Builder ()
        {
        }

        public Builder authorId (int val)
        {
            mAuthorId = val;
            return this;
        }

        public Builder authorName (String val)
        {
            mAuthorName = val;
            return this;
        }

        /**
         * Returns a new instance on each call, so one builder can produce several objects, though
         * they share any Date objects passed in.
         */
        public VirtualClassPlanner build ()
        {
            return new VirtualClassPlanner (this);
        }

        public Builder evtDatetimeBegin (Date val)
        {
            mEvtDatetimeBegin = val;
            return this;
        }

        public Builder evtDatetimeEnd (Date val)
        {
            mEvtDatetimeEnd = val;
            return this;
        }

        public Builder evtId (int val)
        {
            mEvtId = val;
            return this;
        }

        public Builder evtNumH (int val)
        {
            mEvtNumH = val;
            return this;
        }

        public Builder isFullDay (boolean val)
        {
            mIsFullDay = val;
            return this;
        }

        public Builder subjectDesc (String val)
        {
            mSubjectDesc = val;
            return this;
        }

        public Builder subjectId (int val)
        {
            mSubjectId = val;
            return this;
        }

        /**
         * Set this before relying on equals or hashCode of the built object, since both
         * dereference the user id.
         */
        public Builder userId (String val)
        {
            mUserId = val;
            return this;
        }

        public Builder vcDesc (String val)
        {
            mVcDesc = val;
            return this;
        }

        /**
         * Takes the code as free text; it is not checked against the VcEvtCode names.
         */
        public Builder vcEvtCode (String val)
        {
            mVcEvtCode = val;
            return this;
        }

        public Builder vcId (int val)
        {
            mVcId = val;
            return this;
        }

        public Builder vcInfo (String val)
        {
            mVcInfo = val;
            return this;
        }

        public Builder vcLink (String val)
        {
            mVcLink = val;
            return this;
        }

        public Builder vcTitle (String val)
        {
            mVcTitle = val;
            return this;
        }
    }
}
