/*
 * Maps Event objects to the SQLite table event for the DBFlow ORM, using an autoincrement integer
 * id. Plain inserts leave id out so SQLite assigns it, and updateAutoIncrement copies the given
 * value into the model's id; the compiled statement and the content values include id. Dates pass
 * through one DateConverter taken from the holder, and booleans are stored as 1 or 0. Rows are
 * found by id alone for update, delete and exists.
 */
package eu.dalmelia.classevivastudente.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class Event_Table extends ModelAdapter<Event> {
   public static final Property<Integer> id;
   public static final Property<String> title;
   public static final TypeConvertedProperty<Long, Date> startTime;
   public static final TypeConvertedProperty<Long, Date> endTime;
   public static final Property<String> location;
   public static final Property<Integer> color;
   public static final Property<Boolean> isAllDay;
   public static final Property<Boolean> isCanceled;
   public static final Property<String> user;
   /**
    * Order matches the column order of the CREATE and compiled INSERT queries.
    */
   public static final IProperty[] ALL_COLUMN_PROPERTIES;
   /**
    * Shared by both date properties; their getters reach it through the Event_Table instance that
    * FlowManager returns for the model class.
    */
   private final DateConverter global_typeConverterDateConverter;

   static {
      id = new Property<>(Event.class, "id");
      title = new Property<>(Event.class, "title");
      startTime = new TypeConvertedProperty<>(Event.class, "startTime", true, new TypeConvertedProperty.TypeConverterGetter() {
         @Override
         public final TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Event_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
         }
      });
      endTime = new TypeConvertedProperty<>(Event.class, "endTime", true, new TypeConvertedProperty.TypeConverterGetter() {
         @Override
         public final TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Event_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
         }
      });
      location = new Property<>(Event.class, "location");
      color = new Property<>(Event.class, "color");
      isAllDay = new Property<>(Event.class, "isAllDay");
      isCanceled = new Property<>(Event.class, "isCanceled");
      user = new Property<>(Event.class, "user");
      ALL_COLUMN_PROPERTIES = new IProperty[]{id, title, startTime, endTime, location, color, isAllDay, isCanceled, user};
   }

   public Event_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
      super(databaseDefinition);
      // Taken from the holder's converter for Date and cast to DateConverter; every Date in this
      // table goes through it.
      this.global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
   }

   @Override
   public final ModelSaver<Event> createSingleModelSaver() {
      // Works together with getAutoIncrementingColumnName, getInsertStatementQuery, which omits
      // id, and updateAutoIncrement.
      return new AutoIncrementModelSaver<>();
   }

   @Override
   public final String getUpdateStatementQuery() {
      // Positions 1 to 9 fill the SET list and position 10 fills the WHERE clause, both from
      // event.id, so the id column is rewritten with its own value.
      return "UPDATE `event` SET `id`=?,`title`=?,`startTime`=?,`endTime`=?,`location`=?,`color`=?,`isAllDay`=?,`isCanceled`=?,`user`=? WHERE `id`=?";
   }

   @Override
   public final IProperty[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `event` WHERE `id`=?";
   }

   @Override
   public final Number getAutoIncrementingId(Event event) {
      // Returns the int id boxed as a Number; it is 0 for an Event never saved or loaded, since
      // int fields start at 0.
      return event.id;
   }

   @Override
   public final String getAutoIncrementingColumnName() {
      // Names the column that SQLite fills on insert, matching the AUTOINCREMENT declaration in
      // getCreationQuery.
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
      // id is left out here; bindToContentValues adds it first when the full row is wanted.
      values.put("`title`", event.title);
      Date start = event.startTime;
      // Null dates are stored as NULL instead of being passed to the converter.
      values.put("`startTime`", start != null ? this.global_typeConverterDateConverter.getDBValue(start) : null);
      Date end = event.endTime;
      values.put("`endTime`", end != null ? this.global_typeConverterDateConverter.getDBValue(end) : null);
      values.put("`location`", event.location);
      values.put("`color`", event.color);
      // Booleans become 1 or 0 to fit the INTEGER columns.
      values.put("`isAllDay`", event.isAllDay ? 1 : 0);
      values.put("`isCanceled`", event.isCanceled ? 1 : 0);
      values.put("`user`", event.user);
   }

   @Override
   public final void bindToContentValues(ContentValues values, Event event) {
      // Writes id, then reuses bindToInsertValues for the other eight columns.
      values.put("`id`", event.id);
      this.bindToInsertValues(values, event);
   }

   @Override
   public final void bindToStatement(DatabaseStatement statement, Event event) {
      // id takes position 1, and offset 1 moves the insert fields to positions 2 through 9,
      // filling the nine placeholders of getCompiledStatementQuery: title lands at 2 and user at
      // 9.
      statement.bindLong(1, event.id);
      this.bindToInsertStatement(statement, event, 1);
   }

   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement, Event event) {
      statement.bindLong(1, event.id);
      statement.bindStringOrNull(2, event.title);
      Date start = event.startTime;
      statement.bindNumberOrNull(3, start != null ? this.global_typeConverterDateConverter.getDBValue(start) : null);
      Date end = event.endTime;
      statement.bindNumberOrNull(4, end != null ? this.global_typeConverterDateConverter.getDBValue(end) : null);
      statement.bindStringOrNull(5, event.location);
      statement.bindLong(6, event.color);
      statement.bindLong(7, event.isAllDay ? 1L : 0L);
      // Gives the same 1 or 0 as isAllDay, written with the test inverted.
      statement.bindLong(8, !event.isCanceled ? 0L : 1L);
      statement.bindStringOrNull(9, event.user);
      statement.bindLong(10, event.id);
   }

   @Override
   public final void bindToInsertStatement(DatabaseStatement statement, Event event, int offset) {
      // Positions run from offset + 1 to offset + 8; with offset 0 they fill the eight
      // placeholders of getInsertStatementQuery in its order.
      statement.bindStringOrNull(offset + 1, event.title);
      Date start = event.startTime;
      statement.bindNumberOrNull(offset + 2, start != null ? this.global_typeConverterDateConverter.getDBValue(start) : null);
      Date end = event.endTime;
      statement.bindNumberOrNull(offset + 3, end != null ? this.global_typeConverterDateConverter.getDBValue(end) : null);
      statement.bindStringOrNull(offset + 4, event.location);
      statement.bindLong(offset + 5, event.color);
      statement.bindLong(offset + 6, event.isAllDay ? 1L : 0L);
      statement.bindLong(offset + 7, !event.isCanceled ? 0L : 1L);
      statement.bindStringOrNull(offset + 8, event.user);
   }

   @Override
   public final String getInsertStatementQuery() {
      return "INSERT INTO `event`(`title`,`startTime`,`endTime`,`location`,`color`,`isAllDay`,`isCanceled`,`user`) VALUES (?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void updateAutoIncrement(Event event, Number number) {
      // intValue keeps only the low 32 bits, so an assigned id above Integer.MAX_VALUE would not
      // fit the int field.
      event.id = number.intValue();
   }

   @Override
   public final Event newInstance() {
      return new Event();
   }

   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement, Event event) {
      // Binds the single placeholder of getDeleteStatementQuery.
      statement.bindLong(1, event.id);
   }

   @Override
   public final void loadFromCursor(FlowCursor cursor, Event event) {
      event.id = cursor.getIntOrDefault("id");
      event.title = cursor.getStringOrDefault("title");
      // A column missing from the projection or holding NULL passes null to the converter instead
      // of calling getLong.
      int columnIndex = cursor.getColumnIndex("startTime");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         event.startTime = this.global_typeConverterDateConverter.getModelValue(cursor.getLong(columnIndex));
      } else {
         event.startTime = this.global_typeConverterDateConverter.getModelValue((Long) null);
      }

      columnIndex = cursor.getColumnIndex("endTime");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         event.endTime = this.global_typeConverterDateConverter.getModelValue(cursor.getLong(columnIndex));
      } else {
         event.endTime = this.global_typeConverterDateConverter.getModelValue((Long) null);
      }

      event.location = cursor.getStringOrDefault("location");
      event.color = cursor.getIntOrDefault("color");
      // A boolean that is missing or NULL in the cursor falls back to false, the Java default.
      columnIndex = cursor.getColumnIndex("isAllDay");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         event.isAllDay = cursor.getBoolean(columnIndex);
      } else {
         event.isAllDay = false;
      }

      columnIndex = cursor.getColumnIndex("isCanceled");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         event.isCanceled = cursor.getBoolean(columnIndex);
      } else {
         event.isCanceled = false;
      }

      event.user = cursor.getStringOrDefault("user");
   }

   @Override
   public final boolean exists(Event event, DatabaseWrapper wrapper) {
      boolean exists;
      // An id of 0 or less, as on an Event not yet inserted, answers false without running a
      // query; otherwise this counts the rows with that id.
      if (event.id > 0 && SQLite.selectCountOf().from(Event.class).where(new SQLOperator[]{this.getPrimaryConditionClause(event)}).hasData(wrapper)) {
         exists = true;
      } else {
         exists = false;
      }

      return exists;
   }

   @Override
   public final OperatorGroup getPrimaryConditionClause(Event event) {
      OperatorGroup clause = OperatorGroup.clause();
      // id is the only key column, so this clause matches the WHERE of the update and delete
      // queries.
      clause.and(id.eq(event.id));
      return clause;
   }

   @Override
   public final String getCreationQuery() {
      // AUTOINCREMENT on the INTEGER PRIMARY KEY makes SQLite assign ids, starting at 1, when an
      // insert leaves id out.
      return "CREATE TABLE IF NOT EXISTS `event`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `startTime` INTEGER, `endTime` INTEGER, `location` TEXT, `color` INTEGER, `isAllDay` INTEGER, `isCanceled` INTEGER, `user` TEXT)";
   }

   @Override
   public final Property getProperty(String columnName) {
      // quoteIfNeeded lets callers pass "title" or "`title`" alike; both return the title
      // property, and an unknown name throws IllegalArgumentException.
      switch (QueryBuilder.quoteIfNeeded(columnName)) {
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
      // Unlike getInsertStatementQuery, this lists id, so an Event bound here keeps the id it
      // already carries.
      return "INSERT INTO `event`(`id`,`title`,`startTime`,`endTime`,`location`,`color`,`isAllDay`,`isCanceled`,`user`) VALUES (?,?,?,?,?,?,?,?,?)";
   }
}
