/*
 * Holds a school report entry that is reached through links rather than a stored file. Gson fills
 * mDescription, mConfirmLink and mViewLink from the JSON keys desc, confirmLink and viewLink.
 * SchoolReport_Table persists it per user, and Parcelable lets it travel between Android
 * components. isLink returns true, which is how IDocument callers tell it apart from Document.
 */
package eu.dalmelia.classevivastudente.models.students.students.scrutini;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.async.AsyncCrudModel;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class SchoolReport extends AsyncCrudModel implements Parcelable, IDocument {

    @SerializedName("desc")
    String mDescription;

    @SerializedName("confirmLink")
    String mConfirmLink;

    /**
     * Link utilizzato per visualizzare il/i documento/i
     */
    @SerializedName("viewLink")
    String mViewLink;

    String user;

    @Override
    public boolean isLink() {
        return true;
    }

    public String getConfirmLink() {
        return mConfirmLink;
    }

    @Override
    public String getDescription() {
        return mDescription;
    }

    public String getViewLink() {
        return mViewLink;
    }

    @Override
    public void setUser(String user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: description, confirmLink, viewLink,
        // user.
        dest.writeString(this.mDescription);
        dest.writeString(this.mConfirmLink);
        dest.writeString(this.mViewLink);
        dest.writeString(this.user);
    }

    protected SchoolReport(Parcel in) {
        this.mDescription = in.readString();
        this.mConfirmLink = in.readString();
        this.mViewLink = in.readString();
        this.user = in.readString();
    }

    public static final Creator<SchoolReport> CREATOR = new Creator<SchoolReport>() {
        @Override
        public SchoolReport createFromParcel(Parcel source) {
            return new SchoolReport(source);
        }

        @Override
        public SchoolReport[] newArray(int size) {
            return new SchoolReport[size];
        }
    };
}
