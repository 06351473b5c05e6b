/*
 * Carries a reply to a board publication. Gson maps replJoin to the join flag and replText to the
 * text, while the publication id is written through setPubId. Setters allow every field to be
 * changed after creation, and the object crosses a Parcel as id, flag and text.
 */
package eu.dalmelia.classevivastudente.models.students.students.bacheca;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.async.AsyncCrudModel;

public class BachecaReply extends AsyncCrudModel implements Parcelable {

    @SerializedName("replJoin")
    boolean mDoReplied;
    /**
     * Has no SerializedName; setPubId writes it.
     */
    int              mPubId;
    @SerializedName("replText")
    String mText;

    public BachecaReply() {
    }

    public int getPubId() {
        return mPubId;
    }

    public String getText() {
        return mText;
    }

    public boolean isDoReplied() {
        return mDoReplied;
    }

    public void setDoReplied(boolean doReplied) {
        mDoReplied = doReplied;
    }

    public void setPubId(int pubId) {
        mPubId = pubId;
    }

    public void setText(String text) {
        mText = text;
    }

    public static final Creator<BachecaReply> CREATOR = new Creator<BachecaReply>() {
        @Override
        public BachecaReply createFromParcel(Parcel in) {
            return new BachecaReply(in);
        }

        @Override
        public BachecaReply[] newArray(int size) {
            return new BachecaReply[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mPubId);
        dest.writeByte((byte) (mDoReplied ? 1 : 0));
        dest.writeString(mText);
    }

    /**
     * Reads in writeToParcel's order, which differs from the field declaration order: id first,
     * then the flag byte (nonzero means true), then the text.
     */
    protected BachecaReply(Parcel in) {
        mPubId = in.readInt();
        mDoReplied = in.readByte() != 0;
        mText = in.readString();
    }
}
