/*
 * Holds the fields for a request as a Parcelable object. The Gson annotations give each field its
 * JSON key. Instances are usually made through the nested Builder, which copies its values in a
 * single step. writeToParcel and the Parcel constructor must read and write the fields in the same
 * order, or the fields will be restored into the wrong places.
 */
package eu.dalmelia.classevivastudente.models.students.students.bacheca;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BachecaRequest implements Parcelable {
    /**
     * Android calls this to rebuild instances from a Parcel; it delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<BachecaRequest> CREATOR = new Creator<BachecaRequest>() {
        @Override
        public BachecaRequest createFromParcel(Parcel source) {
            return new BachecaRequest(source);
        }

        @Override
        public BachecaRequest[] newArray(int size) {
            return new BachecaRequest[size];
        }
    };
    @SerializedName("file")
    private String mFile;
    @SerializedName("filename")
    private String mFileName;
    /**
     * A boxed Boolean, so it can be null after the no-arg constructor or when the JSON key is
     * absent.
     */
    @SerializedName("join")
    private Boolean mJoin;
    @SerializedName("text")
    private String mText;

    /**
     * The Builder keeps join as a primitive boolean, so requests made this way have a non-null
     * mJoin, false unless join was called.
     */
    private BachecaRequest(Builder builder) {
        this.mJoin = builder.mJoin;
        this.mText = builder.mText;
        this.mFileName = builder.mFileName;
        this.mFile = builder.mFile;
    }

    public String getFile() {
        return this.mFile;
    }

    public String getFileName() {
        return this.mFileName;
    }

    public Boolean getJoin() {
        return this.mJoin;
    }

    public String getText() {
        return this.mText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because mJoin may be null. The write order is join, text, fileName,
        // file, and the Parcel constructor reads in that order.
        dest.writeValue(this.mJoin);
        dest.writeString(this.mText);
        dest.writeString(this.mFileName);
        dest.writeString(this.mFile);
    }

    /**
     * Leaves all four fields null.
     */
    public BachecaRequest() {
    }

    protected BachecaRequest(Parcel in) {
        // readValue returns the Boolean that was written, or null if null was written. The fields
        // are read in the order writeToParcel used.
        this.mJoin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mText = in.readString();
        this.mFileName = in.readString();
        this.mFile = in.readString();
    }

    /**
     * Each setter returns the builder for chaining. Fields that are never set stay null, and join
     * stays false.
     */
    public static final class Builder {
        private String mFile;
        private String mFileName;
        private boolean mJoin;
        private String mText;

        public Builder join(boolean join) {
            this.mJoin = join;
            return this;
        }

        public Builder text(String text) {
            this.mText = text;
            return this;
        }

        public Builder fileName(String fileName) {
            this.mFileName = fileName;
            return this;
        }

        public Builder file(String file) {
            this.mFile = file;
            return this;
        }

        public BachecaRequest build() {
            return new BachecaRequest(this);
        }
    }
}
