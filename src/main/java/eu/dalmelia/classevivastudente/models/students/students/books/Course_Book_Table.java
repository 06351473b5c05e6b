package eu.dalmelia.classevivastudente.models.students.students.books;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import d.g.a.a.f.c_2;
import d.g.a.a.f.f.h_2;
import d.g.a.a.f.f.n_2;

/**
 * Adapter for the coursesBooks join table. Each row links one Book to one Course, and all three
 * columns together form the primary key, so a row has no identity beyond the pair it links.
 */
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
    columnName = c_2.d(columnName);
    // The cases are backtick-quoted names. Any other name, including a column of another table,
    // throws instead of returning null.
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
     // Positions are offset by start so these columns can follow others in a larger statement.
     // With start 0 they go to 1, 2 and 3, matching the INSERT column order.
     if (model.book != null) { statement.a(start + 1, model.book.mBookId); } else { statement.a(start + 1);};
     if (model.course != null) { statement.a(start + 2, model.course.mCourseId); } else { statement.a(start + 2);};
     // The user and the course id come from the same course object, so both columns of the
     // composite foreign key take the same branch together.
     if (model.course != null) { statement.b(start + 3, model.course.mUser); } else { statement.a(start + 3);};
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Course_Book model) {
     if (model.book != null) { statement.a(1, model.book.mBookId); } else { statement.a(1);};
     if (model.course != null) { statement.a(2, model.course.mCourseId); } else { statement.a(2);};
     if (model.course != null) { statement.b(3, model.course.mUser); } else { statement.a(3);};
     if (model.book != null) { statement.a(4, model.book.mBookId); } else { statement.a(4);};
     if (model.course != null) { statement.a(5, model.course.mCourseId); } else { statement.a(5);};
     if (model.course != null) { statement.b(6, model.course.mUser); } else { statement.a(6);};
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Course_Book model) {
     if (model.book != null) { statement.a(1, model.book.mBookId); } else { statement.a(1);};
     if (model.course != null) { statement.a(2, model.course.mCourseId); } else { statement.a(2);};
     if (model.course != null) { statement.b(3, model.course.mUser); } else { statement.a(3);};
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Course_Book model) {
     if (model.book != null) {contentValues.put("`book_mBookId`", model.book.mBookId);} else {contentValues.putNull("`book_mBookId`");};
     if (model.course != null) {contentValues.put("`course_mCourseId`", model.course.mCourseId);} else {contentValues.putNull("`course_mCourseId`");};
     if (model.course != null) {contentValues.put("`course_mUser`", model.course.mUser);} else {contentValues.putNull("`course_mUser`");};
  }

  @Override
  public final boolean exists(Course_Book model, DatabaseWrapper wrapper) {
    return SQLite.b().a(Course_Book.class).a(getPrimaryConditionClause(model)).d(wrapper);
  }

  @Override
  public final n_2 getPrimaryConditionClause(Course_Book model) {
    n_2 clause = n_2.p();
    if (model.book != null) {
      clause.a(book_mBookId.b(model.book.mBookId));
    } else {
      clause.a(book_mBookId.a((h_2) null));
    }
    if (model.course != null) {
      clause.a(course_mCourseId.b(model.course.mCourseId));
    } else {
      clause.a(course_mCourseId.a((h_2) null));
    }
    if (model.course != null) {
      clause.a(course_mUser.b(model.course.mUser));
    } else {
      clause.a(course_mUser.a((h_2) null));
    }
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Course_Book model) {
    int index_book_mBookId = cursor.getColumnIndex("book_mBookId");
    if(index_book_mBookId != -1 && !cursor.isNull(index_book_mBookId)) {
      // Every cursor row runs its own query to fetch the linked Book. A missing column (-1) or an
      // SQL NULL skips the query and leaves book null.
      Where x = SQLite.a().a(Book.class).a();
      x.a(Book_Table.mBookId.b(cursor.getInt(index_book_mBookId)));
      model.book = (Book) x.k();
    } else {
      model.book = null;
    }
    int index_course_mCourseId = cursor.getColumnIndex("course_mCourseId");
    int index_course_mUser = cursor.getColumnIndex("course_mUser");
    // The course is looked up only when both course columns exist and are non-null, because a
    // Course is keyed by the pair (mCourseId, mUser) and one column alone cannot pick a row.
    if(index_course_mCourseId != -1 && !cursor.isNull(index_course_mCourseId)&& index_course_mUser != -1 && !cursor.isNull(index_course_mUser)) {
      Where x = SQLite.a().a(Course.class).a();
      x.a(Course_Table.mCourseId.b(cursor.getInt(index_course_mCourseId)));
      x.a(Course_Table.mUser.b(cursor.getString(index_course_mUser)));
      model.course = (Course) x.k();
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
    // The composite foreign key lists (course_mCourseId, course_mUser) in the same order as the
    // courses primary key (mCourseId, mUser). With NO ACTION, nothing here cascades key changes or
    // deletes from Book or Course into this table.
    return "CREATE TABLE IF NOT EXISTS `coursesBooks`(`book_mBookId` INTEGER, `course_mCourseId` INTEGER ,`course_mUser` TEXT, PRIMARY KEY(`book_mBookId`, `course_mCourseId` ,`course_mUser`), FOREIGN KEY(`book_mBookId`) REFERENCES " + FlowManager.getTableName(Book.class) + "(`mBookId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`course_mCourseId`, `course_mUser`) REFERENCES " + FlowManager.getTableName(Course.class) + "(`mCourseId`, `mUser`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }
}
