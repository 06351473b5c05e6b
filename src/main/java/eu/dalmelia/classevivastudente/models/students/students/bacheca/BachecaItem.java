/*
 * Holds the title and text of one board publication, which Gson reads from JSON; the publication
 * id is written through setPubId. The object can be passed through a Parcel and stored through
 * BachecaItem_Table.
 */
package eu.dalmelia.classevivastudente.models.students.students.bacheca;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.async.AsyncCrudModel;

public class BachecaItem extends AsyncCrudModel implements Parcelable {

    /**
     * Has no SerializedName and is written through setPubId; it is the only field the table
     * stores.
     */
    int              mPubId;
    @SerializedName("title")
    String mTitle;
    @SerializedName("text")
    String mText;

    public BachecaItem() {
    }

    public int getPubId() {
        return mPubId;
    }

    public String getText() {
        return mText;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setPubId(int pubId) {
        mPubId = pubId;
    }

    public static final Creator<BachecaItem> CREATOR = new Creator<BachecaItem>() {
        @Override
        public BachecaItem createFromParcel(Parcel in) {
            return new BachecaItem(in);
        }

        @Override
        public BachecaItem[] newArray(int size) {
            return new BachecaItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mPubId);
        dest.writeString(mTitle);
        dest.writeString(mText);
    }

    /**
     * Reads id, title, text in the order writeToParcel writes them.
     */
    protected BachecaItem(Parcel in) {
        mPubId = in.readInt();
        mTitle = in.readString();
        mText = in.readString();
    }
}
