/*
 * Renders the school pass the way the main screen's tab does and reads the drawn codes back with
 * ZXing. A user and login answer are saved, a card is optionally saved, and the card loader is run
 * offline on the main looper. The card is then handed to the QR and barcode fragments. Native
 * graphics mode is needed so the drawn bitmaps hold real pixels that can be decoded. The QR
 * payload is decrypted with Crypto and parsed as JSON, while the barcode carries the plain code.
 */
package app.jalvefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import app.common.core.crypto.Crypto;

import eu.dalmelia.classevivastudente.R;

import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.CardLoader;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.network.PlainResponse;
import eu.dalmelia.classevivastudente.models.students.students.Card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;
import java.util.Date;

/** J14: the school pass tab shows the stored card as a QR code and a barcode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SchoolPassTest {

    private static void logIn() {
        // setLastLoginChoice marks this user as the one last signed in, which is how the card
        // loader picks whose card to read.
        User user = new User.Builder().identity("S1234567X").username("S1234567X").password("segreta")
                .lastLogin(new Date()).build();
        user.setLastLoginChoice();
        user.save();
        // A stored login answer is kept alongside the user. The offline load in these tests never
        // sends its token.
        new PlainResponse("S1234567X", "Mario", "Rossi", "token", new Date(), new Date()).save();
    }

    /** The card as MainActivity's school-pass tab reads it. */
    private static Card storedCard() {
        // A one-element array lets the listener lambda hand the card out. It stays null if no card
        // is stored or the listener is never called.
        Card[] card = {null};
        CardLoader loader = (CardLoader) Core.getInstance().getDao(Core.DaoKey.CARD);
        loader.setListener((BaseLoader.Listener<Card>) c -> card[0] = c);
        loader.load(BaseLoader.Action.OFFLINE);
        // The offline load answers on the main looper, so idling it delivers the card before the
        // method returns.
        shadowOf(Looper.getMainLooper()).idle();
        return card[0];
    }

    /** Hosts the fragment and waits (a few seconds at most) for its image to be drawn. */
    private static Bitmap shown(Fragment fragment, int imageId) throws InterruptedException {
        Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, fragment).commitNow();
        ImageView view = fragment.getView().findViewById(imageId);
        // It polls at most 50 times at 100 ms, about five seconds, idling the main looper each
        // round so work posted by the fragment can draw the image.
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A null result means nothing was drawn within the wait. Otherwise the drawable is cast to
        // a BitmapDrawable.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The text of the code drawn in the bitmap, read as the pure (unrotated, unskewed) image it is. */
    private static String decode(Bitmap bitmap) throws Exception {
        // Pixels are copied out row by row, with the width as the stride, into the ARGB array
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // PURE_BARCODE tells the reader that the image holds only the code, unrotated and with a
        // quiet border, which skips locating it. An unreadable image throws NotFoundException.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void passShowsTheCardAsQrCodeAndBarcode() throws Exception {
        logIn();
        new Card.Builder().identity("S1234567X").type('S').id("1234567").name("Mario").surname("Rossi")
                .schoolCode("SCUOLA01").build().save();
        Card card = storedCard();

        // The QR text is ciphertext, and it is decrypted before being parsed as a JSON object with
        // code, school and time.
        JsonObject pass = JsonParser.parseString(Crypto.decrypt(decode(shown(QrCodeFragment.newInstance(card), R.id.qrcode))))
                .getAsJsonObject();
        assertEquals("51234567", pass.get("code").getAsString());
        assertEquals("SCUOLA01", pass.get("school").getAsString());
        // The time is only required to be positive, because it is taken at the moment the code is
        // drawn.
        assertTrue(pass.get("time").getAsLong() > 0);

        // The barcode encodes the same code as the QR payload, unencrypted.
        assertEquals("51234567", decode(shown(BarcodeFragment.newInstance(card), R.id.barcode)));
    }

    @Test
    public void withNoCardStoredThePassShowsNoCode() throws Exception {
        logIn();
        Card card = storedCard();

        // Only the user is stored, so the loader finds no card and the null is handed to both
        // fragments.
        assertNull(card);
        assertNull(shown(QrCodeFragment.newInstance(card), R.id.qrcode));
        // Each call waits the full five seconds before returning null, since no image ever
        // appears.
        assertNull(shown(BarcodeFragment.newInstance(card), R.id.barcode));
    }
}
