package app.otp.token;

import app.common.core.crypto.Crypto;

import com.google.gson.Gson;

/**
 * The school pass of one card at one moment: the card text (type letter and inner identity), the
 * school code and the time it was made. Its encrypted JSON is what the pass QR code carries.
 */
public class LoginCredentials {

    private final String code;
    private final String school;
    private final long time;

    LoginCredentials(String code, String school, long time) {
        this.code = code;
        this.school = school;
        this.time = time;
    }

    public String toEncryptedJson() {
        return Crypto.encrypt(new Gson().toJson(this));
    }
}
