/*
 * Carries a url and a method string, which Gson maps under the keys url and method, and passes
 * them between Android components as a Parcelable. Instances come either from Builder or from a
 * Parcel. Builder's chained setters fill its fields, and build() copies them into a new object.
 */
package eu.dalmelia.classevivastudente.models.students.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BridgeRequest implements Parcelable {
    @SerializedName("url")
    private String mUrl;

    @SerializedName("method")
    private String mMethod;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Url is written before method, and BridgeRequest(Parcel) reads them back in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mUrl);
        dest.writeString(this.mMethod);
    }

    private BridgeRequest(Builder builder) {
        this.mUrl = builder.mUrl;
        this.mMethod = builder.mMethod;
    }

    protected BridgeRequest(Parcel in) {
        this.mUrl = in.readString();
        this.mMethod = in.readString();
    }

    public static final Creator<BridgeRequest> CREATOR = new Creator<BridgeRequest>() {
        @Override
        public BridgeRequest createFromParcel(Parcel source) {
            return new BridgeRequest(source);
        }

        @Override
        public BridgeRequest[] newArray(int size) {
            return new BridgeRequest[size];
        }
    };

    public static final class Builder {
        private String mUrl;
        private String mMethod;

        public Builder() {
        }

        public Builder url(String url) {
            this.mUrl = url;
            return this;
        }

        public Builder method(String method) {
            this.mMethod = method;
            return this;
        }

        public BridgeRequest build() {
            return new BridgeRequest(this);
        }
    }
}
