package eu.dalmelia.classevivastudente.misc.students;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.f_2;

import d.g.a.a.c.h_2;
import d.g.a.a.f.f.n_2;
import d.g.a.a.f.f.p_2;
import d.g.a.a.f.f.q_2;
import d.g.a.a.f.f.w.a;
import d.g.a.a.f.f.w.b;
import d.g.a.a.f.f.w.c_2;
import d.g.a.a.g.g_2;
import d.g.a.a.g.l.i_2;
import d.g.a.a.g.l.j_2;

import java.util.Date;

/**
 * Adapter for `tableRequest`. Field and column names differ: requestName is stored in `key`, date
 * in `arguments`, identity in `user`, content in `eTag` and fetchedAt in `date`. A row is
 * identified by key, arguments and user together.
 */
public final class RequestTable extends g_2<StudentDataRequest> {
   public static final b<String> key;
   public static final b<String> arguments;
   public static final b<String> user;
   public static final b<String> eTag;
   public static final c_2<Long, Date> date;
   private final d.g.a.a.c.f_2 dateConverter;
   public static final a[] allColumnProperties;

   static {
      key = new b<>(StudentDataRequest.class, "key");
      arguments = new b<>(StudentDataRequest.class, "arguments");
      user = new b<>(StudentDataRequest.class, "user");
      eTag = new b<>(StudentDataRequest.class, "eTag");
      // The converter is an instance field set in the constructor, so this static property cannot
      // hold it and looks it up on each call through the model class.
      date = new c_2<>(StudentDataRequest.class, "date", true, new c_2.b() {
         @Override
         public final h_2 getTypeConverter(Class<?> modelClass) {
            return ((RequestTable) f_2.c(modelClass)).dateConverter;
         }
      });
      allColumnProperties = new a[]{key, arguments, user, eTag, date};
   }

   public RequestTable(com.raizlabs.android.dbflow.config.c_2 holder, com.raizlabs.android.dbflow.config.b databaseDefinition) {
      super(databaseDefinition);
      this.dateConverter = (d.g.a.a.c.f_2) holder.c(Date.class);
   }

   @Override
   public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 statement, StudentDataRequest request) {
      statement.b(1, request.requestName);
      statement.b(2, request.date);
      statement.b(3, request.identity);
      statement.b(4, request.content);
      Date fetchedAt = request.fetchedAt;
      // A null fetchedAt is bound as null and never passed to the converter.
      statement.a(5, fetchedAt != null ? this.dateConverter.a(fetchedAt) : null);
      statement.b(6, request.requestName);
      statement.b(7, request.date);
      statement.b(8, request.identity);
   }

   @Override
   public final String getTableName() {
      return "`tableRequest`";
   }

   @Override
   public final a[] getAllColumnProperties() {
      return allColumnProperties;
   }

   @Override
   public final void bindToInsertValues(ContentValues values, StudentDataRequest request) {
      values.put("`key`", request.requestName);
      values.put("`arguments`", request.date);
      values.put("`user`", request.identity);
      values.put("`eTag`", request.content);
      Date fetchedAt = request.fetchedAt;
      values.put("`date`", fetchedAt != null ? this.dateConverter.a(fetchedAt) : null);
   }

   @Override
   public final d.g.a.a.b.b getInsertOnConflictAction() {
      // REPLACE matches the INSERT OR REPLACE of the compiled statement. Inserting a request whose
      // three key values already exist overwrites that row instead of failing.
      return d.g.a.a.b.b.REPLACE;
   }

   @Override
   public final StudentDataRequest newInstance() {
      return new StudentDataRequest();
   }

   @Override
   public final void bindToInsertStatement(d.g.a.a.g.l.g_2 statement, StudentDataRequest request, int start) {
      statement.b(start + 1, request.requestName);
      statement.b(start + 2, request.date);
      statement.b(start + 3, request.identity);
      statement.b(start + 4, request.content);
      Date fetchedAt = request.fetchedAt;
      statement.a(start + 5, fetchedAt != null ? this.dateConverter.a(fetchedAt) : null);
   }

   @Override
   public final Class<StudentDataRequest> getModelClass() {
      return StudentDataRequest.class;
   }

   @Override
   public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 statement, StudentDataRequest request) {
      statement.b(1, request.requestName);
      statement.b(2, request.date);
      statement.b(3, request.identity);
   }

   @Override
   public final void loadFromCursor(j_2 cursor, StudentDataRequest request) {
      request.requestName = cursor.e("key");
      request.date = cursor.e("arguments");
      request.identity = cursor.e("user");
      request.content = cursor.e("eTag");
      int columnIndex = cursor.getColumnIndex("date");
      // A missing or null `date` column still goes through the converter, with null as input.
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         request.fetchedAt = this.dateConverter.a(cursor.getLong(columnIndex));
      } else {
         request.fetchedAt = this.dateConverter.a((Long) null);
      }

   }

   @Override
   public final boolean exists(StudentDataRequest request, i_2 wrapper) {
      return q_2.b().a(StudentDataRequest.class).a(new p_2[]{this.getPrimaryConditionClause(request)}).d(wrapper);
   }

   @Override
   public final n_2 getPrimaryConditionClause(StudentDataRequest request) {
      n_2 clause = n_2.p();
      // Must list the same three columns as the PRIMARY KEY and the WHERE clause of the delete
      // statement.
      clause.a(key.b(request.requestName));
      clause.a(arguments.b(request.date));
      clause.a(user.b(request.identity));
      return clause;
   }

   @Override
   public final b getProperty(String columnName) {
      byte index;
      switch (d.g.a.a.f.c_2.d(columnName)) {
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

      // Indices follow the order of allColumnProperties. An unknown name throws instead of
      // returning null.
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
      return "INSERT OR REPLACE INTO `tableRequest`(`key`,`arguments`,`user`,`eTag`,`date`) VALUES (?,?,?,?,?)";
   }

   @Override
   public final String getCreationQuery() {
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
