/*
 * Holds the single messageRead flag from a JSON response, false unless set or deserialized as
 * true.
 */
package eu.dalmelia.classevivastudente.models.students.compiti;

import com.google.gson.annotations.SerializedName;

public class ReadMessage {
    @SerializedName("messageRead")
    boolean mMessageRead;

    public boolean isMessageRead() {
        return mMessageRead;
    }

    public void setMessageRead(boolean messageRead) {
        mMessageRead = messageRead;
    }
}
