/*
 * Maps OverallBookingInfo to the overallBookingInfo SQLite table through DBFlow's ModelAdapter
 * contract. The Property constants name each column for queries elsewhere. The bind methods fill
 * the insert, update and delete statements whose SQL is returned at the end, so their placeholder
 * numbers must line up with those column lists. The linked OverallTalk is stored as three
 * foreign-key columns holding its composite key, and a separate query reloads it when a row is
 * read.
 */
package eu.dalmelia.classevivastudente.models.students.general_meetings;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class OverallBookingInfo_Table extends ModelAdapter<OverallBookingInfo> {
  public static final Property<Integer> evtId = new Property<Integer>(OverallBookingInfo.class, "evtId");

  public static final Property<Integer> evtHPos = new Property<Integer>(OverallBookingInfo.class, "evtHPos");

  public static final Property<String> startHour = new Property<String>(OverallBookingInfo.class, "startHour");

  public static final Property<String> endHour = new Property<String>(OverallBookingInfo.class, "endHour");

  /**
   * These three columns flatten the linked talk's composite key (overallTalkId, teacherId, user);
   * OverallTalk.getOverallBookingInfo filters on them to find a talk's booking.
   */
  public static final Property<Integer> mOverallTalk_overallTalkId = new Property<Integer>(OverallBookingInfo.class, "mOverallTalk_overallTalkId");

  public static final Property<Integer> mOverallTalk_teacherId = new Property<Integer>(OverallBookingInfo.class, "mOverallTalk_teacherId");

  public static final Property<String> mOverallTalk_user = new Property<String>(OverallBookingInfo.class, "mOverallTalk_user");

  /**
   * Column order here is the same order used by the insert and update queries below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{evtId,evtHPos,startHour,endHour,mOverallTalk_overallTalkId,mOverallTalk_teacherId,mOverallTalk_user};

  public OverallBookingInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Class<OverallBookingInfo> getModelClass() {
    return OverallBookingInfo.class;
  }

  @Override
  public final Property getProperty(String name) {
    // Names are normalised to backtick-quoted form, so the cases compare against quoted names; any
    // name that is not a column of this table throws.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case '`' + "evtId" + '`': {
        return evtId;
      }
      case '`' + "evtHPos" + '`': {
        return evtHPos;
      }
      case '`' + "startHour" + '`': {
        return startHour;
      }
      case '`' + "endHour" + '`': {
        return endHour;
      }
      case '`' + "mOverallTalk_overallTalkId" + '`': {
        return mOverallTalk_overallTalkId;
      }
      case '`' + "mOverallTalk_teacherId" + '`': {
        return mOverallTalk_teacherId;
      }
      case '`' + "mOverallTalk_user" + '`': {
        return mOverallTalk_user;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OverallBookingInfo model,
      int start) {
    // Placeholders 1 to 7 follow the column list of the insert query, shifted by start; the update
    // binding reuses this method with start 0.
    statement.bindLong(1 + start, model.mEvtId);
    statement.bindLong(2 + start, model.mEvtHPos);
    statement.bindStringOrNull(3 + start, model.mStartHour);
    statement.bindStringOrNull(4 + start, model.mEndHour);
    // With no linked talk, all three key columns are bound as NULL, leaving the row without a
    // foreign-key reference.
    if(model.mOverallTalk != null) {
      statement.bindLong(5 + start, model.mOverallTalk.mOverallTalkId);
      statement.bindLong(6 + start, model.mOverallTalk.mTeacherId);
      statement.bindStringOrNull(7 + start, model.mOverallTalk.mUser);
    } else {
      statement.bindNull(5 + start);
      statement.bindNull(6 + start);
      statement.bindNull(7 + start);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      OverallBookingInfo model) {
    bindToInsertStatement(statement, model, 0);
    // Index 8 is the WHERE evtId placeholder that follows the seven SET values; because evtId is
    // also among the SET values, the key is rewritten with the same value.
    statement.bindLong(8,  model.mEvtId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      OverallBookingInfo model) {
    // The delete query has a single placeholder, the evtId key.
    statement.bindLong(1,  model.mEvtId);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, OverallBookingInfo model) {
    // Keys carry backticks to match the quoted column names of the creation query.
    values.put("`evtId`", model.mEvtId);
    values.put("`evtHPos`", model.mEvtHPos);
    values.put("`startHour`", model.mStartHour);
    values.put("`endHour`", model.mEndHour);
    if(model.mOverallTalk != null) {
      values.put("`mOverallTalk_overallTalkId`", model.mOverallTalk.mOverallTalkId);
      values.put("`mOverallTalk_teacherId`", model.mOverallTalk.mTeacherId);
      values.put("`mOverallTalk_user`", model.mOverallTalk.mUser);
    } else {
      values.putNull("`mOverallTalk_overallTalkId`");
      values.putNull("`mOverallTalk_teacherId`");
      values.putNull("`mOverallTalk_user`");
    }
  }

  @Override
  public final boolean exists(OverallBookingInfo model, DatabaseWrapper wrapper) {
    // True when a row with this model's evtId is stored; only the primary clause is used, so no
    // other field is compared.
    return SQLite.selectCountOf()
    .from(OverallBookingInfo.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OverallBookingInfo model) {
    final OperatorGroup clause = OperatorGroup.clause();
    // evtId alone is the primary key, so two bookings with the same evtId map to one row.
    clause.and(evtId.eq(model.mEvtId));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OverallBookingInfo model) {
    // Missing or NULL columns fall back to the cursor defaults: 0 for the int fields and null for
    // the strings.
    model.mEvtId = cursor.getIntOrDefault("evtId");
    model.mEvtHPos = cursor.getIntOrDefault("evtHPos");
    model.mStartHour = cursor.getStringOrDefault("startHour");
    model.mEndHour = cursor.getStringOrDefault("endHour");
    int index_mOverallTalk_overallTalkId = cursor.getColumnIndex("mOverallTalk_overallTalkId");
    int index_mOverallTalk_teacherId = cursor.getColumnIndex("mOverallTalk_teacherId");
    int index_mOverallTalk_user = cursor.getColumnIndex("mOverallTalk_user");
    // The talk is looked up only when all three key columns exist in the cursor and are non-NULL.
    // Each loaded row then costs one extra query, which yields null if no matching talk is stored.
    if(index_mOverallTalk_overallTalkId != -1 && !cursor.isNull(index_mOverallTalk_overallTalkId) && index_mOverallTalk_teacherId != -1 && !cursor.isNull(index_mOverallTalk_teacherId) && index_mOverallTalk_user != -1 && !cursor.isNull(index_mOverallTalk_user)) {
      // Resolve the referenced talk by its composite key
      model.mOverallTalk = SQLite.select(new IProperty[0])
      .from(OverallTalk.class)
      .where(new SQLOperator[0])
      .and(OverallTalk_Table.overallTalkId.eq(cursor.getInt(index_mOverallTalk_overallTalkId)))
      .and(OverallTalk_Table.teacherId.eq(cursor.getInt(index_mOverallTalk_teacherId)))
      .and(OverallTalk_Table.user.eq(cursor.getString(index_mOverallTalk_user)))
      .querySingle();
    } else {
      model.mOverallTalk = null;
    }
  }

  @Override
  public final OverallBookingInfo newInstance() {
    return new OverallBookingInfo();
  }

  @Override
  public final String getCreationQuery() {
    // The composite foreign key points at the talk table's (overallTalkId, teacherId, user). With
    // cascading, deleting a talk deletes its bookings and changing its key updates these columns,
    // provided SQLite foreign-key enforcement is on for the connection.
    return "CREATE TABLE IF NOT EXISTS `overallBookingInfo`(`evtId` INTEGER, `evtHPos` INTEGER, `startHour` TEXT, `endHour` TEXT, `mOverallTalk_overallTalkId` INTEGER ,`mOverallTalk_teacherId` INTEGER ,`mOverallTalk_user` TEXT, PRIMARY KEY(`evtId`), FOREIGN KEY(`mOverallTalk_overallTalkId`, `mOverallTalk_teacherId`, `mOverallTalk_user`) REFERENCES " + FlowManager.getTableName(OverallTalk.class) + "(`overallTalkId`, `teacherId`, `user`) ON UPDATE CASCADE ON DELETE CASCADE);";
  }

  @Override
  public final String getTableName() {
    return "`overallBookingInfo`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eight placeholders: the seven SET values bound by bindToInsertStatement with start 0, then
    // evtId for the WHERE clause.
    return "UPDATE `overallBookingInfo` SET `evtId`=?,`evtHPos`=?,`startHour`=?,`endHour`=?,`mOverallTalk_overallTalkId`=?,`mOverallTalk_teacherId`=?,`mOverallTalk_user`=? WHERE `evtId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Seven placeholders in the same column order as ALL_COLUMN_PROPERTIES.
    return "INSERT INTO `overallBookingInfo`(`evtId`,`evtHPos`,`startHour`,`endHour`,`mOverallTalk_overallTalkId`,`mOverallTalk_teacherId`,`mOverallTalk_user`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `overallBookingInfo` WHERE `evtId`=?";
  }
}
