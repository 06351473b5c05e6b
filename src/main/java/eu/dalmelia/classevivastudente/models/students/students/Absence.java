/*
 * Holds one attendance event of a student, filled from JSON through the Gson field names and then
 * tagged with a user and a list index that the JSON does not carry. The raw event code string
 * drives getType, getColor, getString and getStringType, which each test the same EventCode names
 * in turn and fall back to null, white, or an empty string for any other code. Identity for
 * equals, hashCode and compareTo rests on the id. isSame compares every stored field except the
 * user. Instances also travel between Android components as a Parcel.
 */
package eu.dalmelia.classevivastudente.models.students.students;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.annotations.SerializedName;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.DateUtils2;

import app.async.AsyncCrudModel;

import java.util.Date;

public class Absence extends AsyncCrudModel implements Parcelable, Comparable {

    /**
     * Constant names must match the raw evtCode strings exactly, because every lookup compares the
     * constant's toString() with mCode.
     */
    public enum EventCode {
        ABA0, // Absence
        ABR0, // Delay
        ABR1, // Short delay
        ABU0  // Exit
    }

    @SerializedName("evtId")
    int mId;

    /**
     * Not part of the JSON, so it stays null until setUser is called; together with mId it forms
     * the table key in Absence_Table.
     */
    String mUser;

    @SerializedName("evtCode")
    String mCode;

    @SerializedName("evtDate")
    Date mDate;

    @SerializedName("evtHPos")
    int mHourPosition;

    @SerializedName("evtValue")
    int mValue;

    @SerializedName("isJustified")
    boolean mJustified;

    @SerializedName("justifReasonCode")
    String mReasonCode;

    @SerializedName("justifReasonDesc")
    String mReasonDescription;

    /**
     * Not read from JSON; it is only set through setIndex.
     */
    int mIndex;

    public Absence() {
    }

    public void setUser(String User) {
        mUser = User;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public int getId() {
        return mId;
    }

    public String getCode() {
        return mCode;
    }

    public String getUser() {
        return mUser;
    }

    public Date getDate() {
        return mDate;
    }

    public int getHourPosition() {
        return mHourPosition;
    }

    public int getValue() {
        return mValue;
    }

    public boolean isJustified() {
        return mJustified;
    }

    public String getReasonCode() {
        return mReasonCode;
    }

    public String getReasonDescription() {
        return mReasonDescription;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * The comparison is written as constant.equals(mCode), so a null code returns null instead of
     * throwing; an unknown code such as "XYZ" also returns null.
     */
    public EventCode getType() {
        if (EventCode.ABA0.toString().equals(mCode)) {
            return EventCode.ABA0;
        } else if (EventCode.ABR0.toString().equals(mCode)) {
            return EventCode.ABR0;
        } else if (EventCode.ABR1.toString().equals(mCode)) {
            return EventCode.ABR1;
        } else if (EventCode.ABU0.toString().equals(mCode)) {
            return EventCode.ABU0;
        }
        return null;
    }

    public String getStringDate() {
        return DateUtils2.formatDate(mDate, "EEEE dd MMM yyyy");
    }

    /**
     * ABR0 and ABR1 share one color. The id -1 marks "no match", so a null or unknown code yields
     * md_white_1000. The context theme is passed so themed color resources resolve.
     */
    public int getColor(Context context) {
        int id = -1;
        if (EventCode.ABA0.toString().equals(mCode)) {
            id = R.color.assenza;
        } else if (EventCode.ABR0.toString().equals(mCode) || EventCode.ABR1.toString().equals(mCode)) {
            id = R.color.ritardo;
        } else if (EventCode.ABU0.toString().equals(mCode)) {
            id = R.color.uscita;
        }

        if (id != -1) {
            return ResourcesCompat.getColor(context.getResources(), id, context.getTheme());
        } else {
            return ResourcesCompat.getColor(context.getResources(), R.color.md_white_1000, context.getTheme());
        }
    }

    /**
     * Gives a one- or two-letter badge, for example ABR1 gives "Rb"; a null or unknown code gives
     * an empty string.
     */
    public String getString() {
        if (EventCode.ABA0.toString().equals(mCode)) {
            return "A";
        } else if (EventCode.ABR0.toString().equals(mCode)) {
            return "R";
        } else if (EventCode.ABR1.toString().equals(mCode)) {
            return "Rb";
        } else if (EventCode.ABU0.toString().equals(mCode)) {
            return "U";
        } else {
            return "";
        }
    }

    /**
     * Resolves the label resource through the context; any code outside the four gives an empty
     * string instead of a lookup.
     */
    public String getStringType(Context context) {
        int id = -1;
        if (EventCode.ABA0.toString().equals(mCode)) {
            id = R.string.lbl_assenza;
        } else if (EventCode.ABR0.toString().equals(mCode)) {
            id = R.string.lbl_ritardo;
        } else if (EventCode.ABR1.toString().equals(mCode)) {
            id = R.string.lbl_ritardobreve;
        } else if (EventCode.ABU0.toString().equals(mCode)) {
            id = R.string.lbl_uscita;
        }

        return id != -1 ? context.getString(id) : "";
    }

    /**
     * Only mId decides equality; every other field, user included, is ignored, and hashCode
     * returns the same id so hashed collections stay consistent with equals.
     */
    @Override
    public boolean equals(Object Other) {
        if (this == Other) {
            return true;
        }

        if ((Other == null) || (getClass() != Other.getClass())) {
            return false;
        }

        Absence otherAbsence = (Absence) Other;
        return mId == otherAbsence.mId;
    }

    @Override
    public int hashCode() {
        return mId;
    }

    /**
     * Precondition: the argument must be an Absence, otherwise the cast throws ClassCastException.
     */
    public boolean isSame(Object Other) {
        return isSame((Absence) Other);
    }

    /**
     * Field-by-field comparison used to tell whether a stored event changed; it covers every field
     * except the user. Code and date are dereferenced on this instance, so they must be non-null;
     * reason code and description are compared null-safely.
     */
    public boolean isSame(Absence other) {
        boolean id = getId() == other.getId();
        boolean code = getCode().equals(other.getCode());
        boolean date = getDate().equals(other.getDate());
        boolean value1 = getHourPosition() == other.getHourPosition();
        boolean value2 = getValue() == other.getValue();
        boolean value3 = isJustified() == other.isJustified();
        boolean value4 = getReasonCode() == null ? other.getReasonCode() == null : getReasonCode().equals(other.getReasonCode());
        boolean value5 = getReasonDescription() == null ? other.getReasonDescription() == null : getReasonDescription().equals(other.getReasonDescription());
        boolean index = getIndex() == other.getIndex();
        return id && code && date && value1 && value2 && value3 && value4 && value5 && index;
    }

    /**
     * Orders by date, then by id when dates tie. For example, two events on the same day with ids
     * 5 and 9 give a negative result. Equal ids return 0 before dates are read. Any non-Absence
     * argument returns -1, and mDate must be non-null.
     */
    @Override
    public int compareTo(Object object) {
        if (object instanceof Absence) {
            Absence absence = (Absence) object;

            if (object.equals(this)) {
                return 0;
            } else {
                if (mDate.compareTo(absence.getDate()) == 0) {
                    return Integer.compare(mId, absence.getId());
                } else {
                    return mDate.compareTo(absence.getDate());
                }
            }
        }
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in the Parcel constructor. A null date is written as
     * -1, and the boolean is written as one byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        dest.writeString(this.mUser);
        dest.writeString(this.mCode);
        dest.writeLong(this.mDate != null ? this.mDate.getTime() : -1);
        dest.writeInt(this.mHourPosition);
        dest.writeInt(this.mValue);
        dest.writeByte(this.mJustified ? (byte) 1 : (byte) 0);
        dest.writeString(this.mReasonCode);
        dest.writeString(this.mReasonDescription);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, turning -1 back into a null
     * date.
     */
    protected Absence(Parcel in) {
        this.mId = in.readInt();
        this.mUser = in.readString();
        this.mCode = in.readString();
        long tmpMDate = in.readLong();
        this.mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
        this.mHourPosition = in.readInt();
        this.mValue = in.readInt();
        this.mJustified = in.readByte() != 0;
        this.mReasonCode = in.readString();
        this.mReasonDescription = in.readString();
    }

    /**
     * Android locates this through the static field named CREATOR when it rebuilds an Absence from
     * a Parcel.
     */
    public static final Parcelable.Creator<Absence> CREATOR = new Parcelable.Creator<Absence>() {
        @Override
        public Absence createFromParcel(Parcel source) {
            return new Absence(source);
        }

        @Override
        public Absence[] newArray(int size) {
            return new Absence[size];
        }
    };
}
