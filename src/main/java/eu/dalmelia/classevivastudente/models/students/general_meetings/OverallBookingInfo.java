/*
 * Holds one booked time slot from the meetings JSON (event id, slot position, start and end hour)
 * and carries it between Android components as a Parcel. The table adapter stores it keyed by
 * evtId with a link to the OverallTalk it belongs to. compareTo orders slots by start hour, then
 * by event id.
 */
package eu.dalmelia.classevivastudente.models.students.general_meetings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.async.AsyncCrudModel;

public class OverallBookingInfo extends AsyncCrudModel implements Parcelable, Comparable<OverallBookingInfo> {

    @SerializedName("endHour")
    String mEndHour;

    @SerializedName("evtHPos")
    int mEvtHPos;

    @SerializedName("evtId")
    int mEvtId;

    OverallTalk mOverallTalk;

    @SerializedName("startHour")
    String mStartHour;


    public OverallBookingInfo() {
    }

    public String getEndHour() {
        return mEndHour;
    }

    public int getEvtHPos() {
        return mEvtHPos;
    }

    public int getEvtId() {
        return mEvtId;
    }

    public String getStartHour() {
        return mStartHour;
    }

    public void setOverallTalk(OverallTalk overallTalk) {
        mOverallTalk = overallTalk;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor below, which reads the same values in
        // the same sequence; swapping two writes would silently shift values between fields.
        dest.writeInt(this.mEvtId);
        dest.writeInt(this.mEvtHPos);
        dest.writeString(this.mStartHour);
        dest.writeString(this.mEndHour);
        dest.writeParcelable(this.mOverallTalk, flags);
    }

    protected OverallBookingInfo(Parcel in) {
        this.mEvtId = in.readInt();
        this.mEvtHPos = in.readInt();
        this.mStartHour = in.readString();
        this.mEndHour = in.readString();
        this.mOverallTalk = in.readParcelable(OverallTalk.class.getClassLoader());
    }

    public static final Parcelable.Creator<OverallBookingInfo> CREATOR = new Parcelable.Creator<OverallBookingInfo>() {
        @Override
        public OverallBookingInfo createFromParcel(Parcel source) {
            return new OverallBookingInfo(source);
        }

        @Override
        public OverallBookingInfo[] newArray(int size) {
            return new OverallBookingInfo[size];
        }
    };

    @Override
    public int compareTo(OverallBookingInfo o) {
        // Compares start hours as plain strings, then evtId: "09:00" precedes "10:30", and two
        // slots both at "09:00" fall back to event id order. mStartHour must be non-null on this
        // side.
        return this.mStartHour.compareTo(o.getStartHour()) == 0 ? Integer.compare(this.mEvtId, o.getEvtId()) : this.mStartHour.compareTo(o.getStartHour());
    }
}
