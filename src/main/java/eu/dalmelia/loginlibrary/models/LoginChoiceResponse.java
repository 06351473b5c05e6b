/*
 * Holds one entry of the "choices" array that LoginDeserializer turns into a
 * LoginMultipleChoiceResponse. Gson fills the four fields from the keys "ident", "name", "cid" and
 * "school", and the nested Builder gives a second way to make an entry in code. Both paths set the
 * same fields, and the getters only read them, so an entry never changes after it is made.
 */
package eu.dalmelia.loginlibrary.models;

import com.google.gson.annotations.SerializedName;

/**
 * CLASSE CHE RAPPRESENTA LA RISPOSTA AD UN TENTATIVO DI LOGIN NELLE SCUOLE A MULTI SCELTA
 * =========================================================================================
 */
@SuppressWarnings ("unused")
public class LoginChoiceResponse {

    // Same "ident" key that LoginPlainResponse reads and LoginRequest sends.
    @SerializedName ("ident")
    String mIdentity;
    @SerializedName ("name")
    String mName;
    @SerializedName ("cid")
    String mSchoolCode;
    @SerializedName ("school")
    String mSchoolName;

    public String getIdentity() {
        return mIdentity;
    }

    public String getName() {
        return mName;
    }

    public String getSchoolCode() {
        return mSchoolCode;
    }

    public String getSchoolName() {
        return mSchoolName;
    }

    // Copies each builder field as it stands, so any field the builder never set stays null.
    private LoginChoiceResponse(Builder builder) {
        mSchoolCode = builder.mSchoolCode;
        mIdentity = builder.mIdentity;
        mName = builder.mName;
        mSchoolName = builder.mSchoolName;
    }

    public static final class Builder {

        private String mIdentity;
        private String mName;
        private String mSchoolCode;
        private String mSchoolName;

        public Builder() {

        }

        /**
         * Each call makes a new entry from the builder's current values, so one builder can yield
         * several entries.
         */
        public LoginChoiceResponse build() { return new LoginChoiceResponse(this); }

        public Builder mIdentity(String mIdentity) {
            this.mIdentity = mIdentity;
            return this;
        }

        public Builder mName(String mName) {
            this.mName = mName;
            return this;
        }

        public Builder mSchoolCode(String mSchoolCode) {
            this.mSchoolCode = mSchoolCode;
            return this;
        }

        public Builder mSchoolName(String mSchoolName) {
            this.mSchoolName = mSchoolName;
            return this;
        }
    }
}
