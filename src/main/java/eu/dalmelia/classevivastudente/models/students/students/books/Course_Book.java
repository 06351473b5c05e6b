/*
 * Links one Book to one Course and is the row type of the join that Course.getBooks uses to find a
 * course's books. Passed through a Parcel, it writes the book and then the course as nested
 * Parcelables. The Parcel constructor reads them back in that same order, using each class's
 * loader.
 */
package eu.dalmelia.classevivastudente.models.students.students.books;

import android.os.Parcel;
import android.os.Parcelable;

import app.async.AsyncCrudModel;

public final class Course_Book extends AsyncCrudModel implements Parcelable {

    Book book;

    Course course;

    public final Book getBook() {
        return book;
    }

    public final Course getCourse() {
        return course;
    }

    public final void setBook(Book book) {
        this.book = book;
    }

    public final void setCourse(Course course) {
        this.course = course;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Either field may be null. writeParcelable writes a null marker that readParcelable turns
     * back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.book, flags);
        dest.writeParcelable(this.course, flags);
    }

    public Course_Book() {
    }

    protected Course_Book(Parcel in) {
        // Book must be read before Course because writeToParcel wrote them in that order.
        this.book = in.readParcelable(Book.class.getClassLoader());
        this.course = in.readParcelable(Course.class.getClassLoader());
    }

    public static final Parcelable.Creator<Course_Book> CREATOR = new Parcelable.Creator<Course_Book>() {
        @Override
        public Course_Book createFromParcel(Parcel source) {
            return new Course_Book(source);
        }

        @Override
        public Course_Book[] newArray(int size) {
            return new Course_Book[size];
        }
    };
}
