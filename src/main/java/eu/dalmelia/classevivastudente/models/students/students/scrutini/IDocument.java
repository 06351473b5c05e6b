/*
 * A persistable model shared by documents and report links: description, link flag, owner.
 */
package eu.dalmelia.classevivastudente.models.students.students.scrutini;

import com.raizlabs.android.dbflow.structure.Model;

public interface IDocument extends Model {

    boolean isLink();

    String getDescription();

    void setUser(String user);
}
