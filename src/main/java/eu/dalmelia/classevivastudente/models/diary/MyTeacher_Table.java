package eu.dalmelia.classevivastudente.models.diary;

import android.content.ContentValues;

import d.g.a.a.f.f.n_2;
import d.g.a.a.f.f.p_2;
import d.g.a.a.f.f.q_2;
import d.g.a.a.f.f.w.a;
import d.g.a.a.f.f.w.b;
import d.g.a.a.f.i.c_2;
import d.g.a.a.g.g_2;
import d.g.a.a.g.l.i_2;
import d.g.a.a.g.l.j_2;

/**
 * Maps MyTeacher to the `myTeachers` table. The column order in ALL_COLUMN_PROPERTIES, the SQL
 * strings and the bind methods must stay in step.
 */
public final class MyTeacher_Table extends g_2<MyTeacher> {
    public static final b<Integer> id = new b<Integer>(MyTeacher.class, "id");
    public static final b<String> user = new b<String>(MyTeacher.class, "user");
    public static final b<String> subjectName = new b<String>(MyTeacher.class, "subjectName");
    public static final b<String> firstName = new b<String>(MyTeacher.class, "firstName");
    public static final b<String> lastName = new b<String>(MyTeacher.class, "lastName");
    /**
     * This is filled by the static block at the bottom, which runs after every column field in
     * this class has been initialized. Moving that block above avatar or telephone would store
     * nulls.
     */
    public static final a[] ALL_COLUMN_PROPERTIES;
    public static final b<String> avatar = new b<String>(MyTeacher.class, "avatar");
    public static final b<String> telephone = new b<String>(MyTeacher.class, "telephone");

    @Override
    public final c_2<MyTeacher> createSingleModelSaver() {
        return new d.g.a.a.f.i.a<>();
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
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `myTeachers`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user` TEXT, `subjectName` TEXT, `firstName` TEXT, `lastName` TEXT, `avatar` TEXT, `telephone` TEXT)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // `id` is left out so that SQLite assigns it through AUTOINCREMENT. The compiled query
        // below includes `id` and has seven placeholders instead of six.
        return "INSERT INTO `myTeachers`(`user`,`subjectName`,`firstName`,`lastName`,`avatar`,`telephone`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // This has eight placeholders: seven SET values, then the WHERE id. mId fills both
        // position 1 and position 8.
        return "UPDATE `myTeachers` SET `id`=?,`user`=?,`subjectName`=?,`firstName`=?,`lastName`=?,`avatar`=?,`telephone`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `myTeachers` WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `myTeachers`(`id`,`user`,`subjectName`,`firstName`,`lastName`,`avatar`,`telephone`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`myTeachers`";
    }

    public MyTeacher_Table(com.raizlabs.android.dbflow.config.b definition) {
        super(definition);
    }

    @Override
    public final void updateAutoIncrement(MyTeacher myTeacher, Number number) {
        // Receives the row id produced by an insert. intValue narrows it to int.
        myTeacher.mId = number.intValue();
    }

    @Override
    public final n_2 getPrimaryConditionClause(MyTeacher myTeacher) {
        n_2 clause = n_2.p();
        clause.a(id.b(Integer.valueOf(myTeacher.mId)));
        return clause;
    }

    @Override
    public final void bindToStatement(d.g.a.a.g.l.g_2 statement, MyTeacher myTeacher) {
        // Position 1 takes mId. The offset of 1 then moves the other columns to positions 2..7,
        // for example user at 2 and telephone at 7, matching the compiled query.
        statement.a(1, myTeacher.mId);
        bindToInsertStatement(statement, myTeacher, 1);
    }

    @Override
    public final void bindToInsertStatement(d.g.a.a.g.l.g_2 statement, MyTeacher myTeacher, int i) {
        // With offset i the six columns go to positions i+1..i+6. An offset of 0 matches the six
        // placeholders of the insert query.
        statement.b(i + 1, myTeacher.mUser);
        statement.b(i + 2, myTeacher.mSubjectName);
        statement.b(i + 3, myTeacher.mFirstName);
        statement.b(i + 4, myTeacher.mLastName);
        statement.b(i + 5, myTeacher.mAvatar);
        statement.b(i + 6, myTeacher.mTelephone);
    }

    @Override
    public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 statement, MyTeacher myTeacher) {
        statement.a(1, myTeacher.mId);
        statement.b(2, myTeacher.mUser);
        statement.b(3, myTeacher.mSubjectName);
        statement.b(4, myTeacher.mFirstName);
        statement.b(5, myTeacher.mLastName);
        statement.b(6, myTeacher.mAvatar);
        statement.b(7, myTeacher.mTelephone);
        // Position 8 is the WHERE id. It uses the same mId as position 1, so the row is updated in
        // place.
        statement.a(8, myTeacher.mId);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, MyTeacher myTeacher) {
        // Keys are backtick-quoted, the same way as the names in the SQL strings.
        contentValues.put("`user`", myTeacher.mUser);
        contentValues.put("`subjectName`", myTeacher.mSubjectName);
        contentValues.put("`firstName`", myTeacher.mFirstName);
        contentValues.put("`lastName`", myTeacher.mLastName);
        contentValues.put("`avatar`", myTeacher.mAvatar);
        contentValues.put("`telephone`", myTeacher.mTelephone);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, MyTeacher myTeacher) {
        // Writes `id` first, then the same values an insert uses.
        contentValues.put("`id`", Integer.valueOf(myTeacher.mId));
        bindToInsertValues(contentValues, myTeacher);
    }

    @Override
    public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 statement, MyTeacher myTeacher) {
        statement.a(1, myTeacher.mId);
    }

    @Override
    public final void loadFromCursor(j_2 cursor, MyTeacher myTeacher) {
        myTeacher.mId = cursor.d("id");
        myTeacher.mUser = cursor.e("user");
        myTeacher.mSubjectName = cursor.e("subjectName");
        myTeacher.mFirstName = cursor.e("firstName");
        myTeacher.mLastName = cursor.e("lastName");
        myTeacher.mAvatar = cursor.e("avatar");
        myTeacher.mTelephone = cursor.e("telephone");
    }

    @Override
    public final boolean exists(MyTeacher myTeacher, i_2 wrapper) {
        // An mId of 0 or below counts as never saved, and no query is run.
        return myTeacher.mId > 0 && q_2.b().a(MyTeacher.class).a(new p_2[]{getPrimaryConditionClause(myTeacher)}).d(wrapper);
    }

    @Override
    public final Class<MyTeacher> getModelClass() {
        return MyTeacher.class;
    }

    @Override
    public final b getProperty(String str) {
        // Cases are backtick-quoted names. Any other result throws instead of returning null.
        switch (d.g.a.a.f.c_2.d(str)) {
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
        // The order must follow the column order of the creation query.
        a[] columns = new a[7];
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
