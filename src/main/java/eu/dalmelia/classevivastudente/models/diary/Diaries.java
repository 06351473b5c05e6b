/*
 * Holds one diary entry that Gson fills from the `id_diario` and `nome_diario` keys, and lets it
 * travel between Android components as a Parcelable through CREATOR.
 */
package eu.dalmelia.classevivastudente.models.diary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Diaries implements Parcelable {

    @SerializedName("id_diario")
    int idDiario;
    @SerializedName("nome_diario")
    String nome;

    /**
     * Reads the int before the string, the same order writeToParcel writes them; changing only one
     * side corrupts both fields.
     */
    protected Diaries(Parcel in) {
        idDiario = in.readInt();
        nome = in.readString();
    }

    public int getIdDiario() {
        return idDiario;
    }

    public String getNome() {
        return nome;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idDiario);
        dest.writeString(nome);
    }

    public static final Creator<Diaries> CREATOR = new Creator<Diaries>() {
        @Override
        public Diaries createFromParcel(Parcel in) {
            return new Diaries(in);
        }

        @Override
        public Diaries[] newArray(int size) {
            return new Diaries[size];
        }
    };
}
