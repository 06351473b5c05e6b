package eu.dalmelia.classevivastudente.models.students.students.bacheca;

import android.content.ContentValues;

import d.g.a.a.f.c_2;
import d.g.a.a.f.f.n_2;
import d.g.a.a.f.f.p_2;
import d.g.a.a.f.f.q_2;
import d.g.a.a.f.f.w.a;
import d.g.a.a.f.f.w.b;
import d.g.a.a.g.g_2;
import d.g.a.a.g.l.i_2;
import d.g.a.a.g.l.j_2;

/**
 * Row mapping for BachecaItem with a single column. Title and text are not persisted, so an item
 * loaded from a row has null title and text.
 */
public final class BachecaItem_Table extends g_2<BachecaItem> {

  /**
   * Holds the aliased or native column name for querying along with the definition.
   */
  public static final b<Integer> mPubId = new b<>(BachecaItem.class, "mPubId");

  /**
   * Holds all of the columns within this table.
   */
  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{mPubId};

  public BachecaItem_Table(com.raizlabs.android.dbflow.config.b holder) {
    super(holder);
  }

  @Override
  public final Class<BachecaItem> getModelClass() {
    return BachecaItem.class;
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final boolean exists(BachecaItem model, i_2 wrapper) {
    return 
         q_2.b().a(BachecaItem.class).a(new p_2[]{getPrimaryConditionClause(model)}).d(wrapper);
  }

  @Override
  public final n_2 getPrimaryConditionClause(BachecaItem model) {
    // Matches on the publication id alone, which is the whole primary key.
    n_2 clause = n_2.p();
    clause.a(mPubId.b(model.mPubId));
    return clause;
  }

  @Override
  public final b getProperty(String name) {
    switch (c_2.d(name)) {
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
    // One row per publication id. Inserting the same id again violates the primary key.
    return "CREATE TABLE IF NOT EXISTS `bachecaItem`(`mPubId` INTEGER, PRIMARY KEY(`mPubId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `bachecaItem`(`mPubId`) VALUES (?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Sets the key to the value used in WHERE. A matching row keeps its id, and no other column
    // exists to change.
    return "UPDATE `bachecaItem` SET `mPubId`=? WHERE `mPubId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `bachecaItem` WHERE `mPubId`=?";
  }

  @Override
  public final void bindToInsertStatement(d.g.a.a.g.l.g_2 statement, BachecaItem model, int start) {
    // Offset by start so this single value can follow parameters already bound.
    statement.a(1 + start, model.mPubId);
  }

  @Override
  public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 statement, BachecaItem model) {
    statement.a(1, model.mPubId);
    statement.a(2 , model.mPubId);
  }

  @Override
  public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 statement, BachecaItem model) {
    statement.a(1 , model.mPubId);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, BachecaItem model) {
    values.put("`mPubId`", model.mPubId);
  }

  @Override
  public final void loadFromCursor(j_2 cursor, BachecaItem model) {
    // Only the id is restored; title and text keep whatever the instance already held.
    model.mPubId = cursor.d("mPubId");
  }

  @Override
  public final BachecaItem newInstance() {
    return new BachecaItem();
  }
}
