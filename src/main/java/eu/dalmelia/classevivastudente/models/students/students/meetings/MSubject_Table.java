/*
 * Maps MSubject to the mSubjects table for DBFlow. It supplies the SQL text and binds the three
 * columns teacherId, subjectId and user to statements, ContentValues and cursor reads. The three
 * columns together form the primary key, so lookup, update and delete match on all of them, and a
 * row exists only when the same teacher, subject and user triple is stored.
 */
package eu.dalmelia.classevivastudente.models.students.students.meetings;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class MSubject_Table extends ModelAdapter<MSubject> {

    /**
     * These column names must match the names in the creation query and the cases in getProperty.
     */
    public static final Property<Integer> teacherId = new Property<Integer>(MSubject.class, "teacherId");

    public static final Property<Integer> subjectId = new Property<Integer>(MSubject.class, "subjectId");

    public static final Property<String> user = new Property<String>(MSubject.class, "user");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = {
            teacherId,
            subjectId,
            user
    };

    @Override
    public final Class<MSubject> getModelClass() {
        return MSubject.class;
    }

    @Override
    public final String getTableName() {
        return "`mSubjects`";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `mSubjects`(`teacherId` INTEGER, `subjectId` INTEGER, `user` TEXT, PRIMARY KEY(`teacherId`, `subjectId`, `user`))";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass either teacherId or `teacherId`, and both reach the same
        // case.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`teacherId`": {
                return teacherId;
            }
            case "`subjectId`": {
                return subjectId;
            }
            case "`user`": {
                return user;
            }
            default: {
                // Any name outside the three columns throws instead of returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    public MSubject_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, MSubject model, int start) {
        // Insert placeholders are numbered from start plus one, so a caller can put these three
        // after other bound values; the order matches the column list in
        // getCompiledStatementQuery.
        statement.bindLong(start + 1, model.mTeacherId);
        statement.bindLong(start + 2, model.mSubjectId);
        // A null user binds SQL NULL instead of failing.
        statement.bindStringOrNull(start + 3, model.mUser);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, MSubject model) {
        statement.bindLong(1, model.mTeacherId);
        statement.bindLong(2, model.mSubjectId);
        statement.bindStringOrNull(3, model.mUser);
    }

    @Override
    public final boolean exists(MSubject model, DatabaseWrapper wrapper) {
        // Counts rows that match the full key from getPrimaryConditionClause, so changing any of
        // the three fields makes the model look new.
        return SQLite.selectCountOf()
                .from(MSubject.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `mSubjects`(`teacherId`,`subjectId`,`user`) VALUES (?,?,?)";
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, MSubject model) {
        statement.bindLong(1, model.mTeacherId);
        statement.bindLong(2, model.mSubjectId);
        statement.bindStringOrNull(3, model.mUser);
        // Positions 4 to 6 fill the WHERE part of the update query with the same values as the SET
        // part, so the row is found by the model's current key and rewritten with it.
        statement.bindLong(4, model.mTeacherId);
        statement.bindLong(5, model.mSubjectId);
        statement.bindStringOrNull(6, model.mUser);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, MSubject model) {
        values.put("`teacherId`", model.mTeacherId);
        values.put("`subjectId`", model.mSubjectId);
        values.put("`user`", model.mUser);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, MSubject model) {
        // Null columns fall back to the cursor's defaults instead of throwing.
        model.mTeacherId = cursor.getIntOrDefault("teacherId");
        model.mSubjectId = cursor.getIntOrDefault("subjectId");
        model.mUser = cursor.getStringOrDefault("user");
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MSubject model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(teacherId.eq(model.mTeacherId));
        clause.and(subjectId.eq(model.mSubjectId));
        clause.and(user.eq(model.mUser));
        return clause;
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `mSubjects` WHERE `teacherId`=? AND `subjectId`=? AND `user`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `mSubjects` SET `teacherId`=?,`subjectId`=?,`user`=? WHERE `teacherId`=? AND `subjectId`=? AND `user`=?";
    }

    @Override
    public final MSubject newInstance() {
        // Supplies an empty model that loadFromCursor then fills.
        return new MSubject();
    }
}
