/*
 * Represents a stored login: username, password, identity and last-login time. It is persisted
 * through the AsyncCrudModel base and passed between components as a Parcelable. The password is
 * held only in the form returned by Crypto.encrypt, whether set through the Builder or
 * setPassword, and getPassword applies Crypto.decrypt on the way out. The other getters query
 * related DBFlow tables by the user's identity, which falls back to the most recently used
 * ChoiceResponse account when mIdentity is unset.
 */
package eu.dalmelia.classevivastudente.models.students;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import eu.dalmelia.classevivastudente.models.students.network.ChoiceResponse;
import eu.dalmelia.classevivastudente.models.students.network.ChoiceResponse_Table;
import eu.dalmelia.classevivastudente.models.students.network.PlainResponse;
import eu.dalmelia.classevivastudente.models.students.network.PlainResponse_Table;
import eu.dalmelia.classevivastudente.models.students.students.Card;
import eu.dalmelia.classevivastudente.models.students.students.Card_Table;
import eu.dalmelia.classevivastudente.models.students.students.Options;
import eu.dalmelia.classevivastudente.models.students.students.Options_Table;

import app.common.core.crypto.Crypto;
import app.async.AsyncCrudModel;

import java.util.Date;
import java.util.List;

public class User extends AsyncCrudModel implements Parcelable {
    public static final Creator<User> CREATOR = new Creator<User>() {
        public User createFromParcel(Parcel parcel) {
            return new User(parcel);
        }

        public User[] newArray(int size) {
            return new User[size];
        }
    };
    /**
     * Package-private so the User_Table adapter in this package can read and write the fields
     * directly.
     */
    String mIdentity;
    Date mLastLogin;
    String mPassword;
    String mUsername;

    /**
     * Collects fields fluently and hands them to the private User constructor. password() stores
     * the encrypted value, so build() copies it as is.
     */
    public static final class Builder {
        private String mIdentity;
        private String mPassword;
        private String mUsername;
        private Date mlastLogin;

        private String encryptPassword(String str) {
            return Crypto.encrypt(str);
        }

        public Builder identity(String str) {
            this.mIdentity = str;
            return this;
        }

        public Builder lastLogin(Date date) {
            this.mlastLogin = date;
            return this;
        }

        public Builder password(String str) {
            this.mPassword = encryptPassword(str);
            return this;
        }

        public Builder username(String str) {
            this.mUsername = str;
            return this;
        }

        public User build() {
            return new User(this);
        }
    }

    private String decryptPassword(String str) {
        return Crypto.decrypt(str);
    }

    private String encryptPassword(String str) {
        return Crypto.encrypt(str);
    }

    public int describeContents() {
        return 0;
    }

    public List<ChoiceResponse> getAccounts() {
        // Selects ChoiceResponse rows whose email equals this username, newest lastLogin first, so
        // element 0 is the account used most recently.
        Where query = SQLite.select(new IProperty[0]).from(ChoiceResponse.class)
                .where(new SQLOperator[]{ChoiceResponse_Table.email.eq(this.mUsername)});
        query.orderBy(ChoiceResponse_Table.lastLogin.desc());
        return query.queryList();
    }

    public Card getCard() {
        Card card = (Card) SQLite.select(new IProperty[0]).from(Card.class)
                .where(new SQLOperator[]{Card_Table.identity.is(getIdentity())}).querySingle();
        // When no Card row has this identity, the result of Card.createDummyCard is returned in
        // place of null.
        return card == null ? Card.createDummyCard() : card;
    }

    public String getIdentity() {
        String str = this.mIdentity;
        if (str != null) {
            return str;
        }
        // Without mIdentity, the identity of the first account from getAccounts is used; if there
        // are no accounts the result is null.
        if (getAccounts() == null || getAccounts().isEmpty()) {
            return null;
        }
        return ((ChoiceResponse) getAccounts().get(0)).getIdentity();
    }

    public Options getOptions() {
        // querySingle yields null when no Options row has this identity.
        return (Options) SQLite.select(new IProperty[0]).from(Options.class)
                .where(new SQLOperator[]{Options_Table.user.is(getIdentity())}).querySingle();
    }

    public String getPassword() {
        return decryptPassword(this.mPassword);
    }

    public PlainResponse getPlainResponse() {
        return (PlainResponse) SQLite.select(new IProperty[0]).from(PlainResponse.class)
                .where(new SQLOperator[]{PlainResponse_Table.identity.is(getIdentity())}).querySingle();
    }

    public String getUsername() {
        return this.mUsername;
    }

    public Date getmLastLogin() {
        return this.mLastLogin;
    }

    public boolean hasPlainResponse() {
        // Counts PlainResponse rows for the identity instead of loading one, and is true when at
        // least one exists.
        return SQLite.select(Method.count(new IProperty[0])).from(PlainResponse.class)
                .where(new SQLOperator[]{PlainResponse_Table.identity.is(getIdentity())}).count() > 0;
    }

    public boolean save() {
        return super.save();
    }

    public void setLastLoginChoice() {
        // Stamps the current time on ChoiceResponse rows matching the mIdentity field itself, not
        // the getIdentity fallback.
        SQLite.update(ChoiceResponse.class).set(ChoiceResponse_Table.lastLogin.eq(new Date()))
                .where(new SQLOperator[]{ChoiceResponse_Table.identity.eq(this.mIdentity)}).execute();
    }

    public void setPassword(String str) {
        this.mPassword = encryptPassword(str);
    }

    public void setUsername(String str) {
        this.mUsername = str;
    }

    public void setmIdentity(String str) {
        this.mIdentity = str;
    }

    public void setmLastLogin(Date date) {
        this.mLastLogin = date;
    }

    public String toString() {
        return "User{mUsername='" + this.mUsername + '\'' + ", mPassword='" + this.mPassword + '\'' + ", mIdentity='" + this.mIdentity + '\'' + '}';
    }

    public boolean update() {
        // The time is stamped before delegating, so the new value is already on the model when the
        // base update runs.
        setmLastLogin(new Date());
        return super.update();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mUsername);
        parcel.writeString(this.mPassword);
        parcel.writeString(this.mIdentity);
        Date date = this.mLastLogin;
        // A null date is written as -1, which the Parcel constructor turns back into null. The
        // fields go username, password, identity, date in both directions.
        parcel.writeLong(date == null ? -1 : date.getTime());
    }

    /**
     * No-arg constructor used by User_Table.newInstance, which then fills the fields from a
     * cursor.
     */
    User() {
    }

    /**
     * Takes the password already encrypted by the Builder, so it is not encrypted a second time
     * here.
     */
    private User(Builder builder) {
        this.mUsername = builder.mUsername;
        this.mPassword = builder.mPassword;
        this.mIdentity = builder.mIdentity;
        this.mLastLogin = builder.mlastLogin;
    }

    protected User(Parcel parcel) {
        this.mUsername = parcel.readString();
        this.mPassword = parcel.readString();
        this.mIdentity = parcel.readString();
        long readLong = parcel.readLong();
        this.mLastLogin = readLong == -1 ? null : new Date(readLong);
    }
}
