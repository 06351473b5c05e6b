/*
 * Represents a course and its books for one user; Gson fills it from JSON and AsyncCrudModel
 * stores it. When the JSON gave no books, getBooks loads them from the database through the
 * Course_Book join table, filtered by this course id and mUser, so setUser has to be called before
 * that lookup. GroupedCourse wraps a Course as an expandable group titled with its description and
 * holding its books as children.
 */
package eu.dalmelia.classevivastudente.models.students.students.books;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import app.async.AsyncCrudModel;

import java.util.ArrayList;
import java.util.List;

public class Course extends AsyncCrudModel implements Parcelable {

    /**
     * Has no JSON mapping. It is set through setUser and filters the join in getBooks.
     */
    String mUser;

    @SerializedName("courseId")
    int mCourseId;

    @SerializedName("courseDesc")
    String mCourseDesc;

    @SerializedName("books")
    List<Book> mBooks;


    /**
     * Queries whenever the list is null or empty, so a course with no linked books queries again
     * on every call. The join keeps the Book rows whose mBookId appears in a Course_Book row for
     * this mCourseId and mUser, and the result replaces mBooks.
     */
    public List<Book> getBooks() {
        if (mBooks == null || mBooks.isEmpty()) {
            // Load the course's books through the course/book join table
            new SQLite();
            Where query = SQLite.select(new IProperty[0]).from(Book.class)
                    .innerJoin(Course_Book.class)
                    .on(Book_Table.mBookId.eq(Course_Book_Table.book_mBookId))
                    .where(new SQLOperator[]{Course_Book_Table.course_mCourseId.is(Integer.valueOf(mCourseId))});
            query.and(Course_Book_Table.course_mUser.is(mUser));
            mBooks = query.queryList();
        }
        return mBooks;
    }

    public String getCourseDesc() {
        return mCourseDesc;
    }

    public int getCourseId() {
        return mCourseId;
    }

    public String getUser() {
        return mUser;
    }

    public void setUser(String user) {
        mUser = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor. writeTypedList writes each book with Book's own
     * writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mCourseId);
        dest.writeString(this.mUser);
        dest.writeString(this.mCourseDesc);
        dest.writeTypedList(this.mBooks);
    }

    public Course() {
    }

    protected Course(Parcel in) {
        this.mCourseId = in.readInt();
        this.mUser = in.readString();
        this.mCourseDesc = in.readString();
        this.mBooks = in.createTypedArrayList(Book.CREATOR);
    }

    public static final Parcelable.Creator<Course> CREATOR =
            new Parcelable.Creator<Course>() {
                @Override
                public Course createFromParcel(Parcel source) {
                    return new Course(source);
                }

                @Override
                public Course[] newArray(int size) {
                    return new Course[size];
                }
            };

    public GroupedCourse toGroupedCourse() {
        return new GroupedCourse(this);
    }

    /**
     * Converts each course in list order, and an empty input gives an empty list. Each conversion
     * calls getBooks, which may query the database.
     */
    public static List<GroupedCourse> toGroupedListCourse(List<Course> courses) {
        List<GroupedCourse> list = new ArrayList<>();
        for(Course course : courses) {
            list.add(course.toGroupedCourse());
        }
        return list;
    }

    /**
     * This is a non-static inner class, so creating one needs an enclosing Course instance, which
     * toGroupedCourse supplies.
     */
    public class GroupedCourse extends expandable.model.ExpandableGroup<Book> {

        Course mCourse;

        public GroupedCourse(Course course) {
            super(course.getCourseDesc(),course.getBooks());
            mCourse = course;
        }

        public Course getCourse() {
            return mCourse;
        }
    }
}
