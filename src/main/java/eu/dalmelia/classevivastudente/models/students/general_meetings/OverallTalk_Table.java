/*
 * Maps OverallTalk objects to rows of the `overallTalks` SQLite table for DBFlow. The static
 * Property fields name the eight columns, the bind methods copy model fields into insert, update
 * and delete statements, and loadFromCursor copies a query row back into a model. Rows are
 * identified by the composite key overallTalkId, teacherId and user. That same triple drives
 * getPrimaryConditionClause, exists, the update WHERE clause and the delete statement. Positional
 * bind indexes follow the column order of the SQL strings returned by the query getters, so adding
 * or moving a column means changing both together.
 */
package eu.dalmelia.classevivastudente.models.students.general_meetings;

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

public final class OverallTalk_Table extends ModelAdapter<OverallTalk> {
    public static final Property<Integer> overallTalkId;
    public static final Property<String> overallTalkDate;
    public static final Property<String> overallTalkDesc;
    public static final Property<Boolean> overallTalkClosed;
    public static final Property<Integer> teacherId;
    public static final Property<String> teacherSurname;
    public static final Property<String> teacherName;
    public static final Property<String> user;

    /**
     * Column order matches the INSERT and CREATE statements, and getAllColumnProperties returns
     * this same array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        overallTalkId = new Property<Integer>(OverallTalk.class, "overallTalkId");
        overallTalkDate = new Property<String>(OverallTalk.class, "overallTalkDate");
        overallTalkDesc = new Property<String>(OverallTalk.class, "overallTalkDesc");
        overallTalkClosed = new Property<Boolean>(OverallTalk.class, "overallTalkClosed");
        teacherId = new Property<Integer>(OverallTalk.class, "teacherId");
        teacherSurname = new Property<String>(OverallTalk.class, "teacherSurname");
        teacherName = new Property<String>(OverallTalk.class, "teacherName");
        user = new Property<String>(OverallTalk.class, "user");

        ALL_COLUMN_PROPERTIES = new IProperty[]{overallTalkId, overallTalkDate, overallTalkDesc,
                overallTalkClosed, teacherId, teacherSurname, teacherName, user};
    }

    public OverallTalk_Table(DatabaseDefinition dbFlowDatabase) {
        super(dbFlowDatabase);
    }

    /**
     * Binds the eight columns at positions n+1 to n+8, so a caller can place them after n earlier
     * parameters; with n = 0 they fill the eight placeholders of getCompiledStatementQuery. The
     * boolean becomes 1 or 0 because its column is INTEGER.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, OverallTalk overallTalk, int n) {
        statement.bindLong(n + 1, overallTalk.mOverallTalkId);
        statement.bindStringOrNull(n + 2, overallTalk.mOverallTalkDate);
        statement.bindStringOrNull(n + 3, overallTalk.mOverallTalkDesc);
        long l = overallTalk.mOverallTalkClosed ? 1 : 0;
        statement.bindLong(n + 4, l);
        statement.bindLong(n + 5, overallTalk.mTeacherId);
        statement.bindStringOrNull(n + 6, overallTalk.mTeacherSurname);
        statement.bindStringOrNull(n + 7, overallTalk.mTeacherName);
        statement.bindStringOrNull(n + 8, overallTalk.mUser);
    }

    /**
     * Puts the same eight values under backtick-quoted column names, matching the quoting in the
     * SQL strings; closed is stored as the Integer 1 or 0.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, OverallTalk overallTalk) {
        contentValues.put("`overallTalkId`", Integer.valueOf(overallTalk.mOverallTalkId));
        contentValues.put("`overallTalkDate`", overallTalk.mOverallTalkDate);
        contentValues.put("`overallTalkDesc`", overallTalk.mOverallTalkDesc);
        contentValues.put("`overallTalkClosed`", Integer.valueOf(overallTalk.mOverallTalkClosed ? 1 : 0));
        contentValues.put("`teacherId`", Integer.valueOf(overallTalk.mTeacherId));
        contentValues.put("`teacherSurname`", overallTalk.mTeacherSurname);
        contentValues.put("`teacherName`", overallTalk.mTeacherName);
        contentValues.put("`user`", overallTalk.mUser);
    }

    /**
     * Positions 1 to 8 fill the SET list of getUpdateStatementQuery and 9 to 11 fill its WHERE
     * clause. The WHERE clause takes the key from the same model fields that were just written
     * into the SET list.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, OverallTalk overallTalk) {
        statement.bindLong(1, overallTalk.mOverallTalkId);
        statement.bindStringOrNull(2, overallTalk.mOverallTalkDate);
        statement.bindStringOrNull(3, overallTalk.mOverallTalkDesc);
        long l = overallTalk.mOverallTalkClosed ? 1 : 0;
        statement.bindLong(4, l);
        statement.bindLong(5, overallTalk.mTeacherId);
        statement.bindStringOrNull(6, overallTalk.mTeacherSurname);
        statement.bindStringOrNull(7, overallTalk.mTeacherName);
        statement.bindStringOrNull(8, overallTalk.mUser);
        statement.bindLong(9, overallTalk.mOverallTalkId);
        statement.bindLong(10, overallTalk.mTeacherId);
        statement.bindStringOrNull(11, overallTalk.mUser);
    }

    /**
     * True when a count query filtered by the composite key finds at least one row.
     */
    @Override
    public final boolean exists(OverallTalk overallTalk, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(OverallTalk.class).where(new SQLOperator[]{this.getPrimaryConditionClause(overallTalk)}).hasData(wrapper);
    }

    /**
     * ANDs equality on all three key columns, which must be the same columns as the PRIMARY KEY in
     * getCreationQuery for exists to find the row an insert made.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(OverallTalk overallTalk) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(OverallTalk_Table.overallTalkId.eq(Integer.valueOf(overallTalk.mOverallTalkId)));
        clause.and(OverallTalk_Table.teacherId.eq(Integer.valueOf(overallTalk.mTeacherId)));
        clause.and(OverallTalk_Table.user.eq(overallTalk.mUser));
        return clause;
    }

    /**
     * Columns are read by name, so the order of columns in the cursor does not matter.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, OverallTalk overallTalk) {
        overallTalk.mOverallTalkId = cursor.getIntOrDefault("overallTalkId");
        overallTalk.mOverallTalkDate = cursor.getStringOrDefault("overallTalkDate");
        overallTalk.mOverallTalkDesc = cursor.getStringOrDefault("overallTalkDesc");
        // A missing column (index -1) or a NULL value reads as false instead of reaching
        // getBoolean.
        int n = cursor.getColumnIndex("overallTalkClosed");
        if ((n == -1 || cursor.isNull(n))) {
            overallTalk.mOverallTalkClosed = false;
        } else {
            overallTalk.mOverallTalkClosed = cursor.getBoolean(n);
        }
        overallTalk.mTeacherId = cursor.getIntOrDefault("teacherId");
        overallTalk.mTeacherSurname = cursor.getStringOrDefault("teacherSurname");
        overallTalk.mTeacherName = cursor.getStringOrDefault("teacherName");
        overallTalk.mUser = cursor.getStringOrDefault("user");
    }

    @Override
    public final OverallTalk newInstance() {
        return new OverallTalk();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `overallTalks`(`overallTalkId`,`overallTalkDate`,`overallTalkDesc`,`overallTalkClosed`,`teacherId`,`teacherSurname`,`teacherName`,`user`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * No column is declared NOT NULL, and uniqueness comes only from the composite primary key. A
     * second row with the same id, teacher and user triple conflicts with that key.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `overallTalks`(`overallTalkId` INTEGER, `overallTalkDate` TEXT, `overallTalkDesc` TEXT, `overallTalkClosed` INTEGER, `teacherId` INTEGER, `teacherSurname` TEXT, `teacherName` TEXT, `user` TEXT, PRIMARY KEY(`overallTalkId`, `teacherId`, `user`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `overallTalks` WHERE `overallTalkId`=? AND `teacherId`=? AND `user`=?";
    }

    @Override
    public final String getTableName() {
        return "`overallTalks`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `overallTalks` SET `overallTalkId`=?,`overallTalkDate`=?,`overallTalkDesc`=?,`overallTalkClosed`=?,`teacherId`=?,`teacherSurname`=?,`teacherName`=?,`user`=? WHERE `overallTalkId`=? AND `teacherId`=? AND `user`=?";
    }

    @Override
    public final Class<OverallTalk> getModelClass() {
        return OverallTalk.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * quoteIfNeeded brings the name to backtick form, so both "user" and "`user`" return the user
     * property. Any other name throws IllegalArgumentException.
     */
    @Override
    public final Property getProperty(String columnName) {
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`overallTalkId`":
                return overallTalkId;
            case "`overallTalkDate`":
                return overallTalkDate;
            case "`overallTalkDesc`":
                return overallTalkDesc;
            case "`overallTalkClosed`":
                return overallTalkClosed;
            case "`teacherId`":
                return teacherId;
            case "`teacherSurname`":
                return teacherSurname;
            case "`teacherName`":
                return teacherName;
            case "`user`":
                return user;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Order 1 to 3 follows the WHERE clause of getDeleteStatementQuery: id, teacher, user.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, OverallTalk overallTalk) {
        databaseStatement.bindLong(1, overallTalk.mOverallTalkId);
        databaseStatement.bindLong(2, overallTalk.mTeacherId);
        databaseStatement.bindStringOrNull(3, overallTalk.mUser);
    }
}
