/*
 * Lets a user reach a school's register by scanning a QR code, typing a school code or browsing a
 * default school. Scanned and typed codes go to loadDiaryForSchool, which asks the server for the
 * school's diaries. An INALPI first diary without the CVV flag saves the school code and register
 * type and opens MainActivity. One with the flag hands the code to LoginActivity, and anything
 * else shows an error whose dismissal restarts the camera. The camera source is built once the
 * camera permission is granted, started in onResume and stopped in onPause; the three button
 * listeners are attached and removed at the same points.
 */
package eu.dalmelia.classevivastudente.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.databinding.ActivityLoginInalpiBinding;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.RegisterType;
import eu.dalmelia.classevivastudente.misc.barcode.BarcodeTracker;
import eu.dalmelia.classevivastudente.misc.barcode.BarcodeTrackerFactory;
import eu.dalmelia.classevivastudente.models.diary.Diaries;
import eu.dalmelia.classevivastudente.models.diary.Diary;

import eltos.simpledialogfragment.SimpleDialog;
import eltos.simpledialogfragment.form.Input;
import eltos.simpledialogfragment.form.SimpleFormDialog;

import permissions.runtime.core.Permissions;
import permissions.runtime.core.PermissionCallback;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginInalpiActivity extends BaseBindingActivity<ActivityLoginInalpiBinding> implements SimpleDialog.OnDialogResultListener, BarcodeTracker.BarcodeListener {

    private View.OnClickListener scopriListener = v -> {
        Uri uri = Uri.parse(getString(R.string.lbl_url_scopri));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    };
    /**
     * Stops the camera so no scan runs while the code form is open; the typed code comes back
     * through onResult with tag DIALOG in the DIALOG_TITLE field.
     */
    private View.OnClickListener inserisciListener = v -> {
        if (binding.preview != null) {
            binding.preview.stop();
        }

        SimpleFormDialog dialog = SimpleFormDialog.build()
                .title(getString(R.string.lbl_cod_school))
                .msg(getString(R.string.lbl_text_inserisci))
                .fields(Input.plain("DIALOG_TITLE"))
                .neg(R.string.action_cancel)
                .pos(R.string.action_confirm)
                .cancelable(false);
        dialog.show(LoginInalpiActivity.this, "DIALOG");
    };
    /**
     * Skips the server check: the default school code is saved with the INALPI register type and
     * the main screen opens directly.
     */
    private View.OnClickListener sfogliaListener = v -> {
        String schoolCode = getString(R.string.school_code_default);
        AppPreferences.create(this).saveSchoolCode(schoolCode);
        AppPreferences.create(this).saveRegisterType(schoolCode, RegisterType.INALPI);
        Intent j = MainActivity.getStartIntent(LoginInalpiActivity.this);
        startActivity(j);
        finish();
    };
    /**
     * Null until the permission is granted and after a failed start; startCameraPreview does
     * nothing while it is null.
     */
    private CameraSource cameraSource;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginInalpiActivity.class);
    }

    /**
     * Uses the DIALOG_QRCODE_NOT_VALID tag so that closing it restarts the camera preview through
     * onResult.
     */
    private void showDiaryErrorDialog(){
        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(getString(R.string.error_login_title));
        dialog.msg(R.string.lbl_error_login_diario_inalpi);
        dialog.cancelable(false);
        dialog.pos(R.string.chiudi).show(this,"DIALOG_QRCODE_NOT_VALID");
    }

    /**
     * Returns true only for the permission dialog; every other tag returns false after acting.
     */
    @Override
    public boolean onResult(String tag, int which, Bundle b) {
        //Ask again for the permission to access the camera
        if ("DIALOG_MISSING_PERMISSION".equals(tag) && which == DialogInterface.BUTTON_POSITIVE) {
            Permissions.request(this, "android.permission.CAMERA", new PermissionCallback() {
                @Override
                public void onDenied() {
                    showCameraPermissionDialog();
                }

                @Override
                public void onGranted() {
                    createCameraSource();
                }
            });
            return true;
        }

        // Any button on the invalid-code dialogs resumes scanning.
        if ("DIALOG_QRCODE_NOT_VALID".equalsIgnoreCase(tag)) {
            startCameraPreview();
        } else if ("DIALOG".equalsIgnoreCase(tag) && which == DialogInterface.BUTTON_POSITIVE) {
            // The typed code is sent as entered, with no format check.
            loadDiaryForSchool(b.getString("DIALOG_TITLE"));
        } else if ("DIALOG".equalsIgnoreCase(tag) && which == DialogInterface.BUTTON_NEGATIVE) {
            startCameraPreview();
        }


        return false;
    }

    @Override
    public void onBarcodeDetected(Barcode barcode) {
        //the school code is taken from the scanned url
        String url = barcode.c;
        String[] array = url.split("/");
        if (array.length > 3) {
            loadDiaryForSchool(url.split("/")[3]);
        } else {
            showQrCodeInvalidDialog();
        }
    }

    @Override
    public int getCount() {
        // Returns the layout resource of this screen, not a count.
        return R.layout.activity_login_inalpi;
    }

    private void showQrCodeInvalidDialog() {
        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(getString(R.string.error_login_title));
        dialog.msg(R.string.lbl_qrcode_not_valid);
        dialog.cancelable(false);
        dialog.pos(android.R.string.ok).show(LoginInalpiActivity.this, "DIALOG_QRCODE_NOT_VALID");
    }

    @SuppressLint("InlinedApi")
    private void createCameraSource() {
        Context context = getApplicationContext();

        // A barcode detector whose multi-processor creates a tracker for each detected barcode.
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(context)
                .build();
        // The factory receives the graphic overlay and this activity as the BarcodeListener that
        // onBarcodeDetected serves.
        BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(binding.graphicOverlay, this);
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(barcodeFactory).build());

        // A detector that is not operational only causes a logged warning; the camera source is
        // still built.
        if (!barcodeDetector.isOperational()) {
            Log.w("Barcode-reader", "Detector dependencies are not yet available.");
        }

        // Creates the camera source.
        CameraSource.Builder builder = new CameraSource.Builder(getApplicationContext(), barcodeDetector);

        builder.setFacing(0);
        // Requests a 1600x1024 preview at 15 fps with autofocus; the camera may settle on the
        // nearest supported values.
        builder.setRequestedPreviewSize(1600, 1024);
        builder.setRequestedFps(15.0f);
        builder.setAutoFocusEnabled(true);

        cameraSource = builder.build();
    }

    private void showCameraPermissionDialog() {
        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(R.string.dialog_missing_auth);
        dialog.msg(R.string.dialog_missing_camera_permission);
        // The positive button leads to onResult, which requests the permission again; a denial
        // shows this dialog once more.
        dialog.pos(R.string.dialog_ask).show(LoginInalpiActivity.this, "DIALOG_MISSING_PERMISSION");
    }

    private void startCameraPreview() {
        if (cameraSource != null) {
            try {
                // On IOException the source is released and cleared, so later calls do nothing
                // until createCameraSource runs again.
                binding.preview.start(cameraSource, binding.graphicOverlay);
            } catch (IOException e) {
                Log.e("Barcode-reader", "Unable to start camera source.", e);
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the camera source is created here; the preview itself starts in onResume.
        if (Permissions.isGranted("android.permission.CAMERA")) {
            createCameraSource();
        } else {
            showCameraPermissionDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.preview != null) {
            binding.preview.release();
        }
    }

    @Override
    protected void onPause() {
        // The listeners are removed while the screen is paused and set again in onResume.
        binding.iniziativa.setOnClickListener(null);
        binding.inserisci.setOnClickListener(null);
        binding.sfoglia.setOnClickListener(null);
        super.onPause();
        if (binding.preview != null) {
            binding.preview.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCameraPreview();
        binding.iniziativa.setOnClickListener(scopriListener);
        binding.inserisci.setOnClickListener(inserisciListener);
        binding.sfoglia.setOnClickListener(sfogliaListener);

    }

    private void loadDiaryForSchool(String schoolCode) {
        // The startDate resource is reduced to its four-digit year for checkSchool. A 200 response
        // with a non-empty diary list is judged by its first diary only; a null body, another
        // status code, an empty list or a network failure shows the diary error.
        String diary = DateUtils2.format(DateUtils2.parse(getString(R.string.startDate), "yyyy-MM-dd"), "yyyy");
        Core.getInstance().getApi().checkSchool(schoolCode, diary).enqueue(new Callback<Diary>() {
            @Override
            public void onResponse(Call<Diary> call, Response<Diary> response) {
                Diary value = response.body();
                int code = response.code();
                if (value != null && code == 200 && !value.getDiaries().isEmpty()) {
                    List<Diaries> diary = value.getDiaries();
                    if (diary.get(0).getNome().equalsIgnoreCase(RegisterType.INALPI.toString()) && !response.body().isCvv()) {
                        //save register type for the school code
                        AppPreferences.create(LoginInalpiActivity.this).saveRegisterType(schoolCode, RegisterType.INALPI);
                        //save schoolcode
                        AppPreferences.create(LoginInalpiActivity.this).saveSchoolCode(schoolCode);
                        //inalpi register: open mainactivity
                        Intent j = MainActivity.getStartIntent(LoginInalpiActivity.this);
                        startActivity(j);
                        finish();

                    } else if(diary.get(0).getNome().equalsIgnoreCase(RegisterType.INALPI.toString()) && response.body().isCvv()){
                        // An INALPI name with isCvv true needs a credential login, so
                        // LoginActivity receives the school code and later checks the user's card
                        // against it.
                        Intent j = LoginActivity.createIntent(LoginInalpiActivity.this,schoolCode);

                        startActivity(j);
                        finish();

                    } else {
                        showDiaryErrorDialog();
                    }
                } else {
                    showDiaryErrorDialog();
                }
            }

            @Override
            public void onFailure(Call<Diary> call, Throwable t) {
                showDiaryErrorDialog();
            }
        });

    }
}
