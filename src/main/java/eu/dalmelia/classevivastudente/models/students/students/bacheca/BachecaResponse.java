/*
 * Pairs a BachecaItem with a BachecaReply, read from the JSON keys "item" and "reply". The class
 * is Parcelable: it writes both parts with writeParcelable and reads them back with
 * readParcelable. The parts are handled in the same order, item first and then reply.
 */
package eu.dalmelia.classevivastudente.models.students.students.bacheca;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BachecaResponse implements Parcelable {
    public static final Creator<BachecaResponse> CREATOR = new Creator<BachecaResponse>() {
        @Override
        public BachecaResponse createFromParcel(Parcel source) {
            return new BachecaResponse(source);
        }

        @Override
        public BachecaResponse[] newArray(int size) {
            return new BachecaResponse[size];
        }
    };
    /**
     * The field is package-private, so code in the same package can set it directly.
     */
    @SerializedName("item")
    BachecaItem mItem;
    @SerializedName("reply")
    BachecaReply mReply;

    public BachecaResponse(BachecaItem item, BachecaReply reply) {
        this.mItem = item;
        this.mReply = reply;
    }

    public BachecaItem getItem() {
        return this.mItem;
    }

    public BachecaReply getReply() {
        return this.mReply;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order item-then-reply must match the reads in the Parcel constructor.
        dest.writeParcelable(this.mItem, flags);
        dest.writeParcelable(this.mReply, flags);
    }

    public BachecaResponse() {
    }

    protected BachecaResponse(Parcel in) {
        // Each type's own class loader is passed so the nested Parcelable can be found when it is
        // read back.
        this.mItem = (BachecaItem) in.readParcelable(BachecaItem.class.getClassLoader());
        this.mReply = (BachecaReply) in.readParcelable(BachecaReply.class.getClassLoader());
    }
}
