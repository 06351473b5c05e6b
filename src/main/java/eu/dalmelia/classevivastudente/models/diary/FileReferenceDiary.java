/*
 * Records the filesystem path of a diary file for each pair of school code and user, and persists
 * the record through the DBFlow adapter FileReferenceDiary_Table. The Builder creates and saves a
 * record for the last logged user. The static lookups query by user and school code and turn the
 * stored path into a File.
 */
package eu.dalmelia.classevivastudente.models.diary;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import app.async.AsyncCrudModel;

import app.data.store.StudentDataStore;

import eu.dalmelia.classevivastudente.models.students.User;

import java.io.File;

public class FileReferenceDiary extends AsyncCrudModel implements Parcelable {

    String schoolCode;

    String mUser;

    String path;

    /**
     * Selects at most one row that matches both the user column and the school code. It returns
     * null when there is none, and otherwise a File for the stored path without checking the disk.
     */
    public static File getFile(String identity, String schoolCode) {
        Where where = SQLite.select()
                .from(FileReferenceDiary.class)
                .where(FileReferenceDiary_Table.user.is(identity));
        where.and(FileReferenceDiary_Table.schoolCode.is(schoolCode));
        FileReferenceDiary fileReferenceDiary = (FileReferenceDiary) where.querySingle();

        return fileReferenceDiary != null ? new File(fileReferenceDiary.path) : null;
    }

    public static boolean isReferenced(String identity, String schoolCode) {
        File file = getFile(identity, schoolCode);
        // True only when a row exists and the file at its path is still on disk, so a deleted file
        // counts as unreferenced even though its row remains.
        return file != null && file.exists();
    }

    public FileReferenceDiary() {
    }

    /**
     * Leaves mUser unset; build fills it before saving, because user and schoolCode together form
     * the primary key.
     */
    private FileReferenceDiary(Builder builder) {
        this.schoolCode = builder.mSchoolCode;
        this.path = builder.mPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.schoolCode);
        dest.writeString(this.mUser);
        dest.writeString(this.path);
    }

    protected FileReferenceDiary(Parcel in) {
        this.schoolCode = in.readString();
        this.mUser = in.readString();
        this.path = in.readString();
    }

    public static final Parcelable.Creator<FileReferenceDiary> CREATOR = new Parcelable.Creator<FileReferenceDiary>() {
        @Override
        public FileReferenceDiary createFromParcel(Parcel source) {
            return new FileReferenceDiary(source);
        }

        @Override
        public FileReferenceDiary[] newArray(int size) {
            return new FileReferenceDiary[size];
        }
    };

    public static final class Builder {

        private String mSchoolCode;
        private String mPath;

        public Builder schoolCode(String schoolCode) {
            this.mSchoolCode = schoolCode;
            return this;
        }

        public Builder path(String path) {
            this.mPath = path;
            return this;
        }

        public FileReferenceDiary build() {
            StudentDataStore studentDataStore = new StudentDataStore();
            User user = studentDataStore.getLastLoggedUser();
            // Prefers the identity and falls back to the username when identity is null; callers
            // of getFile must pass the same value to find this row.
            String users = user.getIdentity() != null ? user.getIdentity() : user.getUsername();
            FileReferenceDiary logSyncRequest = new FileReferenceDiary(this);
            logSyncRequest.mUser = users;
            // Saving for a school code and user that already have a row updates its path instead
            // of adding a second row, because the pair is the table key.
            logSyncRequest.save();
            return logSyncRequest;
        }
    }
}
