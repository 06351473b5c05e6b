/*
 * Holds one teacher tied to a user string, with subject, first and last name, avatar and
 * telephone, keyed by an integer id and extending AsyncCrudModel. Fields are filled through
 * setters or from a Parcel, and the display helpers build the full name and initials. Equality,
 * hashing and the first step of ordering use the id alone.
 */
package eu.dalmelia.classevivastudente.models.diary;

import android.os.Parcel;
import android.os.Parcelable;

import app.async.AsyncCrudModel;

import java.util.Locale;

public class MyTeacher extends AsyncCrudModel implements Parcelable, Comparable<MyTeacher> {

    int mId;

    String mUser;

    String mSubjectName;

    String mFirstName;

    String mLastName;

    String mAvatar;

    String mTelephone;

    public MyTeacher() {
    }


    public String getSubjectName() {
        return mSubjectName;
    }

    public void setSubjectName(String name) {
        this.mSubjectName = name;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        this.mAvatar = avatar;
    }

    public String getTelephone() {
        return mTelephone;
    }

    public void setTelephone(String telephone) {
        this.mTelephone = telephone;
    }

    public int getId() {
        return mId;
    }

    public String getUser() {
        return mUser;
    }

    public void setUser(String user) {
        this.mUser = user;
    }

    public String getNameAndSurname() {
        // A null part prints as null; for example, first name Paolo with no last name gives "Paolo
        // null".
        return String.format(Locale.getDefault(), "%s %s", mFirstName, mLastName);
    }

    public char getPrefix() {
        if (mLastName.length() > 1) {
            return mLastName.charAt(0);
        } else {
            return '\0';
        }
    }

    /**
     * Both names must be non-empty, otherwise charAt throws. Unlike Friend, case is kept, so
     * "paolo" and "verdi" give "pv".
     */
    public String getLetters() {
        return String.format(
                (Locale.getDefault()),
                "%c%c",
                mFirstName.charAt(0),
                mLastName.charAt(0));
    }

    /**
     * Two teachers with the same id are equal whatever their other fields, and hashCode returns
     * that id so hashed collections agree with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MyTeacher.class != o.getClass()) return false;

        MyTeacher myTeacher = (MyTeacher) o;

        return mId == myTeacher.mId;
    }

    @Override
    public int hashCode() {
        return mId;
    }

    @Override
    public int compareTo(MyTeacher m) {
        // Equal ids give 0. Otherwise last names set the order and first names break ties, so
        // Bianchi comes before Verdi and two teachers named Verdi compare by first name. A null
        // name on either side throws.
        if (!this.equals(m)) {
            if (this.mLastName.compareTo(m.getLastName()) == 0) {
                return this.mFirstName.compareTo(m.getFirstName());
            } else {
                return this.mLastName.compareTo(m.getLastName());
            }
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        dest.writeString(this.mUser);
        dest.writeString(this.mSubjectName);
        dest.writeString(this.mFirstName);
        dest.writeString(this.mLastName);
        dest.writeString(this.mAvatar);
        dest.writeString(this.mTelephone);
    }

    /**
     * Reads in the order writeToParcel writes: id, user, subject, first name, last name, avatar,
     * telephone.
     */
    protected MyTeacher(Parcel in) {
        this.mId = in.readInt();
        this.mUser = in.readString();
        this.mSubjectName = in.readString();
        this.mFirstName = in.readString();
        this.mLastName = in.readString();
        this.mAvatar = in.readString();
        this.mTelephone = in.readString();
    }

    public static final Creator<MyTeacher> CREATOR = new Creator<MyTeacher>() {
        @Override
        public MyTeacher createFromParcel(Parcel source) {
            return new MyTeacher(source);
        }

        @Override
        public MyTeacher[] newArray(int size) {
            return new MyTeacher[size];
        }
    };
}
