/*
 * Describes a bundle offered in the cart, read from JSON, with a list of Articolo options and one
 * option picked through setSelectedArticolo. The price reported to CartItem comes from that picked
 * option. Equality combines the title with the selection, so the same kit with different choices
 * counts as different entries. Parcelling and clone carry the catalogue fields and the list but
 * not the selection.
 */
package eu.dalmelia.classevivastudente.models.students.students.kit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import eu.dalmelia.classevivastudente.models.students.students.cart.CartItem;

import java.util.List;

public class Kit implements CartItem, Parcelable {
    @SerializedName("articoli")
    List<Articolo> mArticoli;
    @SerializedName("descrizione")
    String mDescrizione;
    @SerializedName("img")
    String mImg;
    @SerializedName("note")
    String mNote;
    @SerializedName("sottotitolo")
    String mSottotitolo;
    @SerializedName("titolo")
    String mTitolo;
    /**
     * Not written to the parcel and not copied by clone; null means nothing has been chosen yet.
     */
    Articolo mSelectedArticolo;

    public Kit() {}

    @Override
    public Object clone() {
        Kit cloned = new Kit();

        cloned.mTitolo = mTitolo;
        cloned.mSottotitolo = mSottotitolo;
        cloned.mDescrizione = mDescrizione;
        cloned.mImg = mImg;
        cloned.mNote = mNote;
        // The copy shares this same list instance and its selection starts as null, so a caller
        // can pick a different Articolo on the clone without changing the original's choice.
        cloned.mArticoli = mArticoli;

        return cloned;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || Kit.class != obj.getClass()) return false;

        Kit other = (Kit) obj;

        if (!mTitolo.equals(other.mTitolo)) return false;
        // Two null selections count as equal: two copies of one title with no choice are equal,
        // while one with a choice and one without are not.
        if (mSelectedArticolo != null ? !mSelectedArticolo.equals(other.mSelectedArticolo) : other.mSelectedArticolo != null)
            return false;

        return true;
    }

    public List<Articolo> getArticoli() {
        return mArticoli;
    }

    public String getDescrizione() {
        return mDescrizione;
    }

    public String getImg() {
        return mImg;
    }

    public String getNote() {
        return mNote;
    }

    @Override
    public float getPrice() {
        // Returns 0 when nothing is selected, so an unchosen kit adds nothing to a total.
        return mSelectedArticolo == null ? 0f : mSelectedArticolo.getPrz();
    }

    public Articolo getSelectedArticolo() {
        return mSelectedArticolo;
    }

    public String getSottotitolo() {
        return mSottotitolo;
    }

    public String getTitolo() {
        return mTitolo;
    }

    @Override
    public int hashCode() {
        int result = mTitolo.hashCode();
        // Uses the same two fields as equals with the usual 31 multiplier and 0 for a null
        // selection, so equal kits hash alike.
        result = 31 * result + (mSelectedArticolo != null ? mSelectedArticolo.hashCode() : 0);
        return result;
    }

    public void setSelectedArticolo(Articolo selectedArticolo) {
        mSelectedArticolo = selectedArticolo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTitolo);
        dest.writeString(this.mSottotitolo);
        dest.writeString(this.mDescrizione);
        dest.writeString(this.mImg);
        dest.writeString(this.mNote);
        // The parcel constructor must read in this same order, and it rebuilds the list with
        // Articolo.CREATOR.
        dest.writeTypedList(this.mArticoli);
    }

    protected Kit(Parcel in) {
        this.mTitolo = in.readString();
        this.mSottotitolo = in.readString();
        this.mDescrizione = in.readString();
        this.mImg = in.readString();
        this.mNote = in.readString();
        this.mArticoli = in.createTypedArrayList(Articolo.CREATOR);
    }

    public static final Parcelable.Creator<Kit> CREATOR = new Parcelable.Creator<Kit>() {
        @Override
        public Kit createFromParcel(Parcel source) {
            return new Kit(source);
        }

        @Override
        public Kit[] newArray(int size) {
            return new Kit[size];
        }
    };
}
