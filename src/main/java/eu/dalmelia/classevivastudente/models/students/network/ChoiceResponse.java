/*
 * Represents one stored account: email, school code, identity, display name, school name and last
 * login time. Gson maps it from JSON, and the AsyncCrudModel base persists it in the `accounts`
 * table described by ChoiceResponse_Table. The identity string links the account to its Card and
 * PlainResponse rows, which getCard and getPlainResponse look up on demand. Equality and hashing
 * use identity alone. The Parcelable methods copy all six fields and encode a missing last login
 * as -1.
 */
package eu.dalmelia.classevivastudente.models.students.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import eu.dalmelia.classevivastudente.models.students.students.Card;
import eu.dalmelia.classevivastudente.models.students.students.Card_Table;

import app.async.AsyncCrudModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChoiceResponse extends AsyncCrudModel implements Parcelable {
    String mEmail;
    @SerializedName("cid")
    String mSchoolCode;
    @SerializedName("ident")
    String mIdentity;
    @SerializedName("name")
    String mName;
    @SerializedName("school")
    String mSchoolName;
    Date mLastLogin;

    public ChoiceResponse() {
    }

    /**
     * Queries the Card whose identity equals this account's identity and falls back to
     * Card.createDummyCard() when no row matches.
     */
    public Card getCard() {
        Card card = SQLite.select(new IProperty[0]).from(Card.class)
                .where(new SQLOperator[]{Card_Table.identity.is(getIdentity())}).querySingle();
        if (card == null) {
            card = Card.createDummyCard();
        }
        return card;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getIdentity() {
        return mIdentity;
    }

    // Drops the parent prefix and builds initials from the first two name parts, second part first
    public String getInitials() {
        // With mName "Genitore di Aa Bb", the prefix is removed and the rest is upper-cased to "AA
        // BB", giving parts [AA, BB] and initials "BA". Splitting on single spaces leaves empty
        // strings where spaces are doubled, and the loop drops them; if nothing remains, the
        // result is "U".
        String[] s = mName.replace("Genitore di ", "").toUpperCase().split(" ");
        List<String> initialsList = new ArrayList<>(s.length);
        for (String s1 : s) {
            if (!s1.isEmpty())
                initialsList.add(s1);
        }

        if (initialsList.size() == 0) {
            return "U";
        } else if (initialsList.size() == 1) {
            return initialsList.get(0).substring(0, 1);
        }
        return initialsList.get(1).substring(0, 1) + initialsList.get(0).substring(0, 1);
    }

    public Date getLastLogin() {
        return mLastLogin;
    }

    public String getName() {
        return mName;
    }

    /**
     * Unlike getCard there is no fallback, so the caller gets whatever querySingle yields when no
     * PlainResponse matches the identity.
     */
    public PlainResponse getPlainResponse() {
        return SQLite.select(new IProperty[0]).from(PlainResponse.class)
                .where(new SQLOperator[]{PlainResponse_Table.identity.is(mIdentity)}).querySingle();
    }

    public String getSchoolCode() {
        return mSchoolCode;
    }

    public String getSchoolName() {
        return mSchoolName;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public void setmIdentity(String mIdentity) {
        this.mIdentity = mIdentity;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public void setmSchoolCode(String mSchoolCode) {
        this.mSchoolCode = mSchoolCode;
    }

    public void setmSchoolName(String mSchoolName) {
        this.mSchoolName = mSchoolName;
    }

    /**
     * Stamps the current time, then saves the record with the inherited update() call.
     */
    public void updateLastLogin() {
        this.mLastLogin = new Date();
        update();
    }

    /**
     * Compares identity only, so two accounts with the same identity are equal even when their
     * emails differ, although the table key is email plus identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ChoiceResponse.class != o.getClass()) return false;

        ChoiceResponse that = (ChoiceResponse) o;

        return mIdentity.equals(that.mIdentity);
    }

    /**
     * Uses the same field as equals, so equal accounts hash alike.
     */
    @Override
    public int hashCode() {
        return mIdentity.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mEmail);
        dest.writeString(this.mSchoolCode);
        dest.writeString(this.mIdentity);
        dest.writeString(this.mName);
        dest.writeString(this.mSchoolName);
        // -1 stands for a null last login, and the Parcel constructor turns -1 back into null.
        dest.writeLong(this.mLastLogin != null ? this.mLastLogin.getTime() : -1);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected ChoiceResponse(Parcel in) {
        this.mEmail = in.readString();
        this.mSchoolCode = in.readString();
        this.mIdentity = in.readString();
        this.mName = in.readString();
        this.mSchoolName = in.readString();
        long tmpMLastLogin = in.readLong();
        this.mLastLogin = tmpMLastLogin == -1 ? null : new Date(tmpMLastLogin);
    }

    public static final Creator<ChoiceResponse> CREATOR = new Creator<ChoiceResponse>() {
        @Override
        public ChoiceResponse createFromParcel(Parcel source) {
            return new ChoiceResponse(source);
        }

        @Override
        public ChoiceResponse[] newArray(int size) {
            return new ChoiceResponse[size];
        }
    };
}
