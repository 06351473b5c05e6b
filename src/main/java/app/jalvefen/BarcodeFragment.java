/*
 * Shows a card as a CODE_128 barcode whose text is a type letter followed by an encoded inner
 * identity. onCreate restores the card from saved state or the arguments, and onSaveInstanceState
 * stores it again under the same key. setupContent, which BindingFragment calls from onCreateView
 * after onCreate has set the card, builds a TokenRefresher from the barcode text and school code.
 * onResume attaches a listener that redraws the barcode on each token event, and onPause detaches
 * it.
 */
package app.jalvefen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import app.ui.fragment.BindingFragment;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.FragmentBarcodeBinding;
import eu.dalmelia.classevivastudente.misc.CodeUtils;
import eu.dalmelia.classevivastudente.models.students.students.Card;

import app.otp.token.TokenRefresher;

import java.util.Locale;

public class BarcodeFragment extends BindingFragment<FragmentBarcodeBinding>
{
    /**
     * Stays null when no card was found, since setupContent only creates it for a non-null card.
     */
    private TokenRefresher barcodeTask;
    private Card card;

    /**
     * Uses the same bundle key as onCreate and onSaveInstanceState; changing one key without the
     * others loses the card.
     */
    public static BarcodeFragment newInstance(Card card)
    {
        Bundle args = new Bundle();
        args.putParcelable("BUNDLE_CARD", card);

        BarcodeFragment fragment = new BarcodeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Saved state wins over the arguments, so a recreated fragment reads the card it last
        // saved.
        if (savedInstanceState != null)
        {
            card = savedInstanceState.getParcelable("BUNDLE_CARD");
        }
        else if (getArguments() != null)
        {
            card = getArguments().getParcelable("BUNDLE_CARD");
        }
    }

    /**
     * Each later check overwrites the default '4': 'X' gives '7', 'G' gives '6', 'S' gives '5',
     * and any other type keeps '4'. For example, a type 'S' card yields '5' followed by the inner
     * code.
     */
    private String buildBarcodeText(Card card)
    {
        // type letter followed by the encoded identity
        char codeLetter = '4';

        if (card.getType() == 'X')
        {
            codeLetter = '7';
        }

        if (card.getType() == 'G')
        {
            codeLetter = '6';
        }

        if (card.getType() == 'S')
        {
            codeLetter = '5';
        }

        if (card.getType() == 'A')
        {
            // The constant is on the left, so a null school code simply falls through to '4'.
            if ("VENDOR".equals(card.getSchoolCode()) || "VENDOR_NET".equals(card.getSchoolCode()))
                codeLetter = '1';
            else
                codeLetter = '4';
        }

        return String.format(Locale.getDefault(), "%c%s", codeLetter, CodeUtils.getInnerCode(card.getIdentity()));
    }

    @Override
    protected void setupContent(@Nullable Bundle savedInstanceState)
    {
        // No card means no task, and both onPause() and onResume() allow for that.
        if (card != null) barcodeTask = new TokenRefresher(buildBarcodeText(card), card.getSchoolCode());
    }

    @Override
    public int getCount()
    {
        // The layout resource that BindingFragment inflates for this fragment.
        return R.layout.fragment_barcode;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Only the listener is dropped; the task object stays so onResume can attach a new
        // listener.
        if (barcodeTask != null) barcodeTask.setListener(null);
    }

    private Bitmap createBarcodeBitmap()
    {
        // barcode data
        BarcodeEncoder writer = new BarcodeEncoder();
        Bitmap bitmap = null;
        try
        {
            // Encodes the type letter and inner identity as CODE_128 at 250 by 200 pixels. An encoding error yields
            // null, which clears the image.
            bitmap = writer.encodeBitmap(buildBarcodeText(card), BarcodeFormat.CODE_128, 250, 200);
        }
        catch (WriterException e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Each token event redraws the barcode. The view is only touched on the UI thread, and the
        // update is dropped when getActivity() returns null. onPause() removes this listener.
        if (barcodeTask != null) barcodeTask.setListener(token ->
        {
            // The token argument is not used; each event re-encodes the same text built from the
            // card.
            Bitmap mBitmap = createBarcodeBitmap();
            Activity activity = getActivity();
            if (activity != null)
            {
                activity.runOnUiThread(() -> binding.barcode.setImageBitmap(mBitmap));
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Written even when card is null, so a restore then leaves card null and no task is
        // created.
        outState.putParcelable("BUNDLE_CARD", card);
    }
}
