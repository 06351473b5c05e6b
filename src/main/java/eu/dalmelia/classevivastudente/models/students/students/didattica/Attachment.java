/*
 * Holds a link and its display text, filled by Gson from the JSON keys link and text and read only
 * through getters.
 */
package eu.dalmelia.classevivastudente.models.students.students.didattica;

import com.google.gson.annotations.SerializedName;

public class Attachment {
    @SerializedName("link")
    private String mLink;
    @SerializedName("text")
    private String mText;

    public String getLink() {
        return mLink;
    }

    public String getText() {
        return mText;
    }
}
