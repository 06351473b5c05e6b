/*
 * Holds one user's option flags and counters parsed from JSON keys such as "opt:votiHide", stored
 * through DBFlow and passed between Android components as a Parcelable. The static accessors each
 * call getOptions(), which resolves the last logged user through StudentDataStore, passes its
 * identity through CodeUtils.getInnerCode and selects the single matching row. When no row exists,
 * the accessors fall back to false or 0 instead of failing. writeToParcel and the Parcel
 * constructor encode the same fields in the same fixed order, so the two must always be changed
 * together.
 */
package eu.dalmelia.classevivastudente.models.students.students;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.async.AsyncCrudModel;

import app.data.store.StudentDataStore;

import eu.dalmelia.classevivastudente.misc.CodeUtils;

import java.util.Date;

public class Options extends AsyncCrudModel implements Parcelable {

    /**
     * Android's Parcelable contract needs this static CREATOR; it rebuilds instances through the
     * protected Parcel constructor and allocates typed arrays when parcels hold several instances.
     */
    public static final Creator<Options> CREATOR = new Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel in) {
            return new Options(in);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };

    /**
     * Each SerializedName gives the exact JSON key Gson reads, so a field can be renamed freely
     * but its key string must match the payload; a key absent from the JSON leaves the field at
     * false or 0.
     */
    @SerializedName("opt:agendaHide")
    boolean mOptAgendahide;
    @SerializedName("opt:assenzeHide")
    boolean mOptAssenzehide;
    @SerializedName("opt:bachecaHide")
    boolean mOptBachecahide;
    @SerializedName("opt:colloquiHide")
    boolean mOptColloquihide;
    @SerializedName("opt:colloquiHide:S")
    boolean mOptColloquihideS;
    @SerializedName("opt:colloquiNMax")
    int mOptColloquinmax;
    @SerializedName("opt:colloquiNeedCell")
    boolean mOptColloquineedcell;
    @SerializedName("opt:colloquiNeedMail")
    boolean mOptColloquineedmail;
    @SerializedName("opt:colloquiRequiredCell")
    boolean mOptColloquirequiredcell;
    @SerializedName("opt:colloquiOpen")
    boolean mOptColloquiopen;
    @SerializedName("opt:colloquiGGAnticipo")
    int mOptColloquigganticipo;
    @SerializedName("opt:didatticaHide")
    boolean mOptDidatticahide;
    @SerializedName("opt:lezioniHide")
    boolean mOptLezionihide;
    @SerializedName("opt:lezioniOggiHide")
    boolean mOptLezionioggihide;
    @SerializedName("opt:sportelloHide:G")
    boolean mOptSportellohideG;
    @SerializedName("opt:sportelloHide:S")
    boolean mOptSportellohideS;
    @SerializedName("opt:votiGracePer")
    int mOptVotigraceper;
    @SerializedName("opt:votiGracePerEnab")
    boolean mOptVotigraceperenab;
    @SerializedName("opt:votiHide")
    boolean mOptVotihide;
    @SerializedName("opt:votiHide:S")
    boolean mOptVotihideS;
    @SerializedName("opt:voti-VGX-Hide")
    boolean mOptVotiVgxHide;
    @SerializedName("opt:voti-VT-Hide")
    boolean mOptVotiVtHide;
    @SerializedName("opt:votiCmpt-ONLY")
    boolean mOptVoticmptOnly;
    @SerializedName("opt:votiModifEnab")
    boolean mOptVotimodifenab;
    @SerializedName("opt:votiXMateriaHide")
    boolean mOptVotixmateriahide;
    @SerializedName("opt:noteNonAuthHide")
    boolean mOptNotenonauthhide;
    @SerializedName("opt:noteHide:G")
    boolean mOptNotehideG;
    @SerializedName("opt:noteRichiamiHide")
    boolean mOptNoterichiamihide;
    @SerializedName("opt:noteHide:S")
    boolean mOptNotehideS;
    @SerializedName("opt:pagEsitiSolHide:G")
    boolean mOptPagEsitiSolHideG;
    @SerializedName("opt:pagEsitiSolHide:S")
    boolean mOptPagEsitiSolHideS;
    @SerializedName("opt:votiHideAverage")
    boolean mOptVotiHideAverage;
    /**
     * Gson converts this key to a Date; it may stay null, and writeToParcel and the Parcel
     * constructor handle that case explicitly.
     */
    @SerializedName("opt:cvvDStart")
    Date mDate;
    @SerializedName("opt:cvvHasStarted")
    boolean isCvvHasStarted;
    @SerializedName("opt:appEnabledCvvPls")
    boolean isAppEnabledCvvPls;

    /**
     * Carries no SerializedName and is assigned through setUser; it is the first value written
     * into and read from the parcel.
     */
    String mUser;

    /**
     * No-argument constructor for creation without a Parcel, as Gson and DBFlow instantiate models
     * this way before filling fields.
     */
    public Options() {
    }

    /**
     * Returns the stored count, or 0 when no row matches the last logged user. Every call runs its
     * own query through getOptions, so reading several options costs one query each.
     */
    public static int getOptColloquigganticipo(String user) {
        Options mOptions = getOptions();
        return mOptions != null ? mOptions.mOptColloquigganticipo : 0;
    }

    /**
     * Same lookup and 0 fallback as the other int accessors; a stored 0 and a missing row cannot
     * be told apart from the result.
     */
    public static int getOptColloquinmax(String user) {
        Options mOptions = getOptions();
        return mOptions != null ? mOptions.mOptColloquinmax : 0;
    }

    /**
     * Returns the value stored under "opt:votiGracePer", or 0 when no row is found for the last
     * logged user.
     */
    public static int getOptVotigraceper(String user) {
        Options mOptions = getOptions();
        return mOptions != null ? mOptions.mOptVotigraceper : 0;
    }

    /**
     * Builds the lookup key from the last logged user's identity, transformed by
     * CodeUtils.getInnerCode, then returns the single row whose user column equals it. querySingle
     * yields null when nothing matches, and every accessor in this class checks for that null
     * before reading a field.
     */
    public static Options getOptions() {
        StudentDataStore user = new StudentDataStore();
        String mUser = user.getLastLoggedUser().getIdentity();
        mUser = CodeUtils.getInnerCode(mUser);
        return SQLite.select()
                .from(Options.class)
                .where(Options_Table.user.is(mUser))
                .querySingle();
    }

    /**
     * The && short-circuits on a null row, so a missing row reads as false rather than throwing;
     * every boolean accessor below follows this same pattern.
     */
    public static boolean isAppEnabledCvvPls() {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.isAppEnabledCvvPls;
    }

    /**
     * Returns false both when the stored flag is false and when no row exists, so callers cannot
     * distinguish the two cases.
     */
    public static boolean isCvvHasStarted(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.isCvvHasStarted;
    }

    public static boolean isOptAgendahide(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptAgendahide;
    }

    public static boolean isOptAssenzehide(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptAssenzehide;
    }

    public static boolean isOptBachecahide(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptBachecahide;
    }

    public static boolean isOptColloquihide(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptColloquihide;
    }

    public static boolean isOptColloquihideS(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptColloquihideS;
    }

    public static boolean isOptColloquineedcell(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptColloquineedcell;
    }

    public static boolean isOptColloquineedmail(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptColloquineedmail;
    }

    public static boolean isOptColloquiopen(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptColloquiopen;
    }

    public static boolean isOptColloquirequiredcell(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptColloquirequiredcell;
    }

    public static boolean isOptDidatticahide(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptDidatticahide;
    }

    public static boolean isOptLezionihide(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptLezionihide;
    }

    public static boolean isOptLezionioggihide(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptLezionioggihide;
    }

    public static boolean isOptNotehideG(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptNotehideG;
    }

    public static boolean isOptNotehideS(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptNotehideS;
    }

    public static boolean isOptNotenonauthhide(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptNotenonauthhide;
    }

    public static boolean isOptNoterichiamihide(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptNoterichiamihide;
    }

    public static boolean isOptPagEsitiSolHideG(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptPagEsitiSolHideG;
    }

    public static boolean isOptPagEsitiSolHideS(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptPagEsitiSolHideS;
    }

    public static boolean isOptSportellohideG(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptSportellohideG;
    }

    public static boolean isOptSportellohideS(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptSportellohideS;
    }

    /**
     * Reads "opt:votiHideAverage" from the current row, defaulting to false when no row is stored.
     */
    public static boolean isOptVotiHideAverage(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptVotiHideAverage;
    }

    public static boolean isOptVotiVgxHide(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptVotiVgxHide;
    }

    public static boolean isOptVotiVtHide(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptVotiVtHide;
    }

    public static boolean isOptVoticmptOnly(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptVoticmptOnly;
    }

    public static boolean isOptVotigraceperenab(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptVotigraceperenab;
    }

    public static boolean isOptVotihide(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptVotihide;
    }

    public static boolean isOptVotihideS(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptVotihideS;
    }

    public static boolean isOptVotimodifenab(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptVotimodifenab;
    }

    /**
     * Last of the boolean accessors; each re-runs getOptions, so values always reflect the row
     * currently in the database.
     */
    public static boolean isOptVotixmateriahide(String user) {
        Options mOptions = getOptions();
        return mOptions != null && mOptions.mOptVotixmateriahide;
    }


    /**
     * Returns the stored reference itself, so mutating the returned Date changes this instance's
     * value.
     */
    public Date getDate() {
        return mDate;
    }

    /**
     * Assigns the owner identifier that writeToParcel sends first.
     */
    public void setUser(String user) {
        mUser = user;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mUser goes first and the Parcel constructor reads it first. Every following write must
        // line up one-to-one with a read of the same type, or each later field is read from the
        // wrong bytes.
        dest.writeString(this.mUser);
        // Booleans travel as a single byte, 1 for true and 0 for false; the reader maps any
        // non-zero byte back to true.
        dest.writeByte(this.mOptAgendahide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptAssenzehide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptBachecahide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptColloquihide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptColloquihideS ? (byte) 1 : (byte) 0);
        // The int options are interleaved with the booleans at these positions, and the reader
        // uses readInt at exactly the same points.
        dest.writeInt(this.mOptColloquinmax);
        dest.writeByte(this.mOptColloquineedcell ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptColloquineedmail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptColloquirequiredcell ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptColloquiopen ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mOptColloquigganticipo);
        dest.writeByte(this.mOptDidatticahide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptLezionihide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptLezionioggihide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptSportellohideG ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptSportellohideS ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mOptVotigraceper);
        dest.writeByte(this.mOptVotigraceperenab ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptVotihide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptVotihideS ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptVotiVgxHide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptVotiVtHide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptVoticmptOnly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptVotimodifenab ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptVotixmateriahide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptNotenonauthhide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptNotehideG ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptNoterichiamihide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptNotehideS ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptPagEsitiSolHideG ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptPagEsitiSolHideS ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOptVotiHideAverage ? (byte) 1 : (byte) 0);
        // A null date is sent as -1; otherwise its epoch milliseconds are sent. For example, a
        // Date of 1000 ms writes 1000 and is read back as new Date(1000).
        dest.writeLong(this.mDate != null ? this.mDate.getTime() : -1);
        dest.writeByte(this.isCvvHasStarted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAppEnabledCvvPls ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a new field must be added at the
     * same position in both methods.
     */
    protected Options(Parcel in) {
        this.mUser = in.readString();
        this.mOptAgendahide = in.readByte() != 0;
        this.mOptAssenzehide = in.readByte() != 0;
        this.mOptBachecahide = in.readByte() != 0;
        this.mOptColloquihide = in.readByte() != 0;
        this.mOptColloquihideS = in.readByte() != 0;
        this.mOptColloquinmax = in.readInt();
        this.mOptColloquineedcell = in.readByte() != 0;
        this.mOptColloquineedmail = in.readByte() != 0;
        this.mOptColloquirequiredcell = in.readByte() != 0;
        this.mOptColloquiopen = in.readByte() != 0;
        this.mOptColloquigganticipo = in.readInt();
        this.mOptDidatticahide = in.readByte() != 0;
        this.mOptLezionihide = in.readByte() != 0;
        this.mOptLezionioggihide = in.readByte() != 0;
        this.mOptSportellohideG = in.readByte() != 0;
        this.mOptSportellohideS = in.readByte() != 0;
        this.mOptVotigraceper = in.readInt();
        this.mOptVotigraceperenab = in.readByte() != 0;
        this.mOptVotihide = in.readByte() != 0;
        this.mOptVotihideS = in.readByte() != 0;
        this.mOptVotiVgxHide = in.readByte() != 0;
        this.mOptVotiVtHide = in.readByte() != 0;
        this.mOptVoticmptOnly = in.readByte() != 0;
        this.mOptVotimodifenab = in.readByte() != 0;
        this.mOptVotixmateriahide = in.readByte() != 0;
        this.mOptNotenonauthhide = in.readByte() != 0;
        this.mOptNotehideG = in.readByte() != 0;
        this.mOptNoterichiamihide = in.readByte() != 0;
        this.mOptNotehideS = in.readByte() != 0;
        this.mOptPagEsitiSolHideG = in.readByte() != 0;
        this.mOptPagEsitiSolHideS = in.readByte() != 0;
        this.mOptVotiHideAverage = in.readByte() != 0;
        // -1 restores a null date; any other value becomes a new Date with those milliseconds.
        long tmpMDate = in.readLong();
        this.mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
        this.isCvvHasStarted = in.readByte() != 0;
        this.isAppEnabledCvvPls = in.readByte() != 0;
    }
}
