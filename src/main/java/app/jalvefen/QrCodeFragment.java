/*
 * Shows a QR code for a student card that a TokenRefresher keeps updating. The card comes from the
 * arguments on first creation and from the saved state after recreation. setupContent builds the
 * refresher from a card text with a type prefix and the school code, and onResume and onPause
 * attach and clear its credentials listener. Each credentials callback encodes the encrypted
 * credentials as a QR matrix with high error correction, enlarges it when needed and stamps the
 * launcher foreground image over its centre inside a white square with rounded corners, then posts
 * the result to the image view.
 */
package app.jalvefen;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.WriterException;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.FragmentQrcodeBinding;
import eu.dalmelia.classevivastudente.misc.CodeUtils;
import eu.dalmelia.classevivastudente.models.students.students.Card;

import app.otp.token.LoginCredentials;
import app.otp.token.TokenRefresher;
import app.ui.fragment.BindingFragment;

import java.util.Locale;

import com.journeyapps.barcodescanner.BarcodeEncoder;

public class QrCodeFragment extends BindingFragment<FragmentQrcodeBinding> {

    private Card card;

    /**
     * Stays null when the fragment has no card, and then no QR code is drawn.
     */
    private TokenRefresher qrRequest;

    public static QrCodeFragment newInstance(Card card) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("BUNDLE_CARD", card);
        QrCodeFragment fragment = new QrCodeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the listener stops new credentials from reaching the binding of a paused
        // fragment.
        if (qrRequest != null) {
            qrRequest.setListener((TokenRefresher.TokenListener) null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (qrRequest != null) {
            qrRequest.setListener(new TokenRefresher.TokenListener() {
                @Override
                public void onCredentialsGenerated(final LoginCredentials credentials) {
                    // The bitmap is built on the thread that delivers the callback. Only the view
                    // update goes to the UI thread, and it is skipped once getActivity() is null.
                    final Bitmap bitmap = createQrBitmap(credentials);
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> binding.qrcode.setImageBitmap(bitmap));
                    }
                }
            });
        }
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        if (card != null) {
            // No refresher is created without a card.
            qrRequest = new TokenRefresher(buildQrText(card), card.getSchoolCode());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.card = savedInstanceState.getParcelable("BUNDLE_CARD");
        } else if (getArguments() != null) {
            this.card = getArguments().getParcelable("BUNDLE_CARD");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("BUNDLE_CARD", card);
    }

    @Override
    public int getCount() {
        return R.layout.fragment_qrcode;
    }

    /**
     * Chooses a prefix character from the card type. Type A gets its own value only for the two
     * listed school codes, and every other case falls to the default. The method then appends the
     * inner code derived from the card identity.
     */
    private String buildQrText(Card card) {
        int code;
        if (card.getType() == 'X')
            code = 55;
        else if (card.getType() == 'G')
            code = 54;
        else if (card.getType() == 'S')
            code = 53;
        else if (card.getType() == 'A' && ("DALMELIA".equals(card.getSchoolCode()) || "DALMELIA_NET".equals(card.getSchoolCode())))
            code = 49;
        else
            code = 52;
        // The int is cast to char so that %c prints it as a single character in front of the inner
        // code.
        char type = (char) code;
        return String.format(Locale.getDefault(), "%c%s", type, CodeUtils.getInnerCode(card.getIdentity()));
    }

    /**
     * Returns null when encoding fails, and the caller then sets that null on the image view.
     */
    private Bitmap createQrBitmap(LoginCredentials credentials) {
        com.google.zxing.qrcode.QRCodeWriter writer = new com.google.zxing.qrcode.QRCodeWriter();
        com.google.zxing.common.BitMatrix matrix = null;
        try {
            // Asks for an 800 by 800 matrix with ErrorCorrectionLevel.H, the highest ZXing level,
            // so the code can still be read with its centre covered by the logo.
            matrix = writer.encode(credentials.toEncryptedJson(), com.google.zxing.BarcodeFormat.QR_CODE, 800, 800, java.util.Collections.singletonMap(com.google.zxing.EncodeHintType.ERROR_CORRECTION, com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.H));
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

        Bitmap code = new BarcodeEncoder().createBitmap(matrix);

        BitmapFactory.Options justBoundsOptions = new BitmapFactory.Options();
        justBoundsOptions.inJustDecodeBounds = true;
        // The bounds-only decode reads the image's own size without allocating pixels. Passing
        // that size below gives a sample size of 1, so the image decodes at full size.
        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_foreground_sp, justBoundsOptions);
        int height = justBoundsOptions.outHeight;
        int width = justBoundsOptions.outWidth;

        Bitmap image = decodeSampledBitmap(getResources(), R.mipmap.ic_launcher_foreground_sp, width, height);

        int actualWidth = code.getWidth();
        int actualLogoWidth = image.getWidth();
        int shadowSize = 10;
        // The usable width leaves out 8 shadow units. For example, an 800 px code gives 800 - 80 =
        // 720.
        int desiredWidth = actualWidth - 8 * shadowSize;

        // The ratio makes the logo 126.7 of 507.1 units of the final width. For example, a 300 px
        // logo asks for 1200 px, and the result is never below 1080.
        int desiredOverallWidth = (int) (507.1f * actualLogoWidth / 126.7f);
        desiredOverallWidth = Math.max(desiredOverallWidth, 1080);

        int desiredOverallShadow = 10;

        // When the target is wider than the usable width, the code and the shadow both grow by
        // desiredOverallWidth/desiredWidth in integer math. For example, with 800 px and a target
        // of 1080 the shadow becomes 10*1080/720 = 15, the bitmap becomes 800*1080/720 = 1200 px
        // and desiredWidth becomes 1080. Scaling with the filter off keeps the module edges sharp.
        if (desiredOverallWidth > desiredWidth) {
            desiredOverallShadow = 10 * (desiredOverallWidth) / desiredWidth;
            code = Bitmap.createScaledBitmap(code,
                    code.getWidth() * desiredOverallWidth / desiredWidth,
                    code.getHeight() * desiredOverallWidth / desiredWidth,
                    false);
            desiredWidth = desiredOverallWidth;
        }

        // The overlay square is 140.7/507.1 of the width and the logo is 126.7/507.1. For 1080
        // these give 299 and 269, which leaves an offset of 15 px of white on each side.
        int desiredOverallImageSize = (int) (140.7f * desiredWidth / 507.1f);
        int imageSize = (int) (desiredWidth * 126.7f / 507.1f);

        Bitmap overlayImage = Bitmap.createBitmap(desiredOverallImageSize, desiredOverallImageSize, Bitmap.Config.ARGB_8888);
        int overlayOffset = (desiredOverallImageSize - imageSize) / 2;

        Canvas overlayCanvas = new Canvas(overlayImage);
        overlayCanvas.drawColor(Color.WHITE);
        image = Bitmap.createScaledBitmap(image, imageSize, imageSize, false);
        // The scaled logo's corners are rounded to white first, with a radius equal to the offset,
        // so they blend into the white square.
        maskCorners(image, overlayOffset, Color.WHITE);
        overlayCanvas.drawBitmap(image, overlayOffset, overlayOffset, null);
        overlayCanvas.save();

        // Then the white square's own corners are cleared to transparent, so the QR modules show
        // around the rounded overlay.
        maskCorners(overlayImage, overlayOffset, Color.TRANSPARENT);

        Canvas canvas = new Canvas(code);
        // Centres the overlay with 4 shadow units of margin plus half the leftover width. For
        // example, 15*4 + (1080-299)/2 = 60 + 390 = 450, which on a 1200 px code puts the overlay
        // from 450 to 748.
        float overlayOverallOffset = desiredOverallShadow * 4 + ((desiredWidth - desiredOverallImageSize) / 2);
        canvas.drawBitmap(overlayImage, overlayOverallOffset, overlayOverallOffset, null);

        return code;
    }

    /**
     * Paints with the given color every pixel in each cornerSize by cornerSize corner square that
     * lies outside a quarter circle of radius cornerSize, which rounds the corners. It reads only
     * the width, so it assumes a square bitmap, and it changes the bitmap in place and returns the
     * same object.
     */
    private static Bitmap maskCorners(Bitmap image, int cornerSize, int color) {
        int imageSize = image.getWidth();
        for (int w = 0; w < imageSize; w++) {
            for (int h = 0; h < imageSize; h++) {
                if (w < cornerSize && h < cornerSize) {
                    // For the top-left corner the circle's centre is at (cornerSize, cornerSize).
                    // With cornerSize 15, pixel (0,0) gives 15²+15² = 450 > 225 and is painted,
                    // while (10,10) gives 50 and is kept.
                    if (Math.pow(cornerSize - w, 2) + Math.pow(cornerSize - h, 2) > Math.pow(cornerSize, 2)) {
                        image.setPixel(w, h, color);
                    }
                } else if (w < cornerSize && h > imageSize - (cornerSize + 1)) {
                    if (Math.pow(cornerSize - w, 2) + Math.pow(imageSize - (cornerSize + 1) - h, 2) > Math.pow(cornerSize, 2)) {
                        image.setPixel(w, h, color);
                    }
                } else if (w > imageSize - (cornerSize + 1) && h < cornerSize) {
                    if (Math.pow(imageSize - (cornerSize + 1) - w, 2) + Math.pow(cornerSize - h, 2) > Math.pow(cornerSize, 2)) {
                        image.setPixel(w, h, color);
                    }
                } else if (w > imageSize - (cornerSize + 1) && h > imageSize - (cornerSize + 1)) {
                    if (Math.pow(imageSize - (cornerSize + 1) - w, 2) + Math.pow(imageSize - (cornerSize + 1) - h, 2) > Math.pow(cornerSize, 2)) {
                        image.setPixel(w, h, color);
                    }
                }
            }
        }
        return image;
    }

    /**
     * Decodes in two passes, first the bounds only and then the pixels, using the power-of-two
     * sample size from calculateInSampleSize.
     */
    private static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Doubles the sample size while both half dimensions divided by it still reach the request.
     * For example, a 1000x1000 image with 200x200 requested has halves of 500 and goes 1 → 2 → 4,
     * where 500/4 = 125 < 200 stops the loop. The result is 4, so the decode gives 250x250.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }


}
