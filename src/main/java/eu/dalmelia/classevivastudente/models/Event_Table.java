package eu.dalmelia.classevivastudente.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.f_2;

import d.g.a.a.c.h_2;
import d.g.a.a.f.f.n_2;
import d.g.a.a.f.f.p_2;
import d.g.a.a.f.f.q_2;
import d.g.a.a.f.f.w.a;
import d.g.a.a.f.f.w.b;
import d.g.a.a.f.f.w.c_2;
import d.g.a.a.g.g_2;
import d.g.a.a.g.l.i_2;
import d.g.a.a.g.l.j_2;

import java.util.Date;

/**
 * Adapter for the `event` table, keyed by an autoincrement `id`. Booleans are stored as 0/1
 * integers and dates through one shared Date converter.
 */
public final class Event_Table extends g_2<Event> {
   public static final b<Integer> id;
   public static final b<String> title;
   public static final c_2<Long, Date> startTime;
   public static final c_2<Long, Date> endTime;
   public static final b<String> location;
   public static final b<Integer> color;
   public static final b<Boolean> isAllDay;
   public static final b<Boolean> isCanceled;
   public static final b<String> user;
   public static final a[] ALL_COLUMN_PROPERTIES;
   private final d.g.a.a.c.f_2 global_typeConverterDateConverter;

   static {
      id = new b<>(Event.class, "id");
      title = new b<>(Event.class, "title");
      // Both date properties look up the same converter on each call, since it is an instance
      // field set in the constructor.
      startTime = new c_2<>(Event.class, "startTime", true, new c_2.b() {
         @Override
         public final h_2 getTypeConverter(Class<?> modelClass) {
            return ((Event_Table) f_2.c(modelClass)).global_typeConverterDateConverter;
         }
      });
      endTime = new c_2<>(Event.class, "endTime", true, new c_2.b() {
         @Override
         public final h_2 getTypeConverter(Class<?> modelClass) {
            return ((Event_Table) f_2.c(modelClass)).global_typeConverterDateConverter;
         }
      });
      location = new b<>(Event.class, "location");
      color = new b<>(Event.class, "color");
      isAllDay = new b<>(Event.class, "isAllDay");
      isCanceled = new b<>(Event.class, "isCanceled");
      user = new b<>(Event.class, "user");
      ALL_COLUMN_PROPERTIES = new a[]{id, title, startTime, endTime, location, color, isAllDay, isCanceled, user};
   }

   public Event_Table(com.raizlabs.android.dbflow.config.c_2 holder, com.raizlabs.android.dbflow.config.b databaseDefinition) {
      super(databaseDefinition);
      this.global_typeConverterDateConverter = (d.g.a.a.c.f_2) holder.c(Date.class);
   }

   @Override
   public final d.g.a.a.f.i.c_2<Event> createSingleModelSaver() {
      return new d.g.a.a.f.i.a<>();
   }

   @Override
   public final String getUpdateStatementQuery() {
      return "UPDATE `event` SET `id`=?,`title`=?,`startTime`=?,`endTime`=?,`location`=?,`color`=?,`isAllDay`=?,`isCanceled`=?,`user`=? WHERE `id`=?";
   }

   @Override
   public final a[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `event` WHERE `id`=?";
   }

   @Override
   public final Number getAutoIncrementingId(Event event) {
      return event.id;
   }

   @Override
   public final String getAutoIncrementingColumnName() {
      return "id";
   }

   @Override
   public final String getTableName() {
      return "`event`";
   }

   @Override
   public final Class<Event> getModelClass() {
      return Event.class;
   }

   @Override
   public final void bindToInsertValues(ContentValues values, Event event) {
      values.put("`title`", event.title);
      Date start = event.startTime;
      values.put("`startTime`", start != null ? this.global_typeConverterDateConverter.a(start) : null);
      Date end = event.endTime;
      values.put("`endTime`", end != null ? this.global_typeConverterDateConverter.a(end) : null);
      values.put("`location`", event.location);
      values.put("`color`", event.color);
      values.put("`isAllDay`", event.isAllDay ? 1 : 0);
      values.put("`isCanceled`", event.isCanceled ? 1 : 0);
      values.put("`user`", event.user);
   }

   @Override
   public final void bindToContentValues(ContentValues values, Event event) {
      values.put("`id`", event.id);
      this.bindToInsertValues(values, event);
   }

   @Override
   public final void bindToStatement(d.g.a.a.g.l.g_2 statement, Event event) {
      statement.a(1, event.id);
      this.bindToInsertStatement(statement, event, 1);
   }

   @Override
   public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 statement, Event event) {
      statement.a(1, event.id);
      statement.b(2, event.title);
      Date start = event.startTime;
      statement.a(3, start != null ? this.global_typeConverterDateConverter.a(start) : null);
      Date end = event.endTime;
      statement.a(4, end != null ? this.global_typeConverterDateConverter.a(end) : null);
      statement.b(5, event.location);
      statement.a(6, event.color);
      statement.a(7, event.isAllDay ? 1L : 0L);
      statement.a(8, !event.isCanceled ? 0L : 1L);
      statement.b(9, event.user);
      statement.a(10, event.id);
   }

   @Override
   public final void bindToInsertStatement(d.g.a.a.g.l.g_2 statement, Event event, int offset) {
      statement.b(offset + 1, event.title);
      Date start = event.startTime;
      statement.a(offset + 2, start != null ? this.global_typeConverterDateConverter.a(start) : null);
      Date end = event.endTime;
      statement.a(offset + 3, end != null ? this.global_typeConverterDateConverter.a(end) : null);
      statement.b(offset + 4, event.location);
      statement.a(offset + 5, event.color);
      statement.a(offset + 6, event.isAllDay ? 1L : 0L);
      statement.a(offset + 7, !event.isCanceled ? 0L : 1L);
      statement.b(offset + 8, event.user);
   }

   @Override
   public final String getInsertStatementQuery() {
      return "INSERT INTO `event`(`title`,`startTime`,`endTime`,`location`,`color`,`isAllDay`,`isCanceled`,`user`) VALUES (?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void updateAutoIncrement(Event event, Number number) {
      event.id = number.intValue();
   }

   @Override
   public final Event newInstance() {
      return new Event();
   }

   @Override
   public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 statement, Event event) {
      statement.a(1, event.id);
   }

   @Override
   public final void loadFromCursor(j_2 cursor, Event event) {
      event.id = cursor.d("id");
      event.title = cursor.e("title");
      int columnIndex = cursor.getColumnIndex("startTime");
      // A missing or null date column is still passed to the converter, as null.
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         event.startTime = this.global_typeConverterDateConverter.a(cursor.getLong(columnIndex));
      } else {
         event.startTime = this.global_typeConverterDateConverter.a((Long) null);
      }

      columnIndex = cursor.getColumnIndex("endTime");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         event.endTime = this.global_typeConverterDateConverter.a(cursor.getLong(columnIndex));
      } else {
         event.endTime = this.global_typeConverterDateConverter.a((Long) null);
      }

      event.location = cursor.e("location");
      event.color = cursor.d("color");
      columnIndex = cursor.getColumnIndex("isAllDay");
      // A missing or null flag reads as false, which is the same as a stored 0.
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         event.isAllDay = cursor.a(columnIndex);
      } else {
         event.isAllDay = false;
      }

      columnIndex = cursor.getColumnIndex("isCanceled");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         event.isCanceled = cursor.a(columnIndex);
      } else {
         event.isCanceled = false;
      }

      event.user = cursor.e("user");
   }

   @Override
   public final boolean exists(Event event, i_2 wrapper) {
      boolean exists;
      // An id of 0 or less counts as not existing and no query is made. A new Event, whose id
      // defaults to 0, is never reported as existing.
      if (event.id > 0 && q_2.b().a(Event.class).a(new p_2[]{this.getPrimaryConditionClause(event)}).d(wrapper)) {
         exists = true;
      } else {
         exists = false;
      }

      return exists;
   }

   @Override
   public final n_2 getPrimaryConditionClause(Event event) {
      n_2 clause = n_2.p();
      clause.a(id.b(event.id));
      return clause;
   }

   @Override
   public final String getCreationQuery() {
      // With AUTOINCREMENT, SQLite does not reuse the ids of deleted rows.
      return "CREATE TABLE IF NOT EXISTS `event`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `startTime` INTEGER, `endTime` INTEGER, `location` TEXT, `color` INTEGER, `isAllDay` INTEGER, `isCanceled` INTEGER, `user` TEXT)";
   }

   @Override
   public final b getProperty(String columnName) {
      switch (d.g.a.a.f.c_2.d(columnName)) {
      case "`id`":
         return id;
      case "`title`":
         return title;
      case "`startTime`":
         return startTime;
      case "`endTime`":
         return endTime;
      case "`location`":
         return location;
      case "`color`":
         return color;
      case "`isAllDay`":
         return isAllDay;
      case "`isCanceled`":
         return isCanceled;
      case "`user`":
         return user;
      default:
         throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
   }

   @Override
   public final String getCompiledStatementQuery() {
      // Unlike getInsertStatementQuery, this statement supplies `id` explicitly, and
      // bindToStatement fills it.
      return "INSERT INTO `event`(`id`,`title`,`startTime`,`endTime`,`location`,`color`,`isAllDay`,`isCanceled`,`user`) VALUES (?,?,?,?,?,?,?,?,?)";
   }
}
