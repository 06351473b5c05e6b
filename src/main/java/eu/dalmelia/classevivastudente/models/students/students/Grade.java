/*
 * Models one grade record: Gson fills its fields from JSON keys through @SerializedName, DBFlow's
 * SQLite builder queries stored rows through the generated Grade_Table, and Android passes
 * instances between components as a Parcelable. Display helpers turn raw fields into text and
 * colors using app resources, while getAvg and getAvgForPeriod compute weighted averages by
 * querying a user's stored grades. Skill grades (code GRV2) point at another grade through
 * mGradeMasterId, which getParent resolves lazily and caches in mParent. Identity in equals and
 * hashCode rests on mId alone, whereas isSame compares content fields, so two records can be equal
 * without being the same.
 */
package eu.dalmelia.classevivastudente.models.students.students;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.DescriptionFormatter;

import app.async.AsyncCrudModel;

import java.util.Date;

public class Grade extends AsyncCrudModel implements Parcelable, Comparable {

    /**
     * Sole identity key for equals, hashCode and compareTo; other records reference it through
     * their mGradeMasterId.
     */
    @SerializedName(value = "evtId")
    int mId;
    /**
     * Has no JSON key annotation; it is set through setUser or the Builder, and every query in
     * this class filters on it.
     */
    String mUser;
    @SerializedName(value = "subjectId")
    int mSubjectId;
    @SerializedName(value = "subjectDesc")
    String mDescription;
    @SerializedName(value = "evtCode")
    String mCode;
    /**
     * Written to a parcel as epoch milliseconds, with -1 standing for null.
     */
    @SerializedName(value = "evtDate")
    Date mDate;
    /**
     * Only values above 0 enter the averages, and getColor picks its threshold color from this
     * number.
     */
    @SerializedName(value = "decimalValue")
    float mValue;
    /**
     * An empty display value makes getColor return gray before any other rule is checked.
     */
    @SerializedName(value = "displayValue")
    String mStringValue;
    @SerializedName(value = "notesForFamily")
    String mNotes;
    @SerializedName(value = "color")
    String mColor;
    @SerializedName(value = "canceled")
    boolean mCanceled;
    @SerializedName(value = "underlined")
    boolean mUnderlined;
    /**
     * Period 3 is handled specially by getPeriodName.
     */
    @SerializedName(value = "periodPos")
    int mPeriod;
    @SerializedName(value = "periodDesc")
    String mPeriodName;
    @SerializedName(value = "componentPos")
    int mComponentPos;
    @SerializedName(value = "componentDesc")
    String mType;
    /**
     * Weight of this grade in getAvg and getAvgForPeriod.
     */
    @SerializedName(value = "weightFactor")
    double mWeightFactor;
    @SerializedName(value = "skillId")
    int mSkillId;
    /**
     * Id of the grade that getParent looks up for the same user.
     */
    @SerializedName(value = "gradeMasterId")
    int mGradeMasterId;
    @SerializedName(value = "skillDesc")
    String mSkillDesc;
    @SerializedName(value = "skillCode")
    String mSkillCode;
    @SerializedName(value = "skillMasterId")
    int mSkillMasterId;
    @SerializedName(value = "oldskillId")
    int mOldSkillId;
    @SerializedName(value = "oldskillDesc")
    String mOldSkillDesc;

    /**
     * Cache filled by getParent or the Builder and carried through parcels; it has no JSON key.
     */
    private Grade mParent;

    public Grade() {}

    /**
     * Copies every builder value without checks, so any field the builder never set keeps its
     * default of 0, false or null.
     */
    private Grade(Builder builder) {
        mId = builder.mId;
        setUser(builder.mUser);
        mSubjectId = builder.mSubjectId;
        mDescription = builder.mDescription;
        mCode = builder.mCode;
        mDate = builder.mDate;
        mValue = builder.mValue;
        mStringValue = builder.mStringValue;
        mNotes = builder.mNotes;
        mColor = builder.mColor;
        mCanceled = builder.mCanceled;
        mUnderlined = builder.mUnderlined;
        mPeriod = builder.mPeriod;
        mPeriodName = builder.mPeriodName;
        mComponentPos = builder.mComponentPos;
        mType = builder.mType;
        mWeightFactor = builder.mWeightFactor;
        mSkillId = builder.mSkillId;
        mGradeMasterId = builder.mGradeMasterId;
        mSkillDesc = builder.mSkillDesc;
        mSkillCode = builder.mSkillCode;
        mSkillMasterId = builder.mSkillMasterId;
        mOldSkillId = builder.mOldSkillId;
        mOldSkillDesc = builder.mOldSkillDesc;
        mParent = builder.mParent;
    }

    public int getId() {
        return mId;
    }

    public int getSubjectId() {
        return mSubjectId;
    }

    public int getGradeMasterId() {
        return mGradeMasterId;
    }

    /**
     * A null description is returned as null rather than passed to the formatter.
     */
    public String getDescription() {
        if (mDescription != null)
            return DescriptionFormatter.format(mDescription);
        return null;
    }

    /**
     * Pattern gives a two-digit day, the full month name and a four-digit year.
     */
    public String getStringDate() {
        return DateUtils2.format(mDate, "dd MMMM yyyy");
    }

    public float getValue() {
        return mValue;
    }

    public String getStringValue() {
        return mStringValue;
    }

    public String getNotes() {
        return mNotes;
    }

    public int getPeriod() {
        return mPeriod;
    }

    /**
     * The name is matched case-insensitively. If it contains "quadrimestre" and the period is 3,
     * the label is built with number 2; any other period 3 returns the raw name; every other
     * period uses its own number. With period 1 and name "Trimestre", the result is lbl_n_mestre
     * filled with 1 and "Trimestre". A null name gives lbl_unknown.
     */
    public String getPeriodName(Context context) {
        if (mPeriodName != null) {
            if (mPeriodName.toLowerCase().contains("quadrimestre") && mPeriod == 3) {
                return context.getString(R.string.lbl_n_mestre, 2, mPeriodName);
            } else if (mPeriod == 3) {
                return mPeriodName;
            } else {
                return context.getString(R.string.lbl_n_mestre, mPeriod, mPeriodName);
            }
        }
        return context.getString(R.string.lbl_unknown);
    }

    public String getType() {
        return mType;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public boolean isUnderlined() {
        return mUnderlined;
    }

    public boolean hasNotes() {
        return mNotes != null && mNotes.length() > 0;
    }

    public Date getDate() {
        return mDate;
    }

    public double getWeightFactor() {
        return mWeightFactor;
    }

    /**
     * The named colors blue, green and brown map straight to resources, and red is split at 5: a
     * value of 4 gives insuff, and 5.5 gives mediocre. Any other color name, or none, falls back
     * to value thresholds: values of 0 or below get PeterRiver, values below 5 get insuff, 6 and
     * above get buono, and values from 5 up to 6 get mediocre.
     */
    public int getColor(Context context) {
        if (mStringValue.isEmpty())
            return Color.GRAY;

        if (mColor != null) {
            if (mColor.equalsIgnoreCase("blue")) {
                return context.getResources().getColor(R.color.PeterRiver);
            } else if (mColor.equalsIgnoreCase("green")) {
                return context.getResources().getColor(R.color.buono);
            } else if (mColor.equalsIgnoreCase("red")) {
                return context.getResources().getColor(mValue < 5 ? R.color.insuff : R.color.mediocre);
            } else if (mColor.equalsIgnoreCase("brown")) {
                return context.getResources().getColor(R.color.md_brown_500);
            } else {
                return context.getResources().getColor(mValue <= 0 ? R.color.PeterRiver : mValue < 5 ? R.color
                        .insuff : mValue >= 6 ? R.color.buono : R.color.mediocre);
            }
        } else {
            return context.getResources().getColor(mValue <= 0 ? R.color.PeterRiver : mValue < 5 ? R.color.insuff : mValue >= 6 ? R
                    .color.buono : R.color.mediocre);
        }
    }

    /**
     * Reads no fields of this instance; the result depends only on the user and the stored rows.
     * It returns the weighted mean sum(value*weight)/sum(weight) over that user's positive
     * non-GRV2 grades. For grade 8 with weight 1 and grade 6 with weight 0.5, the mean is
     * (8+3)/1.5, about 7.33. It returns 0 when the total weight is 0, including when no rows
     * match.
     */
    public float getAvg(String user) {
        float partials = 0, factors = 0;
        for (Grade grade : SQLite.select(new IProperty[0]).from(Grade.class)
                .where(new SQLOperator[]{Grade_Table.user.withTable().is(user)})
                .and(Grade_Table.value.greaterThan(0f))
                .and(Grade_Table.code.notEq(EventCode.GRV2.toString()))
                .queryList()) {
            if (grade.getValue() > 0) {
                // The compound assignment narrows the double product to float on each addition.
                partials += grade.getValue() * grade.getWeightFactor();
                factors += grade.getWeightFactor();
            }
        }
        return factors != 0 ? partials / factors : 0;
    }

    /**
     * Same weighted mean as getAvg, restricted to rows whose period equals the argument.
     */
    public float getAvgForPeriod(String user, int period) {
        float partials = 0, factors = 0;
        for (Grade grade : SQLite.select(new IProperty[0]).from(Grade.class)
                .where(new SQLOperator[]{Grade_Table.user.withTable().is(user)})
                .and(Grade_Table.value.greaterThan(0f))
                .and(Grade_Table.period.eq(period))
                .and(Grade_Table.code.notEq(EventCode.GRV2.toString()))
                .queryList()) {
            if (grade.getValue() > 0) {
                partials += grade.getValue() * grade.getWeightFactor();
                factors += grade.getWeightFactor();
            }
        }
        return factors != 0 ? partials / factors : 0;
    }

    /**
     * getEvtCode throws if mCode is not an EventCode name, so this check needs a valid code.
     */
    public boolean isSkill() {
        return EventCode.GRV2.equals(getEvtCode());
    }

    /**
     * Enum valueOf throws IllegalArgumentException for a name that matches no constant and
     * NullPointerException for null.
     */
    public EventCode getEvtCode() {
        return EventCode.valueOf(mCode);
    }

    /**
     * The lookup runs only while mParent is null. If no row matches, querySingle yields null, so
     * the cache stays empty and the query runs again on the next call.
     */
    public Grade getParent() {
        if (mParent == null) {
            mParent = SQLite.select(new IProperty[0])
                    .from(Grade.class)
                    .where(new SQLOperator[]{Grade_Table.user.is(mUser)})
                    .and(Grade_Table.id.eq(mGradeMasterId))
                    .querySingle();
        }
        return mParent;
    }

    public int getComponentPos() {
        return mComponentPos;
    }

    public int getSkillId() {
        return mSkillId;
    }

    public int getSkillMasterId() {
        return mSkillMasterId;
    }

    public String getSkillDesc() {
        return mSkillDesc;
    }

    public String getSkillCode() {
        return mSkillCode;
    }

    public String getOldSkillDesc() {
        return mOldSkillDesc;
    }

    /**
     * Used by the Builder constructor, and can be called by the caller after Gson parsing to
     * attach the owning user.
     */
    public void setUser(String user) {
        mUser = user;
    }

    /**
     * Requires the exact same class, so a subclass instance with the same id is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || Grade.class != obj.getClass())
            return false;

        Grade g = (Grade) obj;
        return mId == g.mId;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the id alone.
        return mId;
    }

    /**
     * The constant names are the strings stored in mCode; GRV2 marks skill grades, which both
     * average queries leave out.
     */
    public enum EventCode {
        GRV0,
        GRV1,
        GRT1,
        GRA1,
        GRV2
    }

    /**
     * Lists the main display fields only; the id, color, weight and skill fields are left out.
     */
    @Override
    public String toString() {
        return "Grade{" +
                "user='" + mUser + '\'' +
                ", mSubjectId=" + mSubjectId +
                ", mDescription='" + mDescription + '\'' +
                ", mCode='" + mCode + '\'' +
                ", mDate=" + mDate +
                ", mValue=" + mValue +
                ", mStringValue='" + mStringValue + '\'' +
                ", mNotes='" + mNotes + '\'' +
                ", mCanceled=" + mCanceled +
                ", mUnderlined=" + mUnderlined +
                ", mPeriod=" + mPeriod +
                ", mPeriodName='" + mPeriodName + '\'' +
                ", type='" + mType + '\'' +
                '}';
    }

    // Parcelable
    public static final Creator<Grade> CREATOR = new Creator<Grade>() {
        // Delegates to the Parcel constructor, which reads fields in the order writeToParcel wrote
        // them.
        @Override
        public Grade createFromParcel(Parcel in) {
            return new Grade(in);
        }

        @Override
        public Grade[] newArray(int size) {
            return new Grade[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in Grade(Parcel) field for field, or every
     * later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        dest.writeString(this.mUser);
        dest.writeInt(this.mSubjectId);
        dest.writeString(this.mDescription);
        dest.writeString(this.mCode);
        dest.writeLong(this.mDate != null ? this.mDate.getTime() : -1);
        dest.writeFloat(this.mValue);
        dest.writeString(this.mStringValue);
        dest.writeString(this.mNotes);
        dest.writeString(this.mColor);
        // Booleans travel as single bytes, 1 for true and 0 for false.
        dest.writeByte(this.mCanceled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mUnderlined ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mPeriod);
        dest.writeString(this.mPeriodName);
        dest.writeInt(this.mComponentPos);
        dest.writeString(this.mType);
        dest.writeDouble(this.mWeightFactor);
        dest.writeInt(this.mSkillId);
        dest.writeInt(this.mGradeMasterId);
        dest.writeString(this.mSkillDesc);
        dest.writeString(this.mSkillCode);
        dest.writeInt(this.mSkillMasterId);
        dest.writeInt(this.mOldSkillId);
        dest.writeString(this.mOldSkillDesc);
        // The parent is written recursively as a nested Parcelable, so a chain of parents is
        // carried along whole.
        dest.writeParcelable(this.mParent, flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    protected Grade(Parcel in) {
        this.mId = in.readInt();
        this.mUser = in.readString();
        this.mSubjectId = in.readInt();
        this.mDescription = in.readString();
        this.mCode = in.readString();
        long tmpMDate = in.readLong();
        this.mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
        this.mValue = in.readFloat();
        this.mStringValue = in.readString();
        this.mNotes = in.readString();
        this.mColor = in.readString();
        this.mCanceled = in.readByte() != 0;
        this.mUnderlined = in.readByte() != 0;
        this.mPeriod = in.readInt();
        this.mPeriodName = in.readString();
        this.mComponentPos = in.readInt();
        this.mType = in.readString();
        this.mWeightFactor = in.readDouble();
        this.mSkillId = in.readInt();
        this.mGradeMasterId = in.readInt();
        this.mSkillDesc = in.readString();
        this.mSkillCode = in.readString();
        this.mSkillMasterId = in.readInt();
        this.mOldSkillId = in.readInt();
        this.mOldSkillDesc = in.readString();
        // Uses this class's loader so the nested Grade can be rebuilt.
        this.mParent = in.readParcelable(Grade.class.getClassLoader());
    }

    /**
     * Casts blindly, so a non-Grade argument throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return compareTo((Grade)o);
    }

    /**
     * Equal grades compare as 0. Otherwise the date order is negated, so newer grades sort first:
     * if this date is later, Date.compareTo gives 1 and the result is -1. On the same date, lower
     * ids come first, and mGradeMasterId breaks a tie of equal ids.
     */
    public int compareTo(Grade o) {
        if (!o.equals(this)) {
            if (mDate.compareTo(o.getDate()) == 0)
                if (mId == o.getId())
                    return Integer.compare(mGradeMasterId, o.getGradeMasterId());
                else
                    return Integer.compare(mId, o.getId());
            return mDate.compareTo(o.getDate()) * -1;
        }
        return 0;
    }

    /**
     * Casts blindly, like compareTo(Object).
     */
    public boolean isSame(Object o) {
        return isSame((Grade) o);
    }

    /**
     * Compares content rather than identity and ignores the id, user, color, component position,
     * period name and skill fields. Descriptions are compared after formatting, and value and
     * weight are compared with exact ==.
     */
    public boolean isSame(Grade obj) {
        boolean s = getSubjectId() == obj.getSubjectId();
        boolean b = getDescription().equals(obj.getDescription());
        boolean c = getEvtCode().equals(obj.getEvtCode());
        boolean d = getDate().equals(obj.getDate());
        boolean e = getValue() == obj.getValue();
        boolean f = getStringValue().equals(obj.getStringValue());
        boolean g = getNotes().equals(obj.getNotes());
        boolean h = isCanceled() == obj.isCanceled();
        boolean i = isUnderlined() == obj.isUnderlined();
        boolean l = getPeriod() == obj.getPeriod();
        boolean m = getType().equals(obj.getType());
        boolean n = getWeightFactor() == obj.getWeightFactor();
        return s && b && c && d && e && f && g && h && i && l && m && n;
    }

    /**
     * Unset fields keep Java defaults, and build does not validate.
     */
    public static final class Builder {
        private boolean mCanceled;
        private String mCode;
        private String mColor;
        private int mComponentPos;
        private Date mDate;
        private String mDescription;
        private int mGradeMasterId;
        private int mId;
        private String mNotes;
        private String mOldSkillDesc;
        private int mOldSkillId;
        private Grade mParent;
        private int mPeriod;
        private String mPeriodName;
        private String mSkillCode;
        private String mSkillDesc;
        private int mSkillId;
        private int mSkillMasterId;
        private String mStringValue;
        private int mSubjectId;
        private String mType;
        private boolean mUnderlined;
        private String mUser;
        private float mValue;
        private double mWeightFactor;

        /**
         * Each call creates a fresh Grade from the current values, so one builder can produce
         * several instances.
         */
        public Grade build() {
            return new Grade(this);
        }

        public Builder canceled(boolean canceled) {
            mCanceled = canceled;
            return this;
        }

        public Builder code(String code) {
            mCode = code;
            return this;
        }

        public Builder color(String color) {
            mColor = color;
            return this;
        }

        public Builder componentPos(int componentPos) {
            mComponentPos = componentPos;
            return this;
        }

        public Builder date(Date date) {
            mDate = date;
            return this;
        }

        public Builder description(String description) {
            mDescription = description;
            return this;
        }

        public Builder gradeMasterId(int gradeMasterId) {
            mGradeMasterId = gradeMasterId;
            return this;
        }

        public Builder id(int id) {
            mId = id;
            return this;
        }

        public Builder notes(String notes) {
            mNotes = notes;
            return this;
        }

        public Builder oldSkillDesc(String oldSkillDesc) {
            mOldSkillDesc = oldSkillDesc;
            return this;
        }

        public Builder oldSkillId(int oldSkillId) {
            mOldSkillId = oldSkillId;
            return this;
        }

        public Builder parent(Grade parent) {
            mParent = parent;
            return this;
        }

        public Builder period(int period) {
            mPeriod = period;
            return this;
        }

        public Builder periodName(String periodName) {
            mPeriodName = periodName;
            return this;
        }

        public Builder skillCode(String skillCode) {
            mSkillCode = skillCode;
            return this;
        }

        public Builder skillDesc(String skillDesc) {
            mSkillDesc = skillDesc;
            return this;
        }

        public Builder skillId(int skillId) {
            mSkillId = skillId;
            return this;
        }

        public Builder skillMasterId(int skillMasterId) {
            mSkillMasterId = skillMasterId;
            return this;
        }

        public Builder stringValue(String stringValue) {
            mStringValue = stringValue;
            return this;
        }

        public Builder subjectId(int subjectId) {
            mSubjectId = subjectId;
            return this;
        }

        public Builder type(String type) {
            mType = type;
            return this;
        }

        public Builder underlined(boolean underlined) {
            mUnderlined = underlined;
            return this;
        }

        public Builder user(String user) {
            mUser = user;
            return this;
        }

        public Builder value(float value) {
            mValue = value;
            return this;
        }

        public Builder weightFactor(double weightFactor) {
            mWeightFactor = weightFactor;
            return this;
        }
    }
}
