package eu.dalmelia.classevivastudente.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.google.android.gms.vision.CameraSource;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.SignedInUser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The camera tab: scan a justification's QR code, take the photo, upload it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class JustificationTest {

    /**
     * Scanned texts are this address with a justification code appended after v=, for example QR +
     * "QR0001".
     */
    private static final String QR = "https://web.school-register.example/tic/app/default/giustifica_qrcode.php?v=";

    /**
     * Three justifications each drive one server outcome: QR0001 belongs to the signed-in identity
     * and is unused, QR0002 is already used, and QR0003 belongs to an identity the only account
     * does not hold.
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData("{"
            + "\"school\": {\"code\": \"SSIT0001\", \"diaries\": [], \"justifications\": ["
            + "  {\"code\": \"QR0001\", \"ident\": \"S1234567X\", \"used\": false},"
            + "  {\"code\": \"QR0002\", \"ident\": \"S1234567X\", \"used\": true},"
            + "  {\"code\": \"QR0003\", \"ident\": \"S2345678Y\", \"used\": false}]},"
            + "\"accounts\": [{\"uid\": \"S1234567X\", \"pass\": \"studente1\", \"identities\": [\"S1234567X\"]}],"
            + "\"students\": {\"S1234567X\": {\"card\": {\"ident\": \"S1234567X\", \"usrType\": \"S\", \"usrId\": \"1234567\","
            + "  \"firstName\": \"GIULIA\", \"lastName\": \"BIANCHI\", \"schCode\": \"SSIT0001\"}}}}");

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void openTheMainScreenWithACamera() throws Exception {
        // Shared storage as on a device: the public Pictures folder lies inside it.
        // One folder for all tests: FileProvider keeps the roots it has read.
        java.nio.file.Path storage = new File("target/sdcard").getAbsoluteFile().toPath();
        // This removes files that earlier tests left behind, so the empty-folder check after an
        // upload sees only what this test wrote; deleteTree also removes the root, and a missing
        // root is no error.
        deleteTree(storage.toFile());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(storage);
        // The public directory is set to the same root, so
        // getExternalStoragePublicDirectory(DIRECTORY_PICTURES) in takePhoto resolves under the
        // folder that was just cleared.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        SignedInUser.store("S1234567X", "studente1", "S1234567X");
        SignedInUser.loadCard();
        SignedInUser.forgetFileProviderRoots();
        // The camera permission and feature are granted here, so the scanner can start without the
        // missing-permission dialog that the permission test triggers by denying it later.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // This fake camera activity, with a DEFAULT-category filter for ACTION_IMAGE_CAPTURE,
        // gives the capture intent an activity to resolve to.
        ComponentName cameraApp = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cameraApp);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cameraApp, capture);
        main = MainActivityTest.openMain(new Intent(app, MainActivity.class));
    }

    /**
     * Deletes depth-first; listFiles returns null for a plain file or a missing path, which ends
     * the recursion, and the result of delete is ignored.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }

    /** Taps the camera tab and holds the code up to the scanner, whose answer returns to the main screen. */
    private void scan(String code) throws Exception {
        MainActivityTest.tap(main, app.getString(R.string.action_camera));
        // The scanner is built from the intent the camera tab actually started, as Android would
        // launch it, so any extras the main screen set reach QRActivity.
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        QRActivity qr = Robolectric.buildActivity(QRActivity.class, scanner.intent).setup().get();
        // A 125 by 125 pixel QR bitmap of the text is shown to the camera source; the next line
        // requires the scanner to finish at once.
        CameraSource.show(new BarcodeEncoder().encodeBitmap(code, BarcodeFormat.QR_CODE, 125, 125));
        assertTrue(qr.isFinishing());
        // The scanner's result code and intent are handed back by hand, because Robolectric does
        // not return results between activities on its own.
        shadowOf(main).receiveResult(scanner.intent, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        SignedInUser.await(() -> true);
    }

    /** Acts as the camera app: writes the photo where the main screen asked for it. */
    private void takePhoto(byte[] jpeg) throws Exception {
        // This only works after scan: the capture must be the main screen's next
        // activity-for-result, and its action and FileProvider authority are checked first.
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("eu.dalmelia.classevivastudente.fileprovider", photo.getAuthority());
        // The last path segment of the content URI names the file inside the public Pictures
        // folder, and the bytes are written there as a camera app would write them.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment());
        java.nio.file.Files.write(file.toPath(), jpeg);
        // The data intent is null because a camera given EXTRA_OUTPUT returns nothing in it; the
        // main screen must find the photo at the URI it passed.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /**
     * Searches the server's live state by code, so it sees changes made by the upload; an unknown
     * code throws an AssertionError naming it instead of returning null.
     */
    private JsonObject justification(String code) {
        for (JsonElement j : school.server().state().getAsJsonObject("school").getAsJsonArray("justifications"))
            if (code.equals(j.getAsJsonObject().get("code").getAsString())) return j.getAsJsonObject();
        throw new AssertionError(code);
    }

    /**
     * Returns null until some alert dialog has been shown; otherwise reads the platform message
     * view of the latest dialog, so it can still return an older dialog's text.
     */
    private static String shownMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null) return null;
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theScannedCodesPhotoIsUploadedAndKeptByTheServer() throws Exception {
        // The bytes are not a real JPEG; the server keeps them base64-encoded under _image, which
        // the test compares against the same bytes encoded.
        byte[] jpeg = "foto del libretto".getBytes(StandardCharsets.UTF_8);
        scan(QR + "QR0001");
        takePhoto(jpeg);

        // await returns whether its condition came true, and used turns true once the server
        // accepts the upload.
        assertTrue(SignedInUser.await(() -> justification("QR0001").get("used").getAsBoolean()));
        assertEquals(Base64.getEncoder().encodeToString(jpeg), justification("QR0001").get("_image").getAsString());
        assertTrue(SignedInUser.await(() -> app.getString(R.string.dialog_upload_justify_success_message).equals(shownMessage())));
        // The photo is deleted once uploaded.
        assertEquals(0, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);
    }

    @Test
    public void theServersRefusalsShowTheirDialogs() throws Exception {
        // Each scan taps the camera tab again, so two scans in one test give two separate capture
        // intents, and each refusal is matched against the latest dialog.
        scan(QR + "QR0002");
        takePhoto(new byte[]{1, 2, 3});
        assertTrue(SignedInUser.await(() -> app.getString(R.string.dialog_error_upload_justify_alreadyused_message).equals(shownMessage())));

        scan(QR + "QR0003");
        takePhoto(new byte[]{1, 2, 3});
        assertTrue(SignedInUser.await(() -> app.getString(R.string.dialog_error_upload_justify_librettomismatch_message).equals(shownMessage())));
    }

    @Test
    public void aScannerWithoutTheCameraAsksForItAndScansOnceGranted() throws Exception {
        MainActivityTest.tap(main, app.getString(R.string.action_camera));
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        // The permission is denied after the tab started the scanner but before QRActivity is
        // built, so the scanner finds no camera permission and shows DIALOG_MISSING_PERMISSION.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        org.robolectric.android.controller.ActivityController<QRActivity> qr = Robolectric.buildActivity(QRActivity.class, scanner.intent).setup();

        ((AlertDialog) ((androidx.fragment.app.DialogFragment) qr.get().getSupportFragmentManager()
                .findFragmentByTag("DIALOG_MISSING_PERMISSION")).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button makes the scanner request the permission; the grant is then
        // delivered with the request code it used.
        ShadowActivity.PermissionsRequest asked = shadowOf(qr.get()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        qr.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // A pause and resume cycle runs the scanner's resume-time code again, now with the
        // permission granted, before a code is shown.
        qr.pause().resume();
        CameraSource.show(new BarcodeEncoder().encodeBitmap(QR + "QR0001", BarcodeFormat.QR_CODE, 125, 125));

        assertEquals(Activity.RESULT_OK, shadowOf(qr.get()).getResultCode());
        // The result carries the full scanned text in the BUNDLE_QR extra, including the address
        // prefix.
        assertEquals(QR + "QR0001", shadowOf(qr.get()).getResultIntent().getStringExtra("BUNDLE_QR"));
    }

    @Test
    public void aCodeThatIsNoAddressIsNotValid() throws Exception {
        // Plain text that is no address gives lbl_qrcode_not_valid, and the following check shows
        // no capture intent was started afterwards.
        scan("codice qualsiasi");

        assertEquals(app.getString(R.string.lbl_qrcode_not_valid), shownMessage());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }
}
