/*
 * Shows TimeFrame entries with the platform's one-line list item layout and writes a start-to-end
 * hour label into its text1 field. The superclass builds both the selected view and the drop-down
 * rows, and bindTimeFrame then relabels each one, so both show the same text.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.general_meetings.TimeFrame;

import java.util.Locale;

public class TimeFrameAdapter extends ArrayAdapter<TimeFrame> {
    public TimeFrameAdapter(final Context context) {
        // Passing text1 as the field id makes the superclass fill that TextView in the built-in
        // layout. No list is passed, so the adapter starts empty and items have to be added later.
        super(
                context,
                android.R.layout.simple_list_item_1,
                android.R.id.text1
        );
    }

    /**
     * Set data to the view.
     *
     * @param view
     *         the view instance
     * @param position
     *         the index of the time frame
     */
    private void bindTimeFrame(final View view,
                               final int position) {
        final TextView textView = view.findViewById(android.R.id.text1);
        final TimeFrame timeFrame = getItem(position);

        // A null element at this position shows the fixed no-hours label in place of an hour
        // range.
        if (timeFrame != null) {
            // The localized format string gets the start hour as its first argument and the end
            // hour as its second.
            textView.setText(String.format(
                    Locale.getDefault(),
                    getContext().getString(R.string.lbl_hour_indication),
                    timeFrame.getStartHour(),
                    timeFrame.getEndHour()
            ));
        } else {
            textView.setText(R.string.lbl_no_load_hours);
        }
    }

    @Override
    public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
        final View view = super.getDropDownView(position, convertView, parent);

        // This runs after super, so it overwrites the default text the superclass put in text1.
        bindTimeFrame(view, position);

        return view;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final View view = super.getView(position, convertView, parent);

        bindTimeFrame(view, position);

        return view;
    }
}
