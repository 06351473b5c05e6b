/*
 * Maps Friend to the `friends` SQLite table for DBFlow, with an auto-incrementing integer `id` as
 * the only primary key. Inserts go through a query that leaves out `id` so SQLite assigns it.
 * AutoIncrementModelSaver then stores the new key back on the model through updateAutoIncrement.
 * Update, delete and exists all match on the id alone, and cursor loading fills each field by
 * column name.
 */
package eu.dalmelia.classevivastudente.models.diary;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Friend_Table extends ModelAdapter<Friend> {
  public static final Property<Integer> id = new Property<Integer>(Friend.class, "id");

  public static final Property<String> name = new Property<String>(Friend.class, "name");

  public static final Property<String> surname = new Property<String>(Friend.class, "surname");

  public static final Property<String> telephone = new Property<String>(Friend.class, "telephone");

  public static final Property<String> avatar = new Property<String>(Friend.class, "avatar");

  public static final Property<String> user = new Property<String>(Friend.class, "user");

  /**
   * Order follows the table's columns as created, with id first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,surname,telephone,avatar,user};

  public Friend_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Friend> getModelClass() {
    return Friend.class;
  }

  @Override
  public final String getTableName() {
    return "`friends`";
  }

  @Override
  public final Friend newInstance() {
    return new Friend();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first means both name and its backquoted form match; an unknown column throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`surname`": {
        return surname;
      }
      case "`telephone`": {
        return telephone;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`user`": {
        return user;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Friend model, int start) {
    // Binds the five non-key columns starting at position start plus 1. With start 0 they fill the
    // insert query that has no id; with start 1 they follow the id bound at position 1 in the full
    // compiled insert.
    statement.bindStringOrNull(1 + start, model.mName);
    statement.bindStringOrNull(2 + start, model.mSurname);
    statement.bindStringOrNull(3 + start, model.mTelephone);
    statement.bindStringOrNull(4 + start, model.mAvatar);
    statement.bindStringOrNull(5 + start, model.mUser);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Friend model) {
    values.put("`name`", model.mName);
    values.put("`surname`", model.mSurname);
    values.put("`telephone`", model.mTelephone);
    values.put("`avatar`", model.mAvatar);
    values.put("`user`", model.mUser);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Friend model) {
    // Adds the id alongside the five columns that bindToInsertValues writes.
    values.put("`id`", model.mId);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Friend model) {
    // The id takes position 1, so the other columns are bound with offset 1 into positions 2 to 6.
    statement.bindLong(1, model.mId);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Friend model) {
    // Binds the id twice: position 1 rewrites it in the SET list and position 7 selects the row in
    // the WHERE clause.
    statement.bindLong(1, model.mId);
    statement.bindStringOrNull(2, model.mName);
    statement.bindStringOrNull(3, model.mSurname);
    statement.bindStringOrNull(4, model.mTelephone);
    statement.bindStringOrNull(5, model.mAvatar);
    statement.bindStringOrNull(6, model.mUser);
    statement.bindLong(7, model.mId);
  }

  @Override
  public final void updateAutoIncrement(Friend model, Number id) {
    // Called after an insert with the row id SQLite generated, so the model holds its key for
    // later updates and deletes.
    model.mId = id.intValue();
  }

  @Override
  public final boolean exists(Friend model, DatabaseWrapper wrapper) {
    // A model whose id is 0 or negative is treated as new without a query, so saving it inserts;
    // otherwise a count query on the id decides.
    return ((model.mId > 0)) && SQLite.selectCountOf().
    from(Friend.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final Number getAutoIncrementingId(Friend model) {
    return model.mId;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Friend model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.mId));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so SQLite picks the next value; for example, 4 when rows 1 to 3 are the only ones
    // ever inserted.
    return "INSERT INTO `friends`(`name`,`surname`,`telephone`,`avatar`,`user`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `friends`(`id`,`name`,`surname`,`telephone`,`avatar`,`user`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `friends` SET `id`=?,`name`=?,`surname`=?,`telephone`=?,`avatar`=?,`user`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `friends` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `friends`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `surname` TEXT, `telephone` TEXT, `avatar` TEXT, `user` TEXT)";
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Friend model) {
    statement.bindLong(1, model.mId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Friend model) {
    // getIntOrDefault leaves 0 for a missing or NULL id, which exists then treats as an unsaved
    // model.
    model.mId = cursor.getIntOrDefault("id");
    model.mName = cursor.getStringOrDefault("name");
    model.mSurname = cursor.getStringOrDefault("surname");
    model.mTelephone = cursor.getStringOrDefault("telephone");
    model.mAvatar = cursor.getStringOrDefault("avatar");
    model.mUser = cursor.getStringOrDefault("user");
  }

  @Override
  public final ModelSaver<Friend> createSingleModelSaver() {
    // Supplies the saver that inserts without the id and then applies updateAutoIncrement.
    return new AutoIncrementModelSaver<Friend>();
  }
}
