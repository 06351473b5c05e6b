/*
 * Carries the credentials for a login call. A Builder collects uid, pass and ident in any order,
 * and build() copies them into a LoginRequest whose fields can then only be read. The annotations
 * give the JSON keys "uid", "pass" and "ident", and "ident" is the same key that
 * LoginChoiceResponse and LoginPlainResponse read.
 */
package eu.dalmelia.loginlibrary.models;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings ( {"ConstantConditions", "unused"} )
public class LoginRequest {

    @SerializedName ("uid")
    private String uid;
    @SerializedName ("pass")
    private String pass;
    @SerializedName ("ident")
    private String ident;

    public String getIdent() {
        return ident;
    }

    public String getPass() {
        return pass;
    }

    public String getUid() {
        return uid;
    }

    // Copies each builder field as it stands, so fields the builder never set stay null.
    private LoginRequest(Builder builder) {
        uid = builder.uid;
        pass = builder.pass;
        ident = builder.ident;
    }

    public static final class Builder {

        private String ident;
        private String pass;
        private String uid;

        public Builder() {

        }

        public LoginRequest build() {
            return new LoginRequest(this);
        }

        public Builder ident(String ident) {
            this.ident = ident;
            return this;
        }

        public Builder pass(String pass) {
            this.pass = pass;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

    }

}
