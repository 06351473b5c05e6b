// Stand-in for Android-Week-View's WeekView (the fork with WeekViewDisplayable): a view showing
// seven days side by side, hours top to bottom. It asks its month listener for the events of the
// months on screen, lays each out in its day column between its start and end hour (overlapping
// events share the column), draws them, and reports taps on an event or on an empty slot.
package com.alamkanak.weekview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the library's WeekView, this view does not scroll. It always shows seven days from today,
 * clamped so the week stays within the minimum and maximum dates, and it fits all 24 hours into
 * the view's height. The library instead scrolls through days and hours and takes the number of
 * visible days as a setting.
 */
public class WeekView<T> extends View {

    private static final int DAYS = 7;

    private b dateTimeInterpreter;
    private Calendar minDate;
    private Calendar maxDate;
    private s<T> monthChangeListener;
    private n_2<T> eventClickListener;
    private i_2 emptyViewClickListener;

    private final List<e0<T>> events = new ArrayList<>();
    private final List<Placed> placed = new ArrayList<>();
    private boolean loaded;

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grid = new Paint();
    private final GestureDetector gestures;

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        grid.setColor(Color.LTGRAY);
        // Only single taps are handled. The library's long-press listeners for events and empty
        // slots have no counterpart here, and scrolls and flings do nothing.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onTap(e.getX(), e.getY());
            }
        });
    }

    public void setDateTimeInterpreter(b interpreter) {
        dateTimeInterpreter = interpreter;
        invalidate();
    }

    public void setMinDate(Calendar date) {
        minDate = date;
        loaded = false;
        invalidate();
    }

    public void setMaxDate(Calendar date) {
        maxDate = date;
        loaded = false;
        invalidate();
    }

    public void setMonthChangeListener(s<T> listener) {
        monthChangeListener = listener;
        loaded = false;
        invalidate();
    }

    public void setOnEventClickListener(n_2<T> listener) {
        eventClickListener = listener;
    }

    public void setEmptyViewClickListener(i_2 listener) {
        emptyViewClickListener = listener;
    }

    /** notifyDataSetChanged: asks for the events again; may be called from any thread. */
    public void c() {
        post(() -> {
            loaded = false;
            invalidate();
        });
    }

    /** The first day shown: today, kept within the minimum and maximum dates. */
    public Calendar getFirstVisibleDay() {
        Calendar day = startOfDay(Calendar.getInstance());
        if (maxDate != null) {
            Calendar lastStart = startOfDay(maxDate);
            lastStart.add(Calendar.DATE, -(DAYS - 1));
            if (day.after(lastStart)) day = lastStart;
        }
        if (minDate != null && day.before(startOfDay(minDate))) day = startOfDay(minDate);
        return day;
    }

    private static Calendar startOfDay(Calendar time) {
        Calendar day = (Calendar) time.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /** Asks the listener for each month the visible days fall in. */
    private void loadEvents() {
        events.clear();
        loaded = true;
        if (monthChangeListener == null) return;
        Calendar first = getFirstVisibleDay();
        Calendar last = (Calendar) first.clone();
        last.add(Calendar.DATE, DAYS - 1);

        Calendar month = (Calendar) first.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.after(last)) {
            Calendar start = (Calendar) month.clone();
            Calendar end = (Calendar) month.clone();
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
            end.set(Calendar.HOUR_OF_DAY, 23);
            end.set(Calendar.MINUTE, 59);
            end.set(Calendar.SECOND, 59);
            List<d0<T>> found = monthChangeListener.a(start, end);
            if (found != null) for (d0<T> item : found) events.add(item.toWeekViewEvent());
            month.add(Calendar.MONTH, 1);
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float headerHeight() {
        return dp(32);
    }

    private float timeColumnWidth() {
        return dp(40);
    }

    private float dayWidth() {
        return (getWidth() - timeColumnWidth()) / DAYS;
    }

    private float hourHeight() {
        return (getHeight() - headerHeight()) / 24f;
    }

    private static float hours(Calendar time) {
        return time.get(Calendar.HOUR_OF_DAY) + time.get(Calendar.MINUTE) / 60f;
    }

    /** Places each event of the visible days; overlapping events split their column evenly. */
    private void layoutEvents() {
        placed.clear();
        Calendar first = getFirstVisibleDay();
        for (int day = 0; day < DAYS; day++) {
            Calendar dayStart = (Calendar) first.clone();
            dayStart.add(Calendar.DATE, day);
            List<e0<T>> ofDay = new ArrayList<>();
            for (e0<T> event : events) {
                if (event.getStartTime() != null && startOfDay(event.getStartTime()).equals(dayStart)) ofDay.add(event);
            }
            ofDay.sort((x, y) -> x.getStartTime().compareTo(y.getStartTime()));

            // Events that overlap one another form a group; each gets a lane within the group.
            List<List<e0<T>>> lanes = new ArrayList<>();
            Calendar groupEnd = null;
            for (e0<T> event : ofDay) {
                if (groupEnd != null && !event.getStartTime().before(groupEnd)) {
                    place(day, lanes);
                    lanes = new ArrayList<>();
                    groupEnd = null;
                }
                Calendar end = end(event);
                if (groupEnd == null || end.after(groupEnd)) groupEnd = end;
                boolean laid = false;
                for (List<e0<T>> lane : lanes) {
                    if (!end(lane.get(lane.size() - 1)).after(event.getStartTime())) {
                        lane.add(event);
                        laid = true;
                        break;
                    }
                }
                if (!laid) {
                    List<e0<T>> lane = new ArrayList<>();
                    lane.add(event);
                    lanes.add(lane);
                }
            }
            place(day, lanes);
        }
    }

    private Calendar end(e0<T> event) {
        if (event.isAllDay() || event.getEndTime() == null) {
            Calendar end = startOfDay(event.getStartTime());
            end.add(Calendar.DATE, 1);
            return end;
        }
        return event.getEndTime();
    }

    private void place(int day, List<List<e0<T>>> lanes) {
        float left = timeColumnWidth() + day * dayWidth();
        float laneWidth = dayWidth() / Math.max(1, lanes.size());
        for (int l = 0; l < lanes.size(); l++) {
            for (e0<T> event : lanes.get(l)) {
                // All-day events get a full-height block in their day column here, from midnight
                // to midnight, rather than a row in the header as the library draws them.
                float top = headerHeight() + (event.isAllDay() ? 0f : hours(event.getStartTime())) * hourHeight();
                Calendar end = end(event);
                float endHours = startOfDay(end).after(startOfDay(event.getStartTime())) ? 24f : hours(end);
                float bottom = headerHeight() + endHours * hourHeight();
                placed.add(new Placed(event, new RectF(left + l * laneWidth, top, left + (l + 1) * laneWidth, bottom)));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loaded) loadEvents();
        layoutEvents();

        Calendar first = getFirstVisibleDay();
        text.setColor(Color.DKGRAY);
        text.setTextSize(dp(12));
        text.setStrikeThruText(false);
        text.setTextAlign(Paint.Align.CENTER);
        for (int day = 0; day < DAYS; day++) {
            Calendar date = (Calendar) first.clone();
            date.add(Calendar.DATE, day);
            float left = timeColumnWidth() + day * dayWidth();
            canvas.drawLine(left, 0, left, getHeight(), grid);
            canvas.drawText(dayLabel(date), left + dayWidth() / 2f, headerHeight() - dp(10), text);
        }
        text.setTextAlign(Paint.Align.RIGHT);
        for (int hour = 0; hour < 24; hour++) {
            float y = headerHeight() + hour * hourHeight();
            canvas.drawLine(timeColumnWidth(), y, getWidth(), y, grid);
            canvas.drawText(timeLabel(hour), timeColumnWidth() - dp(4), y + dp(12), text);
        }

        text.setTextAlign(Paint.Align.LEFT);
        for (Placed item : placed) {
            e0.b style = item.event.getStyle();
            fill.setColor(style != null && style.hasBackgroundColor ? style.getBackgroundColor() : item.event.getColor());
            canvas.drawRect(item.rect, fill);
            if (style != null && style.getBorderWidth() > 0) {
                border.setColor(style.getBorderColor());
                border.setStrokeWidth(style.getBorderWidth());
                canvas.drawRect(item.rect, border);
            }
            text.setColor(style != null ? style.getTextColor() : Color.WHITE);
            text.setStrikeThruText(style != null && style.isTextStrikeThrough());
            String label = item.event.getTitle() != null ? item.event.getTitle() : "";
            if (item.event.getLocation() != null) label += " " + item.event.getLocation();
            canvas.save();
            canvas.clipRect(item.rect);
            // Only one line of title and location is drawn, cut at the block's edges by the clip,
            // whereas the library lays the text out over several lines within the block.
            canvas.drawText(label, item.rect.left + dp(4), item.rect.top + dp(14), text);
            canvas.restore();
        }
    }

    private String dayLabel(Calendar date) {
        if (dateTimeInterpreter != null) return dateTimeInterpreter.a(date);
        return new SimpleDateFormat("EEE d", Locale.getDefault()).format(date.getTime());
    }

    private String timeLabel(int hour) {
        if (dateTimeInterpreter != null) return dateTimeInterpreter.a(hour);
        return String.format(Locale.getDefault(), "%02d:00", hour);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** An event under the tap goes to the event listener; otherwise the slot's time goes to the empty-view listener. */
    private boolean onTap(float x, float y) {
        if (!loaded) loadEvents();
        layoutEvents();
        for (int i = placed.size() - 1; i >= 0; i--) {
            Placed item = placed.get(i);
            if (item.rect.contains(x, y)) {
                if (eventClickListener != null) eventClickListener.a(item.event.getData(), item.rect);
                return true;
            }
        }
        if (x < timeColumnWidth() || y < headerHeight()) return false;
        Calendar time = getFirstVisibleDay();
        time.add(Calendar.DATE, (int) ((x - timeColumnWidth()) / dayWidth()));
        time.set(Calendar.HOUR_OF_DAY, Math.min(23, (int) ((y - headerHeight()) / hourHeight())));
        if (emptyViewClickListener != null) emptyViewClickListener.a(time);
        return true;
    }

    private final class Placed {
        final e0<T> event;
        final RectF rect;

        Placed(e0<T> event, RectF rect) {
            this.event = event;
            this.rect = rect;
        }
    }
}
