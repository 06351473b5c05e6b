/*
 * Holds one downloadable document that is identified by a hash. Gson fills it from the JSON keys
 * hash and desc, Document_Table stores it in the documents table, and Parcelable lets it pass
 * between Android components. The user field has no serialized name and is assigned through
 * setUser. It is part of the table key, so the same hash can be stored once per user. isLink
 * returns false, which is how IDocument callers tell it apart from SchoolReport.
 */
package eu.dalmelia.classevivastudente.models.students.students.scrutini;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.async.AsyncCrudModel;

/**
 * NB: hashCode e equals si basano SOLO su hash, non user
 */
public class Document extends AsyncCrudModel implements Parcelable, IDocument {

    public class Status {
        /**
         * True se questo documento è disponibile, false altrimenti
         */
        @SerializedName("available")
        boolean available;

        public boolean isAvailable() {
            return available;
        }
    }

    @SerializedName("hash")
    String hash;

    @SerializedName("desc")
    String description;

    String user;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class check, so a subclass instance is never equal to a Document.
        if (o == null || Document.class != o.getClass()) return false;

        Document document = (Document) o;

        // Only hash is compared, so one document saved for two users counts as equal even though
        // the table keeps two rows. A null hash throws NullPointerException here and in hashCode.
        return hash.equals(document.hash);

    }

    @Override
    public String getDescription() {
        return description;
    }

    public String getHash() {
        return hash;
    }

    @Override
    public int hashCode() {
        return hash.hashCode();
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
        // The write order must match the read order in the Parcel constructor: hash, description,
        // user.
        dest.writeString(this.hash);
        dest.writeString(this.description);
        dest.writeString(this.user);
    }

    public Document() {
    }

    protected Document(Parcel in) {
        this.hash = in.readString();
        this.description = in.readString();
        this.user = in.readString();
    }

    public static final Creator<Document> CREATOR = new Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel source) {
            return new Document(source);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };

    @Override
    public boolean isLink() {
        return false;
    }
}
