/*
 * Maps SchoolReport to the SQLite table schoolReports for DBFlow. It supplies the column
 * properties, the create, insert, update and delete SQL, the statement bindings and cursor
 * loading. Rows are keyed by viewLink together with user, so each view link is stored once per
 * user. getPrimaryConditionClause turns that pair into the WHERE used by exists. The model fields
 * mDescription, mConfirmLink and mViewLink map to columns named without that prefix. Bindings
 * follow the order description, confirmLink, viewLink, user, which must stay in step with the
 * placeholder order of the SQL strings.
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

public final class SchoolReport_Table extends ModelAdapter<SchoolReport> {
  public static final Property<String> description = new Property<String>(SchoolReport.class, "description");

  public static final Property<String> confirmLink = new Property<String>(SchoolReport.class, "confirmLink");

  /**
   * Primary Key
   */
  public static final Property<String> viewLink = new Property<String>(SchoolReport.class, "viewLink");

  /**
   * Primary Key
   */
  public static final Property<String> user = new Property<String>(SchoolReport.class, "user");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{description,confirmLink,viewLink,user};

  public SchoolReport_Table(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SchoolReport> getModelClass() {
    return SchoolReport.class;
  }

  @Override
  public final String getTableName() {
    return "`schoolReports`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final SchoolReport newInstance() {
    return new SchoolReport();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SchoolReport model) {
    // The keys are backquoted column names, matching the quoting in the SQL strings rather than
    // the model's field names.
    values.put("`description`",model.mDescription);
    values.put("`confirmLink`",model.mConfirmLink);
    values.put("`viewLink`",model.mViewLink);
    values.put("`user`",model.user);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      SchoolReport model, int start) {
    // Placeholders start at start + 1. With start 0, description binds to 1, confirmLink to 2,
    // viewLink to 3 and user to 4.
    statement.bindStringOrNull(start + 1,model.mDescription);
    statement.bindStringOrNull(start + 2,model.mConfirmLink);
    statement.bindStringOrNull(start + 3,model.mViewLink);
    statement.bindStringOrNull(start + 4,model.user);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      SchoolReport model) {
    // Positions 1 to 4 fill the SET list and positions 5 and 6 fill the WHERE key. Both key parts
    // come from the same model fields, so the row is matched by its current viewLink and user, and
    // only description and confirmLink can change.
    statement.bindStringOrNull(1,model.mDescription);
    statement.bindStringOrNull(2,model.mConfirmLink);
    statement.bindStringOrNull(3,model.mViewLink);
    statement.bindStringOrNull(4,model.user);
    statement.bindStringOrNull(5,model.mViewLink);
    statement.bindStringOrNull(6,model.user);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      SchoolReport model) {
    // Binds the key pair in the order viewLink, then user, as getDeleteStatementQuery expects.
    statement.bindStringOrNull(1,model.mViewLink);
    statement.bindStringOrNull(2,model.user);
  }

  @Override
  public final boolean exists(SchoolReport model, DatabaseWrapper wrapper) {
    // Returns true when a row with this model's viewLink and user is present.
    return SQLite.selectCountOf().from(SchoolReport.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SchoolReport model) {
    // Each column is read by name into its matching field, so the query's column order does not
    // matter.
    model.mDescription = cursor.getStringOrDefault("description");
    model.mConfirmLink = cursor.getStringOrDefault("confirmLink");
    model.mViewLink = cursor.getStringOrDefault("viewLink");
    model.user = cursor.getStringOrDefault("user");
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SchoolReport model) {
    // viewLink comes first, then user, joined with AND; description and confirmLink do not affect
    // identity.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(viewLink.eq(model.mViewLink));
    clause.and(user.eq(model.user));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // A report with the same viewLink under another user is a separate row, and a change to
    // confirmLink alone never creates a new row.
    return "CREATE TABLE IF NOT EXISTS `schoolReports`(`description` TEXT, `confirmLink` TEXT, `viewLink` TEXT, `user` TEXT, PRIMARY KEY(`viewLink`, `user`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `schoolReports`(`description`,`confirmLink`,`viewLink`,`user`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `schoolReports` SET `description`=?,`confirmLink`=?,`viewLink`=?,`user`=? WHERE `viewLink`=? AND `user`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `schoolReports` WHERE `viewLink`=? AND `user`=?";
  }

  /**
   * Names are compared after QueryBuilder.quoteIfNeeded; anything but the four columns throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String name) {
    final String invalidMessage = "Invalid column name passed. Ensure you are calling the correct table's column";
    String quoted = QueryBuilder.quoteIfNeeded(name);
    // The string comparison is exact, so a name that differs only in letter case, such as
    // viewlink, reaches the default branch and throws.
    switch (quoted) {
      case "`description`": {
        return description;
      }
      case "`confirmLink`": {
        return confirmLink;
      }
      case "`viewLink`": {
        return viewLink;
      }
      case "`user`": {
        return user;
      }  default: {
        throw new IllegalArgumentException(invalidMessage);      }
    }
  }
}
