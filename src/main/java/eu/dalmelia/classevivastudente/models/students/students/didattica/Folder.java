/*
 * Models a folder of teaching material received as JSON, together with its shared contents and its
 * teacher. Gson fills the id, the name, the last share date and the contents list, while the
 * teacher id and the user are set by setters or the Builder and key the database lookups.
 * getContents and getTeacherName fall back to querying the contents and teachers tables, by folder
 * id or teacher id plus user, and cache what they find on the instance. Folders order newest first
 * by their last share date string. They travel between components as a Parcelable that carries the
 * contents but not the cached teacher.
 */
package eu.dalmelia.classevivastudente.models.students.students.didattica;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.models.students.students.Teacher;
import eu.dalmelia.classevivastudente.models.students.students.Teacher_Table;

import app.async.AsyncCrudModel;

import java.util.Date;
import java.util.List;

public class Folder extends AsyncCrudModel implements Parcelable, Comparable<Folder> {

    @SerializedName("folderId")
    int mFolderId;
    @SerializedName("folderName")
    String mFolderName;
    @SerializedName("lastShareDT")
    String mLastShareDt;
    @SerializedName("contents")
    List<Content> mContents;
    /**
     * Teacher id and user have no JSON name; they must be set before getContents or
     * getTeacherName, whose queries filter on them.
     */
    String mTeacherId;
    String mUser;
    /**
     * Holds the result of getTeacherName or the Builder's teacher; it is neither parceled nor
     * stored, so a restored folder looks the teacher up again.
     */
    private Teacher mTeacher;

    public List<Content> getContents() {
        // Load the stored contents of this folder when none are set
        if (mContents == null || mContents.isEmpty()) {
            // An empty list counts as unloaded, so a folder with no stored contents queries again
            // on every call; the result is sorted by date, newest first.
            Where where = SQLite.select(new IProperty[0]).from(Content.class)
                    .where(new SQLOperator[]{Content_Table.folder.is(mFolderId)});
            where.and(Content_Table.user.is(mUser));
            OrderBy orderBy = OrderBy.fromProperty(Content_Table.date);
            orderBy.descending();
            where.orderBy(orderBy);
            mContents = where.queryList();
        }
        return mContents;
    }

    public Date getDate() {
        // The stored date is a yyyy-MM-dd string, which DateUtils2 turns into a Date on each call.
        return DateUtils2.parse(mLastShareDt, "yyyy-MM-dd");
    }

    public int getFolderId() {
        return mFolderId;
    }

    public String getFolderName() {
        return mFolderName;
    }

    public String getLastShareDt() {
        return mLastShareDt;
    }

    public String getTeacherId() {
        return mTeacherId;
    }

    public String getTeacherName() {
        if (mTeacher == null) {
            // Looks up the teacher by id and user only while nothing is cached; when no row
            // matches, the field stays null, the method returns null and the next call queries
            // again.
            Where where = SQLite.select(new IProperty[0]).from(Teacher.class)
                    .where(new SQLOperator[]{Teacher_Table.id.is(mTeacherId)});
            where.and(Teacher_Table.user.is(mUser));
            mTeacher = (Teacher) where.querySingle();
        }
        return mTeacher != null ? mTeacher.getName() : null;
    }

    public void setContents(List<Content> contents) {
        mContents = contents;
    }

    public void setTeacherId(String teacherId) {
        mTeacherId = teacherId;
    }

    public void setUser(String user) {
        mUser = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor taking a Parcel must read these six values in this same order.
        dest.writeInt(this.mFolderId);
        dest.writeString(this.mFolderName);
        dest.writeString(this.mLastShareDt);
        dest.writeString(this.mTeacherId);
        dest.writeString(this.mUser);
        dest.writeTypedList(this.mContents);
    }

    public Folder() {
    }

    private Folder(Builder builder) {
        mFolderId = builder.mFolderId;
        mFolderName = builder.mFolderName;
        mLastShareDt = builder.mLastShareDt;
        setTeacherId(builder.mTeacherId);
        setUser(builder.mUser);
        mContents = builder.mContents;
        // Setting the teacher here lets getTeacherName return its name without a query.
        mTeacher = builder.mTeacher;
    }

    protected Folder(Parcel in) {
        this.mFolderId = in.readInt();
        this.mFolderName = in.readString();
        this.mLastShareDt = in.readString();
        this.mTeacherId = in.readString();
        this.mUser = in.readString();
        // Rebuilds each Content through Content.CREATOR, matching writeTypedList in writeToParcel.
        this.mContents = in.createTypedArrayList(Content.CREATOR);
    }

    // Descending by last share date
    @Override
    public int compareTo(Folder observable) {
        // Comparing yyyy-MM-dd strings lexically matches calendar order, and negating the result
        // reverses it so later folders sort first; both folders need a non-null last share date.
        return mLastShareDt.compareTo(observable.mLastShareDt) * -1;
    }

    public static final class Builder {
        private int mFolderId;
        private String mFolderName;
        private String mLastShareDt;
        private String mTeacherId;
        private String mUser;
        private List<Content> mContents;
        private Teacher mTeacher;

        public Builder() {
        }

        public Folder build() {
            return new Folder(this);
        }

        public Builder contents(List<Content> val) {
            mContents = val;
            return this;
        }

        public Builder folderId(int val) {
            mFolderId = val;
            return this;
        }

        public Builder folderName(String val) {
            mFolderName = val;
            return this;
        }

        public Builder lastShareDt(String val) {
            mLastShareDt = val;
            return this;
        }

        public Builder teacher(Teacher val) {
            mTeacher = val;
            return this;
        }

        public Builder teacherId(String val) {
            mTeacherId = val;
            return this;
        }

        public Builder user(String val) {
            mUser = val;
            return this;
        }
    }

    public static final Creator<Folder> CREATOR = new Creator<Folder>() {
        @Override
        public Folder createFromParcel(Parcel source) {
            return new Folder(source);
        }

        @Override
        public Folder[] newArray(int size) {
            return new Folder[size];
        }
    };
}
