/*
 * Maps Teacher objects to rows of the `teachers` table for DBFlow, with one column property per
 * stored field and SQL strings whose placeholder order the binders follow. The key is the triple
 * (user, subject, id), so one teacher id can be stored once for each user and subject pair. The
 * delete statement, the WHERE part of the update, exists and getPrimaryConditionClause all use
 * these three columns. Only user, subject, id and name are stored, and the folders list is never
 * bound or loaded here. Subject_Table hands each subject's teacher list to this adapter's bulk
 * insert, save, update and delete.
 */
package eu.dalmelia.classevivastudente.models.students.students;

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

public final class Teacher_Table extends ModelAdapter<Teacher> {
  public static final Property<String> user = new Property<String>(Teacher.class, "user");
  
  public static final Property<Integer> subject = new Property<Integer>(Teacher.class, "subject");
  
  public static final Property<String> id = new Property<String>(Teacher.class, "id");
  
  public static final Property<String> name = new Property<String>(Teacher.class, "name");
  
  /**
   * In column order: user 0, subject 1, id 2, name 3, matching the indexes in getProperty.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES;
  
  static {
    ALL_COLUMN_PROPERTIES = new IProperty[] { user, subject, id, name };
  }
  
  public Teacher_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }
  
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
  
  @Override
  public final Class<Teacher> getModelClass() {
    return Teacher.class;
  }
  
  @Override
  public final Property getProperty(String columnName) {
    int index;
    // The switch lists names in another order but gives each its column index; for example
    // "subject" is quoted to "`subject`", gets 1 and returns the subject property, and any other
    // name throws.
    String quotedName = QueryBuilder.quoteIfNeeded(columnName);
    // Map the quoted column name to its position in the table
    switch (quotedName) {
      case "`name`":
        index = 3;
        break;
      case "`user`":
        index = 0;
        break;
      case "`id`":
        index = 2;
        break;
      case "`subject`":
        index = 1;
        break;
      default:
        index = -1;
        break;
    } 
    if (index != 0) {
      if (index != 1) {
        if (index != 2) {
          if (index != 3)
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column"); 
          return name;
        } 
        return id;
      } 
      return subject;
    } 
    return user;
  }
  
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Teacher teacher) {
    // Three placeholders, user, subject and id, in the order of the WHERE part of
    // getDeleteStatementQuery.
    statement.bindStringOrNull(1, teacher.mUser);
    statement.bindLong(2, teacher.mSubject);
    statement.bindStringOrNull(3, teacher.mId);
  }
  
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Teacher teacher, int start) {
    // With start 0 the values fill placeholders 1 to 4 of getCompiledStatementQuery.
    statement.bindStringOrNull(start + 1, teacher.mUser);
    statement.bindLong(start + 2, teacher.mSubject);
    statement.bindStringOrNull(start + 3, teacher.mId);
    statement.bindStringOrNull(start + 4, teacher.mName);
  }
  
  @Override
  public final void bindToInsertValues(ContentValues values, Teacher teacher) {
    values.put("`user`", teacher.mUser);
    values.put("`subject`", Integer.valueOf(teacher.mSubject));
    values.put("`id`", teacher.mId);
    values.put("`name`", teacher.mName);
  }
  
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Teacher teacher) {
    // Placeholders 1 to 4 are SET values and 5 to 7 the WHERE key, all taken from the same fields,
    // so an update can only change name.
    statement.bindStringOrNull(1, teacher.mUser);
    statement.bindLong(2, teacher.mSubject);
    statement.bindStringOrNull(3, teacher.mId);
    statement.bindStringOrNull(4, teacher.mName);
    statement.bindStringOrNull(5, teacher.mUser);
    statement.bindLong(6, teacher.mSubject);
    statement.bindStringOrNull(7, teacher.mId);
  }
  
  @Override
  public final boolean exists(Teacher teacher, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(Teacher.class).where(new SQLOperator[] { getPrimaryConditionClause(teacher) }).hasData(wrapper);
  }
  
  @Override
  public final OperatorGroup getPrimaryConditionClause(Teacher teacher) {
    OperatorGroup clause = OperatorGroup.clause();
    // All three key parts are needed; matching on user and id alone could hit one row per subject.
    clause.and(user.eq(teacher.mUser));
    clause.and(subject.eq(Integer.valueOf(teacher.mSubject)));
    clause.and(id.eq(teacher.mId));
    return clause;
  }
  
  @Override
  public final void loadFromCursor(FlowCursor cursor, Teacher teacher) {
    // mFolders is left untouched, so it stays whatever the instance held, null for one made by
    // newInstance.
    teacher.mUser = cursor.getStringOrDefault("user");
    teacher.mSubject = cursor.getIntOrDefault("subject");
    teacher.mId = cursor.getStringOrDefault("id");
    teacher.mName = cursor.getStringOrDefault("name");
  }
  
  @Override
  public final Teacher newInstance() {
    return new Teacher();
  }
  
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `teachers`(`user`,`subject`,`id`,`name`) VALUES (?,?,?,?)";
  }
  
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `teachers`(`user` TEXT, `subject` INTEGER, `id` TEXT, `name` TEXT, PRIMARY KEY(`user`, `subject`, `id`))";
  }
  
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `teachers` WHERE `user`=? AND `subject`=? AND `id`=?";
  }
  
  @Override
  public final String getTableName() {
    return "`teachers`";
  }
  
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `teachers` SET `user`=?,`subject`=?,`id`=?,`name`=? WHERE `user`=? AND `subject`=? AND `id`=?";
  }
}
