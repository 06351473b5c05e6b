/*
 * Maps Course objects to rows of the `courses` table, keyed by the pair (mCourseId, mUser), with a
 * description column. Writes, updates and deletes first act on the course row through the base
 * adapter. Then, if getBooks() returns a list, the same operation is passed to the Book adapter
 * for those books. The wrapper overloads hand the same DatabaseWrapper to the book calls. Loading
 * a course also calls getBooks().
 */
package eu.dalmelia.classevivastudente.models.students.students.books;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Course_Table extends ModelAdapter<Course> {

  /**
   * Primary Key
   */
  public static final Property<Integer> mCourseId = new Property<>(Course.class, "mCourseId");

  /**
   * Primary Key
   */
  public static final Property<String> mUser = new Property<>(Course.class, "mUser");

  /**
   * The column name courseDescription differs from the field it holds, mCourseDesc, as the bind
   * and load methods show.
   */
  public static final Property<String> courseDescription = new Property<>(Course.class, "courseDescription");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{mCourseId, mUser, courseDescription};

  public Course_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Course> getModelClass() {
    return Course.class;
  }

  @Override
  public final String getTableName() {
    return "`courses`";
  }

  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`mCourseId`": {
        return mCourseId;
      }
      case "`mUser`": {
        return mUser;
      }
      case "`courseDescription`": {
        return courseDescription;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Course model, int start) {
    // The three positions follow the column order of getCompiledStatementQuery, offset by start.
    statement.bindLong(start + 1, model.mCourseId);
    statement.bindStringOrNull(start + 2, model.mUser);
    statement.bindStringOrNull(start + 3, model.mCourseDesc);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Course model) {
    // Only the two key columns are bound, matching the two placeholders in
    // getDeleteStatementQuery.
    statement.bindLong(1, model.mCourseId);
    statement.bindStringOrNull(2, model.mUser);
  }

  @Override
  public final boolean delete(Course model) {
    // The result reflects only the course row; the outcome of deleting books is not returned.
    // mBooks is cleared after the books are deleted.
    boolean successful = super.delete(model);
     if (model.getBooks() != null) {FlowManager.getModelAdapter(Book.class).deleteAll(model.getBooks());}
    model.mBooks = null;
    return successful;
  }

  @Override
  public final long insert(Course model) {
    // The returned id comes from the course insert; the books are inserted afterward, whatever
    // that id is.
    long id = super.insert(model);
     if (model.getBooks() != null) {FlowManager.getModelAdapter(Book.class).insertAll(model.getBooks());}
    return id;
  }

  @Override
  public final boolean save(Course model) {
    // As with insert, the book save runs after the course save and does not affect the returned
    // flag.
    boolean successful = super.save(model);
     if (model.getBooks() != null) {FlowManager.getModelAdapter(Book.class).saveAll(model.getBooks());}
    return successful;
  }

  @Override
  public final boolean update(Course model) {
    boolean successful = super.update(model);
     if (model.getBooks() != null) {FlowManager.getModelAdapter(Book.class).updateAll(model.getBooks());}
    return successful;
  }

  @Override
  public final boolean update(Course model, DatabaseWrapper wrapper) {
    // Passing the same wrapper makes the book updates use the same database as the course update.
    boolean successful = super.update(model, wrapper);
     if (model.getBooks() != null) {FlowManager.getModelAdapter(Book.class).updateAll(model.getBooks(), wrapper);}
    return successful;
  }

  @Override
  public final long insert(Course model, DatabaseWrapper wrapper) {
    long id = super.insert(model, wrapper);
     if (model.getBooks() != null) {FlowManager.getModelAdapter(Book.class).insertAll(model.getBooks(), wrapper);}
    return id;
  }

  @Override
  public final boolean save(Course model, DatabaseWrapper wrapper) {
    boolean successful = super.save(model, wrapper);
     if (model.getBooks() != null) {FlowManager.getModelAdapter(Book.class).saveAll(model.getBooks(), wrapper);}
    return successful;
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Course model) {
    // Positions 1 to 3 fill SET and 4 to 5 fill the key in WHERE, both taken from the same model.
    statement.bindLong(1, model.mCourseId);
    statement.bindStringOrNull(2, model.mUser);
    statement.bindStringOrNull(3, model.mCourseDesc);
    statement.bindLong(4, model.mCourseId);
    statement.bindStringOrNull(5, model.mUser);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Course model) {
    // A null mUser or mCourseDesc is stored as a null value under its key.
    contentValues.put("`mCourseId`", model.mCourseId);
    contentValues.put("`mUser`", model.mUser);
    contentValues.put("`courseDescription`", model.mCourseDesc);
  }

  @Override
  public final boolean delete(Course model, DatabaseWrapper wrapper) {
    boolean successful = super.delete(model, wrapper);
     if (model.getBooks() != null) {FlowManager.getModelAdapter(Book.class).deleteAll(model.getBooks(), wrapper);}
    model.mBooks = null;
    return successful;
  }

  @Override
  public final boolean exists(Course model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(Course.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Course model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both parts of the key must match, so the same course id under another user is a different
    // row.
    clause.and(mCourseId.eq(model.mCourseId));
    clause.and(mUser.eq(model.mUser));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Course model) {
    // For a missing or NULL column, the OrDefault getters give 0 for the id and null for the
    // strings.
    model.mCourseId = cursor.getIntOrDefault("mCourseId");
    model.mUser = cursor.getStringOrDefault("mUser");
    model.mCourseDesc = cursor.getStringOrDefault("courseDescription");
    // Called only for its effect on the model; the returned list is discarded.
    model.getBooks();
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `courses` WHERE `mCourseId`=? AND `mUser`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `courses`(`mCourseId`,`mUser`,`courseDescription`) VALUES (?,?,?)";
  }

  @Override
  public final Course newInstance() {
    return new Course();
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `courses` SET `mCourseId`=?,`mUser`=?,`courseDescription`=? WHERE `mCourseId`=? AND `mUser`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Unlike the join table, this table declares no foreign keys, only the two-column primary key.
    return "CREATE TABLE IF NOT EXISTS `courses`(`mCourseId` INTEGER, `mUser` TEXT, `courseDescription` TEXT, PRIMARY KEY(`mCourseId`, `mUser`))";
    }
}
