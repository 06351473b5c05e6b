/*
 * Maps Subject objects to rows of the `subjects` table for DBFlow. It holds four column
 * properties, the SQL strings, and binders that fill statement placeholders in the order those
 * strings list them. The primary key is the pair (user, id), used by the delete statement, the
 * WHERE part of the update, exists and getPrimaryConditionClause. Every insert, save, update and
 * delete first writes the Subject row through the base adapter, then passes its teacher and lesson
 * lists, when non-null, to the Teacher and Lesson adapters. The deletes then clear both lists on
 * the Subject.
 */
package eu.dalmelia.classevivastudente.models.students.students;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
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

public final class Subject_Table extends ModelAdapter<Subject> {
  public static final Property<String> user = new Property<String>(Subject.class, "user");
  
  public static final Property<Integer> id = new Property<Integer>(Subject.class, "id");
  
  public static final Property<String> description = new Property<String>(Subject.class, "description");
  
  public static final Property<Integer> order = new Property<Integer>(Subject.class, "order");
  
  /**
   * Listed in table column order, which is also the INSERT column order and the index order used
   * by getProperty.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES;
  
  static {
    ALL_COLUMN_PROPERTIES = new IProperty[] { user, id, description, order };
  }
  
  public Subject_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }
  
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
  
  @Override
  public final Class<Subject> getModelClass() {
    return Subject.class;
  }
  
  @Override
  public final Property getProperty(String columnName) {
    int index;
    // Accepts names with or without backticks: "order" is quoted to "`order`", hits index 3 and
    // returns the order property, while a column of another table, such as "subject", falls to -1
    // and throws.
    String quotedName = QueryBuilder.quoteIfNeeded(columnName);
    // Map the quoted column name to its position in the table
    switch (quotedName) {
      case "`user`":
        index = 0;
        break;
      case "`id`":
        index = 1;
        break;
      case "`description`":
        index = 2;
        break;
      case "`order`":
        index = 3;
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
          return order;
        } 
        return description;
      } 
      return id;
    } 
    return user;
  }
  
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Subject subject) {
    // Positions 1 and 2 match the two placeholders of getDeleteStatementQuery, user then id.
    statement.bindStringOrNull(1, subject.mUser);
    statement.bindLong(2, subject.mId);
  }
  
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Subject subject, int start) {
    // Offsets by start so these values can follow other bound parameters; with start 0 they fill
    // placeholders 1 to 4 in the column order of getCompiledStatementQuery.
    statement.bindStringOrNull(start + 1, subject.mUser);
    statement.bindLong(start + 2, subject.mId);
    statement.bindStringOrNull(start + 3, subject.mDescription);
    statement.bindLong(start + 4, subject.mOrder);
  }
  
  @Override
  public final void bindToInsertValues(ContentValues values, Subject subject) {
    // Keys are backtick-quoted like the queries, since order is an SQL keyword and can only serve
    // as a column name when quoted.
    values.put("`user`", subject.mUser);
    values.put("`id`", Integer.valueOf(subject.mId));
    values.put("`description`", subject.mDescription);
    values.put("`order`", Integer.valueOf(subject.mOrder));
  }
  
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Subject subject) {
    // Placeholders 1 to 4 are the SET values and 5 to 6 the WHERE key, all taken from the same
    // fields. An update therefore rewrites description and order in place but never moves a row to
    // a new (user, id).
    statement.bindStringOrNull(1, subject.mUser);
    statement.bindLong(2, subject.mId);
    statement.bindStringOrNull(3, subject.mDescription);
    statement.bindLong(4, subject.mOrder);
    statement.bindStringOrNull(5, subject.mUser);
    statement.bindLong(6, subject.mId);
  }
  
  @Override
  public final boolean exists(Subject subject, DatabaseWrapper wrapper) {
    // Counts rows that match this Subject's (user, id) key, using the same clause as the other
    // key-based operations.
    return SQLite.selectCountOf().from(Subject.class).where(new SQLOperator[] { getPrimaryConditionClause(subject) }).hasData(wrapper);
  }
  
  @Override
  public final OperatorGroup getPrimaryConditionClause(Subject subject) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(user.eq(subject.mUser));
    clause.and(id.eq(Integer.valueOf(subject.mId)));
    return clause;
  }
  
  @Override
  public final void loadFromCursor(FlowCursor cursor, Subject subject) {
    // The OrDefault getters fall back to a default (null for strings, 0 for ints) when a column is
    // absent or NULL.
    subject.mUser = cursor.getStringOrDefault("user");
    subject.mId = cursor.getIntOrDefault("id");
    subject.mDescription = cursor.getStringOrDefault("description");
    subject.mOrder = cursor.getIntOrDefault("order");
    // Load the related lists right away
    subject.getTeachers();
    subject.getLessons();
  }
  
  @Override
  public final Subject newInstance() {
    return new Subject();
  }
  
  @Override
  public final boolean delete(Subject subject) {
    // The Subject row is deleted before its children, and only that row's outcome is returned; the
    // teacher and lesson deletes do not change the result.
    boolean result = super.delete(subject);
    if (subject.getTeachers() != null)
      FlowManager.getModelAdapter(Teacher.class).deleteAll(subject.getTeachers()); 
    // Reset to null whether or not a list was present, so the Subject keeps no reference to the
    // rows just deleted.
    subject.mTeachers = null;
    if (subject.getLessons() != null)
      FlowManager.getModelAdapter(Lesson.class).deleteAll(subject.getLessons()); 
    subject.mLessons = null;
    return result;
  }
  
  @Override
  public final long insert(Subject subject) {
    // Insert, save and update share this pattern: the parent row goes first through the base
    // adapter, then each non-null child list in bulk. The return value reflects the parent row
    // alone.
    long result = super.insert(subject);
    if (subject.getTeachers() != null)
      FlowManager.getModelAdapter(Teacher.class).insertAll(subject.getTeachers()); 
    if (subject.getLessons() != null)
      FlowManager.getModelAdapter(Lesson.class).insertAll(subject.getLessons()); 
    return result;
  }
  
  @Override
  public final boolean save(Subject subject) {
    boolean result = super.save(subject);
    if (subject.getTeachers() != null)
      FlowManager.getModelAdapter(Teacher.class).saveAll(subject.getTeachers()); 
    if (subject.getLessons() != null)
      FlowManager.getModelAdapter(Lesson.class).saveAll(subject.getLessons()); 
    return result;
  }
  
  @Override
  public final boolean update(Subject subject) {
    boolean result = super.update(subject);
    if (subject.getTeachers() != null)
      FlowManager.getModelAdapter(Teacher.class).updateAll(subject.getTeachers()); 
    if (subject.getLessons() != null)
      FlowManager.getModelAdapter(Lesson.class).updateAll(subject.getLessons()); 
    return result;
  }
  
  @Override
  public final long insert(Subject subject, DatabaseWrapper wrapper) {
    // Matches the one-argument version, but the Subject row and both child lists are written
    // through the caller's wrapper instead of the default database.
    long result = super.insert(subject, wrapper);
    if (subject.getTeachers() != null)
      FlowManager.getModelAdapter(Teacher.class).insertAll(subject.getTeachers(), wrapper); 
    if (subject.getLessons() != null)
      FlowManager.getModelAdapter(Lesson.class).insertAll(subject.getLessons(), wrapper); 
    return result;
  }
  
  @Override
  public final boolean save(Subject subject, DatabaseWrapper wrapper) {
    boolean result = super.save(subject, wrapper);
    if (subject.getTeachers() != null)
      FlowManager.getModelAdapter(Teacher.class).saveAll(subject.getTeachers(), wrapper); 
    if (subject.getLessons() != null)
      FlowManager.getModelAdapter(Lesson.class).saveAll(subject.getLessons(), wrapper); 
    return result;
  }
  
  @Override
  public final boolean update(Subject subject, DatabaseWrapper wrapper) {
    boolean result = super.update(subject, wrapper);
    if (subject.getTeachers() != null)
      FlowManager.getModelAdapter(Teacher.class).updateAll(subject.getTeachers(), wrapper); 
    if (subject.getLessons() != null)
      FlowManager.getModelAdapter(Lesson.class).updateAll(subject.getLessons(), wrapper); 
    return result;
  }
  
  @Override
  public final boolean delete(Subject subject, DatabaseWrapper wrapper) {
    // Matches delete(Subject), with the given wrapper used for the Subject row and both child
    // lists.
    boolean result = super.delete(subject, wrapper);
    if (subject.getTeachers() != null)
      FlowManager.getModelAdapter(Teacher.class).deleteAll(subject.getTeachers(), wrapper); 
    subject.mTeachers = null;
    if (subject.getLessons() != null)
      FlowManager.getModelAdapter(Lesson.class).deleteAll(subject.getLessons(), wrapper); 
    subject.mLessons = null;
    return result;
  }
  
  @Override
  public final String getCompiledStatementQuery() {
    // The column and placeholder order here fixes the positions that bindToInsertStatement uses.
    return "INSERT INTO `subjects`(`user`,`id`,`description`,`order`) VALUES (?,?,?,?)";
  }
  
  @Override
  public final String getCreationQuery() {
    // The composite key allows the same id under different users, but at most one row per (user,
    // id) pair.
    return "CREATE TABLE IF NOT EXISTS `subjects`(`user` TEXT, `id` INTEGER, `description` TEXT, `order` INTEGER, PRIMARY KEY(`user`, `id`))";
  }
  
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `subjects` WHERE `user`=? AND `id`=?";
  }
  
  @Override
  public final String getTableName() {
    return "`subjects`";
  }
  
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `subjects` SET `user`=?,`id`=?,`description`=?,`order`=? WHERE `user`=? AND `id`=?";
  }
}
