/*
 * Maps Course_Book objects, each linking one Book to one Course, to rows of the `coursesBooks`
 * table and back. Each row holds only keys: the book id and the course's two-part key (course id,
 * user), and all three together form the primary key. When writing a row, the key values are read
 * from the nested book and course objects. When reading a row, the adapter runs a separate query
 * to fetch the matching Book and Course. The position of each column is the same in
 * ALL_COLUMN_PROPERTIES, the SQL strings and the bind methods, so these must change together.
 */
package eu.dalmelia.classevivastudente.models.students.students.books;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.IConditional;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Course_Book_Table extends ModelAdapter<Course_Book> {

  /**
   * Primary Key
   */
  public static final Property<Integer> book_mBookId = new Property<>(Course_Book.class, "book_mBookId");

  /**
   * Primary Key
   */
  public static final Property<Integer> course_mCourseId = new Property<>(Course_Book.class, "course_mCourseId");

  /**
   * Primary Key
   */
  public static final Property<String> course_mUser = new Property<>(Course_Book.class, "course_mUser");

  /**
   * The order book, course id, user matches the column order in the INSERT query and the bind
   * positions below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{book_mBookId, course_mCourseId,course_mUser};

  public Course_Book_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Course_Book> getModelClass() {
    return Course_Book.class;
  }

  @Override
  public final String getTableName() {
    return "`coursesBooks`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both `book_mBookId` and book_mBookId match a case; any other name throws
    // instead of returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`book_mBookId`": {
        return book_mBookId;
      }
      case "`course_mCourseId`": {
        return course_mCourseId;
      }
      case "`course_mUser`": {
        return course_mUser;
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
  public final void bindToInsertStatement(DatabaseStatement statement, Course_Book model, int start) {
     // Positions are offset by start, so with start 0, book id 7 and course (3, "u"), the values
     // 7, 3 and "u" go to parameters 1, 2 and 3. A null book binds NULL to its column, and a null
     // course binds NULL to both course columns.
     if (model.book != null) { statement.bindLong(start + 1, model.book.mBookId); } else { statement.bindNull(start + 1);};
     if (model.course != null) { statement.bindLong(start + 2, model.course.mCourseId); } else { statement.bindNull(start + 2);};
     if (model.course != null) { statement.bindStringOrNull(start + 3, model.course.mUser); } else { statement.bindNull(start + 3);};
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Course_Book model) {
     // Parameters 1 to 3 fill SET and 4 to 6 fill WHERE in getUpdateStatementQuery. Both come from
     // the same model, so the statement rewrites the row that already holds these keys and never
     // moves a row to new keys.
     if (model.book != null) { statement.bindLong(1, model.book.mBookId); } else { statement.bindNull(1);};
     if (model.course != null) { statement.bindLong(2, model.course.mCourseId); } else { statement.bindNull(2);};
     if (model.course != null) { statement.bindStringOrNull(3, model.course.mUser); } else { statement.bindNull(3);};
     if (model.book != null) { statement.bindLong(4, model.book.mBookId); } else { statement.bindNull(4);};
     if (model.course != null) { statement.bindLong(5, model.course.mCourseId); } else { statement.bindNull(5);};
     if (model.course != null) { statement.bindStringOrNull(6, model.course.mUser); } else { statement.bindNull(6);};
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Course_Book model) {
     // The three values fill the WHERE placeholders of getDeleteStatementQuery in column order.
     if (model.book != null) { statement.bindLong(1, model.book.mBookId); } else { statement.bindNull(1);};
     if (model.course != null) { statement.bindLong(2, model.course.mCourseId); } else { statement.bindNull(2);};
     if (model.course != null) { statement.bindStringOrNull(3, model.course.mUser); } else { statement.bindNull(3);};
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Course_Book model) {
     // The keys carry backticks, the same form getProperty matches after quoting.
     if (model.book != null) {contentValues.put("`book_mBookId`", model.book.mBookId);} else {contentValues.putNull("`book_mBookId`");};
     if (model.course != null) {contentValues.put("`course_mCourseId`", model.course.mCourseId);} else {contentValues.putNull("`course_mCourseId`");};
     if (model.course != null) {contentValues.put("`course_mUser`", model.course.mUser);} else {contentValues.putNull("`course_mUser`");};
  }

  @Override
  public final boolean exists(Course_Book model, DatabaseWrapper wrapper) {
    // True when at least one row matches all three key columns of the model.
    return SQLite.selectCountOf().from(Course_Book.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Course_Book model) {
    // Every branch adds exactly one term per key column, so the clause always has three ANDed
    // terms. A null book or course still adds a term for its columns.
    OperatorGroup clause = OperatorGroup.clause();
    if (model.book != null) {
      clause.and(book_mBookId.eq(model.book.mBookId));
    } else {
      clause.and(book_mBookId.eq((IConditional) null));
    }
    if (model.course != null) {
      clause.and(course_mCourseId.eq(model.course.mCourseId));
    } else {
      clause.and(course_mCourseId.eq((IConditional) null));
    }
    if (model.course != null) {
      clause.and(course_mUser.eq(model.course.mUser));
    } else {
      clause.and(course_mUser.eq((IConditional) null));
    }
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Course_Book model) {
    // getColumnIndex gives -1 when the cursor lacks the column. In that case, or when the value is
    // NULL, book stays null and no query runs. Otherwise querySingle fetches the Book with that
    // id, which is null if none exists.
    int index_book_mBookId = cursor.getColumnIndex("book_mBookId");
    if(index_book_mBookId != -1 && !cursor.isNull(index_book_mBookId)) {
      Where x = SQLite.select().from(Book.class).where();
      x.and(Book_Table.mBookId.eq(cursor.getInt(index_book_mBookId)));
      model.book = (Book) x.querySingle();
    } else {
      model.book = null;
    }
    int index_course_mCourseId = cursor.getColumnIndex("course_mCourseId");
    int index_course_mUser = cursor.getColumnIndex("course_mUser");
    // Course has a two-part key, so it is fetched only when both columns are present and non-null.
    // Each loaded row therefore costs up to two extra queries.
    if(index_course_mCourseId != -1 && !cursor.isNull(index_course_mCourseId)&& index_course_mUser != -1 && !cursor.isNull(index_course_mUser)) {
      Where x = SQLite.select().from(Course.class).where();
      x.and(Course_Table.mCourseId.eq(cursor.getInt(index_course_mCourseId)));
      x.and(Course_Table.mUser.eq(cursor.getString(index_course_mUser)));
      model.course = (Course) x.querySingle();
    } else {
      model.course = null;
    }
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `coursesBooks` WHERE `book_mBookId`=? AND `course_mCourseId`=? AND `course_mUser`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `coursesBooks`(`book_mBookId`,`course_mCourseId`,`course_mUser`) VALUES (?,?,?)";
  }

  @Override
  public final Course_Book newInstance() {
    return new Course_Book();
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `coursesBooks` SET `book_mBookId`=?,`course_mCourseId`=?,`course_mUser`=? WHERE `book_mBookId`=? AND `course_mCourseId`=? AND `course_mUser`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The foreign keys point at the Book and Course tables by their registered names. Because of
    // NO ACTION, deleting or changing a book or course does nothing to rows here.
    return "CREATE TABLE IF NOT EXISTS `coursesBooks`(`book_mBookId` INTEGER, `course_mCourseId` INTEGER ,`course_mUser` TEXT, PRIMARY KEY(`book_mBookId`, `course_mCourseId` ,`course_mUser`), FOREIGN KEY(`book_mBookId`) REFERENCES " + FlowManager.getTableName(Book.class) + "(`mBookId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`course_mCourseId`, `course_mUser`) REFERENCES " + FlowManager.getTableName(Course.class) + "(`mCourseId`, `mUser`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }
}
