/*
 * Maps Agenda objects to rows of the `agenda` SQLite table for DBFlow, and back. The static
 * Property fields name the ten columns and are used to build queries. The bind methods copy model
 * fields into the insert, update and delete statements, and loadFromCursor copies a row back into
 * a model. `id` and `user` together form the primary key, so every lookup, update and delete
 * matches on both. Date fields go through the shared DateConverter, which is taken from the
 * DatabaseHolder when the adapter is built.
 */
package eu.dalmelia.classevivastudente.models.students.students;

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

public final class Agenda_Table extends ModelAdapter<Agenda> {

  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<>(Agenda.class, "id");

  public static final Property<String> user = new Property<>(Agenda.class, "user");

  public static final Property<String> eventCode = new Property<>(Agenda.class, "eventCode");

  /**
   * Date column stored as a Long. The getter looks up the registered Agenda_Table instance and
   * borrows its converter, so the property only works once FlowManager has set that adapter up.
   */
  public static final TypeConvertedProperty<Long, Date> begin = new TypeConvertedProperty<>(Agenda.class, "begin", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((Agenda_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> end = new TypeConvertedProperty<>(Agenda.class, "end", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((Agenda_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
  });

  public static final Property<Boolean> fullDay = new Property<>(Agenda.class, "fullDay");

  public static final Property<String> notes = new Property<>(Agenda.class, "notes");

  public static final Property<String> author = new Property<>(Agenda.class, "author");

  public static final Property<String> classDescription = new Property<>(Agenda.class, "classDescription");

  public static final Property<String> subjectDescription = new Property<>(Agenda.class, "subjectDescription");

  /**
   * Same order as the columns in the creation and insert queries; query builders rely on this
   * order when they select every column.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, user, eventCode, begin, end, fullDay, notes, author, classDescription, subjectDescription};

  /**
   * Shared by both date columns and every bind and load method; set once in the constructor from
   * the holder's converter registered for Date.
   */
  private final DateConverter global_typeConverterDateConverter;

  public Agenda_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Agenda> getModelClass() {
    return Agenda.class;
  }

  @Override
  public final String getTableName() {
    return "`agenda`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Names are backtick-quoted before matching, so "begin" and "`begin`" both return the begin
    // property; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`user`": {
        return user;
      }
      case "`eventCode`": {
        return eventCode;
      }
      case "`begin`": {
        return begin;
      }
      case "`end`": {
        return end;
      }
      case "`fullDay`": {
        return fullDay;
      }
      case "`notes`": {
        return notes;
      }
      case "`author`": {
        return author;
      }
      case "`classDescription`": {
        return classDescription;
      }
      case "`subjectDescription`": {
        return subjectDescription;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final boolean exists(Agenda model, DatabaseWrapper wrapper) {
    // Runs a COUNT query filtered on the composite key, so a model with the same id but a
    // different user does not count as existing.
    return SQLite.selectCountOf().from(Agenda.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Agenda model) {
    // Both key columns are ANDed; a null mUser becomes a comparison with null here.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.mId));
    clause.and(user.eq(model.mUser));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // The composite key lets the same event id be stored once for each user. Dates and fullDay are
    // stored as INTEGER columns.
    return "CREATE TABLE IF NOT EXISTS `agenda`(`id` INTEGER, `user` TEXT, `eventCode` TEXT, `begin` INTEGER, `end` INTEGER, `fullDay` INTEGER, `notes` TEXT, `author` TEXT, `classDescription` TEXT, `subjectDescription` TEXT, PRIMARY KEY(`id`, `user`))";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Agenda model, int start) {
    // Placeholders are numbered from start + 1, so a caller can place this row's ten values after
    // others; with start 0 they fill indices 1 to 10 in the column order of
    // getCompiledStatementQuery.
    statement.bindLong(start + 1, model.mId);
    statement.bindStringOrNull(start + 2, model.mUser);
    statement.bindStringOrNull(start + 3, model.mEventCode);
    Date mBegin = model.mBegin;
    // A null Date is bound as SQL NULL without calling the converter; otherwise the converter's
    // Long value is stored.
    statement.bindNumberOrNull(start + 4, mBegin != null ? global_typeConverterDateConverter.getDBValue(mBegin) : null);
    Date mEnd = model.mEnd;
    statement.bindNumberOrNull(start + 5, mEnd != null ? global_typeConverterDateConverter.getDBValue(mEnd) : null);
    // Booleans are stored as 1 or 0 because the column is INTEGER.
    statement.bindLong(start + 6, model.mFullDay ? 1L : 0L);
    statement.bindStringOrNull(start + 7, model.mNotes);
    statement.bindStringOrNull(start + 8, model.mAuthor);
    statement.bindStringOrNull(start + 9, model.mClassDescription);
    statement.bindStringOrNull(start + 10, model.mSubjectDescription);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Agenda model) {
    // Indices 1 to 10 fill the SET list of getUpdateStatementQuery and 11 to 12 fill its WHERE
    // clause. The key comes from the same model fields in both places, so the row matched is the
    // one that already has the model's current id and user.
    statement.bindLong(1, model.mId);
    statement.bindStringOrNull(2, model.mUser);
    statement.bindStringOrNull(3, model.mEventCode);
    Date mBegin = model.mBegin;
    statement.bindNumberOrNull(4, mBegin != null ? global_typeConverterDateConverter.getDBValue(mBegin) : null);
    Date mEnd = model.mEnd;
    statement.bindNumberOrNull(5, mEnd != null ? global_typeConverterDateConverter.getDBValue(mEnd) : null);
    statement.bindLong(6, model.mFullDay ? 1L : 0L);
    statement.bindStringOrNull(7, model.mNotes);
    statement.bindStringOrNull(8, model.mAuthor);
    statement.bindStringOrNull(9, model.mClassDescription);
    statement.bindStringOrNull(10, model.mSubjectDescription);
    statement.bindLong(11, model.mId);
    statement.bindStringOrNull(12, model.mUser);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Agenda model) {
    values.put("`id`", model.mId);
    values.put("`user`", model.mUser);
    values.put("`eventCode`", model.mEventCode);
    Date mBegin = model.mBegin;
    values.put("`begin`", mBegin != null ? global_typeConverterDateConverter.getDBValue(mBegin) : null);
    Date mEnd = model.mEnd;
    values.put("`end`", mEnd != null ? global_typeConverterDateConverter.getDBValue(mEnd) : null);
    // Stored as 1 or 0 here as well, matching the statement binding path.
    values.put("`fullDay`", model.mFullDay ? 1 : 0);
    values.put("`notes`", model.mNotes);
    values.put("`author`", model.mAuthor);
    values.put("`classDescription`", model.mClassDescription);
    values.put("`subjectDescription`", model.mSubjectDescription);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Agenda model) {
    // Order must match the `id`=? AND `user`=? placeholders of getDeleteStatementQuery.
    statement.bindLong(1, model.mId);
    statement.bindStringOrNull(2, model.mUser);
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `agenda` WHERE `id`=? AND `user`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `agenda` SET `id`=?,`user`=?,`eventCode`=?,`begin`=?,`end`=?,`fullDay`=?,`notes`=?,`author`=?,`classDescription`=?,`subjectDescription`=? WHERE `id`=? AND `user`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `agenda`(`id`,`user`,`eventCode`,`begin`,`end`,`fullDay`,`notes`,`author`,`classDescription`,`subjectDescription`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Agenda model) {
    model.mId = cursor.getIntOrDefault("id");
    model.mUser = cursor.getStringOrDefault("user");
    model.mEventCode = cursor.getStringOrDefault("eventCode");
    // A column missing from the cursor (index -1) and a NULL value are handled the same way: null
    // is handed to the converter instead of reading a long.
    int index_begin = cursor.getColumnIndex("begin");
    if (index_begin != -1 && !cursor.isNull(index_begin)) {
      model.mBegin = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_begin));
    } else {
      model.mBegin = global_typeConverterDateConverter.getModelValue((Long) null);
    }
    int index_end = cursor.getColumnIndex("end");
    if (index_end != -1 && !cursor.isNull(index_end)) {
      model.mEnd = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_end));
    } else {
      model.mEnd = global_typeConverterDateConverter.getModelValue((Long) null);
    }
    int index_fullDay = cursor.getColumnIndex("fullDay");
    // A missing or NULL fullDay reads as false; any stored value is read through
    // cursor.getBoolean.
    if (index_fullDay != -1 && !cursor.isNull(index_fullDay)) {
      model.mFullDay = cursor.getBoolean(index_fullDay);
    } else {
      model.mFullDay = false;
    }
    model.mNotes = cursor.getStringOrDefault("notes");
    model.mAuthor = cursor.getStringOrDefault("author");
    model.mClassDescription = cursor.getStringOrDefault("classDescription");
    model.mSubjectDescription = cursor.getStringOrDefault("subjectDescription");
  }

  @Override
  public final Agenda newInstance() {
    return new Agenda();
  }
}
