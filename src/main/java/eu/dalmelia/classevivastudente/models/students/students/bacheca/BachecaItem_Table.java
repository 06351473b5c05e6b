/*
 * Maps BachecaItem to the bachecaItem table for DBFlow with a single column, mPubId, which is also
 * the primary key. The SQL strings and bind methods cover create, insert, update and delete, and
 * loadFromCursor with newInstance rebuilds items from rows. Title and text have no columns here,
 * so an item read back from this table carries only its id.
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

public final class BachecaItem_Table extends ModelAdapter<BachecaItem> {

  /**
   * Holds the aliased or native column name for querying along with the definition.
   */
  public static final Property<Integer> mPubId = new Property<>(BachecaItem.class, "mPubId");

  /**
   * Holds all of the columns within this table.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{mPubId};

  public BachecaItem_Table(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<BachecaItem> getModelClass() {
    return BachecaItem.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final boolean exists(BachecaItem model, DatabaseWrapper wrapper) {
    // True when a row with the model's id exists, counted through the key clause.
    return 
         SQLite.selectCountOf().from(BachecaItem.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BachecaItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(mPubId.eq(model.mPubId));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    // Names are quoted before matching, so mPubId and `mPubId` both resolve; anything else throws.
    switch (QueryBuilder.quoteIfNeeded(name)) {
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
    return "`bachecaItem`";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets creation run again without error when the table is already there.
    return "CREATE TABLE IF NOT EXISTS `bachecaItem`(`mPubId` INTEGER, PRIMARY KEY(`mPubId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `bachecaItem`(`mPubId`) VALUES (?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `bachecaItem` SET `mPubId`=? WHERE `mPubId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `bachecaItem` WHERE `mPubId`=?";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BachecaItem model, int start) {
    // start offsets the slot, so with start 0 the id binds to placeholder 1.
    statement.bindLong(1 + start, model.mPubId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BachecaItem model) {
    // Slot 1 feeds SET and slot 2 feeds WHERE, both from model.mPubId, so the update finds the row
    // by id and leaves it as it was.
    statement.bindLong(1, model.mPubId);
    statement.bindLong(2 , model.mPubId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BachecaItem model) {
    // Binds the single WHERE placeholder of the delete query.
    statement.bindLong(1 , model.mPubId);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, BachecaItem model) {
    // The ContentValues key is the quoted column name used in the SQL strings.
    values.put("`mPubId`", model.mPubId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BachecaItem model) {
    // Only the id is restored; title and text keep what newInstance left, which is null.
    model.mPubId = cursor.getIntOrDefault("mPubId");
  }

  @Override
  public final BachecaItem newInstance() {
    return new BachecaItem();
  }
}
