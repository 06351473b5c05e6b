/*
 * Scans a barcode with the camera and returns its value to the caller. onCreate builds the camera
 * source only when the camera permission check passes; otherwise it asks through a dialog.
 * onResume starts the preview with whatever source exists, onPause stops the preview and onDestroy
 * releases it. The BarcodeTrackerFactory gets this activity as its listener, so a detection puts
 * the value in the result under BUNDLE_QR and finishes the screen.
 */
package eu.dalmelia.classevivastudente.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import d.b.a.b.j.e_2;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ActivityQrBinding;
import eu.dalmelia.classevivastudente.misc.barcode.BarcodeTracker;
import eu.dalmelia.classevivastudente.misc.barcode.BarcodeTrackerFactory;

import eltos.simpledialogfragment.SimpleDialog;

import java.io.IOException;

public class QRActivity extends BaseActivity<ActivityQrBinding>
        implements SimpleDialog.OnDialogResultListener, BarcodeTracker.BarcodeListener {
    /**
     * Null until createCameraSource runs, and set back to null when starting fails.
     * startCameraPreview does nothing while it is null.
     */
    private d.b.a.b.j.a cameraSource;

    public static Intent newIntent(final Context context) {
        return new Intent(context, QRActivity.class);
    }

    /**
     * Builds the barcode detector and attaches a tracker factory that draws on graphicOverlay and
     * reports detections to this activity. It then configures a builder on that detector and
     * stores the built source. The application context is used, not the activity.
     */
    @SuppressLint("InlinedApi")
    private void createCameraSource() {
        Context context = getApplicationContext();
        d.b.a.b.j.b barcodeDetector = new d.b.a.b.j.g.b.a(context).a();
        BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(binding.graphicOverlay, this);
        barcodeDetector.a(new e_2.a(barcodeFactory).a());
        d.b.a.b.j.a.a_2 builder = new d.b.a.b.j.a.a_2(getApplicationContext(), barcodeDetector);
        builder.a(0);
        builder.a(1600, 1024);
        builder.a(15.0f);
        builder.a(true);
        this.cameraSource = builder.a();
    }

    private void showMissingPermissionDialog() {
        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(R.string.dialog_missing_auth);
        dialog.msg(R.string.dialog_missing_camera_permission);
        dialog.pos(R.string.dialog_ask);
        dialog.neut(R.string.dialog_cancel);
        dialog.show(this, "DIALOG_MISSING_PERMISSION");
    }

    /**
     * Runs on each resume. After an IOException the error is logged, c() is called on the source
     * and the field is cleared, so later resumes skip starting it.
     */
    private void startCameraPreview() {
        if (cameraSource != null) {
            try {
                binding.preview.start(cameraSource, binding.graphicOverlay);
            } catch (IOException error) {
                Log.e("Barcode-reader", "Unable to start camera source.", error);
                cameraSource.c();
                cameraSource = null;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }

        // Without the permission, the dialog is shown and no source is built, so onResume starts
        // nothing until the dialog's request is granted.
        if (o.a.a.a.a(Manifest.permission.CAMERA)) {
            createCameraSource();
        } else {
            showMissingPermissionDialog();
        }
    }

    @Override
    public int getCount() {
        return R.layout.activity_qr;
    }

    /**
     * The preview is released here and only stopped in onPause, so a pause followed by a resume
     * can start it again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.preview != null) {
            binding.preview.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.preview != null) {
            binding.preview.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCameraPreview();
    }

    @Override
    public boolean onResult(String dialogTag, int which, Bundle extras) {
        if ("DIALOG_MISSING_PERMISSION".equals(dialogTag)) {
            // "Ask" requests the permission and builds the source once it is granted, for the
            // resume after the system prompt to start; cancel leaves the screen, which cannot scan
            // without it.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The callback's b() builds the source. Its a() shows the dialog again, so the
                // user is asked again until choosing Cancel.
                o.a.a.a.a(this, Manifest.permission.CAMERA, new o.a.a.b() {
                    @Override
                    public void b() {
                        createCameraSource();
                    }

                    @Override
                    public void a() {
                        showMissingPermissionDialog();
                    }
                });
            } else {
                finish();
            }
            // True marks the permission dialog's result as handled; any other tag returns false.
            return true;
        }
        return false;
    }

    /**
     * Puts the barcode's c field in the result under BUNDLE_QR. The caller must read that key from
     * the RESULT_OK intent.
     */
    @Override
    public void onBarcodeDetected(com.google.android.gms.vision.barcode.Barcode barcode) {
        Intent data = new Intent();
        data.putExtra("BUNDLE_QR", barcode.c);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
