/*
 * Holds a push notification's action, type and id, built either from a Bundle of strings or from a
 * Parcel. From a Bundle, the action string is matched case-insensitively against the ACTION names,
 * and the type string is read as an integer bit mask. Through a Parcel, each enum travels as its
 * ordinal, with -1 standing for null. Reordering the ACTION or TYPE constants therefore changes
 * what earlier parcels decode to.
 */
package eu.dalmelia.classevivastudente.models.students;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Notification implements Parcelable {
    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        public Notification createFromParcel(Parcel parcel) {
            return new Notification(parcel);
        }

        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };
    private static final String BUNDLE_ACTION = "action";
    private static final String BUNDLE_ID = "id";
    private static final String BUNDLE_TYPE = "type";
    private ACTION mAction;
    private int mId;
    private TYPE mType;

    public enum ACTION {
        ADD,
        MODIFY,
        DELETE
    }

    public enum TYPE {
        GENERAL,
        AGENDA,
        BACHECA,
        GRADES,
        NOTES,
        DIDATTICA
    }

    /**
     * Returns null for a null string or for one that names no ACTION; "modify" and "MODIFY" both
     * give MODIFY.
     */
    private static ACTION actionFromString(String str) {
        for (ACTION action : ACTION.values()) {
            if (str != null && str.equalsIgnoreCase(action.toString())) {
                return action;
            }
        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public ACTION getAction() {
        return this.mAction;
    }

    public int getId() {
        return this.mId;
    }

    public TYPE getType() {
        return this.mType;
    }

    public String toString() {
        return "Notification{mId=" + this.mId + ", mAction=" + this.mAction + ", mType=" + this.mType + '}';
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.mId);
        ACTION action = this.mAction;
        // The write order id, action, type must match the read order in the Parcel constructor.
        parcel.writeInt(action == null ? -1 : action.ordinal());
        TYPE type = this.mType;
        parcel.writeInt(type == null ? -1 : type.ordinal());
    }

    private Notification() {
    }

    // Checks the flag bits in order and returns the type of the first one set; bit 1 maps to no type.
    private static TYPE typeFromBitmask(String str) {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric string. Example:
        // 40 is binary 101000, with bits 3 and 5 set; bit 3 is checked first, so AGENDA is
        // returned.
        int intValue = Integer.valueOf(str).intValue();
        if ((intValue & 1) == 1) {
            return TYPE.GENERAL;
        }
        if (((intValue >> 2) & 1) == 1) {
            return TYPE.NOTES;
        }
        if (((intValue >> 3) & 1) == 1) {
            return TYPE.AGENDA;
        }
        if (((intValue >> 4) & 1) == 1) {
            return TYPE.BACHECA;
        }
        if (((intValue >> 5) & 1) == 1) {
            return TYPE.GRADES;
        }
        if (((intValue >> 6) & 1) == 1) {
            return TYPE.DIDATTICA;
        }
        return null;
    }

    public Notification(Bundle bundle) {
        this.mAction = actionFromString(bundle.getString(BUNDLE_ACTION));
        this.mType = typeFromBitmask(bundle.getString("type"));
    }

    protected Notification(Parcel parcel) {
        ACTION action;
        TYPE type;
        this.mId = parcel.readInt();
        int actionOrdinal = parcel.readInt();
        if (actionOrdinal == -1) {
            action = null;
        } else {
            // An ordinal outside the current enum's range throws ArrayIndexOutOfBoundsException.
            action = ACTION.values()[actionOrdinal];
        }
        this.mAction = action;
        int typeOrdinal = parcel.readInt();
        if (typeOrdinal == -1) {
            type = null;
        } else {
            type = TYPE.values()[typeOrdinal];
        }
        this.mType = type;
    }
}
