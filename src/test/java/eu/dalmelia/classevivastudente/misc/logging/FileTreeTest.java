/*
 * Checks the diagnostic log that the app's FileTree writes from its own writer thread: which
 * Timber levels reach the file, how a line is laid out, and that a file over one megabyte is
 * started over. Tests log through Timber and then poll the file with awaitLog; after each test
 * every tree is uprooted.
 */
package eu.dalmelia.classevivastudente.misc.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class FileTreeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void uproot() {
        // Leaves no tree planted once the test ends.
        Timber.uprootAll();
    }

    /** Waits for the writer thread to put a line ending with the given text in the log file. */
    private String awaitLog(String text) throws Exception {
        File file = new File(FileTree.getLogFilePath(context));
        // 100 tries 50 ms apart: about 5 s before the test fails.
        for (int i = 0; i < 100; i++) {
            try {
                // The whole file is read each time, so the returned text holds every line written
                // so far.
                String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                if (content.contains(text)) return content;
            } catch (NoSuchFileException notYet) {
                // Not written yet, or just deleted by the writer thread's roll-over.
            }
            Thread.sleep(50);
        }
        throw new AssertionError("Log line not written: " + text);
    }

    @Test
    public void writesInfoAndErrorLinesToTheDiagnosticLog() throws Exception {
        // Core, the application, has planted its FileTree at start.

        Timber.tag("Login").d("solo debug");
        Timber.tag("Login").i("accesso riuscito");
        Timber.e("errore di rete");

        String log = awaitLog("E errore di rete");
        // An info line carries its tag, two spaces, the level letter and the message, and ends in
        // a newline.
        assertTrue(log.contains(" Login  I accesso riuscito\n"));
        // Exactly the info and the error line: the debug line is never written.
        assertEquals(2, log.split("\n").length);
    }

    @Test
    public void startsTheFileOverWhenItPassesOneMegabyte() throws Exception {
        File file = new File(FileTree.getLogFilePath(context));
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            char[] line = new char[1024];
            java.util.Arrays.fill(line, 'x');
            // 1025 lines of 1024 chars give 1,049,600 bytes, just over the 1,048,576 of one
            // megabyte.
            for (int i = 0; i < 1025; i++) writer.write(line);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Core, the application, has planted its FileTree at start.

        Timber.i("dopo la rotazione");

        String log = awaitLog("I dopo la rotazione");
        // Only the new line is left, so the old content was dropped before it was written.
        assertEquals(1, log.split("\n").length);
    }
}
