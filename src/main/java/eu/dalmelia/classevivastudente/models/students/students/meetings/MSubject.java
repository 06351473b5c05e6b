/*
 * Links a teacher to a subject for one user and is stored as a row through DBFlow with its table
 * adapter. The subject id arrives from JSON, while MTeacher.save sets the teacher id and user
 * before saving. getSubject then uses the user and subject id to fetch the matching Subject row
 * and caches it.
 */
package eu.dalmelia.classevivastudente.models.students.students.meetings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import eu.dalmelia.classevivastudente.models.students.students.Subject;
import eu.dalmelia.classevivastudente.models.students.students.Subject_Table;

import app.async.AsyncCrudModel;

public class MSubject extends AsyncCrudModel implements Parcelable {

    int mTeacherId;

    @SerializedName("subjectId")
    int mSubjectId;

    String mUser;

    Subject mSubject;

    private int teacherId;

    public MSubject() {}

    // Loaded lazily from the local database
    public Subject getSubject() {
        // The result is cached after the first hit, but a query that finds nothing leaves the
        // field null, so the next call queries again.
        if(mSubject == null) {
            Where<Subject> query = SQLite.select()
                    .from(Subject.class)
                    .where(Subject_Table.user.is(mUser));

            // Matches on user and id together, so a row with this id saved for another user is not
            // returned.
            query.and(Subject_Table.id.is(mSubjectId));

            mSubject = query.querySingle();
        }

        return mSubject;
    }

    public void setTeacherId(int teacherId) {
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
        // Only these three values go into the parcel and are read back in the same order below,
        // while the cached Subject is loaded again on demand.
        dest.writeInt(this.mTeacherId);
        dest.writeInt(this.mSubjectId);
        dest.writeString(this.mUser);
    }

    public MSubject(int teacherId, int subjectId) {
        mTeacherId = teacherId;
        mSubjectId = subjectId;
    }

    protected MSubject(Parcel in) {
        this.mTeacherId = in.readInt();
        this.mSubjectId = in.readInt();
        this.mUser = in.readString();
    }

    public static final Parcelable.Creator<MSubject> CREATOR = new Parcelable.Creator<MSubject>() {
        @Override
        public MSubject createFromParcel(Parcel source) {
            return new MSubject(source);
        }

        @Override
        public MSubject[] newArray(int size) {
            return new MSubject[size];
        }
    };
}
