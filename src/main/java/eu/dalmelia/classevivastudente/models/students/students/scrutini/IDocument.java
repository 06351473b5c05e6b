package eu.dalmelia.classevivastudente.models.students.students.scrutini;

import d.g.a.a.g.f_2;

/**
 * Implemented by Document, where isLink is false, and SchoolReport, where it is true.
 */
public interface IDocument extends f_2 {

    boolean isLink();

    String getDescription();

    void setUser(String user);
}
