/*
 * Supplies a two-page tab pager for one Card: page 0 shows a QR-code fragment and page 1 a barcode
 * fragment, both built from the same card. Each of the two fragments is created on first request
 * and kept in a two-slot array, so later requests for that position return the same instance.
 */
package app.overview;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Card;

import app.jalvefen.BarcodeFragment;
import app.jalvefen.QrCodeFragment;

public class CodeTabsAdapter extends FragmentPagerAdapter {

	private final Context context;
	private Card      card;
	private Fragment[] fragments;

	public CodeTabsAdapter(
			Context context,
			FragmentManager fm,
			Card card)
	{
		// behavior 1: only the current fragment is resumed
		super(fm, 1);
		this.context = context;
		this.card = card;
		fragments = new Fragment[2];
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Any position other than 0 gets the barcode label.
		return context.getString(position == 0 ? R.string.lbl_qrcode : R.string.lbl_barcode);
	}

	@Override
	public Fragment getItem(int position) {
		// Positions outside 0..1 get a new QR-code fragment that is not stored in the array.
		if (position == -1 || position >= 2) {
			return QrCodeFragment.newInstance(card);
		}

		if (fragments[position] != null) {
			return fragments[position];
		}

		if (position == 0) {
			return (fragments[position] = QrCodeFragment
					.newInstance(this.card));
		} else {
			return (fragments[position] = BarcodeFragment.newInstance(this.card));
		}
	}

	@Override
	public int getCount() {
		return 2;
	}

}
