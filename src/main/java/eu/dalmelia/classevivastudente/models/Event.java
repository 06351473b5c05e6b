/*
 * Holds one calendar entry. The entry is stored through the Event_Table adapter, written to and
 * read from a Parcel, and turned into a week-view object by toWeekViewEvent. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, with booleans as
 * single bytes and dates as epoch milliseconds, where -1 marks null.
 */
package eu.dalmelia.classevivastudente.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alamkanak.weekview.d0;
import com.alamkanak.weekview.e0;

import app.async.AsyncCrudModel;

import java.util.Calendar;
import java.util.Date;

public class Event extends AsyncCrudModel implements d0<Event>, Parcelable {
   public static final Creator<Event> CREATOR = new Creator<Event>() {
      @Override
      public Event createFromParcel(Parcel parcel) {
         return new Event(parcel);
      }

      @Override
      public Event[] newArray(int size) {
         return new Event[size];
      }
   };
   /**
    * Package-private so Event_Table in the same package reads and writes these fields directly.
    */
   int color;
   Date endTime;
   int id;
   boolean isAllDay;
   boolean isCanceled;
   String location;
   Date startTime;
   String title;
   String user;

   public Event() {
   }

   protected Event(Parcel parcel) {
      this.id = parcel.readInt();
      this.title = parcel.readString();
      this.location = parcel.readString();
      this.color = parcel.readInt();
      boolean flag;
      // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
      if (parcel.readByte() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      this.isAllDay = flag;
      if (parcel.readByte() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      this.isCanceled = flag;
      long startMillis = parcel.readLong();
      Date endDate = null;
      Date startDate;
      // -1 is the null marker, so a Date whose getTime() is exactly -1 comes back as null.
      if (startMillis == -1L) {
         startDate = null;
      } else {
         startDate = new Date(startMillis);
      }

      this.startTime = startDate;
      long endMillis = parcel.readLong();
      if (endMillis != -1L) {
         endDate = new Date(endMillis);
      }

      this.endTime = endDate;
      this.user = parcel.readString();
   }

   @Override
   public int describeContents() {
      // 0 because no file descriptors are written.
      return 0;
   }

   public int getColor() {
      return this.color;
   }

   public Date getEndTime() {
      return this.endTime;
   }

   public int getId() {
      return this.id;
   }

   public String getLocation() {
      return this.location;
   }

   public Date getStartTime() {
      return this.startTime;
   }

   public String getTitle() {
      return this.title;
   }

   public String getUser() {
      return this.user;
   }

   public boolean isAllDay() {
      return this.isAllDay;
   }

   public boolean isCanceled() {
      return this.isCanceled;
   }

   public void setAllDay(boolean isAllDay) {
      this.isAllDay = isAllDay;
   }

   public void setCanceled(boolean isCanceled) {
      this.isCanceled = isCanceled;
   }

   public void setColor(int color) {
      this.color = color;
   }

   public void setEndTime(Date endTime) {
      this.endTime = endTime;
   }

   public void setLocation(String location) {
      this.location = location;
   }

   public void setStartTime(Date startTime) {
      this.startTime = startTime;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setUser(String user) {
      this.user = user;
   }

   @Override
   public e0<Event> toWeekViewEvent() {
      // isCanceled is passed to the style builder directly and also picks the value given to c: 4
      // when cancelled and 0 otherwise. color goes to b here and again to the built event below.
      e0.b.a styleBuilder = new e0.b.a();
      styleBuilder.d(-1);
      styleBuilder.a(-1);
      styleBuilder.a(this.isCanceled);
      int cancelStyle;
      if (this.isCanceled) {
         cancelStyle = 4;
      } else {
         cancelStyle = 0;
      }

      styleBuilder.c(cancelStyle);
      styleBuilder.b(this.color);
      e0.b style = styleBuilder.a();
      // Calendar.setTime calls getTime on its argument, so startTime and endTime must both be
      // non-null here or a NullPointerException is thrown.
      Calendar start = Calendar.getInstance();
      start.setTime(this.startTime);
      Calendar end = Calendar.getInstance();
      end.setTime(this.endTime);
      e0.a eventBuilder = new e0.a<>();
      eventBuilder.a(this.id);
      eventBuilder.b(this.title);
      eventBuilder.b(start);
      eventBuilder.a(end);
      eventBuilder.a(style);
      eventBuilder.a(this.location);
      eventBuilder.a(this.isAllDay);
      // The builder receives this Event itself as well as its copied fields.
      eventBuilder.a(this);
      e0 event = eventBuilder.a();
      event.a(this.color);
      return event;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.id);
      parcel.writeString(this.title);
      parcel.writeString(this.location);
      parcel.writeInt(this.color);
      parcel.writeByte((byte) (this.isAllDay ? 1 : 0));
      parcel.writeByte((byte) (this.isCanceled ? 1 : 0));
      Date start = this.startTime;
      // Null dates are written as -1 so the reader can tell them apart; the order of these writes
      // must stay in step with the Parcel constructor.
      parcel.writeLong(start != null ? start.getTime() : -1L);
      Date end = this.endTime;
      parcel.writeLong(end != null ? end.getTime() : -1L);
      parcel.writeString(this.user);
   }
}
