/*
 * Adapter over a fixed LoginCountry array that renders both the selected view and each drop-down
 * row from the item_flag layout, with a flag drawable and a country name. findPosition maps a
 * country back to its index in the array.
 */
package login.ui.country;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import login.R;

import eu.dalmelia.loginlibrary.models.LoginCountry;

public class CountryAdapter extends ArrayAdapter<LoginCountry> {

	public CountryAdapter(final Context context, final LoginCountry[] values) {
		super(context, R.layout.item_flag, R.id.text, values);
	}

	/**
	 * Linear search by equals, where a country not in the array yields 0, the same result as a
	 * match on the first item.
	 */
	public int findPosition(final LoginCountry country) {
		for (int i = 0; i < getCount(); i++) {
			if (country.equals(getItem(i))) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
		// The superclass inflates or reuses the row and fills the text view from the item's
		// toString, and bindFlagAndName then overwrites that text with the country name.
		final View view = super.getDropDownView(position, convertView, parent);
		bindFlagAndName(view, position);
		return view;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final View view = super.getView(position, convertView, parent);
		bindFlagAndName(view, position);
		return view;
	}

	private void bindFlagAndName(final View view, final int position) {
		final Context context = getContext();
		final LoginCountry country = getItem(position);
		final AppCompatImageView flag = view.findViewById(R.id.flag);
		final TextView name = view.findViewById(R.id.text);
		// getFlag is used as a drawable resource id, and the row must contain both the flag and
		// text views.
		flag.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), country.getFlag(), context.getTheme()));
		name.setText(country.getCountryName());
	}
}
