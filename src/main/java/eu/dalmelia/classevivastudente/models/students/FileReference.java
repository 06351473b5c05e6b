/*
 * Records where a downloaded file lives on disk for a document, keyed by document id, a Type
 * section and optionally a position, together with the user it was saved for. References are
 * created through Builder, whose build stamps the current user and saves the row at once. The
 * static getFile methods query those rows and turn the stored path into a File, and isReferenced
 * also checks that the file still exists. The object is Parcelable, with the enum sent as its
 * ordinal.
 */
package eu.dalmelia.classevivastudente.models.students;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import eu.dalmelia.classevivastudente.misc.CodeUtils;

import app.async.AsyncCrudModel;
import app.data.store.StudentDataStore;

import java.io.File;

public class FileReference extends AsyncCrudModel implements Parcelable {

    public enum Type {
        DIDATTICA,BACHECA
    }

    int mId;
    Type mType;
    String mPath;
    String mUser;
    int mPosition;

    FileReference() {

    }

    /**
     * Copies all builder fields; mUser is not part of the builder and is set by build afterwards.
     */
    private FileReference(Builder builder) {
        this.mId = builder.mId;
        this.mType = builder.mType;
        this.mPath = builder.mPath;
        this.mPosition = builder.mPosition;
    }

    /**
     * Filters by id and type only, ignoring position; querySingle returns one matching row or
     * null, and null here means there is no reference, not that the file is missing.
     */
    public static File getFile(int docId, Type type) {
        Where select = SQLite.select(new IProperty[0])
                .from(FileReference.class)
                .where(new SQLOperator[]{FileReference_Table.id.is(docId)});
        select.and(FileReference_Table.type.is(type));
        FileReference ref = (FileReference) select.querySingle();
        return ref != null ? new File(ref.mPath) : null;
    }

    public static File getFile(int docId,int position ,Type type) {
        Where select = SQLite.select(new IProperty[0])
                .from(FileReference.class)
                .where(new SQLOperator[]{FileReference_Table.id.is(docId)});
        // Adding position to the filter lets several files of one document be told apart.
        select.and(FileReference_Table.posizione.is(position));
        select.and(FileReference_Table.type.is(type));
        FileReference ref = (FileReference) select.querySingle();
        return ref != null ? new File(ref.mPath) : null;
    }

    /**
     * True only when a row exists and the file at its path is still on disk, so a deleted file
     * with a surviving row gives false.
     */
    public static boolean isReferenced(int docId, Type type) {
        File file = getFile(docId, type);
        return (file != null) && file.exists();
    }

    public static boolean isReferenced(int docId,int position, Type type) {
        File file = getFile(docId, position,type);
        return (file != null) && file.exists();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        // The enum goes as its ordinal, with -1 for null, so reordering the Type constants changes
        // how parcels already written decode.
        dest.writeInt(this.mType == null ? -1 : this.mType.ordinal());
        dest.writeString(this.mPath);
        dest.writeString(this.mUser);
        dest.writeInt(this.mPosition);
    }

    protected FileReference(Parcel in) {
        this.mId = in.readInt();
        int tmpMType = in.readInt();
        // Reads fields back in writeToParcel order, and -1 becomes a null type.
        this.mType = tmpMType == -1 ? null : Type.values()[tmpMType];
        this.mPath = in.readString();
        this.mUser = in.readString();
        this.mPosition = in.readInt();
    }

    public static final Creator<FileReference> CREATOR = new Creator<FileReference>() {
        @Override
        public FileReference createFromParcel(Parcel source) {
            return new FileReference(source);
        }

        @Override
        public FileReference[] newArray(int size) {
            return new FileReference[size];
        }
    };

    public static final class Builder {
        private int mId;
        private Type mType;
        private String mPath;
        private int mPosition;

        public Builder() {
        }

        public Builder id(int id) {
            this.mId = id;
            return this;
        }

        public Builder type(Type type) {
            this.mType = type;
            return this;
        }

        public Builder path(String path) {
            this.mPath = path;
            return this;
        }

        public Builder position(int position) {
            this.mPosition = position;
            return this;
        }

        /**
         * Goes beyond plain building: it looks up the last logged user, derives the user code from
         * that identity, and saves the new row before returning. Each call therefore writes to the
         * database and needs a logged user to be available.
         */
        public FileReference build() {
            StudentDataStore dataStore = new StudentDataStore();
            String user = CodeUtils.getInnerCode(dataStore.getLastLoggedUser().getIdentity());
            FileReference ref = new FileReference(this);
            ref.mUser = user;
            ref.save();
            return ref;
        }
    }
}
