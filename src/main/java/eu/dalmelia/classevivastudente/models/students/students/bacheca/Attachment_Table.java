/*
 * Maps Attachment objects to the attachment table for DBFlow. The static properties name the three
 * columns, and the query strings define create, insert, update and delete. The bind methods fill
 * those placeholders from a model's fields in the same column order. Rows are keyed by the pair of
 * attachment number and publication id, so the same number may repeat across publications.
 * loadFromCursor and newInstance rebuild models when rows are read back.
 */
package eu.dalmelia.classevivastudente.models.students.students.bacheca;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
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

public final class Attachment_Table extends ModelAdapter<Attachment> {

  /**
   * Holds the aliased or native column name for querying along with the definition.
   */
  public static final Property<String> fileName = new Property<>(Attachment.class, "fileName");

  /**
   * Holds the aliased or native column name for querying along with the definition.
   */
  public static final Property<Integer> attachNum = new Property<>(Attachment.class, "attachNum");

  /**
   * Holds the aliased or native column name for querying along with the definition.
   */
  public static final Property<Integer> mPubId = new Property<>(Attachment.class, "mPubId");

  /**
   * Holds all of the columns within this table.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{fileName, attachNum, mPubId};

  public Attachment_Table(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<Attachment> getModelClass() {
    return Attachment.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final boolean exists(Attachment model, DatabaseWrapper wrapper) {
    // Counts rows that match the composite key built by getPrimaryConditionClause and reports
    // whether any exist.
    return 
         SQLite.selectCountOf().from(Attachment.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Attachment model) {
    // Both key columns are ANDed, matching the WHERE part of the update and delete queries.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(attachNum.eq(model.mAttachNum));
    clause.and(mPubId.eq(model.mPubId));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both fileName and `fileName` hit the same case; any other name throws.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`fileName`": {
        return fileName;
      }
      case "`attachNum`": {
        return attachNum;
      }
      case "`mPubId`": {
        return mPubId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`attachment`";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `attachment`(`fileName` TEXT, `attachNum` INTEGER, `mPubId` INTEGER, PRIMARY KEY(`attachNum`, `mPubId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `attachment`(`fileName`,`attachNum`,`mPubId`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `attachment` SET `fileName`=?,`attachNum`=?,`mPubId`=? WHERE `attachNum`=? AND `mPubId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `attachment` WHERE `attachNum`=? AND `mPubId`=?";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Attachment model, int start) {
    // start shifts every index, so these values can follow others already bound in a larger
    // statement; with start 0 they fill placeholders 1 to 3.
    statement.bindStringOrNull(1 + start, model.mFileName);
    statement.bindLong(2 + start, model.mAttachNum);
    statement.bindLong(3 + start, model.mPubId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Attachment model) {
    // Placeholders 1 to 3 feed SET and 4 to 5 feed WHERE. Both take the key from the same model,
    // so the update rewrites the row found by the model's current key and cannot move it to
    // another key.
    statement.bindStringOrNull(1, model.mFileName);
    statement.bindLong(2, model.mAttachNum);
    statement.bindLong(3, model.mPubId);
    statement.bindLong(4 , model.mAttachNum);
    statement.bindLong(5 , model.mPubId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Attachment model) {
    // Only the key is bound, in the same order as the WHERE clause: attachment number, then
    // publication id.
    statement.bindLong(1 , model.mAttachNum);
    statement.bindLong(2 , model.mPubId);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Attachment model) {
    // ContentValues keys use the quoted column names, as in the SQL strings.
    values.put("`fileName`", model.mFileName != null ? model.mFileName : null);
    values.put("`attachNum`", model.mAttachNum);
    values.put("`mPubId`", model.mPubId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Attachment model) {
    // Cursor columns are read by unquoted name; the OrDefault getters return a default value
    // instead of failing when a column is absent or null.
    model.mFileName = cursor.getStringOrDefault("fileName");
    model.mAttachNum = cursor.getIntOrDefault("attachNum");
    model.mPubId = cursor.getIntOrDefault("mPubId");
  }

  @Override
  public final Attachment newInstance() {
    return new Attachment();
  }
}
