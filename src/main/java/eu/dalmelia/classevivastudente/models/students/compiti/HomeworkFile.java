/*
 * Holds a file's name and its content string, mapped from the JSON keys filename and file, and
 * passes them between Android components as a Parcelable. Instances are made through the Builder
 * or from a Parcel. The two strings are written and read in the same order, name first.
 */
package eu.dalmelia.classevivastudente.models.students.compiti;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HomeworkFile implements Parcelable {
    @SerializedName("filename")
    private String mFileName;

    @SerializedName("file")
    private String mFile;

    public String getFile() {
        return mFile;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFile(String file) {
        mFile = file;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name first, then file; the Parcel constructor reads them back in this order.
        dest.writeString(this.mFileName);
        dest.writeString(this.mFile);
    }

    /**
     * Goes through the public setters, so either field stays null if the builder never set it.
     */
    private HomeworkFile(Builder builder) {
        setFileName(builder.mFileName);
        setFile(builder.mFile);
    }

    protected HomeworkFile(Parcel in) {
        this.mFileName = in.readString();
        this.mFile = in.readString();
    }

    public static final Parcelable.Creator<HomeworkFile> CREATOR = new Parcelable.Creator<HomeworkFile>() {
        @Override
        public HomeworkFile createFromParcel(Parcel source) {
            return new HomeworkFile(source);
        }

        @Override
        public HomeworkFile[] newArray(int size) {
            return new HomeworkFile[size];
        }
    };

    /**
     * Unset fields stay null, and build hands both values to the private constructor.
     */
    public static final class Builder {
        private String mFileName;
        private String mFile;

        public Builder() {
        }

        public HomeworkFile build() {
            return new HomeworkFile(this);
        }

        public Builder file(String file) {
            this.mFile = file;
            return this;
        }

        public Builder fileName(String fileName) {
            this.mFileName = fileName;
            return this;
        }
    }
}
