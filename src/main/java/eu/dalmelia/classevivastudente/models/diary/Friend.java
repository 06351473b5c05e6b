/*
 * Represents a contact stored for a user, with name, surname, telephone and avatar, persisted
 * through Friend_Table where mId is an auto-increment key. Instances come from the Builder, from a
 * Parcel, or from a cursor. The Builder leaves the id at 0 until the database assigns one on
 * insert. Equality, hashing and the first step of ordering rest on the id alone, while the helpers
 * derive display text such as the full name and initials.
 */
package eu.dalmelia.classevivastudente.models.diary;

import android.os.Parcel;
import android.os.Parcelable;

import app.async.AsyncCrudModel;

import java.util.Locale;

public class Friend extends AsyncCrudModel implements Parcelable, Comparable<Friend> {

    int mId;

    String mName;

    String mSurname;

    String mTelephone;

    String mAvatar;

    String mUser;

    /**
     * mId is not set here, so it stays 0 and the first save inserts a new row; the adapter then
     * writes the generated id back.
     */
    private Friend(Builder builder) {
        this.mName = builder.mName;
        this.mSurname = builder.mSurname;
        this.mTelephone = builder.mTelephone;
        this.mAvatar = builder.mAvatar;
        setUser(builder.mUser);
    }

    public String getName() {
        return mName;
    }

    public int getId() {
        return mId;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        this.mAvatar = avatar;
    }

    public String getSurname() {
        return mSurname;
    }

    public void setSurname(String surname) {
        this.mSurname = surname;
    }

    public String getTelephone() {
        return mTelephone;
    }

    public void setTelephone(String telephone) {
        this.mTelephone = telephone;
    }

    public String getUser() {
        return mUser;
    }

    public void setUser (String user) {this.mUser = user;}
    
    public String getNameAndSurname() {
        // A null part prints as the text null; for example, name Anna with no surname gives "Anna
        // null".
        return String.format(Locale.getDefault(), "%s %s", mName, mSurname);
    }

    public char getPrefix() {
        if(mSurname.length() > 1) {
            return mSurname.charAt(0);
        } else {
            return '\0';
        }
    }

    /**
     * Needs a non-empty name and surname, otherwise charAt throws; for example, "anna" and "rossi"
     * give "AR" after uppercasing in the default locale.
     */
    public String getLetters() {
        return String.format(
                (Locale.getDefault()),
                "%c%c",
                mName.charAt(0),
                mSurname.charAt(0))
                .toUpperCase();
    }

    /**
     * Friends are equal exactly when their ids match, so friends that have not been saved yet all
     * hold id 0 and equal each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Friend.class != o.getClass()) return false;

        Friend friend = (Friend) o;

        return mId == friend.mId;
    }

    @Override
    public int hashCode() {
        return mId;
    }

    @Override
    public int compareTo(Friend m) {
        // Equal ids give 0 at once. Otherwise the surnames decide and the names break ties:
        // Bianchi sorts before Rossi, and two friends named Rossi compare by name. Different ids
        // with the same name and surname also give 0, and a null surname or name on either side
        // throws.
        if (!this.equals(m)) {
            if (this.mSurname.compareTo(m.getSurname()) == 0) {
                return this.mName.compareTo(m.getName());
            } else {
                return this.mSurname.compareTo(m.getSurname());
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
        dest.writeString(this.mName);
        dest.writeString(this.mSurname);
        dest.writeString(this.mTelephone);
        dest.writeString(this.mAvatar);
        dest.writeString(this.mUser);
    }

    public Friend() {
    }

    protected Friend(Parcel in) {
        this.mId = in.readInt();
        this.mName = in.readString();
        this.mSurname = in.readString();
        this.mTelephone = in.readString();
        this.mAvatar = in.readString();
        this.mUser = in.readString();
    }

    public static final Creator<Friend> CREATOR = new Creator<Friend>() {
        @Override
        public Friend createFromParcel(Parcel source) {
            return new Friend(source);
        }

        @Override
        public Friend[] newArray(int size) {
            return new Friend[size];
        }
    };

    public static final class Builder {
        private String mName;
        private String mSurname;
        private String mTelephone;
        private String mAvatar;
        private String mUser;

        public Builder name(String name) {
            this.mName = name;
            return this;
        }

        public Builder avatar(String avatar) {
            this.mAvatar = avatar;
            return this;
        }

        public Builder surname(String surname) {
            this.mSurname = surname;
            return this;
        }

        public Builder telephone(String telephone) {
            this.mTelephone = telephone;
            return this;
        }

        public Builder user(String user) {
            this.mUser = user;
            return this;
        }

        public Friend build() {
            return new Friend(this);
        }
    }
}
