/*
 * Holds one numbered time slot with an id and start and end hour strings, filled by Gson from the
 * keys evtFrameId, slotNumber, startHour and endHour. It is exposed through getters only and
 * implements Parcelable so it can be passed between Android components.
 */
package eu.dalmelia.classevivastudente.models.students.general_meetings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TimeFrame implements Parcelable {
    @SerializedName("evtFrameId")
    int mEvtFrameId;

    @SerializedName("slotNumber")
    int mSlotNumber;

    @SerializedName("startHour")
    String mStartHour;

    @SerializedName("endHour")
    String mEndHour;

    public String getEndHour() {
        return mEndHour;
    }

    public int getEvtFrameId() {
        return mEvtFrameId;
    }

    public int getSlotNumber() {
        return mSlotNumber;
    }

    public String getStartHour() {
        return mStartHour;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in TimeFrame(Parcel): two ints, then the start and end
     * strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mEvtFrameId);
        dest.writeInt(this.mSlotNumber);
        dest.writeString(this.mStartHour);
        dest.writeString(this.mEndHour);
    }

    public TimeFrame() {
    }

    protected TimeFrame(Parcel in) {
        this.mEvtFrameId = in.readInt();
        this.mSlotNumber = in.readInt();
        this.mStartHour = in.readString();
        this.mEndHour = in.readString();
    }

    /**
     * Android calls this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<TimeFrame> CREATOR = new Creator<TimeFrame>() {
        @Override
        public TimeFrame createFromParcel(Parcel source) {
            return new TimeFrame(source);
        }

        @Override
        public TimeFrame[] newArray(int size) {
            return new TimeFrame[size];
        }
    };
}
