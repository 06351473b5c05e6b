/*
 * Models one shared item in a folder: a file, a link or a text, told apart case-insensitively by
 * its object type. Gson fills the JSON-named fields, while folder and user are set afterwards
 * through setters or the Builder. Together with the content id, folder and user form the stored
 * key used by Content_Table. The same fields cross process boundaries as a Parcelable, whose write
 * order and read order must stay in step.
 */
package eu.dalmelia.classevivastudente.models.students.students.didattica;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.async.AsyncCrudModel;

import java.util.Date;

public class Content extends AsyncCrudModel implements Parcelable {
    public static final String TYPE_FILE = "file";
    public static final String TYPE_LINK = "link";
    public static final String TYPE_TEXT = "text";

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel source) {
            return new Content(source);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
    /**
     * Fields are package-private so Content_Table can bind and load them directly.
     */
    @SerializedName("contentId")
    int mContentId;
    /**
     * User and folder have no JSON name, so setUser and setFolder or the Builder must fill them
     * before storing, since both are part of the primary key.
     */
    String mUser;
    int mFolder;
    @SerializedName("contentName")
    String mContentName;
    @SerializedName("objectId")
    int mObjectId;
    @SerializedName("objectType")
    String mObjectType;
    @SerializedName("shareDT")
    Date mShareDt;

    public int getContentId() {
        return mContentId;
    }

    public String getContentName() {
        return mContentName;
    }

    public int getFolder() {
        return mFolder;
    }

    public int getObjectId() {
        return mObjectId;
    }

    public String getObjectType() {
        return mObjectType;
    }

    public Date getShareDt() {
        return mShareDt;
    }

    /**
     * A null object type yields false from all three checks, because the constant is the receiver
     * of equalsIgnoreCase.
     */
    public boolean isFile() {
        return TYPE_FILE.equalsIgnoreCase(mObjectType);
    }

    public boolean isLink() {
        return TYPE_LINK.equalsIgnoreCase(mObjectType);
    }

    public boolean isText() {
        return TYPE_TEXT.equalsIgnoreCase(mObjectType);
    }

    public void setFolder(int folder) {
        mFolder = folder;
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
        // Writes id, name, object id, type, date, folder and user; Content(Parcel) must read them
        // back in exactly this order, or values shift into the wrong fields.
        dest.writeInt(this.mContentId);
        dest.writeString(this.mContentName);
        dest.writeInt(this.mObjectId);
        dest.writeString(this.mObjectType);
        // -1 marks a missing share date
        dest.writeLong(this.mShareDt != null ? this.mShareDt.getTime() : -1);
        dest.writeInt(this.mFolder);
        dest.writeString(this.mUser);
    }

    /**
     * Needed by Content_Table.newInstance, which creates an empty instance before loadFromCursor
     * fills it.
     */
    public Content() {
    }

    /**
     * Copies every Builder value; any value left unset stays at 0 or null.
     */
    private Content(Builder builder) {
        mContentId = builder.mContentId;
        mContentName = builder.mContentName;
        mObjectId = builder.mObjectId;
        mObjectType = builder.mObjectType;
        mShareDt = builder.mShareDt;
        setFolder(builder.mFolder);
        setUser(builder.mUser);
    }

    protected Content(Parcel in) {
        this.mContentId = in.readInt();
        this.mContentName = in.readString();
        this.mObjectId = in.readInt();
        this.mObjectType = in.readString();
        // A stored -1 is turned back into a null date, mirroring writeToParcel.
        long tmpMShareDt = in.readLong();
        this.mShareDt = tmpMShareDt == -1 ? null : new Date(tmpMShareDt);
        this.mFolder = in.readInt();
        this.mUser = in.readString();
    }

    public static final class Builder {
        private int mContentId;
        private String mContentName;
        private int mObjectId;
        private String mObjectType;
        private Date mShareDt;
        private int mFolder;
        private String mUser;

        public Builder() {
        }

        public Content build() {
            return new Content(this);
        }

        public Builder contentId(int val) {
            mContentId = val;
            return this;
        }

        public Builder contentName(String val) {
            mContentName = val;
            return this;
        }

        public Builder folder(int val) {
            mFolder = val;
            return this;
        }

        public Builder objectId(int val) {
            mObjectId = val;
            return this;
        }

        public Builder objectType(String val) {
            mObjectType = val;
            return this;
        }

        public Builder shareDt(Date val) {
            mShareDt = val;
            return this;
        }

        public Builder user(String val) {
            mUser = val;
            return this;
        }
    }
}
