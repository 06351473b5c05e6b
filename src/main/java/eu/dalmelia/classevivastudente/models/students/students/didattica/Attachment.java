package eu.dalmelia.classevivastudente.models.students.students.didattica;

import d.b.b.y.c_2;

/**
 * Link and text pair. No code in this class assigns either field.
 */
public class Attachment {
    @c_2("link")
    private String mLink;
    @c_2("text")
    private String mText;

    public String getLink() {
        return mLink;
    }

    public String getText() {
        return mText;
    }
}
