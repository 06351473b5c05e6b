package eu.dalmelia.classevivastudente.misc.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import eu.dalmelia.classevivastudente.misc.camera.GraphicOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BarcodeTrackerTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** A screen that scans: it receives the detected codes. */
    private static class ScanningScreen extends ContextWrapper implements BarcodeTracker.BarcodeListener {
        final List<String> scanned = new ArrayList<>();

        ScanningScreen(Context base) {
            super(base);
        }

        @Override
        public void onBarcodeDetected(Barcode barcode) {
            scanned.add(barcode.c);
        }
    }

    @Test
    public void aScannedQrCodeReachesTheScreenAndTheOverlay() throws Exception {
        ScanningScreen screen = new ScanningScreen(app);
        GraphicOverlay<BarcodeGraphic> overlay = new GraphicOverlay<>(app, null);
        BarcodeDetector detector = new BarcodeDetector.Builder(app).build();
        detector.setProcessor(new MultiProcessor.Builder<>(new BarcodeTrackerFactory(overlay, screen)).build());

        String url = "https://web.school-register.example/home/app/SCUOLA01";
        detector.receiveFrame(new Frame.Builder().setBitmap(new com.journeyapps.barcodescanner.BarcodeEncoder().encodeBitmap(url, com.google.zxing.BarcodeFormat.QR_CODE, 400, 400)).build());

        assertEquals(List.of(url), screen.scanned);
        assertEquals(1, overlay.getGraphics().size());
    }

    @Test
    public void aHostThatCannotReceiveCodesIsRefused() {
        GraphicOverlay<BarcodeGraphic> overlay = new GraphicOverlay<>(app, null);
        BarcodeTrackerFactory factory = new BarcodeTrackerFactory(overlay, app);

        assertThrows(RuntimeException.class, () -> factory.a(new d.b.a.b.j.g.a("codice")));
    }
}
