/*
 * Maps Document to the SQLite table documents for DBFlow. It names the columns, builds the create,
 * insert, update and delete SQL, binds a model's fields to those statements and fills a model back
 * from a cursor. Rows are keyed by hash together with user. That pair drives the WHERE clauses of
 * update and delete, and through getPrimaryConditionClause it also drives exists. Every binding
 * method uses the column order hash, description, user, which must stay in step with the
 * placeholder order in the SQL strings.
 */
package eu.dalmelia.classevivastudente.models.students.students.scrutini;

import android.content.ContentValues;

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

public final class Document_Table extends ModelAdapter<Document> {
  /**
   * Primary Key
   */
  public static final Property<String> hash = new Property<String>(Document.class, "hash");

  public static final Property<String> description = new Property<String>(Document.class, "description");

  /**
   * Primary Key
   */
  public static final Property<String> user = new Property<String>(Document.class, "user");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{hash,description,user};

  public Document_Table(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Document> getModelClass() {
    return Document.class;
  }

  @Override
  public final String getTableName() {
    return "`documents`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Document newInstance() {
    return new Document();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Document model) {
    // The keys are backquoted column names, matching the quoting used in the SQL strings.
    values.put("`hash`",model.hash);
    values.put("`description`",model.description);
    values.put("`user`",model.user);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Document model,
      int start) {
    // Placeholders are numbered from start + 1, so these three values can follow earlier bindings.
    // With start 0, hash goes to 1, description to 2 and user to 3.
    statement.bindStringOrNull(start + 1,model.hash);
    statement.bindStringOrNull(start + 2,model.description);
    statement.bindStringOrNull(start + 3,model.user);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Document model) {
    // Positions 1 to 3 fill the SET list and positions 4 and 5 fill the WHERE key of
    // getUpdateStatementQuery. Both sets come from the same fields, so hash and user are written
    // back unchanged and only description can differ.
    statement.bindStringOrNull(1,model.hash);
    statement.bindStringOrNull(2,model.description);
    statement.bindStringOrNull(3,model.user);
    statement.bindStringOrNull(4,model.hash);
    statement.bindStringOrNull(5,model.user);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      Document model) {
    // Binds the key pair in the order hash, then user, as getDeleteStatementQuery expects.
    statement.bindStringOrNull(1,model.hash);
    statement.bindStringOrNull(2,model.user);
  }

  @Override
  public final boolean exists(Document model, DatabaseWrapper wrapper) {
    // Counts the rows that match this model's hash and user, and returns true when at least one is
    // present.
    return SQLite.selectCountOf().from(Document.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Document model) {
    // Each column is read by name, so the column order of the query that produced the cursor does
    // not matter.
    model.hash = cursor.getStringOrDefault("hash");
    model.description = cursor.getStringOrDefault("description");
    model.user = cursor.getStringOrDefault("user");
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Document model) {
    // Both parts of the key are combined with AND; description plays no part in identity.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(hash.eq(model.hash));
    clause.and(user.eq(model.user));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // The composite primary key on hash and user lets one document hash appear once per user.
    return "CREATE TABLE IF NOT EXISTS `documents`(`hash` TEXT, `description` TEXT, `user` TEXT, PRIMARY KEY(`hash`, `user`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `documents`(`hash`,`description`,`user`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `documents` SET `hash`=?,`description`=?,`user`=? WHERE `hash`=? AND `user`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `documents` WHERE `hash`=? AND `user`=?";
  }

  @Override
  public final Property getProperty(String name) {
    final String invalidMessage = "Invalid column name passed. Ensure you are calling the correct table's column";
    String quoted = QueryBuilder.quoteIfNeeded(name);
    // Switches on the quoted name's hash code, then confirms the match with equals. A different
    // name that happens to share a code still throws IllegalArgumentException. Unquoted input such
    // as hash is first backquoted by quoteIfNeeded, which is why the labels include backquotes.
    switch (quoted.hashCode()) {
      case -1447519054: {
        if (quoted.equals("`hash`")) {
          return hash;
        }  else {
          throw new IllegalArgumentException(invalidMessage);        }
      }
      case -23237564: {
        if (quoted.equals("`description`")) {
          return description;
        }  else {
          throw new IllegalArgumentException(invalidMessage);        }
      }
      case -1434990187: {
        if (quoted.equals("`user`")) {
          return user;
        }  else {
          throw new IllegalArgumentException(invalidMessage);        }
      }  default: {
        throw new IllegalArgumentException(invalidMessage);      }
    }
  }
}
