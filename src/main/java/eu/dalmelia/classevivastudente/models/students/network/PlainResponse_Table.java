/*
 * Maps PlainResponse to the SQLite table plainResponses for DBFlow. It holds the column properties
 * used in queries, binds model fields to insert, update and delete statements, and fills a model
 * from a cursor row. Both dates are stored as INTEGER columns through the DateConverter taken from
 * the DatabaseHolder in the constructor. The identity column is the primary key and drives
 * deletes, updates and existence checks. The column order is identity, name, surname, token,
 * releaseDate, expireDate, and the SQL strings and the bind methods must keep to it.
 */
package eu.dalmelia.classevivastudente.models.students.network;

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

public final class PlainResponse_Table extends ModelAdapter<PlainResponse> {
  /**
   * The database conversion type converter for Date.
   */
  private final DateConverter typeConverterDate;

  /**
   * Primary Key
   */
  public static final Property<String> identity = new Property<>(PlainResponse.class, "identity");

  public static final Property<String> name = new Property<>(PlainResponse.class, "name");

  public static final Property<String> surname = new Property<>(PlainResponse.class, "surname");

  public static final Property<String> token = new Property<>(PlainResponse.class, "token");

  /**
   * The converter getter looks up the adapter through FlowManager when a value is converted and
   * reads its typeConverterDate field. The static property can therefore convert dates only once
   * the adapter instance exists.
   */
  public static final TypeConvertedProperty<Long, Date> releaseDate = new TypeConvertedProperty<Long, Date>(PlainResponse.class, "releaseDate", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(
          Class<?> databaseType) {
        return ((PlainResponse_Table) FlowManager.getInstanceAdapter(databaseType)).typeConverterDate;
      }
    });

  public static final TypeConvertedProperty<Long, Date> expireDate = new TypeConvertedProperty<Long, Date>(PlainResponse.class, "expireDate", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(
          Class<?> databaseType) {
        return ((PlainResponse_Table) FlowManager.getInstanceAdapter(databaseType)).typeConverterDate;
      }
    });

  /**
   * All properties of the model
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{identity, name, surname, token, releaseDate, expireDate};

  public PlainResponse_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder to have a DateConverter registered for Date. Every bind and
    // load method uses this converter for the two date columns.
    typeConverterDate = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PlainResponse model) {
    // These keys carry the same backtick quoting as the column names in the SQL strings.
    values.put("`identity`", model.identity);
    values.put("`name`", model.name);
    values.put("`surname`", model.surname);
    values.put("`token`", model.token);
    // A null date is stored as SQL NULL instead of being passed to the converter.
    values.put("`releaseDate`", model.releaseDate != null ? typeConverterDate.getDBValue(model.releaseDate) : null);
    values.put("`expireDate`", model.expireDate != null ? typeConverterDate.getDBValue(model.expireDate) : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PlainResponse model, int start) {
    // The start value shifts the positions so these six values can follow arguments that are
    // already bound. With start 0, identity binds to position 1 and expireDate to position 6,
    // which matches the six placeholders of getCompiledStatementQuery.
    statement.bindStringOrNull(start + 1, model.identity);
    statement.bindStringOrNull(start + 2, model.name);
    statement.bindStringOrNull(start + 3, model.surname);
    statement.bindStringOrNull(start + 4, model.token);
    statement.bindNumberOrNull(start + 5, model.releaseDate != null ? typeConverterDate.getDBValue(model.releaseDate) : null);
    statement.bindNumberOrNull(start + 6, model.expireDate != null ? typeConverterDate.getDBValue(model.expireDate) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PlainResponse model) {
    statement.bindStringOrNull(1, model.identity);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.surname);
    statement.bindStringOrNull(4, model.token);
    statement.bindNumberOrNull(5, model.releaseDate != null ? typeConverterDate.getDBValue(model.releaseDate) : null);
    statement.bindNumberOrNull(6, model.expireDate != null ? typeConverterDate.getDBValue(model.expireDate) : null);
    // Position 7 fills the WHERE placeholder with the same identity, so the row is found by its
    // key. Because identity is also written at position 1, the key itself stays the same.
    statement.bindStringOrNull(7, model.identity);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PlainResponse model) {
    statement.bindStringOrNull(1, model.identity);
  }

  @Override
  public final String getTableName() {
    return "`plainResponses`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `plainResponses`(`identity`,`name`,`surname`,`token`,`releaseDate`,`expireDate`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `plainResponses` SET `identity`=?,`name`=?,`surname`=?,`token`=?,`releaseDate`=?,`expireDate`=? WHERE `identity`=?";
  }

  @Override
  public final Class<PlainResponse> getModelClass() {
    return PlainResponse.class;
  }

  @Override
  public final String getCreationQuery() {
    // The PRIMARY KEY on identity makes a second plain insert with an existing identity fail with
    // a constraint error.
    return "CREATE TABLE IF NOT EXISTS `plainResponses`(`identity` TEXT, `name` TEXT, `surname` TEXT, `token` TEXT, `releaseDate` INTEGER, `expireDate` INTEGER, PRIMARY KEY(`identity`))";
  }

  @Override
  public final PlainResponse newInstance() {
    return new PlainResponse();
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `plainResponses` WHERE `identity`=?";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PlainResponse model) {
    model.identity = cursor.getStringOrDefault("identity");
    model.name = cursor.getStringOrDefault("name");
    model.surname = cursor.getStringOrDefault("surname");
    model.token = cursor.getStringOrDefault("token");
    // A missing column (index -1) and an SQL NULL both take the else branch, which passes null to
    // the converter instead of reading a long.
    int index_releaseDate= cursor.getColumnIndex("releaseDate");
    if(index_releaseDate != -1 && !cursor.isNull(index_releaseDate)) {
      model.releaseDate = typeConverterDate.getModelValue(Long.valueOf(cursor.getLong(index_releaseDate)));
    } else {
      model.releaseDate = typeConverterDate.getModelValue((Long) null);
    }
    int index_expireDate= cursor.getColumnIndex("expireDate");
    if(index_expireDate != -1 && !cursor.isNull(index_expireDate)) {
      model.expireDate = typeConverterDate.getModelValue(Long.valueOf(cursor.getLong(index_expireDate)));
    } else {
      model.expireDate = typeConverterDate.getModelValue((Long) null);
    }
  }

  @Override
  public final boolean exists(PlainResponse model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary key clause, so exists is true when a row with this
    // identity is already stored.
    return SQLite.selectCountOf().from(PlainResponse.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PlainResponse model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only identity is compared, so two models with the same identity but different tokens refer
    // to the same row.
    clause.and(identity.eq(model.identity));
    return clause;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either token or `token`, and both return the token property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`identity`": {
        return identity;
      }
      case "`name`": {
        return name;
      }
      case "`surname`": {
        return surname;
      }
      case "`token`": {
        return token;
      }
      case "`releaseDate`": {
        return releaseDate;
      }
      case "`expireDate`": {
        return expireDate;
      }
      default: {
        // Any other name, including a column from a different table, raises
        // IllegalArgumentException.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
