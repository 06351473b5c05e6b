/*
 * Maps Meeting objects to rows of the SQLite table `meetings` for the DBFlow ORM. It supplies the
 * SQL for create, insert, update and delete, and the binders that fill each statement's
 * placeholders from a Meeting's fields. Each row is identified by the pair frameId and user, and
 * that pair drives the update and delete WHERE clauses, exists and getPrimaryConditionClause. The
 * two Date fields are stored as INTEGER columns through one DateConverter, obtained in the
 * constructor and shared by the bind and load methods and, through the static from and to
 * properties, by queries. Column order is fixed in ALL_COLUMN_PROPERTIES, the insert and update
 * SQL and the bind methods, and all of these must stay aligned.
 */
package eu.dalmelia.classevivastudente.models.students.students.meetings;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

/**
 * The static Property fields are column references that query builders can use without an
 * instance; the constructor needs a DatabaseHolder only to look up the Date converter.
 */
public final class Meeting_Table extends ModelAdapter<Meeting> {
  /**
   * Primary Key
  */
  public static final Property<Integer> frameId = new Property<>(Meeting.class, "frameId");

  /**
   * Column names do not always match field names: hourPosition is filled from mFrameHPos, place
   * from mFramePlace and timeRange from mFrameTimeRange, so a rename must touch both sides.
   */
  public static final Property<Integer> hourPosition = new Property<>(Meeting.class, "hourPosition");

  public static final Property<String> place = new Property<>(Meeting.class, "place");

  public static final Property<String> timeRange = new Property<>(Meeting.class, "timeRange");

  /**
   * The getter below resolves the converter when the property is used, not when the class loads,
   * because this static field exists before any adapter instance does.
   */
  public static final TypeConvertedProperty<Long, Date> from = new TypeConvertedProperty<Long, Date>(Meeting.class, "from", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // Fetches the adapter registered for the model class through FlowManager and reuses its
      // converter, so this only works once the database holding Meeting_Table is initialised and
      // that adapter is a Meeting_Table.
      return ((Meeting_Table)FlowManager.getTableAdapter(modelClass)).global_typeConverterDateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> to = new TypeConvertedProperty<Long, Date>(Meeting.class, "to", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // Same lookup as for from, so both date columns share one converter instance.
      return ((Meeting_Table)FlowManager.getTableAdapter(modelClass)).global_typeConverterDateConverter;
    }
  });

  /**
   * Column slots is filled from mOverallSlots, and busySlots from mBusySlotMask.
   */
  public static final Property<Integer> slots = new Property<>(Meeting.class, "slots");

  public static final Property<Integer> busySlots = new Property<>(Meeting.class, "busySlots");

  public static final Property<String> busySlotFlags = new Property<>(Meeting.class, "busySlotFlags");

  public static final Property<Integer> teacherId = new Property<>(Meeting.class, "teacherId");

  /**
   * Primary Key
  */
  public static final Property<String> user = new Property<>(Meeting.class, "user");

  public static final Property<Integer> talkId = new Property<>(Meeting.class, "talkId");

  public static final Property<Integer> bookedSlot = new Property<>(Meeting.class, "bookedSlot");

  /**
   * Order matches getCompiledStatementQuery and the start + 1 to start + 13 bindings; reordering
   * one of them without the others puts values in the wrong columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{frameId,hourPosition,place,timeRange,from,to,slots,busySlots,busySlotFlags,teacherId,user,talkId,bookedSlot};

  /**
   * Used for every Date to Long conversion in this adapter, including those done through the
   * static from and to properties.
   */
  private final DateConverter global_typeConverterDateConverter;

  public Meeting_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    TypeConverter typeConverter;
    // Whatever converter is registered for Date is returned here, and the cast requires it to be a
    // DateConverter; otherwise construction throws ClassCastException.
    typeConverter = holder.getTypeConverterForClass(java.util.Date.class);
    global_typeConverterDateConverter = (DateConverter) typeConverter;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Class<Meeting> getModelClass() {
    return Meeting.class;
  }

  @Override
  public final String getTableName() {
    return "`meetings`";
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so frameId and `frameId` hit the same case;
    // matching is case sensitive, and any other name, such as frame_id, reaches the default branch
    // and throws.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`frameId`": {
        return frameId;
      }
      case "`hourPosition`": {
        return hourPosition;
      }
      case "`place`": {
        return place;
      }
      case "`timeRange`": {
        return timeRange;
      }
      case "`from`": {
        return from;
      }
      case "`to`": {
        return to;
      }
      case "`slots`": {
        return slots;
      }
      case "`busySlots`": {
        return busySlots;
      }
      case "`busySlotFlags`": {
        return busySlotFlags;
      }
      case "`teacherId`": {
        return teacherId;
      }
      case "`user`": {
        return user;
      }
      case "`talkId`": {
        return talkId;
      }
      case "`bookedSlot`": {
        return bookedSlot;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Meeting model, int start) {
    // Positions are offset by start so this row can follow other parameters already in the
    // statement; with start 0, frameId goes to placeholder 1 and bookedSlot to 13.
    statement.bindLong(start + 1, model.mFrameId);
    statement.bindLong(start + 2, model.mFrameHPos);
    statement.bindStringOrNull(start + 3, model.mFramePlace);
    statement.bindStringOrNull(start + 4, model.mFrameTimeRange);
    java.util.Date mFrameTimeFrom = model.mFrameTimeFrom;
    // A null Date is bound as SQL NULL without calling the converter; a non-null one is bound as
    // the Long the converter returns.
    statement.bindNumberOrNull(start + 5, mFrameTimeFrom != null ? global_typeConverterDateConverter.getDBValue(mFrameTimeFrom) : null);
    java.util.Date mFrameTimeTo = model.mFrameTimeTo;
    statement.bindNumberOrNull(start + 6, mFrameTimeTo != null ? global_typeConverterDateConverter.getDBValue(mFrameTimeTo) : null);
    statement.bindLong(start + 7, model.mOverallSlots);
    statement.bindLong(start + 8, model.mBusySlotMask);
    statement.bindStringOrNull(start + 9, model.mBusySlotFlags);
    statement.bindLong(start + 10, model.mTeacherId);
    statement.bindStringOrNull(start + 11, model.mUser);
    statement.bindLong(start + 12, model.mTalkId);
    statement.bindLong(start + 13, model.mBookedSlot);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Meeting model) {
    // Placeholders 1 to 13 fill the SET list in insert order, and 14 and 15 fill the WHERE clause
    // with the same frameId and user. The row matched is therefore the one whose key already
    // equals the values written, and an update never moves a row to a new key.
    statement.bindLong(1, model.mFrameId);
    statement.bindLong(2, model.mFrameHPos);
    statement.bindStringOrNull(3, model.mFramePlace);
    statement.bindStringOrNull(4, model.mFrameTimeRange);
    java.util.Date mFrameTimeFrom = model.mFrameTimeFrom;
    statement.bindNumberOrNull(5, mFrameTimeFrom != null ? global_typeConverterDateConverter.getDBValue(mFrameTimeFrom) : null);
    java.util.Date mFrameTimeTo = model.mFrameTimeTo;
    statement.bindNumberOrNull(6, mFrameTimeTo != null ? global_typeConverterDateConverter.getDBValue(mFrameTimeTo) : null);
    statement.bindLong(7, model.mOverallSlots);
    statement.bindLong(8, model.mBusySlotMask);
    statement.bindStringOrNull(9, model.mBusySlotFlags);
    statement.bindLong(10, model.mTeacherId);
    statement.bindStringOrNull(11, model.mUser);
    statement.bindLong(12, model.mTalkId);
    statement.bindLong(13, model.mBookedSlot);
    statement.bindLong(14, model.mFrameId);
    statement.bindStringOrNull(15, model.mUser);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Meeting model) {
    // Binds the composite key in the WHERE order of getDeleteStatementQuery: frameId first, then
    // user.
    statement.bindLong(1, model.mFrameId);
    statement.bindStringOrNull(2, model.mUser);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Meeting model) {
    // Keys carry the same backtick quoting as the SQL text, and a null date is stored as null
    // instead of being converted, as in the statement binders.
    contentValues.put("`frameId`", model.mFrameId);
    contentValues.put("`hourPosition`", model.mFrameHPos);
    contentValues.put("`place`", model.mFramePlace);
    contentValues.put("`timeRange`", model.mFrameTimeRange);
    java.util.Date mFrameTimeFrom = model.mFrameTimeFrom;
    contentValues.put("`from`", mFrameTimeFrom != null ? global_typeConverterDateConverter.getDBValue(mFrameTimeFrom) : null);
    java.util.Date mFrameTimeTo = model.mFrameTimeTo;
    contentValues.put("`to`", mFrameTimeTo != null ? global_typeConverterDateConverter.getDBValue(mFrameTimeTo) : null);
    contentValues.put("`slots`", model.mOverallSlots);
    contentValues.put("`busySlots`", model.mBusySlotMask);
    contentValues.put("`busySlotFlags`", model.mBusySlotFlags);
    contentValues.put("`teacherId`", model.mTeacherId);
    contentValues.put("`user`", model.mUser);
    contentValues.put("`talkId`", model.mTalkId);
    contentValues.put("`bookedSlot`", model.mBookedSlot);
  }

  @Override
  public final boolean exists(Meeting model, DatabaseWrapper wrapper) {
    // Runs a count query limited by the composite key on the given wrapper; the result is true
    // when that query returns data.
    return SQLite.selectCountOf()
    .from(Meeting.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Meeting model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The two conditions are ANDed; with frameId 7 and user "u1" the clause reads frameId = 7 AND
    // user = 'u1'.
    clause.and(frameId.eq(model.mFrameId));
    clause.and(user.eq(model.mUser));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Meeting model) {
    // The OrDefault readers return a default when the column is absent from the cursor or holds
    // NULL, so a cursor with fewer columns still loads without throwing.
    model.mFrameId = cursor.getIntOrDefault("frameId");
    model.mFrameHPos = cursor.getIntOrDefault("hourPosition");
    model.mFramePlace = cursor.getStringOrDefault("place");
    model.mFrameTimeRange = cursor.getStringOrDefault("timeRange");
    // Date columns need an explicit check: a missing column (index -1) or a NULL cell is passed to
    // the converter as null instead of reading a number from it.
    int index_mFrameTimeFrom = cursor.getColumnIndex("from");
    if(index_mFrameTimeFrom != -1 && !cursor.isNull(index_mFrameTimeFrom)) {
      model.mFrameTimeFrom = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_mFrameTimeFrom));
    } else {
      model.mFrameTimeFrom = global_typeConverterDateConverter.getModelValue( null);
    }

    int index_mFrameTimeTo = cursor.getColumnIndex("to");
    if(index_mFrameTimeTo != -1 && !cursor.isNull(index_mFrameTimeTo)) {
      model.mFrameTimeTo = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_mFrameTimeTo));
    } else {
      model.mFrameTimeTo = global_typeConverterDateConverter.getModelValue( null);
    }

    model.mOverallSlots = cursor.getIntOrDefault("slots");
    model.mBusySlotMask = cursor.getIntOrDefault("busySlots");
    model.mBusySlotFlags = cursor.getStringOrDefault("busySlotFlags");
    model.mTeacherId = cursor.getIntOrDefault("teacherId");
    model.mUser = cursor.getStringOrDefault("user");
    model.mTalkId = cursor.getIntOrDefault("talkId");
    model.mBookedSlot = cursor.getIntOrDefault("bookedSlot");
  }

  @Override
  public final Meeting newInstance() {
    return new Meeting();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `meetings`(`frameId`,`hourPosition`,`place`,`timeRange`,`from`,`to`,`slots`,`busySlots`,`busySlotFlags`,`teacherId`,`user`,`talkId`,`bookedSlot`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // PRIMARY KEY on frameId and user makes that pair unique, so a second insert with the same
    // pair violates the constraint. IF NOT EXISTS leaves an existing table untouched, so editing
    // this text does not change a table already on disk.
    return "CREATE TABLE IF NOT EXISTS `meetings`(`frameId` INTEGER, `hourPosition` INTEGER, `place` TEXT, `timeRange` TEXT, `from` INTEGER, `to` INTEGER, `slots` INTEGER, `busySlots` INTEGER, `busySlotFlags` TEXT, `teacherId` INTEGER, `user` TEXT, `talkId` INTEGER, `bookedSlot` INTEGER, PRIMARY KEY(`frameId`, `user`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `meetings` WHERE `frameId`=? AND `user`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Every column is rewritten, including both key columns, which receive the same values the
    // WHERE clause matches on.
    return "UPDATE `meetings` SET `frameId`=?,`hourPosition`=?,`place`=?,`timeRange`=?,`from`=?,`to`=?,`slots`=?,`busySlots`=?,`busySlotFlags`=?,`teacherId`=?,`user`=?,`talkId`=?,`bookedSlot`=? WHERE `frameId`=? AND `user`=?";
  }
}
