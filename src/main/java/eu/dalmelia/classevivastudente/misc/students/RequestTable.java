/*
 * Maps StudentDataRequest objects to rows of the SQLite table tableRequest for the DBFlow ORM. It
 * supplies column properties for queries, SQL text for create, insert, update and delete, and
 * binders that copy model fields into statements and cursor columns back into fields. A row is
 * identified by the three text columns key, arguments and user together, and inserts replace any
 * row with the same three values. The Date field passes through a DateConverter taken from the
 * database holder at construction and is stored as INTEGER.
 */
package eu.dalmelia.classevivastudente.misc.students;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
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

public final class RequestTable extends ModelAdapter<StudentDataRequest> {
   /**
    * Column names do not match the model field names: key holds requestName, arguments holds date,
    * user holds identity, eTag holds content, and date holds fetchedAt, as every binder below
    * keeps.
    */
   public static final Property<String> key;
   public static final Property<String> arguments;
   public static final Property<String> user;
   public static final Property<String> eTag;
   public static final TypeConvertedProperty<Long, Date> date;
   /**
    * Set once from the holder; the date property's getter reaches it through the adapter instance
    * that FlowManager returns for the model class.
    */
   private final DateConverter dateConverter;
   public static final IProperty[] allColumnProperties;

   static {
      key = new Property<>(StudentDataRequest.class, "key");
      arguments = new Property<>(StudentDataRequest.class, "arguments");
      user = new Property<>(StudentDataRequest.class, "user");
      eTag = new Property<>(StudentDataRequest.class, "eTag");
      date = new TypeConvertedProperty<>(StudentDataRequest.class, "date", true, new TypeConvertedProperty.TypeConverterGetter() {
         @Override
         public final TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((RequestTable) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
         }
      });
      // Order matches the column order of the CREATE and INSERT queries.
      allColumnProperties = new IProperty[]{key, arguments, user, eTag, date};
   }

   public RequestTable(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
      super(databaseDefinition);
      this.dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
   }

   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement, StudentDataRequest request) {
      // Positions 1 to 5 fill the SET list and 6 to 8 fill the WHERE clause from the same three
      // fields, so an update only affects a row whose key columns already equal the model's
      // current values.
      statement.bindStringOrNull(1, request.requestName);
      statement.bindStringOrNull(2, request.date);
      statement.bindStringOrNull(3, request.identity);
      statement.bindStringOrNull(4, request.content);
      Date fetchedAt = request.fetchedAt;
      // A null fetchedAt binds SQL NULL instead of going through the converter.
      statement.bindNumberOrNull(5, fetchedAt != null ? this.dateConverter.getDBValue(fetchedAt) : null);
      statement.bindStringOrNull(6, request.requestName);
      statement.bindStringOrNull(7, request.date);
      statement.bindStringOrNull(8, request.identity);
   }

   @Override
   public final String getTableName() {
      return "`tableRequest`";
   }

   @Override
   public final IProperty[] getAllColumnProperties() {
      return allColumnProperties;
   }

   @Override
   public final void bindToInsertValues(ContentValues values, StudentDataRequest request) {
      // Same column mapping as the statement binders, keyed by backtick-quoted names.
      values.put("`key`", request.requestName);
      values.put("`arguments`", request.date);
      values.put("`user`", request.identity);
      values.put("`eTag`", request.content);
      Date fetchedAt = request.fetchedAt;
      values.put("`date`", fetchedAt != null ? this.dateConverter.getDBValue(fetchedAt) : null);
   }

   @Override
   public final ConflictAction getInsertOnConflictAction() {
      // With the composite primary key, inserting a request whose key, arguments and user match an
      // existing row replaces that row instead of failing.
      return ConflictAction.REPLACE;
   }

   @Override
   public final StudentDataRequest newInstance() {
      return new StudentDataRequest();
   }

   @Override
   public final void bindToInsertStatement(DatabaseStatement statement, StudentDataRequest request, int start) {
      // start shifts every position, so with start 0 the five values fill placeholders 1 to 5 of
      // getCompiledStatementQuery in its column order.
      statement.bindStringOrNull(start + 1, request.requestName);
      statement.bindStringOrNull(start + 2, request.date);
      statement.bindStringOrNull(start + 3, request.identity);
      statement.bindStringOrNull(start + 4, request.content);
      Date fetchedAt = request.fetchedAt;
      statement.bindNumberOrNull(start + 5, fetchedAt != null ? this.dateConverter.getDBValue(fetchedAt) : null);
   }

   @Override
   public final Class<StudentDataRequest> getModelClass() {
      return StudentDataRequest.class;
   }

   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement, StudentDataRequest request) {
      // Only the three key columns are bound, in the order of the WHERE clause of
      // getDeleteStatementQuery.
      statement.bindStringOrNull(1, request.requestName);
      statement.bindStringOrNull(2, request.date);
      statement.bindStringOrNull(3, request.identity);
   }

   @Override
   public final void loadFromCursor(FlowCursor cursor, StudentDataRequest request) {
      request.requestName = cursor.getStringOrDefault("key");
      request.date = cursor.getStringOrDefault("arguments");
      request.identity = cursor.getStringOrDefault("user");
      request.content = cursor.getStringOrDefault("eTag");
      // The date column may be absent from a partial projection or may hold NULL; in both cases
      // null is passed to the converter instead of calling getLong.
      int columnIndex = cursor.getColumnIndex("date");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         request.fetchedAt = this.dateConverter.getModelValue(cursor.getLong(columnIndex));
      } else {
         request.fetchedAt = this.dateConverter.getModelValue((Long) null);
      }

   }

   @Override
   public final boolean exists(StudentDataRequest request, DatabaseWrapper wrapper) {
      // Counts rows matching the three-column key and reports whether any came back.
      return SQLite.selectCountOf().from(StudentDataRequest.class).where(new SQLOperator[]{this.getPrimaryConditionClause(request)}).hasData(wrapper);
   }

   @Override
   public final OperatorGroup getPrimaryConditionClause(StudentDataRequest request) {
      OperatorGroup clause = OperatorGroup.clause();
      clause.and(key.eq(request.requestName));
      clause.and(arguments.eq(request.date));
      clause.and(user.eq(request.identity));
      return clause;
   }

   @Override
   public final Property getProperty(String columnName) {
      byte index;
      // quoteIfNeeded lets callers pass names with or without backticks: "eTag" becomes "`eTag`",
      // maps to index 3 and returns the eTag property, while any other name reaches index -1 and
      // throws.
      switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`date`":
         index = 4;
         break;
      case "`eTag`":
         index = 3;
         break;
      case "`user`":
         index = 2;
         break;
      case "`key`":
         index = 0;
         break;
      case "`arguments`":
         index = 1;
         break;
      default:
         index = -1;
         break;
      }

      switch (index) {
      case 0:
         return key;
      case 1:
         return arguments;
      case 2:
         return user;
      case 3:
         return eTag;
      case 4:
         return date;
      default:
         throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
   }

   @Override
   public final String getCompiledStatementQuery() {
      // INSERT OR REPLACE matches the REPLACE conflict action, and its five placeholders follow
      // the allColumnProperties order.
      return "INSERT OR REPLACE INTO `tableRequest`(`key`,`arguments`,`user`,`eTag`,`date`) VALUES (?,?,?,?,?)";
   }

   @Override
   public final String getCreationQuery() {
      // IF NOT EXISTS lets this run against a database that already has the table without raising
      // an error.
      return "CREATE TABLE IF NOT EXISTS `tableRequest`(`key` TEXT, `arguments` TEXT, `user` TEXT, `eTag` TEXT, `date` INTEGER, PRIMARY KEY(`key`, `arguments`, `user`))";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `tableRequest` WHERE `key`=? AND `arguments`=? AND `user`=?";
   }

   @Override
   public final String getUpdateStatementQuery() {
      return "UPDATE `tableRequest` SET `key`=?,`arguments`=?,`user`=?,`eTag`=?,`date`=? WHERE `key`=? AND `arguments`=? AND `user`=?";
   }
}
