/*
 * Describes one teacher attachment of a homework, mapping the JSON keys fileId, fileName,
 * attachNum and note onto fields. It is Parcelable so that Homework can write its list of these
 * with writeTypedList and restore it through CREATOR. Instances come from deserialization through
 * the public no-argument constructor, from the Builder, or from a Parcel. writeToParcel and the
 * Parcel constructor share one field order: id, name, attachment number, note.
 */
package eu.dalmelia.classevivastudente.models.students.compiti;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TeacherFiles implements Parcelable {
    @SerializedName("fileId")
    int mFileId;

    @SerializedName("fileName")
    String mFileName;

    @SerializedName("attachNum")
    int mAttachNum;

    @SerializedName("note")
    String note;

    public int getAttachNum() {
        return mAttachNum;
    }

    public int getFileId() {
        return mFileId;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getNote() {
        return note;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings alternate here; reordering these writes without the same change in the
        // Parcel constructor would misread every later field.
        dest.writeInt(this.mFileId);
        dest.writeString(this.mFileName);
        dest.writeInt(this.mAttachNum);
        dest.writeString(this.note);
    }

    /**
     * Leaves all fields at 0 or null for deserialization to fill.
     */
    public TeacherFiles() {
    }

    private TeacherFiles(Builder builder) {
        mFileId = builder.mFileId;
        mFileName = builder.mFileName;
        mAttachNum = builder.mAttachNum;
        note = builder.note;
    }

    /**
     * Reads id, name, attachment number and note in the order writeToParcel wrote them.
     */
    protected TeacherFiles(Parcel in) {
        this.mFileId = in.readInt();
        this.mFileName = in.readString();
        this.mAttachNum = in.readInt();
        this.note = in.readString();
    }

    public static final Parcelable.Creator<TeacherFiles> CREATOR = new Parcelable.Creator<TeacherFiles>() {
        @Override
        public TeacherFiles createFromParcel(Parcel source) {
            return new TeacherFiles(source);
        }

        @Override
        public TeacherFiles[] newArray(int size) {
            return new TeacherFiles[size];
        }
    };

    /**
     * Unset values keep 0 or null; build copies them into a new TeacherFiles.
     */
    public static final class Builder {
        private int mFileId;
        private String mFileName;
        private int mAttachNum;
        private String note;

        public Builder() {
        }

        public Builder attachNum(int attachNum) {
            this.mAttachNum = attachNum;
            return this;
        }

        public TeacherFiles build() {
            return new TeacherFiles(this);
        }

        public Builder fileId(int fileId) {
            this.mFileId = fileId;
            return this;
        }

        public Builder fileName(String fileName) {
            this.mFileName = fileName;
            return this;
        }

        public Builder note(String note) {
            this.note = note;
            return this;
        }
    }
}
