/*
 * Deletes the file if it exists; a null or missing file does nothing.
 */
package eu.dalmelia.classevivastudente.misc;

import java.io.File;

public class FileUtils {

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
