// Stand-in for Android-Week-View's WeekViewEvent with its Builder and Style, minified name
// com.alamkanak.weekview.e0: one event to draw, with its times, texts, colours and app data.
package com.alamkanak.weekview;

import java.util.Calendar;

public class e0<T> {

    String title;
    Calendar startTime;
    Calendar endTime;
    String location;
    boolean allDay;
    b style;
    T data;
    int color;

    public String getTitle() {
        return title;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public String getLocation() {
        return location;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public b getStyle() {
        return style;
    }

    public T getData() {
        return data;
    }

    public int getColor() {
        return color;
    }

    /** setColor */
    public void a(int color) {
        this.color = color;
    }

    /** Builder */
    public static class a<T> {
        private final e0<T> event = new e0<>();

        /** setId: nothing here reads an event's id. */
        public a<T> a(long id) {
            return this;
        }

        /** setTitle */
        public a<T> b(String title) {
            event.title = title;
            return this;
        }

        /** setStartTime */
        public a<T> b(Calendar startTime) {
            event.startTime = startTime;
            return this;
        }

        /** setEndTime */
        public a<T> a(Calendar endTime) {
            event.endTime = endTime;
            return this;
        }

        /** setStyle */
        public a<T> a(b style) {
            event.style = style;
            return this;
        }

        /** setLocation */
        public a<T> a(String location) {
            event.location = location;
            return this;
        }

        /** setAllDay */
        public a<T> a(boolean allDay) {
            event.allDay = allDay;
            return this;
        }

        /** setData */
        public a<T> a(T data) {
            event.data = data;
            return this;
        }

        /** build() */
        public e0<T> a() {
            return event;
        }
    }

    /** Style */
    public static class b {
        int textColor;
        int backgroundColor;
        int borderWidth;
        int borderColor;
        boolean textStrikeThrough;
        boolean hasBackgroundColor;

        public int getTextColor() {
            return textColor;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public int getBorderWidth() {
            return borderWidth;
        }

        public int getBorderColor() {
            return borderColor;
        }

        public boolean isTextStrikeThrough() {
            return textStrikeThrough;
        }

        /** Style.Builder */
        public static class a {
            private final b style = new b();

            /** setTextColor */
            public a a(int color) {
                style.textColor = color;
                return this;
            }

            /** setBackgroundColor */
            public a b(int color) {
                style.backgroundColor = color;
                style.hasBackgroundColor = true;
                return this;
            }

            /** setBorderWidth */
            public a c(int width) {
                style.borderWidth = width;
                return this;
            }

            /** setBorderColor */
            public a d(int color) {
                style.borderColor = color;
                return this;
            }

            /** setTextStrikeThrough */
            public a a(boolean strikeThrough) {
                style.textStrikeThrough = strikeThrough;
                return this;
            }

            /** build() */
            public b a() {
                return style;
            }
        }
    }
}
