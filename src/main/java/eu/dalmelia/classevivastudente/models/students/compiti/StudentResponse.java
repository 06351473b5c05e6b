/*
 * Wraps a student's message under the JSON key studentMsg and carries it between Android
 * components as a Parcelable. It is built through its Builder, whose setter is named mStudentMsg,
 * or rebuilt from a Parcel holding that one string.
 */
package eu.dalmelia.classevivastudente.models.students.compiti;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudentResponse implements Parcelable {
    @SerializedName("studentMsg")
    String mStudentMsg;

    public String getStudentMsg() {
        return mStudentMsg;
    }

    public void setStudentMsg(String studentMsg) {
        mStudentMsg = studentMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written, so the Parcel constructor reads exactly one string back.
        dest.writeString(this.mStudentMsg);
    }

    protected StudentResponse(Parcel in) {
        this.mStudentMsg = in.readString();
    }

    public static final Parcelable.Creator<StudentResponse> CREATOR = new Parcelable.Creator<StudentResponse>() {
        @Override
        public StudentResponse createFromParcel(Parcel source) {
            return new StudentResponse(source);
        }

        @Override
        public StudentResponse[] newArray(int size) {
            return new StudentResponse[size];
        }
    };

    /**
     * Stores the builder's message through the setter, leaving it null if the builder never set
     * one.
     */
    private StudentResponse(Builder builder) {
        setStudentMsg(builder.mStudentMsg);
    }

    /**
     * An unset message builds a response whose message is null.
     */
    public static final class Builder {
        private String mStudentMsg;

        public Builder() {
        }

        public StudentResponse build() {
            return new StudentResponse(this);
        }

        public Builder mStudentMsg(String studentMsg) {
            this.mStudentMsg = studentMsg;
            return this;
        }
    }
}
