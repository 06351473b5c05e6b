/*
 * Maps VirtualClassPlanner objects to and from the sixteen-column `virtualClassPlanner` SQLite
 * table for DBFlow. It binds model fields into insert, update and delete statements or
 * ContentValues, reads rows back from a cursor, and builds the condition over the four-column
 * composite key (vcId, vcEvtCode, evtDatetimeBegin, userId) used by update, delete and exists. The
 * column order in ALL_COLUMN_PROPERTIES, the creation query, the insert query and every binding
 * method is the same, so adding or moving a column means changing all of them together. Dates are
 * stored as INTEGER through the DateConverter taken from the DatabaseHolder in the constructor,
 * and booleans as 1 or 0.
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
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class VirtualClassPlanner_Table extends ModelAdapter<VirtualClassPlanner> {
  /**
   * Each Property names a column exactly as written in the creation query, so query builders can
   * refer to columns without raw strings.
   */
  public static final Property<Integer> vcId = new Property<>(VirtualClassPlanner.class, "vcId");

  public static final Property<String> vcDesc = new Property<>(VirtualClassPlanner.class, "vcDesc");

  public static final Property<String> vcTitle = new Property<>(VirtualClassPlanner.class, "vcTitle");

  public static final Property<String> vcInfo = new Property<>(VirtualClassPlanner.class, "vcInfo");

  public static final Property<String> vcEvtCode = new Property<>(VirtualClassPlanner.class, "vcEvtCode");

  public static final Property<Integer> evtId = new Property<>(VirtualClassPlanner.class, "evtId");

  public static final Property<Boolean> isFullDay = new Property<>(VirtualClassPlanner.class, "isFullDay");

  /**
   * The converter is looked up when it is needed, through the adapter that FlowManager has
   * registered for the table. The lambda casts that adapter to this class and reads its
   * dateConverter, so this must be the adapter registered for VirtualClassPlanner.
   */
  public static final TypeConvertedProperty<Long, Date> evtDatetimeBegin = new TypeConvertedProperty<Long, Date>(VirtualClassPlanner.class, "evtDatetimeBegin", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
      return ((VirtualClassPlanner_Table) FlowManager.getInstanceAdapter(table)).dateConverter;
    }
  });

  /**
   * The end time uses the same converter lookup as the start time, but unlike the start time it is
   * not part of the primary key.
   */
  public static final TypeConvertedProperty<Long, Date> evtDatetimeEnd = new TypeConvertedProperty<Long, Date>(VirtualClassPlanner.class, "evtDatetimeEnd", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
      return ((VirtualClassPlanner_Table) FlowManager.getInstanceAdapter(table)).dateConverter;
    }
  });

  public static final Property<Integer> evtNumH = new Property<>(VirtualClassPlanner.class, "evtNumH");

  public static final Property<Integer> authorId = new Property<>(VirtualClassPlanner.class, "authorId");

  public static final Property<String> authorName = new Property<>(VirtualClassPlanner.class, "authorName");

  public static final Property<Integer> subjectId = new Property<>(VirtualClassPlanner.class, "subjectId");

  public static final Property<String> subjectDesc = new Property<>(VirtualClassPlanner.class, "subjectDesc");

  public static final Property<String> vcLink = new Property<>(VirtualClassPlanner.class, "vcLink");

  public static final Property<String> userId = new Property<>(VirtualClassPlanner.class, "userId");

  /**
   * Listed in the same order as the columns in getCreationQuery and getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{vcId,vcDesc,vcTitle,vcInfo,vcEvtCode,evtId,isFullDay,evtDatetimeBegin,evtDatetimeEnd,evtNumH,authorId,authorName,subjectId,subjectDesc,vcLink,userId};

  /**
   * Set once in the constructor and shared by every binding method, loadFromCursor,
   * getPrimaryConditionClause and the converter getters of the two date properties.
   */
  private final DateConverter dateConverter;

  public VirtualClassPlanner_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast throws ClassCastException if the holder has a converter for Date that is not a
    // DateConverter.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<VirtualClassPlanner> getModelClass() {
    return VirtualClassPlanner.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both "vcId" and "`vcId`" reach the same case, because every case label
    // includes the backticks.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`vcId`": {
        return vcId;
      }
      case "`vcDesc`": {
        return vcDesc;
      }
      case "`vcTitle`": {
        return vcTitle;
      }
      case "`vcInfo`": {
        return vcInfo;
      }
      case "`vcEvtCode`": {
        return vcEvtCode;
      }
      case "`evtId`": {
        return evtId;
      }
      case "`isFullDay`": {
        return isFullDay;
      }
      case "`evtDatetimeBegin`": {
        return evtDatetimeBegin;
      }
      case "`evtDatetimeEnd`": {
        return evtDatetimeEnd;
      }
      case "`evtNumH`": {
        return evtNumH;
      }
      case "`authorId`": {
        return authorId;
      }
      case "`authorName`": {
        return authorName;
      }
      case "`subjectId`": {
        return subjectId;
      }
      case "`subjectDesc`": {
        return subjectDesc;
      }
      case "`vcLink`": {
        return vcLink;
      }
      case "`userId`": {
        return userId;
      }
      // An unknown name fails loudly instead of returning null, so a typo in a column name shows
      // up at the call site.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`virtualClassPlanner`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      VirtualClassPlanner model, int start) {
    // Positions run from start+1 to start+16 in insert-column order. With start 0, vcId binds to 1
    // and userId to 16. A nonzero start lets the caller put these values after other parameters.
    statement.bindLong(start + 1,model.mVcId);
    statement.bindStringOrNull(start + 2,model.mVcDesc);
    statement.bindStringOrNull(start + 3,model.mVcTitle);
    statement.bindStringOrNull(start + 4,model.mVcInfo);
    statement.bindStringOrNull(start + 5,model.mVcEvtCode);
    statement.bindLong(start + 6,model.mEvtId);
    // The boolean is stored as an INTEGER, 1 for true and 0 for false; loadFromCursor reads it
    // back with cursor.getBoolean.
    statement.bindLong(start + 7,model.mIsFullDay  ? 1L : 0L);
    // A null date binds SQL NULL, and any other date binds the converter's long value. The same
    // variable is then reused for the end date.
    Date date = model.mEvtDatetimeBegin;
    statement.bindNumberOrNull(start + 8, date != null ? dateConverter.getDBValue(date) : null);
    date = model.mEvtDatetimeEnd;
    statement.bindNumberOrNull(start + 9, date != null ? dateConverter.getDBValue(date) : null);
    statement.bindLong(start + 10,model.mEvtNumH);
    statement.bindLong(start + 11,model.mAuthorId);
    statement.bindStringOrNull(start + 12,model.mAuthorName);
    statement.bindLong(start + 13,model.mSubjectId);
    statement.bindStringOrNull(start + 14,model.mSubjectDesc);
    statement.bindStringOrNull(start + 15,model.mVcLink);
    statement.bindStringOrNull(start + 16,model.mUserId);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, VirtualClassPlanner model) {
    // The keys carry backticks, as in the SQL text, and the values match what
    // bindToInsertStatement binds.
    values.put("`vcId`", model.mVcId);
    values.put("`vcDesc`", model.mVcDesc);
    values.put("`vcTitle`", model.mVcTitle);
    values.put("`vcInfo`", model.mVcInfo);
    values.put("`vcEvtCode`", model.mVcEvtCode);
    values.put("`evtId`", model.mEvtId);
    // Stored as the int 1 or 0, which matches the statement path.
    values.put("`isFullDay`", model.mIsFullDay  ? 1 : 0);
    Date date = model.mEvtDatetimeBegin;
    values.put("`evtDatetimeBegin`", date != null ? dateConverter.getDBValue(date) : null);
    date = model.mEvtDatetimeEnd;
    values.put("`evtDatetimeEnd`", date != null ? dateConverter.getDBValue(date) : null);
    values.put("`evtNumH`", model.mEvtNumH);
    values.put("`authorId`", model.mAuthorId);
    values.put("`authorName`", model.mAuthorName);
    values.put("`subjectId`", model.mSubjectId);
    values.put("`subjectDesc`", model.mSubjectDesc);
    values.put("`vcLink`", model.mVcLink);
    values.put("`userId`", model.mUserId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      VirtualClassPlanner model) {
    // The sixteen SET values take positions 1 to 16, and the four key values for the WHERE clause
    // take 17 to 20. The total of 20 must match the placeholders in getUpdateStatementQuery.
    statement.bindLong(1,model.mVcId);
    statement.bindStringOrNull(2,model.mVcDesc);
    statement.bindStringOrNull(3,model.mVcTitle);
    statement.bindStringOrNull(4,model.mVcInfo);
    statement.bindStringOrNull(5,model.mVcEvtCode);
    statement.bindLong(6,model.mEvtId);
    statement.bindLong(7,model.mIsFullDay  ? 1L : 0L);
    Date date = model.mEvtDatetimeBegin;
    // The start date is converted once and kept, because it is bound twice: once as a SET value
    // (8) and once as a key value (19).
    Long dateLong = date != null ? dateConverter.getDBValue(date) : null;
    statement.bindNumberOrNull(8, dateLong);
    date = model.mEvtDatetimeEnd;
    statement.bindNumberOrNull(9, date != null ? dateConverter.getDBValue(date) : null);
    statement.bindLong(10,model.mEvtNumH);
    statement.bindLong(11,model.mAuthorId);
    statement.bindStringOrNull(12,model.mAuthorName);
    statement.bindLong(13,model.mSubjectId);
    statement.bindStringOrNull(14,model.mSubjectDesc);
    statement.bindStringOrNull(15,model.mVcLink);
    statement.bindStringOrNull(16,model.mUserId);
    // primary key values for the WHERE clause
    statement.bindLong(17,model.mVcId);
    // The WHERE values come from the model's current fields. The update therefore hits the row
    // whose key equals the model's key now, not the key the row was loaded with.
    statement.bindStringOrNull(18,model.mVcEvtCode);
    statement.bindNumberOrNull(19, dateLong);
    statement.bindStringOrNull(20,model.mUserId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      VirtualClassPlanner model) {
    // The four key values are bound in the same order as the conditions in
    // getDeleteStatementQuery.
    statement.bindLong(1,model.mVcId);
    statement.bindStringOrNull(2,model.mVcEvtCode);
    Date date = model.mEvtDatetimeBegin;
    statement.bindNumberOrNull(3, date != null ? dateConverter.getDBValue(date) : null);
    statement.bindStringOrNull(4,model.mUserId);
  }

  @Override
  public final String getCreationQuery() {
    // Declared types are INTEGER for the int, boolean and date fields and TEXT for the strings.
    // The four-column PRIMARY KEY lets several rows share a vcId if their event code, start time
    // or user differ.
    return "CREATE TABLE IF NOT EXISTS `virtualClassPlanner`(`vcId` INTEGER, `vcDesc` TEXT, `vcTitle` TEXT, `vcInfo` TEXT, `vcEvtCode` TEXT, `evtId` INTEGER, `isFullDay` INTEGER, `evtDatetimeBegin` INTEGER, `evtDatetimeEnd` INTEGER, `evtNumH` INTEGER, `authorId` INTEGER, `authorName` TEXT, `subjectId` INTEGER, `subjectDesc` TEXT, `vcLink` TEXT, `userId` TEXT, PRIMARY KEY(`vcId`, `vcEvtCode`, `evtDatetimeBegin`, `userId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // There are sixteen placeholders, filled by bindToInsertStatement from start+1 onward.
    return "INSERT INTO `virtualClassPlanner`(`vcId`,`vcDesc`,`vcTitle`,`vcInfo`,`vcEvtCode`,`evtId`,`isFullDay`,`evtDatetimeBegin`,`evtDatetimeEnd`,`evtNumH`,`authorId`,`authorName`,`subjectId`,`subjectDesc`,`vcLink`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `virtualClassPlanner` SET `vcId`=?,`vcDesc`=?,`vcTitle`=?,`vcInfo`=?,`vcEvtCode`=?,`evtId`=?,`isFullDay`=?,`evtDatetimeBegin`=?,`evtDatetimeEnd`=?,`evtNumH`=?,`authorId`=?,`authorName`=?,`subjectId`=?,`subjectDesc`=?,`vcLink`=?,`userId`=? WHERE `vcId`=? AND `vcEvtCode`=? AND `evtDatetimeBegin`=? AND `userId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // In SQLite, `=` with a NULL operand is never true. A row whose key column holds NULL, such as
    // a null start date, is not matched by this statement or by the update's WHERE clause.
    return "DELETE FROM `virtualClassPlanner` WHERE `vcId`=? AND `vcEvtCode`=? AND `evtDatetimeBegin`=? AND `userId`=?";
  }

  @Override
  public final VirtualClassPlanner newInstance() {
    // Returns a blank model for loadFromCursor to fill.
    return new VirtualClassPlanner();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      VirtualClassPlanner model) {
    // getIntOrDefault and getStringOrDefault look up the column by name. If the column is absent
    // from the cursor or holds NULL, the field gets the default: 0 for ints, null for strings.
    model.mVcId = cursor.getIntOrDefault("vcId");
    model.mVcDesc = cursor.getStringOrDefault("vcDesc");
    model.mVcTitle = cursor.getStringOrDefault("vcTitle");
    model.mVcInfo = cursor.getStringOrDefault("vcInfo");
    model.mVcEvtCode = cursor.getStringOrDefault("vcEvtCode");
    model.mEvtId = cursor.getIntOrDefault("evtId");
    // getColumnIndex returns -1 when the query did not select the column. Both that case and a
    // NULL value leave the flag false.
    int index = cursor.getColumnIndex("isFullDay");
    if (index != -1 && !cursor.isNull(index)) {
      model.mIsFullDay = cursor.getBoolean(index);
    } else {
      model.mIsFullDay = false;
    }
    index = cursor.getColumnIndex("evtDatetimeBegin");
    if (index != -1 && !cursor.isNull(index)) {
      model.mEvtDatetimeBegin = dateConverter.getModelValue(cursor.getLong(index));
    } else {
      // An absent or NULL column is not skipped. Null is passed through the converter, so the
      // field is overwritten with the converter's result for null instead of keeping an older
      // value.
      model.mEvtDatetimeBegin = dateConverter.getModelValue((Long) null);
    }
    index = cursor.getColumnIndex("evtDatetimeEnd");
    if (index != -1 && !cursor.isNull(index)) {
      model.mEvtDatetimeEnd = dateConverter.getModelValue(cursor.getLong(index));
    } else {
      model.mEvtDatetimeEnd = dateConverter.getModelValue((Long) null);
    }
    model.mEvtNumH = cursor.getIntOrDefault("evtNumH");
    model.mAuthorId = cursor.getIntOrDefault("authorId");
    model.mAuthorName = cursor.getStringOrDefault("authorName");
    model.mSubjectId = cursor.getIntOrDefault("subjectId");
    model.mSubjectDesc = cursor.getStringOrDefault("subjectDesc");
    model.mVcLink = cursor.getStringOrDefault("vcLink");
    model.mUserId = cursor.getStringOrDefault("userId");
  }

  @Override
  public final boolean exists(VirtualClassPlanner model,
      DatabaseWrapper wrapper) {
    // Runs a COUNT query restricted by the primary key clause, and hasData reports whether that
    // query gives a non-empty result.
    return SQLite.selectCountOf().from(VirtualClassPlanner.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(VirtualClassPlanner model) {
    // The four conditions are joined with AND and cover the same key columns, in the same order,
    // as the WHERE clauses of the update and delete queries.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(vcId.eq(model.mVcId));
    clause.and(vcEvtCode.eq(model.mVcEvtCode));
    Long dateEvtDatetimeBegin = null;
    Date date = model.mEvtDatetimeBegin;
    if (date != null) {
      dateEvtDatetimeBegin = dateConverter.getDBValue(date);
    }
    // invertProperty gives the property typed on its stored Long form, so eq compares against the
    // converted long rather than a Date. The value stays null when the model has no start date.
    clause.and(evtDatetimeBegin.invertProperty().eq(dateEvtDatetimeBegin));
    clause.and(userId.eq(model.mUserId));
    return clause;
  }
}
