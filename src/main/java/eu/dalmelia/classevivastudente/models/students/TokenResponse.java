/*
 * Carries the reply to a token request, which Gson fills from the JSON keys status, error and
 * data. The data object holds a case string and an integer tokenId. Both classes are Parcelable:
 * the outer one writes status, then the nested Data through its own CREATOR, then error, and reads
 * them back in that same order.
 */
package eu.dalmelia.classevivastudente.models.students;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TokenResponse implements Parcelable {
    public static final Creator<TokenResponse> CREATOR = new Creator<TokenResponse>() {
        public TokenResponse createFromParcel(Parcel parcel) {
            return new TokenResponse(parcel);
        }

        public TokenResponse[] newArray(int size) {
            return new TokenResponse[size];
        }
    };
    @SerializedName("data")
    private Data mData;
    @SerializedName("error")
    private String mError;
    @SerializedName("status")
    private String mStatus;

    /**
     * Public no-arg constructor that gives Gson an instance to fill through the annotated fields.
     */
    public TokenResponse() {
    }

    private static class Data implements Parcelable {
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            public Data createFromParcel(Parcel parcel) {
                return new Data(parcel);
            }

            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
        @SerializedName("case")
        private String mCase;
        @SerializedName("tokenId")
        private int mTokenId;

        public Data() {
        }

        public int describeContents() {
            return 0;
        }

        public String getCase() {
            return this.mCase;
        }

        public int getTokenId() {
            return this.mTokenId;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            // tokenId is written before case, and the Parcel constructor below reads them in that
            // order.
            parcel.writeInt(this.mTokenId);
            parcel.writeString(this.mCase);
        }

        protected Data(Parcel parcel) {
            this.mTokenId = parcel.readInt();
            this.mCase = parcel.readString();
        }
    }

    public int describeContents() {
        return 0;
    }

    public Data getData() {
        return this.mData;
    }

    public String getStatus() {
        return this.mStatus;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mStatus);
        // writeParcelable records Data's class, which is why readParcelable below is given Data's
        // class loader; a null mData is read back as null.
        parcel.writeParcelable(this.mData, flags);
        parcel.writeString(this.mError);
    }

    protected TokenResponse(Parcel parcel) {
        this.mStatus = parcel.readString();
        this.mData = (Data) parcel.readParcelable(Data.class.getClassLoader());
        this.mError = parcel.readString();
    }
}
