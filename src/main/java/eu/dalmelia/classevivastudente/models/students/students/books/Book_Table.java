/*
 * Maps Book objects to the `books` SQLite table for the DBFlow library. Each Property names one
 * column. The insert, update and delete statements come from the query strings returned below, and
 * the bind methods fill their placeholders from the model fields in the same column order.
 * loadFromCursor goes the other way, copying a result row into a Book made by newInstance. Rows
 * are keyed by mBookId alone, which getPrimaryConditionClause, exists, update and delete all rely
 * on.
 */
package eu.dalmelia.classevivastudente.models.students.students.books;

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

public final class Book_Table extends ModelAdapter<Book> {
  /**
   * Column properties used to build typed queries such as the join in Course.getBooks. Some column
   * names differ from the Book fields and JSON keys they hold: isbn stores mIsbnCode, and
   * subjectDescription stores mSubjectDesc.
   */
  public static final Property<Integer> mBookId = new Property<>(Book.class, "mBookId");

  public static final Property<String> isbn = new Property<>(Book.class, "isbn");

  public static final Property<String> title = new Property<>(Book.class, "title");

  public static final Property<String> subheading = new Property<>(Book.class, "subheading");

  public static final Property<String> volume = new Property<>(Book.class, "volume");

  public static final Property<String> author = new Property<>(Book.class, "author");

  public static final Property<String> publisher = new Property<>(Book.class, "publisher");

  public static final Property<String> subjectDescription = new Property<>(Book.class, "subjectDescription");

  public static final Property<Float> price = new Property<>(Book.class, "price");

  public static final Property<Boolean> toBuy = new Property<>(Book.class, "toBuy");

  public static final Property<Boolean> newAdoption = new Property<>(Book.class, "newAdoption");

  public static final Property<Boolean> alreadyOwned = new Property<>(Book.class, "alreadyOwned");

  public static final Property<Boolean> alreadyInUse = new Property<>(Book.class, "alreadyInUse");

  public static final Property<Boolean> recommended = new Property<>(Book.class, "recommended");

  public static final Property<String> recommendedFor = new Property<>(Book.class, "recommendedFor");

  public static final Property<String> coverUrl = new Property<>(Book.class, "coverUrl");

  /**
   * Listed in the same order as the columns in the creation, insert and update queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{mBookId,isbn,title,subheading,volume,author,publisher,subjectDescription,price,toBuy,newAdoption,alreadyOwned,alreadyInUse,recommended,recommendedFor,coverUrl};

  public Book_Table(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<Book> getModelClass() {
    return Book.class;
  }

  @Override
  public final String getTableName() {
    // Returned with backticks so it can be placed straight into generated SQL.
    return "`books`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return Book_Table.ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // Booleans are stored as INTEGER 0 or 1 and the float price as REAL. Because mBookId is the
    // only primary key column, SQLite cannot hold two rows with the same id. IF NOT EXISTS lets
    // this run again once the table exists.
    return "CREATE TABLE IF NOT EXISTS `books`(`mBookId` INTEGER, `isbn` TEXT, `title` TEXT, `subheading` TEXT, `volume` TEXT, `author` TEXT, `publisher` TEXT, `subjectDescription` TEXT, `price` REAL, `toBuy` INTEGER, `newAdoption` INTEGER, `alreadyOwned` INTEGER, `alreadyInUse` INTEGER, `recommended` INTEGER, `recommendedFor` TEXT, `coverUrl` TEXT, PRIMARY KEY(`mBookId`))";
  }

  @Override
  public final Book newInstance() {
    return new Book();
  }

  /**
   * Accepts a bare or quoted column name such as "title" or "`title`". A name from another table,
   * or a Book field name such as "mIsbnCode" instead of the column "isbn", throws
   * IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    // Column names are matched in their quoted form
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`mBookId`":
        return mBookId;
      case "`isbn`":
        return isbn;
      case "`title`":
        return title;
      case "`subheading`":
        return subheading;
      case "`volume`":
        return volume;
      case "`author`":
        return author;
      case "`publisher`":
        return publisher;
      case "`subjectDescription`":
        return subjectDescription;
      case "`price`":
        return price;
      case "`toBuy`":
        return toBuy;
      case "`newAdoption`":
        return newAdoption;
      case "`alreadyOwned`":
        return alreadyOwned;
      case "`alreadyInUse`":
        return alreadyInUse;
      case "`recommended`":
        return recommended;
      case "`recommendedFor`":
        return recommendedFor;
      case "`coverUrl`":
        return coverUrl;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Placeholders are numbered from startBindIndex + 1. With startBindIndex 0, the id goes to
   * placeholder 1 and coverUrl to placeholder 16, matching the column list of
   * getCompiledStatementQuery. bindStringOrNull binds SQL NULL for a null string field.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, Book model,
                                          int startBindIndex) {
    databaseStatement.bindLong(startBindIndex + 1, model.mBookId);
    databaseStatement.bindStringOrNull(startBindIndex + 2, model.mIsbnCode);
    databaseStatement.bindStringOrNull(startBindIndex + 3, model.mTitle);
    databaseStatement.bindStringOrNull(startBindIndex + 4, model.mSubheading);
    databaseStatement.bindStringOrNull(startBindIndex + 5, model.mVolume);
    databaseStatement.bindStringOrNull(startBindIndex + 6, model.mAuthor);
    databaseStatement.bindStringOrNull(startBindIndex + 7, model.mPublisher);
    databaseStatement.bindStringOrNull(startBindIndex + 8, model.mSubjectDesc);
    // The float is widened to double for the REAL column. A price of 9.9f is stored as the double
    // nearest that float, about 9.8999996, not exactly 9.9.
    databaseStatement.bindDouble(startBindIndex + 9, model.mPrice);
    // True is stored as 1 and false as 0, the form loadFromCursor reads back as a boolean.
    databaseStatement.bindLong(startBindIndex + 10, model.mToBuy?1L:0L);
    databaseStatement.bindLong(startBindIndex + 11, model.mNewAdoption?1L:0L);
    databaseStatement.bindLong(startBindIndex + 12, model.mAlreadyOwned?1L:0L);
    databaseStatement.bindLong(startBindIndex + 13, model.mAlreadyInUse?1L:0L);
    databaseStatement.bindLong(startBindIndex + 14, model.mRecommended?1L:0L);
    databaseStatement.bindStringOrNull(startBindIndex + 15, model.mRecommendedFor);
    databaseStatement.bindStringOrNull(startBindIndex + 16, model.mCoverUrl);
  }

  /**
   * Binds 17 placeholders. Placeholders 1 to 16 set every column in the SET list of
   * getUpdateStatementQuery, and placeholder 17 fills its WHERE clause.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Book model) {
    databaseStatement.bindLong(1, model.mBookId);
    databaseStatement.bindStringOrNull(2, model.mIsbnCode);
    databaseStatement.bindStringOrNull(3, model.mTitle);
    databaseStatement.bindStringOrNull(4, model.mSubheading);
    databaseStatement.bindStringOrNull(5, model.mVolume);
    databaseStatement.bindStringOrNull(6, model.mAuthor);
    databaseStatement.bindStringOrNull(7, model.mPublisher);
    databaseStatement.bindStringOrNull(8, model.mSubjectDesc);
    databaseStatement.bindDouble(9, model.mPrice);
    databaseStatement.bindLong(10, model.mToBuy?1L:0L);
    databaseStatement.bindLong(11, model.mNewAdoption?1L:0L);
    databaseStatement.bindLong(12, model.mAlreadyOwned?1L:0L);
    databaseStatement.bindLong(13, model.mAlreadyInUse?1L:0L);
    databaseStatement.bindLong(14, model.mRecommended?1L:0L);
    databaseStatement.bindStringOrNull(15, model.mRecommendedFor);
    databaseStatement.bindStringOrNull(16, model.mCoverUrl);
    // Selects the row to change. Placeholders 1 and 17 carry the same id, so an update rewrites
    // the row in place and cannot move it to another id.
    databaseStatement.bindLong(17, model.mBookId);
  }

  /**
   * Fills ContentValues keyed by the quoted column names, with the same values and 1/0 flags as
   * the insert statement binds.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Book model) {
    values.put("`mBookId`", model.mBookId);
    values.put("`isbn`", model.mIsbnCode);
    values.put("`title`", model.mTitle);
    values.put("`subheading`", model.mSubheading);
    values.put("`volume`", model.mVolume);
    values.put("`author`", model.mAuthor);
    values.put("`publisher`", model.mPublisher);
    values.put("`subjectDescription`", model.mSubjectDesc);
    values.put("`price`", model.mPrice);
    values.put("`toBuy`", model.mToBuy?1:0);
    values.put("`newAdoption`", model.mNewAdoption?1:0);
    values.put("`alreadyOwned`", model.mAlreadyOwned?1:0);
    values.put("`alreadyInUse`", model.mAlreadyInUse?1:0);
    values.put("`recommended`", model.mRecommended?1:0);
    values.put("`recommendedFor`", model.mRecommendedFor);
    values.put("`coverUrl`", model.mCoverUrl);
  }

  /**
   * Binds only the id, which is the single placeholder of getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Book model) {
    databaseStatement.bindLong(1, model.mBookId);
  }

  /**
   * Copies one result row into an existing model, reading the text and number columns by name with
   * the OrDefault getters. The five flags are read by index, so that a missing column or a NULL
   * cell leaves them false.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Book model) {
    // Indexes are looked up once by name. A value of -1 means the cursor has no such column, for
    // example when a query selected only some columns.
    int index_toBuy = cursor.getColumnIndex("toBuy");
    int index_newAdoption = cursor.getColumnIndex("newAdoption");
    int index_alreadyOwned = cursor.getColumnIndex("alreadyOwned");
    int index_alreadyInUse = cursor.getColumnIndex("alreadyInUse");
    int index_recommended = cursor.getColumnIndex("recommended");
    model.mBookId = cursor.getIntOrDefault("mBookId");
    model.mIsbnCode = cursor.getStringOrDefault("isbn");
    model.mTitle = cursor.getStringOrDefault("title");
    model.mSubheading = cursor.getStringOrDefault("subheading");
    model.mVolume = cursor.getStringOrDefault("volume");
    model.mAuthor = cursor.getStringOrDefault("author");
    model.mPublisher = cursor.getStringOrDefault("publisher");
    model.mSubjectDesc = cursor.getStringOrDefault("subjectDescription");
    model.mPrice = cursor.getFloatOrDefault("price");
    // A stored 1 reads as true. A missing column or a NULL cell gives false instead of an error.
    if (index_toBuy != -1 && !cursor.isNull(index_toBuy)) {
      model.mToBuy = cursor.getBoolean(index_toBuy);
    } else {
      model.mToBuy = false;
    }
    if (index_newAdoption != -1 && !cursor.isNull(index_newAdoption)) {
      model.mNewAdoption = cursor.getBoolean(index_newAdoption);
    } else {
      model.mNewAdoption = false;
    }
    if (index_alreadyOwned != -1 && !cursor.isNull(index_alreadyOwned)) {
      model.mAlreadyOwned = cursor.getBoolean(index_alreadyOwned);
    } else {
      model.mAlreadyOwned = false;
    }
    if (index_alreadyInUse != -1 && !cursor.isNull(index_alreadyInUse)) {
      model.mAlreadyInUse = cursor.getBoolean(index_alreadyInUse);
    } else {
      model.mAlreadyInUse = false;
    }
    if (index_recommended != -1 && !cursor.isNull(index_recommended)) {
      model.mRecommended = cursor.getBoolean(index_recommended);
    } else {
      model.mRecommended = false;
    }
    model.mRecommendedFor = cursor.getStringOrDefault("recommendedFor");
    model.mCoverUrl = cursor.getStringOrDefault("coverUrl");
  }

  /**
   * Counts rows that match the primary key clause. The result says whether a row with this model's
   * mBookId is stored, whatever its other fields hold.
   */
  @Override
  public final boolean exists(Book model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(Book.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Book model) {
    // Matches on mBookId only; a model with mBookId 42 yields the condition `mBookId`=42.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(mBookId.eq(Integer.valueOf(model.mBookId)));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The column order here must match the bind indexes used in bindToInsertStatement.
    return "INSERT INTO `books`(`mBookId`,`isbn`,`title`,`subheading`,`volume`,`author`,`publisher`,`subjectDescription`,`price`,`toBuy`,`newAdoption`,`alreadyOwned`,`alreadyInUse`,`recommended`,`recommendedFor`,`coverUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `books` SET `mBookId`=?,`isbn`=?,`title`=?,`subheading`=?,`volume`=?,`author`=?,`publisher`=?,`subjectDescription`=?,`price`=?,`toBuy`=?,`newAdoption`=?,`alreadyOwned`=?,`alreadyInUse`=?,`recommended`=?,`recommendedFor`=?,`coverUrl`=? WHERE `mBookId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `books` WHERE `mBookId`=?";
  }
}
