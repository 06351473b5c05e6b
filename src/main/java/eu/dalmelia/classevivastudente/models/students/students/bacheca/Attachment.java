/*
 * Holds one attachment of a board publication. Gson fills the file name and attachment number from
 * JSON, and the publication id has its own setter, setmPubId. That id links the attachment to its
 * Bacheca, and the three fields cross a Parcel in a fixed order.
 */
package eu.dalmelia.classevivastudente.models.students.students.bacheca;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.async.AsyncCrudModel;

public class Attachment extends AsyncCrudModel implements Parcelable {

    @SerializedName("fileName")
    String mFileName;

    @SerializedName("attachNum")
    int mAttachNum;

    /**
     * Carries no SerializedName and is written through setmPubId; Bacheca.getAttachments selects
     * attachment rows by this value.
     */
    int mPubId;

    /**
     * Reads in the exact order writeToParcel writes: name, number, then publication id.
     */
    protected Attachment(Parcel in) {
        mFileName = in.readString();
        mAttachNum = in.readInt();
        mPubId = in.readInt();
    }

    public String getFileName() {
        return mFileName;
    }

    public int getmAttachNum() {
        return mAttachNum;
    }

    public String getmFileName() {
        return mFileName;
    }

    public int getmPubId() {
        return mPubId;
    }

    public void setmPubId(int mPubId) {
        this.mPubId = mPubId;
    }

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFileName);
        dest.writeInt(mAttachNum);
        dest.writeInt(mPubId);
    }

    public Attachment() {
    }
}
