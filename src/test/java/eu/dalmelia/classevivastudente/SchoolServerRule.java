/*
 * Makes every test that declares it talk to a fresh SchoolServer loaded from a data file. before
 * forces Retrofit to its Android platform, writes inline JSON to a temporary file, and reads the
 * server address baked into the app's resources. It refuses to start unless that address is the
 * loopback host with a port, then starts the server on that port. after stops the server. Tests
 * read the running server's state through server().
 */
package eu.dalmelia.classevivastudente;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import schoolserver.SchoolServer;

/**
 * Starts the school server replacement (stubs/server) for each test, on 127.0.0.1 at the port of
 * the address the app was built with (the server.url build property, e.g.
 * -Dserver.url=http://127.0.0.1:18089/), with a data file the test names or writes.
 *
 * <pre>
 * &#64;Rule public SchoolServerRule school = SchoolServerRule.withData("{\"accounts\": [...], ...}");
 * </pre>
 */
public class SchoolServerRule extends ExternalResource {

    /**
     * Exactly one of dataFile and json is non-null, according to which constructor built the rule.
     */
    private final File dataFile;
    private final String json;
    /**
     * Set in before and only valid while the test runs. It stays null if before failed early.
     */
    private SchoolServer server;

    /** Serves the state of a data file, e.g. new File("stubs/school-data.json"). */
    public SchoolServerRule(File dataFile) {
        this.dataFile = dataFile;
        this.json = null;
    }

    private SchoolServerRule(String json) {
        this.dataFile = null;
        this.json = json;
    }

    /** Serves the state given as JSON text, written to a temporary data file at start. */
    public static SchoolServerRule withData(String json) {
        return new SchoolServerRule(json);
    }

    /**
     * Retrofit picks its platform once, from java.vm.name: on a device ("Dalvik") it answers
     * enqueued calls on the main thread, where the screens' callbacks touch their views. Robolectric
     * runs on another VM, so Retrofit is made to take its Android platform here, as on a device.
     */
    private static void answerOnTheMainThreadAsOnAndroid() {
        // The VM name is saved so it can be restored, because other code in the process may read
        // it.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Initializing the class here makes Platform's static setup read the faked VM name.
            // Class initialization runs once per class loader, so only the first call in a loader
            // picks the platform.
            Class.forName("retrofit2.Platform", true, SchoolServerRule.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            // The VM name is restored even if loading failed.
            System.setProperty("java.vm.name", vm);
        }
    }

    @Override
    protected void before() throws IOException {
        // This runs before the server starts, and before any Retrofit client of the test is built,
        // so calls are answered on the main looper.
        answerOnTheMainThreadAsOnAndroid();
        File file = dataFile;
        if (json != null) {
            file = File.createTempFile("school-data", ".json");
            // The temporary file is removed only when the JVM exits, so one file per test
            // accumulates during a run.
            file.deleteOnExit();
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        }
        URI url = URI.create(RuntimeEnvironment.getApplication().getString(R.string.default_url_it));
        // URI.getPort returns -1 when the address has no explicit port, so an address without a
        // port is rejected. A port of 18089 would be used as is.
        if (!"127.0.0.1".equals(url.getHost()) || url.getPort() <= 0) {
            throw new IllegalStateException("The app is built for " + url
                    + "; build it with -Dserver.url=http://127.0.0.1:<port>/ to run it against the school server replacement");
        }
        server = new SchoolServer(file, url.getPort());
        server.start();
    }

    @Override
    protected void after() {
        // The server is null when before threw before starting it, and there is then nothing to
        // stop.
        if (server != null) {
            server.stop();
        }
    }

    /** The running server: its state() and expireTokens(). */
    public SchoolServer server() {
        return server;
    }

    public String baseUrl() {
        // This assumes the server is running and throws NullPointerException if called outside a
        // test.
        return server.baseUrl();
    }
}
