package eu.dalmelia.classevivastudente.models.students.students.books;

import android.content.ContentValues;

import d.g.a.a.f.c_2;
import d.g.a.a.f.f.n_2;
import d.g.a.a.f.f.p_2;
import d.g.a.a.f.f.q_2;
import d.g.a.a.f.f.w.a;
import d.g.a.a.f.f.w.b;
import d.g.a.a.g.g_2;
import d.g.a.a.g.l.i_2;
import d.g.a.a.g.l.j_2;

/**
 * Maps Book to the `books` table. Column names differ from some field names (isbn for mIsbnCode,
 * subjectDescription for mSubjectDesc), so the mapping below must be kept in step by hand.
 */
public final class Book_Table extends g_2<Book> {
  public static final b<Integer> mBookId = new b<>(Book.class, "mBookId");

  public static final b<String> isbn = new b<>(Book.class, "isbn");

  public static final b<String> title = new b<>(Book.class, "title");

  public static final b<String> subheading = new b<>(Book.class, "subheading");

  public static final b<String> volume = new b<>(Book.class, "volume");

  public static final b<String> author = new b<>(Book.class, "author");

  public static final b<String> publisher = new b<>(Book.class, "publisher");

  public static final b<String> subjectDescription = new b<>(Book.class, "subjectDescription");

  public static final b<Float> price = new b<>(Book.class, "price");

  public static final b<Boolean> toBuy = new b<>(Book.class, "toBuy");

  public static final b<Boolean> newAdoption = new b<>(Book.class, "newAdoption");

  public static final b<Boolean> alreadyOwned = new b<>(Book.class, "alreadyOwned");

  public static final b<Boolean> alreadyInUse = new b<>(Book.class, "alreadyInUse");

  public static final b<Boolean> recommended = new b<>(Book.class, "recommended");

  public static final b<String> recommendedFor = new b<>(Book.class, "recommendedFor");

  public static final b<String> coverUrl = new b<>(Book.class, "coverUrl");

  /**
   * Same column order as the CREATE and INSERT queries.
   */
  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{mBookId,isbn,title,subheading,volume,author,publisher,subjectDescription,price,toBuy,newAdoption,alreadyOwned,alreadyInUse,recommended,recommendedFor,coverUrl};

  public Book_Table(com.raizlabs.android.dbflow.config.b holder) {
    super(holder);
  }

  @Override
  public final Class<Book> getModelClass() {
    return Book.class;
  }

  @Override
  public final String getTableName() {
    return "`books`";
  }

  @Override
  public final a[] getAllColumnProperties() {
    return Book_Table.ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // mBookId is the primary key, so one row exists per book id across all courses. Booleans are
    // stored as INTEGER 0/1 and the price as REAL.
    return "CREATE TABLE IF NOT EXISTS `books`(`mBookId` INTEGER, `isbn` TEXT, `title` TEXT, `subheading` TEXT, `volume` TEXT, `author` TEXT, `publisher` TEXT, `subjectDescription` TEXT, `price` REAL, `toBuy` INTEGER, `newAdoption` INTEGER, `alreadyOwned` INTEGER, `alreadyInUse` INTEGER, `recommended` INTEGER, `recommendedFor` TEXT, `coverUrl` TEXT, PRIMARY KEY(`mBookId`))";
  }

  @Override
  public final Book newInstance() {
    return new Book();
  }

  @Override
  public final b getProperty(String columnName) {
    // Column names are matched in their quoted form
    switch (c_2.d(columnName)) {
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
        // An unknown column name throws instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToInsertStatement(d.g.a.a.g.l.g_2 databaseStatement, Book model,
                                          int startBindIndex) {
    // Positions are offset by startBindIndex and follow the column order of
    // getCompiledStatementQuery. With startBindIndex 0, mBookId binds at 1 and mCoverUrl at 16.
    databaseStatement.a(startBindIndex + 1, model.mBookId);
    databaseStatement.b(startBindIndex + 2, model.mIsbnCode);
    databaseStatement.b(startBindIndex + 3, model.mTitle);
    databaseStatement.b(startBindIndex + 4, model.mSubheading);
    databaseStatement.b(startBindIndex + 5, model.mVolume);
    databaseStatement.b(startBindIndex + 6, model.mAuthor);
    databaseStatement.b(startBindIndex + 7, model.mPublisher);
    databaseStatement.b(startBindIndex + 8, model.mSubjectDesc);
    databaseStatement.a(startBindIndex + 9, model.mPrice);
    // Booleans are bound as 1L/0L to match the INTEGER columns.
    databaseStatement.a(startBindIndex + 10, model.mToBuy?1L:0L);
    databaseStatement.a(startBindIndex + 11, model.mNewAdoption?1L:0L);
    databaseStatement.a(startBindIndex + 12, model.mAlreadyOwned?1L:0L);
    databaseStatement.a(startBindIndex + 13, model.mAlreadyInUse?1L:0L);
    databaseStatement.a(startBindIndex + 14, model.mRecommended?1L:0L);
    databaseStatement.b(startBindIndex + 15, model.mRecommendedFor);
    databaseStatement.b(startBindIndex + 16, model.mCoverUrl);
  }

  @Override
  public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 databaseStatement, Book model) {
    // Positions 1 to 16 fill the SET list in the order of getUpdateStatementQuery.
    databaseStatement.a(1, model.mBookId);
    databaseStatement.b(2, model.mIsbnCode);
    databaseStatement.b(3, model.mTitle);
    databaseStatement.b(4, model.mSubheading);
    databaseStatement.b(5, model.mVolume);
    databaseStatement.b(6, model.mAuthor);
    databaseStatement.b(7, model.mPublisher);
    databaseStatement.b(8, model.mSubjectDesc);
    databaseStatement.a(9, model.mPrice);
    databaseStatement.a(10, model.mToBuy?1L:0L);
    databaseStatement.a(11, model.mNewAdoption?1L:0L);
    databaseStatement.a(12, model.mAlreadyOwned?1L:0L);
    databaseStatement.a(13, model.mAlreadyInUse?1L:0L);
    databaseStatement.a(14, model.mRecommended?1L:0L);
    databaseStatement.b(15, model.mRecommendedFor);
    databaseStatement.b(16, model.mCoverUrl);
    // Parameter 17 is the WHERE `mBookId`=? clause. It receives the same id as parameter 1, so the
    // update only reaches the row already holding the model's current id.
    databaseStatement.a(17, model.mBookId);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Book model) {
    // Keys carry backticks, the same quoted form used in the queries.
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

  @Override
  public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 databaseStatement, Book model) {
    // Only the primary key is bound, matching the single placeholder in getDeleteStatementQuery.
    databaseStatement.a(1, model.mBookId);
  }

  @Override
  public final void loadFromCursor(j_2 cursor, Book model) {
    // Boolean columns are read by index. A column missing from the cursor (-1) or holding SQL NULL
    // then loads as false.
    int index_toBuy = cursor.getColumnIndex("toBuy");
    int index_newAdoption = cursor.getColumnIndex("newAdoption");
    int index_alreadyOwned = cursor.getColumnIndex("alreadyOwned");
    int index_alreadyInUse = cursor.getColumnIndex("alreadyInUse");
    int index_recommended = cursor.getColumnIndex("recommended");
    model.mBookId = cursor.d("mBookId");
    model.mIsbnCode = cursor.e("isbn");
    model.mTitle = cursor.e("title");
    model.mSubheading = cursor.e("subheading");
    model.mVolume = cursor.e("volume");
    model.mAuthor = cursor.e("author");
    model.mPublisher = cursor.e("publisher");
    model.mSubjectDesc = cursor.e("subjectDescription");
    model.mPrice = cursor.c("price");
    if (index_toBuy != -1 && !cursor.isNull(index_toBuy)) {
      model.mToBuy = cursor.a(index_toBuy);
    } else {
      model.mToBuy = false;
    }
    if (index_newAdoption != -1 && !cursor.isNull(index_newAdoption)) {
      model.mNewAdoption = cursor.a(index_newAdoption);
    } else {
      model.mNewAdoption = false;
    }
    if (index_alreadyOwned != -1 && !cursor.isNull(index_alreadyOwned)) {
      model.mAlreadyOwned = cursor.a(index_alreadyOwned);
    } else {
      model.mAlreadyOwned = false;
    }
    if (index_alreadyInUse != -1 && !cursor.isNull(index_alreadyInUse)) {
      model.mAlreadyInUse = cursor.a(index_alreadyInUse);
    } else {
      model.mAlreadyInUse = false;
    }
    if (index_recommended != -1 && !cursor.isNull(index_recommended)) {
      model.mRecommended = cursor.a(index_recommended);
    } else {
      model.mRecommended = false;
    }
    model.mRecommendedFor = cursor.e("recommendedFor");
    model.mCoverUrl = cursor.e("coverUrl");
  }

  @Override
  public final boolean exists(Book model, i_2 wrapper) {
    // Existence is decided by the primary-key clause alone.
    return q_2.b().a(Book.class).a(new p_2[]{getPrimaryConditionClause(model)}).d(wrapper);
  }

  @Override
  public final n_2 getPrimaryConditionClause(Book model) {
    n_2 clause = n_2.p();
    // Matches on mBookId only. Two Book objects with the same id address the same row.
    clause.a(mBookId.b(Integer.valueOf(model.mBookId)));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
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
