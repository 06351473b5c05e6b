/*
 * Holds the sid value from JSON, and toString returns it reversed, so "abc" becomes "cba".
 */
package eu.dalmelia.classevivastudente.models.students.network;

import com.google.gson.annotations.SerializedName;

public class Token {

    @SerializedName("sid")
    String mSid;

    @Override
    public String toString() {
        return new StringBuilder(mSid).reverse().toString();
    }
}
