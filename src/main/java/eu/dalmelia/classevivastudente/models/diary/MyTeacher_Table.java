/*
 * Maps MyTeacher objects to rows of the SQLite table myTeachers for the DBFlow library, through a
 * ModelAdapter. The static Property fields name the seven columns for building queries. Each SQL
 * string returned here is paired with a bind method that fills its ? placeholders by position from
 * the model's fields. Saving uses an auto-increment saver that reads the key through
 * getAutoIncrementingId and writes a generated key back into mId through updateAutoIncrement.
 * loadFromCursor does the reverse mapping, from a query result into a MyTeacher.
 */
package eu.dalmelia.classevivastudente.models.diary;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class MyTeacher_Table extends ModelAdapter<MyTeacher> {
    public static final Property<Integer> id = new Property<Integer>(MyTeacher.class, "id");
    public static final Property<String> user = new Property<String>(MyTeacher.class, "user");
    public static final Property<String> subjectName = new Property<String>(MyTeacher.class, "subjectName");
    public static final Property<String> firstName = new Property<String>(MyTeacher.class, "firstName");
    public static final Property<String> lastName = new Property<String>(MyTeacher.class, "lastName");
    /**
     * Filled by the static block at the end of the class, which runs after every field
     * initializer, so avatar and telephone are already set even though they are declared below
     * this line.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;
    public static final Property<String> avatar = new Property<String>(MyTeacher.class, "avatar");
    public static final Property<String> telephone = new Property<String>(MyTeacher.class, "telephone");

    @Override
    public final ModelSaver<MyTeacher> createSingleModelSaver() {
        // The saver works with getAutoIncrementingId and updateAutoIncrement to read mId and to
        // write back the key the database assigns.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final Number getAutoIncrementingId(MyTeacher myTeacher) {
        return Integer.valueOf(myTeacher.mId);
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `myTeachers`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user` TEXT, `subjectName` TEXT, `firstName` TEXT, `lastName` TEXT, `avatar` TEXT, `telephone` TEXT)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // id is left out so SQLite's AUTOINCREMENT assigns it; bindToInsertStatement fills the six
        // placeholders in this same column order.
        return "INSERT INTO `myTeachers`(`user`,`subjectName`,`firstName`,`lastName`,`avatar`,`telephone`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Eight placeholders: the first seven set every column including id, and the eighth
        // selects the row by id, so bindToUpdateStatement binds mId at both 1 and 8.
        return "UPDATE `myTeachers` SET `id`=?,`user`=?,`subjectName`=?,`firstName`=?,`lastName`=?,`avatar`=?,`telephone`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `myTeachers` WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Same as the insert query but with id first, giving seven placeholders; bindToStatement
        // puts mId at 1 and the other fields at 2 to 7.
        return "INSERT INTO `myTeachers`(`id`,`user`,`subjectName`,`firstName`,`lastName`,`avatar`,`telephone`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`myTeachers`";
    }

    public MyTeacher_Table(DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final void updateAutoIncrement(MyTeacher myTeacher, Number number) {
        // The key the database generated is narrowed to int with intValue.
        myTeacher.mId = number.intValue();
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MyTeacher myTeacher) {
        OperatorGroup clause = OperatorGroup.clause();
        // A single equality on id, used by exists below.
        clause.and(id.eq(Integer.valueOf(myTeacher.mId)));
        return clause;
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, MyTeacher myTeacher) {
        statement.bindLong(1, myTeacher.mId);
        // Offset 1 moves bindToInsertStatement's positions i+1 to i+6 onto 2 to 7, right after the
        // id bound at position 1.
        bindToInsertStatement(statement, myTeacher, 1);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, MyTeacher myTeacher, int i) {
        // i is added to every position, so with i = 0 the six fields fill placeholders 1 to 6 of
        // the insert query in column order; a null string binds SQL NULL.
        statement.bindStringOrNull(i + 1, myTeacher.mUser);
        statement.bindStringOrNull(i + 2, myTeacher.mSubjectName);
        statement.bindStringOrNull(i + 3, myTeacher.mFirstName);
        statement.bindStringOrNull(i + 4, myTeacher.mLastName);
        statement.bindStringOrNull(i + 5, myTeacher.mAvatar);
        statement.bindStringOrNull(i + 6, myTeacher.mTelephone);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, MyTeacher myTeacher) {
        statement.bindLong(1, myTeacher.mId);
        statement.bindStringOrNull(2, myTeacher.mUser);
        statement.bindStringOrNull(3, myTeacher.mSubjectName);
        statement.bindStringOrNull(4, myTeacher.mFirstName);
        statement.bindStringOrNull(5, myTeacher.mLastName);
        statement.bindStringOrNull(6, myTeacher.mAvatar);
        statement.bindStringOrNull(7, myTeacher.mTelephone);
        statement.bindLong(8, myTeacher.mId);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, MyTeacher myTeacher) {
        // Keys keep the backtick quoting used in the SQL strings; id is left out here and is added
        // only by bindToContentValues.
        contentValues.put("`user`", myTeacher.mUser);
        contentValues.put("`subjectName`", myTeacher.mSubjectName);
        contentValues.put("`firstName`", myTeacher.mFirstName);
        contentValues.put("`lastName`", myTeacher.mLastName);
        contentValues.put("`avatar`", myTeacher.mAvatar);
        contentValues.put("`telephone`", myTeacher.mTelephone);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, MyTeacher myTeacher) {
        contentValues.put("`id`", Integer.valueOf(myTeacher.mId));
        bindToInsertValues(contentValues, myTeacher);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, MyTeacher myTeacher) {
        statement.bindLong(1, myTeacher.mId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, MyTeacher myTeacher) {
        // The OrDefault getters fall back to a default when a column is missing from the cursor or
        // holds NULL, so a partial projection still loads.
        myTeacher.mId = cursor.getIntOrDefault("id");
        myTeacher.mUser = cursor.getStringOrDefault("user");
        myTeacher.mSubjectName = cursor.getStringOrDefault("subjectName");
        myTeacher.mFirstName = cursor.getStringOrDefault("firstName");
        myTeacher.mLastName = cursor.getStringOrDefault("lastName");
        myTeacher.mAvatar = cursor.getStringOrDefault("avatar");
        myTeacher.mTelephone = cursor.getStringOrDefault("telephone");
    }

    @Override
    public final boolean exists(MyTeacher myTeacher, DatabaseWrapper wrapper) {
        // A non-positive mId, such as 0 on a new object, returns false without querying; otherwise
        // it checks for a row matching the id clause.
        return myTeacher.mId > 0 && SQLite.selectCountOf().from(MyTeacher.class).where(new SQLOperator[]{getPrimaryConditionClause(myTeacher)}).hasData(wrapper);
    }

    @Override
    public final Class<MyTeacher> getModelClass() {
        return MyTeacher.class;
    }

    @Override
    public final Property getProperty(String str) {
        // quoteIfNeeded adds backticks to a bare name, so "user" and "`user`" map to the same
        // property; any other name throws IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(str)) {
            case "`id`":
                return id;
            case "`user`":
                return user;
            case "`subjectName`":
                return subjectName;
            case "`firstName`":
                return firstName;
            case "`lastName`":
                return lastName;
            case "`avatar`":
                return avatar;
            case "`telephone`":
                return telephone;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final MyTeacher newInstance() {
        return new MyTeacher();
    }

    static {
        // Same order as the columns of the creation query, with id first and telephone last.
        IProperty[] columns = new IProperty[7];
        columns[0] = id;
        columns[1] = user;
        columns[2] = subjectName;
        columns[3] = firstName;
        columns[4] = lastName;
        columns[5] = avatar;
        columns[6] = telephone;
        ALL_COLUMN_PROPERTIES = columns;
    }
}
