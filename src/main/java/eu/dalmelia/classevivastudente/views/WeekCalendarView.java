/*
 * Draws a horizontal strip of seven day cells, Monday to Sunday, for the week containing the date
 * given to setDate, or the current week if none was set. init rebuilds every child view from the
 * dates produced by generateDates. Each cell shows a short day name and the day of the month, and
 * it turns the theme's primary color while selected. selectedIndex links the dates, dayNameViews
 * and dayNumberViews arrays. Clicks and setSelected move it, always repainting the old cell in the
 * default color first, and a click passes the chosen Date to the listener.
 */
package eu.dalmelia.classevivastudente.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.DisplayUtils;
import eu.dalmelia.classevivastudente.misc.ThemeColorUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WeekCalendarView extends LinearLayout {
    /**
     * Index from 0 to 6 into all three arrays. init moves it only when the week contains today, so
     * after setDate to another week it keeps its previous value.
     */
    private int selectedIndex;
    /**
     * This is the anchor date for generateDates; when it is null, the current date is used.
     */
    private Date date;
    /**
     * Each entry keeps the time of day of the anchor, not midnight.
     */
    private Date[] dates;
    private TextView[] dayNameViews;
    private TextView[] dayNumberViews;
    private OnDateClickListener onDateClickListener;

    public WeekCalendarView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Clearing the old children first keeps a repeated init, for example from setDate, from
        // appending a second row of cells.
        removeAllViews();
        generateDates();
        dayNameViews = new TextView[7];
        dayNumberViews = new TextView[7];

        int padding = dpToPx(8);
        setOrientation(HORIZONTAL);
        setPadding(padding, padding, padding, padding);
        // With a weight sum of 7 and a weight of 1 per cell, the seven cells share the width
        // equally.
        setWeightSum(7.0f);
        setBaselineAligned(false);

        for (int i = 0; i < 7; i++) {
            // Copying the index into a local gives the lambda an effectively final value that it
            // can read at click time.
            int index = i;
            Date date = dates[i];
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
            linearLayout.setOnClickListener(v -> {
                // The previous cell is repainted before selectedIndex changes, because
                // applyDefaultColor paints whichever cell the index currently points to.
                applyDefaultColor();
                selectedIndex = index;
                applySelectedColor();
                if (onDateClickListener != null)
                    onDateClickListener.onDateClick(dates[index]);
            });
            // This keeps the first three characters of the full weekday name in the default
            // locale; for example, "Wednesday" becomes "Wed".
            String dayOfWeek = new SimpleDateFormat("EEEE", Locale.getDefault()).format(date).substring(0, 3);
            String dayOfMonth = new SimpleDateFormat("dd", Locale.getDefault()).format(date);

            TextView dayName = new TextView(context);
            dayName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            dayName.setText(dayOfWeek);
            dayNameViews[i] = dayName;

            TextView dayNumber = new TextView(context);
            dayNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
            dayNumber.setTypeface(null, Typeface.BOLD);
            dayNumber.setText(dayOfMonth);
            dayNumberViews[i] = dayNumber;

            // Both views for cell i already exist at this point, so applySelectedColor can paint
            // them. Cells not highlighted here keep the TextView default color, not
            // colorTextWeekCalendarView.
            if (isToday(date)) {
                selectedIndex = i;
                applySelectedColor();
            }

            linearLayout.addView(dayName);
            linearLayout.addView(dayNumber);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(VERTICAL);
            addView(linearLayout);
        }
    }
    /**
     * Paints the cell at the current selectedIndex with colorTextWeekCalendarView. Callers must
     * call this before changing selectedIndex.
     */
    private void applyDefaultColor() {
        final TextView dayNameViews = this.dayNameViews[selectedIndex];
        final TextView dayNumberViews = this.dayNumberViews[selectedIndex];

        dayNameViews.setTextColor(getResources().getColor(R.color.colorTextWeekCalendarView));
        dayNumberViews.setTextColor(getResources().getColor(R.color.colorTextWeekCalendarView));
    }

    /**
     * Paints the cell at the current selectedIndex with the primary color resolved from the
     * current theme.
     */
    private void applySelectedColor() {
        final TextView dayNameViews = this.dayNameViews[selectedIndex];
        final TextView dayNumberViews = this.dayNumberViews[selectedIndex];

        dayNameViews.setTextColor(getResources().getColor(ThemeColorUtils.getPrimaryColorRes(getContext().getTheme())));
        dayNumberViews.setTextColor(getResources().getColor(ThemeColorUtils.getPrimaryColorRes(getContext().getTheme())));
    }

    /**
     * This returns the date at selectedIndex even when setSelected found no match and only
     * repainted that cell.
     */
    public Date getSelectedDate() {
        return dates[selectedIndex];
    }

    public void setDate(Date date) {
        this.date = date;
        // The seven dates and all cells are rebuilt from the new anchor.
        init(getContext());
        invalidate();
    }

    public void setOnDateClickListener(OnDateClickListener onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
    }

    /**
     * Selects the cell whose Date equals the argument. If no cell matches, the selected cell is
     * only repainted in the default color and selectedIndex is left as it was.
     */
    public void setSelected(Date date) {
        boolean dateExists = false;

        for (int i = 0; i < dates.length && !dateExists; i++) {
            // Date.equals compares exact milliseconds. Because the dates carry the anchor's time
            // of day, a date for the same day at a different time does not match.
            dateExists = date.equals(dates[i]);
            if (dateExists) {
                applyDefaultColor();
                selectedIndex = i;
                applySelectedColor();
            }
        }

        // Without a match, no cell shows as selected, although getSelectedDate still returns the
        // old cell's date.
        if (!dateExists)
            applyDefaultColor();
    }

    public interface OnDateClickListener {
        void onDateClick(Date date);
    }

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeekCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public WeekCalendarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void generateDates() {
        dates = new Date[7];

        // Calendar.getInstance uses the default time zone and locale. These decide both the day of
        // week and the dates produced.
        Calendar calendar = Calendar.getInstance();
        if (date != null)
            calendar.setTime(date);
        else
            calendar.setTime(new Date());
        // DAY_OF_WEEK runs Sunday=1 to Saturday=7, so (day + 5) % 7 is the number of days since
        // Monday. Wednesday (4) moves -2 days. Sunday (1) moves -6, to the preceding Monday.
        calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));

        for (int i = 0; i < 7; i++) {
            // Each cell works on its own clone, so every day is offset from Monday rather than
            // from the previous day. For example, an anchor of Wednesday at 10:30 yields Monday
            // 10:30 through Sunday 10:30.
            Calendar calendarClone = (Calendar) calendar.clone();
            calendarClone.add(Calendar.DATE, i);
            dates[i] = calendarClone.getTime();
        }
    }

    private int dpToPx(int dp) {
        return DisplayUtils.dpToPx(getContext(), dp);
    }

    /**
     * YEAR together with DAY_OF_YEAR already fixes the calendar day, and the time of day is
     * ignored; any time on today's date returns true.
     */
    private boolean isToday(Date date) {
        Calendar currentCalendar = Calendar.getInstance();
        Calendar giveCalendar = Calendar.getInstance();
        giveCalendar.setTime(date);

        return currentCalendar.get(Calendar.YEAR) == giveCalendar.get(Calendar.YEAR) &&
                currentCalendar.get(Calendar.MONTH) == giveCalendar.get(Calendar.MONTH) &&
                currentCalendar.get(Calendar.DAY_OF_YEAR) == giveCalendar.get(Calendar.DAY_OF_YEAR);
    }
}
