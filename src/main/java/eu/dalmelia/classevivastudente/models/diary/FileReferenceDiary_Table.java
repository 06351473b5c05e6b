/*
 * Maps FileReferenceDiary to the `fileReferenceDiary` SQLite table for DBFlow. It supplies the
 * column properties used in queries and the SQL for create, insert, update and delete. It also
 * binds model fields to statement parameters and reads them back from a cursor. The field mUser is
 * stored in the `user` column, and schoolCode with user form the composite primary key that
 * update, delete and exists all match on.
 */
package eu.dalmelia.classevivastudente.models.diary;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class FileReferenceDiary_Table extends ModelAdapter<FileReferenceDiary> {
  /**
   * Primary Key
   */
  public static final Property<String> schoolCode = new Property<String>(FileReferenceDiary.class, "schoolCode");

  /**
   * Primary Key
   */
  public static final Property<String> user = new Property<String>(FileReferenceDiary.class, "user");

  public static final Property<String> path = new Property<String>(FileReferenceDiary.class, "path");

  /**
   * Column order matches the insert SQL and the bind indexes below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{schoolCode,user,path};

  public FileReferenceDiary_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FileReferenceDiary> getModelClass() {
    return FileReferenceDiary.class;
  }

  @Override
  public final String getTableName() {
    return "`fileReferenceDiary`";
  }

  @Override
  public final FileReferenceDiary newInstance() {
    return new FileReferenceDiary();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both path and its backquoted form match the cases; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`schoolCode`": {
        return schoolCode;
      }
      case "`user`": {
        return user;
      }
      case "`path`": {
        return path;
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
  public final void bindToInsertStatement(DatabaseStatement statement, FileReferenceDiary model,
      int start) {
    // Parameters are offset by start so the binding can follow earlier parameters; with start 0
    // they fill positions 1 to 3 of the insert query.
    statement.bindStringOrNull(1 + start, model.schoolCode);
    statement.bindStringOrNull(2 + start, model.mUser);
    statement.bindStringOrNull(3 + start, model.path);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FileReferenceDiary model) {
    values.put("`schoolCode`", model.schoolCode);
    values.put("`user`", model.mUser);
    values.put("`path`", model.path);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FileReferenceDiary model) {
    // Positions 1 to 3 fill the SET list and 4 to 5 the WHERE key, all taken from the same model,
    // so an update only reaches the row whose key the model already holds.
    statement.bindStringOrNull(1, model.schoolCode);
    statement.bindStringOrNull(2, model.mUser);
    statement.bindStringOrNull(3, model.path);
    statement.bindStringOrNull(4, model.schoolCode);
    statement.bindStringOrNull(5, model.mUser);
  }

  @Override
  public final boolean exists(FileReferenceDiary model, DatabaseWrapper wrapper) {
    // Counts rows that match the model's composite key; DBFlow uses this to choose between update
    // and insert when saving.
    return SQLite.selectCountOf().
    from(FileReferenceDiary.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FileReferenceDiary model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(schoolCode.eq(model.schoolCode));
    clause.and(user.eq(model.mUser));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `fileReferenceDiary`(`schoolCode`,`user`,`path`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `fileReferenceDiary` SET `schoolCode`=?,`user`=?,`path`=? WHERE `schoolCode`=? AND `user`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `fileReferenceDiary` WHERE `schoolCode`=? AND `user`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table and its rows untouched when this runs again.
    return "CREATE TABLE IF NOT EXISTS `fileReferenceDiary`(`schoolCode` TEXT, `user` TEXT, `path` TEXT, PRIMARY KEY(`schoolCode`, `user`))";
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FileReferenceDiary model) {
    statement.bindStringOrNull(1, model.schoolCode);
    statement.bindStringOrNull(2, model.mUser);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FileReferenceDiary model) {
    // Columns are read by name, so cursor column order does not matter; a missing or NULL column
    // leaves the field null.
    model.schoolCode = cursor.getStringOrDefault("schoolCode");
    model.mUser = cursor.getStringOrDefault("user");
    model.path = cursor.getStringOrDefault("path");
  }
}
