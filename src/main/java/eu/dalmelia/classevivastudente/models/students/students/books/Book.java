/*
 * Holds one textbook as received in JSON, mapped by Gson through the @SerializedName keys, and as
 * persisted through the AsyncCrudModel base and the Book_Table adapter. It also moves between
 * Android components as a Parcelable: writeToParcel and the Parcel constructor must handle the
 * fields in the same order, and CREATOR rebuilds instances from that stream. As a CartItem it
 * reports its price through getPrice.
 */
package eu.dalmelia.classevivastudente.models.students.students.books;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import eu.dalmelia.classevivastudente.models.students.students.cart.CartItem;

import app.async.AsyncCrudModel;

import java.util.Locale;

public class Book extends AsyncCrudModel implements CartItem, Parcelable {

    /**
     * Primary key of the books table. Book_Table uses this value alone to find, update and delete
     * rows, so two Books with the same id address the same row.
     */
    @SerializedName("bookId")
    int mBookId;

    @SerializedName("isbnCode")
    String mIsbnCode;

    @SerializedName("title")
    String mTitle;

    @SerializedName("subheading")
    String mSubheading;

    @SerializedName("volume")
    String mVolume;

    @SerializedName("author")
    String mAuthor;

    @SerializedName("publisher")
    String mPublisher;

    @SerializedName("subjectDesc")
    String mSubjectDesc;

    /**
     * Kept as a float, so it is bound as a REAL column in the table and written with writeFloat to
     * the parcel.
     */
    @SerializedName("price")
    float mPrice;

    @SerializedName("toBuy")
    boolean mToBuy;

    @SerializedName("newAdoption")
    boolean mNewAdoption;

    @SerializedName("alreadyOwned")
    boolean mAlreadyOwned;

    @SerializedName("alreadyInUse")
    boolean mAlreadyInUse;

    @SerializedName("recommended")
    boolean mRecommended;

    @SerializedName("recommendedFor")
    String mRecommendedFor;

    @SerializedName("coverUrl")
    String mCoverUrl;


    public String getAuthor() {
        return mAuthor;
    }

    public int getBookId() {
        return mBookId;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    /**
     * Formats the price with two decimals in the device's default locale, so the decimal separator
     * follows that locale. For example, 12.5 gives "Prezzo: 12,50 €" under an Italian locale and
     * "Prezzo: 12.50 €" under an English one.
     */
    public String getFormattedPrice(Context context) {
        return String.format(Locale.getDefault(), "Prezzo: %.2f €", mPrice);
    }

    public String getIsbnCode() {
        return mIsbnCode;
    }

    @Override
    public float getPrice() {
        return mPrice;
    }

    public String getPublisher() {
        return mPublisher;
    }

    public String getRecommendedFor() {
        return mRecommendedFor;
    }

    public String getSubheading() {
        return mSubheading;
    }

    public String getSubjectDesc() {
        return mSubjectDesc;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getVolume() {
        return mVolume;
    }

    public boolean isAlreadyInUse() {
        return mAlreadyInUse;
    }

    public boolean isAlreadyOwned() {
        return mAlreadyOwned;
    }

    public boolean isNewAdoption() {
        return mNewAdoption;
    }

    public boolean isRecommended() {
        return mRecommended;
    }

    public boolean isToBuy() {
        return mToBuy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one to one.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * value. writeString accepts null, so null text fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mBookId);
        dest.writeString(this.mIsbnCode);
        dest.writeString(this.mTitle);
        dest.writeString(this.mSubheading);
        dest.writeString(this.mVolume);
        dest.writeString(this.mAuthor);
        dest.writeString(this.mPublisher);
        dest.writeString(this.mSubjectDesc);
        dest.writeFloat(this.mPrice);
        // Each flag is written as a byte, 1 for true and 0 for false.
        dest.writeByte(this.mToBuy ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mNewAdoption ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAlreadyOwned ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAlreadyInUse ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRecommended ? (byte) 1 : (byte) 0);
        dest.writeString(this.mRecommendedFor);
        dest.writeString(this.mCoverUrl);
    }

    /**
     * Used by Book_Table.newInstance, which then fills the fields from a cursor row.
     */
    public Book() {
    }

    protected Book(Parcel in) {
        this.mBookId = in.readInt();
        this.mIsbnCode = in.readString();
        this.mTitle = in.readString();
        this.mSubheading = in.readString();
        this.mVolume = in.readString();
        this.mAuthor = in.readString();
        this.mPublisher = in.readString();
        this.mSubjectDesc = in.readString();
        this.mPrice = in.readFloat();
        // Any nonzero byte reads back as true, which matches the 1 or 0 written by writeToParcel.
        this.mToBuy = in.readByte() != 0;
        this.mNewAdoption = in.readByte() != 0;
        this.mAlreadyOwned = in.readByte() != 0;
        this.mAlreadyInUse = in.readByte() != 0;
        this.mRecommended = in.readByte() != 0;
        this.mRecommendedFor = in.readString();
        this.mCoverUrl = in.readString();
    }

    /**
     * Lets Parcel, and Course's createTypedArrayList, rebuild Book objects through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Book> CREATOR = new Parcelable.Creator<Book>() {
        @Override
        public Book createFromParcel(Parcel source) {
            return new Book(source);
        }

        @Override
        public Book[] newArray(int size) {
            return new Book[size];
        }
    };
}
