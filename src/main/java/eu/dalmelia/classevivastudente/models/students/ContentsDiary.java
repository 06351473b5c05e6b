/*
 * Holds one diary content item: Gson parses it from JSON using the SerializedName keys, the
 * ContentsDiary_Table adapter stores it, and Android components pass it to each other as a
 * Parcelable. Identity rests on mId alone, since equals and hashCode use only it and the table
 * uses it as primary key. compareTo orders items by start date, then by display order, then by id.
 * The isX helpers classify an item by matching mPosizione against the labels of the nested
 * Posizione enum. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package eu.dalmelia.classevivastudente.models.students;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.async.AsyncCrudModel;

import java.io.Serializable;
import java.util.Date;

public class ContentsDiary extends AsyncCrudModel implements Parcelable, Comparable<ContentsDiary>, Serializable {

    /**
     * Gson fills this from the id_contenuto key, and the table stores it in the idContenuto column
     * as primary key, so it is the identity used by equals, hashCode and persistence.
     */
    @SerializedName(value = "id_contenuto")
    int mId;
    /**
     * Despite the field name, this maps to id_tipo_contenuto in JSON and to the idTipoContenuto
     * column.
     */
    @SerializedName(value = "id_tipo_contenuto")
    int mIdContenuto;
    /**
     * Expected to hold one of the Posizione labels, because the isX checks compare against those
     * labels ignoring case.
     */
    @SerializedName(value = "posizione")
    String mPosizione;
    @SerializedName(value = "ordine")
    int mOrdine;
    @SerializedName(value = "inizio")
    Date mInizio;
    @SerializedName(value = "fine")
    Date mFine;
    @SerializedName(value = "scadenza")
    Date mScadenza;
    @SerializedName(value = "titolo")
    String mTitolo;
    @SerializedName(value = "link")
    String mLink;
    @SerializedName(value = "contenuto_html")
    String mContenutoHtml;
    @SerializedName(value = "tipo")
    String mTipo;
    /**
     * Unlike the other fields it carries no SerializedName key; setDiario assigns it, and it is
     * still parceled and stored in the diario column.
     */
    int mDiario;
    @SerializedName(value = "immagine_generata")
    String mImmagineGenerata;
    @SerializedName(value = "visibile_prima_inizio")
    int mVisibile;

    public ContentsDiary() {
        super();
    }

    /**
     * Reads fields in the same order writeToParcel writes them, so adding or moving a field in one
     * method but not the other shifts every later read. A stored -1 becomes a null date.
     */
    protected ContentsDiary(Parcel in) {
        mId = in.readInt();
        mIdContenuto = in.readInt();
        mPosizione = in.readString();
        mOrdine = in.readInt();
        long tmpMInizio = in.readLong();
        mInizio = tmpMInizio == -1 ? null : new Date(tmpMInizio);
        long tmpMFine = in.readLong();
        mFine = tmpMFine == -1 ? null : new Date(tmpMFine);
        long tmpMScadenza = in.readLong();
        mScadenza = tmpMScadenza == -1 ? null : new Date(tmpMScadenza);
        mTitolo = in.readString();
        mLink = in.readString();
        mContenutoHtml = in.readString();
        mTipo = in.readString();
        mDiario = in.readInt();
        mImmagineGenerata = in.readString();
        mVisibile = in.readInt();
    }

    public static final Creator<ContentsDiary> CREATOR = new Creator<ContentsDiary>() {
        @Override
        public ContentsDiary createFromParcel(Parcel in) {
            return new ContentsDiary(in);
        }

        @Override
        public ContentsDiary[] newArray(int size) {
            return new ContentsDiary[size];
        }
    };

    /**
     * Only mId decides equality, so two items with the same id but different contents are equal;
     * the exact class check keeps subclasses from ever being equal to this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || ContentsDiary.class != o.getClass())
            return false;
        ContentsDiary that = (ContentsDiary) o;
        return mId == that.mId;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both use only mId.
        return mId;
    }

    public int getDiario() {
        return mDiario;
    }

    public String getImmagineGenerata() {
        return mImmagineGenerata;
    }

    public String getTipo() {
        return mTipo;
    }

    public int getVisibile() {
        return mVisibile;
    }

    public String getmContenutoHtml() {
        return mContenutoHtml;
    }

    public Date getmFine() {
        return mFine;
    }

    public int getmId() {
        return mId;
    }

    public int getmIdContenuto() {
        return mIdContenuto;
    }

    public Date getmInizio() {
        return mInizio;
    }

    public String getmLink() {
        return mLink;
    }

    public int getmOrdine() {
        return mOrdine;
    }

    public String getmPosizione() {
        return mPosizione;
    }

    public Date getmScadenza() {
        return mScadenza;
    }

    public String getmTitolo() {
        return mTitolo;
    }

    /**
     * mPosizione must be non-null here because equalsIgnoreCase is called on it; "conosciamoci"
     * matches the label "Conosciamoci".
     */
    public boolean isConosciamo() {
        return mPosizione.equalsIgnoreCase(Posizione.CONOSCIAMOCI.toString());
    }

    public boolean isFiliera() {
        return mPosizione.equalsIgnoreCase(Posizione.FILIERA.toString());
    }

    /**
     * Calls equalsIgnoreCase on the enum label instead of on mPosizione, so a null mPosizione
     * yields false rather than being dereferenced.
     */
    public boolean isRicettario() {
        return Posizione.RICETTARIO.toString().equalsIgnoreCase(mPosizione);
    }

    public void setDiario(int mDiario) {
        this.mDiario = mDiario;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must mirror the Parcel constructor.
        dest.writeInt(mId);
        dest.writeInt(mIdContenuto);
        dest.writeString(mPosizione);
        dest.writeInt(mOrdine);
        // -1 marks a missing date
        dest.writeLong(mInizio != null ? mInizio.getTime() : -1);
        dest.writeLong(mFine != null ? mFine.getTime() : -1);
        dest.writeLong(mScadenza != null ? mScadenza.getTime() : -1);
        dest.writeString(mTitolo);
        dest.writeString(mLink);
        dest.writeString(mContenutoHtml);
        dest.writeString(mTipo);
        dest.writeInt(mDiario);
        dest.writeString(mImmagineGenerata);
        dest.writeInt(mVisibile);
    }

    /**
     * Orders by mInizio first, which must be non-null on both sides. When start dates are equal,
     * the lower mOrdine comes first. When those also match, ids are compared in reverse: with ids
     * 5 and 9, the call on 5 returns 1, so 9 sorts first. Items tie only when date, order and id
     * all match, which keeps this consistent with equals for same-date items.
     */
    @Override
    public int compareTo(ContentsDiary another) {
        int compared = mInizio.compareTo(another.mInizio);
        if (Integer.valueOf(mOrdine) != null && Integer.valueOf(another.mOrdine) != null) {
            int ordineCompared = Integer.compare(mOrdine, another.mOrdine);
            if (compared == 0)
                if (ordineCompared == 0)
                    return Integer.compare(another.mId, mId);
                else
                    return ordineCompared;
        }
        return compared;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each constant's toString returns its display label rather than its name, and the isX methods
     * compare mPosizione against that label, so editing a label changes which stored positions
     * match.
     */
    public enum Posizione {
        FILIERA("La filiera del benessere"), RICETTARIO("il ricettario"),
        CONOSCIAMOCI("Conosciamoci"),
        BIOLOGICI("I Biologici"), NUSTRIZIONE("L'importanza della nutrizione");

        final String tipo;

        Posizione(String s) {
            this.tipo = s;
        }

        @Override
        public String toString() {
            return this.tipo;
        }
    }

}
