/*
 * Maps Grade objects to and from the `grades` SQLite table for DBFlow. Static Property objects
 * name each of its 24 columns for query building. The instance methods bind a Grade's fields into
 * the insert, update and delete statements whose SQL text this class also supplies, and copy
 * cursor rows back into a Grade. Every binder and the loader walk the columns in the same order as
 * the CREATE and INSERT strings, so a column that is added or moved must be changed in all of them
 * together. Rows are keyed by the pair id and user, and the date column goes through the
 * DateConverter obtained once in the constructor.
 */
package eu.dalmelia.classevivastudente.models.students.students;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class Grade_Table extends ModelAdapter<Grade> {
    public static final Property<Integer> id;

    public static final Property<String> user;

    public static final Property<Integer> subjectId;

    public static final Property<String> description;

    public static final Property<String> code;

    public static final TypeConvertedProperty<Long, Date> date;

    public static final Property<Float> value;

    public static final Property<String> stringValue;

    public static final Property<String> notes;

    public static final Property<String> color;

    public static final Property<Boolean> canceled;

    public static final Property<Boolean> underlined;

    public static final Property<Integer> period;

    public static final Property<String> periodDesc;

    public static final Property<Integer> componentPos;

    public static final Property<String> type;

    public static final Property<Double> weightFactor;

    public static final Property<Integer> skillId;

    public static final Property<Integer> gradeMasterId;

    public static final Property<String> skillDesc;

    public static final Property<String> skillCode;

    public static final Property<Integer> skillMasterId;

    public static final Property<Integer> oldSkillId;

    public static final Property<String> oldSkillDesc;

    /**
     * Returned as is by getAllColumnProperties, so every caller shares this one array instance.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    /**
     * Set once in the constructor and used by every method that reads or writes the date column;
     * the static date property reaches it through the adapter instance FlowManager returns.
     */
    private final DateConverter dateConverter;

    static {
        // Each name passed here matches both a SQL column in getCreationQuery and a case in
        // getProperty.
        id = new Property<>(Grade.class, "id");
        user = new Property<>(Grade.class, "user");
        subjectId = new Property<>(Grade.class, "subjectId");
        description = new Property<>(Grade.class, "description");
        code = new Property<>(Grade.class, "code");
        // The date column takes an extra true flag and a callback instead of a plain name, because
        // its SQL type is INTEGER while the model field is a Date. The callback casts the result
        // of FlowManager.getInstanceAdapter to Grade_Table, so it works only where that call
        // yields this table. The converter then comes from that instance, not from a static field.
        date = new TypeConvertedProperty<>(Grade.class, "date", true, new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> cls) {
                return ((Grade_Table) FlowManager.getInstanceAdapter(cls)).dateConverter;
            }
        });
        value = new Property<>(Grade.class, "value");
        stringValue = new Property<>(Grade.class, "stringValue");
        notes = new Property<>(Grade.class, "notes");
        color = new Property<>(Grade.class, "color");
        canceled = new Property<>(Grade.class, "canceled");
        underlined = new Property<>(Grade.class, "underlined");
        period = new Property<>(Grade.class, "period");
        periodDesc = new Property<>(Grade.class, "periodDesc");
        componentPos = new Property<>(Grade.class, "componentPos");
        type = new Property<>(Grade.class, "type");
        weightFactor = new Property<>(Grade.class, "weightFactor");
        skillId = new Property<>(Grade.class, "skillId");
        gradeMasterId = new Property<>(Grade.class, "gradeMasterId");
        skillDesc = new Property<>(Grade.class, "skillDesc");
        skillCode = new Property<>(Grade.class, "skillCode");
        skillMasterId = new Property<>(Grade.class, "skillMasterId");
        oldSkillId = new Property<>(Grade.class, "oldSkillId");
        oldSkillDesc = new Property<>(Grade.class, "oldSkillDesc");

        // Listed in the same order as the columns of getCreationQuery and
        // getCompiledStatementQuery, with date as the sixth entry.
        ALL_COLUMN_PROPERTIES = new IProperty[]{id, user, subjectId, description, code, date, value, stringValue, notes, color,
                canceled, underlined, period, periodDesc, componentPos, type, weightFactor, skillId, gradeMasterId,
                skillDesc, skillCode, skillMasterId, oldSkillId, oldSkillDesc};
    }

    public Grade_Table(DatabaseHolder dbfDbHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Whatever the holder returns for Date.class is cast to DateConverter. Any other type
        // fails here with ClassCastException, when the table is built rather than on first use.
        dateConverter = (DateConverter) dbfDbHolder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<Grade> getModelClass() {
        return Grade.class;
    }

    @Override
    public final Property getProperty(String str) {
        // quoteIfNeeded wraps a bare name in backticks, so both "value" and "`value`" reach the
        // `value` case. Any name with no case, such as "grade", throws IllegalArgumentException.
        str = QueryBuilder.quoteIfNeeded(str);
        switch (str) {
            case "`id`":
                return id;

            case "`user`":
                return user;

            case "`subjectId`":
                return subjectId;

            case "`description`":
                return description;

            case "`code`":
                return code;

            case "`date`":
                return date;

            case "`value`":
                return value;

            case "`stringValue`":
                return stringValue;

            case "`notes`":
                return notes;

            case "`color`":
                return color;

            case "`canceled`":
                return canceled;

            case "`underlined`":
                return underlined;

            case "`period`":
                return period;

            case "`periodDesc`":
                return periodDesc;

            case "`componentPos`":
                return componentPos;

            case "`type`":
                return type;

            case "`weightFactor`":
                return weightFactor;

            case "`skillId`":
                return skillId;

            case "`gradeMasterId`":
                return gradeMasterId;

            case "`skillDesc`":
                return skillDesc;

            case "`skillCode`":
                return skillCode;

            case "`skillMasterId`":
                return skillMasterId;

            case "`oldSkillId`":
                return oldSkillId;

            case "`oldSkillDesc`":
                return oldSkillDesc;

            default:
                throw new IllegalArgumentException(
                        "Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Grade grade) {
        // Binds the two key columns in the order of the DELETE query's WHERE clause, id at 1 and
        // user at 2.
        statement.bindLong(1, grade.mId);
        statement.bindStringOrNull(2, grade.mUser);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Grade grade, int i) {
        // i shifts every index. With i = 0, id binds at 1 and oldSkillDesc at 24, matching the 24
        // placeholders of getCompiledStatementQuery in order.
        statement.bindLong(1 + i, grade.mId);
        statement.bindStringOrNull(2 + i, grade.mUser);
        statement.bindLong(3 + i, grade.mSubjectId);
        statement.bindStringOrNull(4 + i, grade.mDescription);
        statement.bindStringOrNull(5 + i, grade.mCode);
        Date date = grade.mDate;
        // A null mDate binds SQL NULL; otherwise the converter turns the Date into the number
        // stored in the INTEGER date column.
        statement.bindNumberOrNull(6 + i, date != null ? dateConverter.getDBValue(date) : null);
        // The float mValue is widened to double for binding into the REAL value column.
        statement.bindDouble(7 + i, grade.mValue);
        statement.bindStringOrNull(8 + i, grade.mStringValue);
        statement.bindStringOrNull(9 + i, grade.mNotes);
        statement.bindStringOrNull(10 + i, grade.mColor);
        // Booleans are stored as 1 or 0 in INTEGER columns, which loadFromCursor reads back with
        // getBoolean.
        statement.bindLong(11 + i, grade.mCanceled ? 1L : 0L);
        statement.bindLong(12 + i, grade.mUnderlined ? 1L : 0L);
        statement.bindLong(13 + i, grade.mPeriod);
        // The model field mPeriodName fills the periodDesc column.
        statement.bindStringOrNull(14 + i, grade.mPeriodName);
        statement.bindLong(15 + i, grade.mComponentPos);
        statement.bindStringOrNull(16 + i, grade.mType);
        statement.bindDouble(17 + i, grade.mWeightFactor);
        statement.bindLong(18 + i, grade.mSkillId);
        statement.bindLong(19 + i, grade.mGradeMasterId);
        statement.bindStringOrNull(20 + i, grade.mSkillDesc);
        statement.bindStringOrNull(21 + i, grade.mSkillCode);
        statement.bindLong(22 + i, grade.mSkillMasterId);
        statement.bindLong(23 + i, grade.mOldSkillId);
        statement.bindStringOrNull(24 + i, grade.mOldSkillDesc);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Grade grade) {

        // Keys carry backticks as in the SQL strings, and primitives are boxed because
        // ContentValues.put takes object values.
        contentValues.put("`id`", Integer.valueOf(grade.mId));
        contentValues.put("`user`", grade.mUser);
        contentValues.put("`subjectId`", Integer.valueOf(grade.mSubjectId));
        contentValues.put("`description`", grade.mDescription);
        contentValues.put("`code`", grade.mCode);
        Date date = grade.mDate;
        // A null date is stored as null; otherwise the converter supplies the numeric value, the
        // same as in the statement binders.
        contentValues.put("`date`", date != null ? dateConverter.getDBValue(date) : null);
        contentValues.put("`value`", Float.valueOf(grade.mValue));
        contentValues.put("`stringValue`", grade.mStringValue);
        contentValues.put("`notes`", grade.mNotes);
        contentValues.put("`color`", grade.mColor);
        // Flags use the same 1 or 0 encoding as bindToInsertStatement.
        contentValues.put("`canceled`", Integer.valueOf(grade.mCanceled ? 1 : 0));
        contentValues.put("`underlined`", Integer.valueOf(grade.mUnderlined ? 1 : 0));
        contentValues.put("`period`", Integer.valueOf(grade.mPeriod));
        contentValues.put("`periodDesc`", grade.mPeriodName);
        contentValues.put("`componentPos`", Integer.valueOf(grade.mComponentPos));
        contentValues.put("`type`", grade.mType);
        contentValues.put("`weightFactor`", Double.valueOf(grade.mWeightFactor));
        contentValues.put("`skillId`", Integer.valueOf(grade.mSkillId));
        contentValues.put("`gradeMasterId`", Integer.valueOf(grade.mGradeMasterId));
        contentValues.put("`skillDesc`", grade.mSkillDesc);
        contentValues.put("`skillCode`", grade.mSkillCode);
        contentValues.put("`skillMasterId`", Integer.valueOf(grade.mSkillMasterId));
        contentValues.put("`oldSkillId`", Integer.valueOf(grade.mOldSkillId));
        contentValues.put("`oldSkillDesc`", grade.mOldSkillDesc);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Grade grade) {
        // Positions 1 to 24 fill the SET list in column order, including the key columns
        // themselves, so a row whose key is unchanged gets the same id and user written back.
        statement.bindLong(1, grade.mId);
        statement.bindStringOrNull(2, grade.mUser);
        statement.bindLong(3, grade.mSubjectId);
        statement.bindStringOrNull(4, grade.mDescription);
        statement.bindStringOrNull(5, grade.mCode);
        Date date = grade.mDate;
        statement.bindNumberOrNull(6, date != null ? dateConverter.getDBValue(date) : null);
        statement.bindDouble(7, grade.mValue);
        statement.bindStringOrNull(8, grade.mStringValue);
        statement.bindStringOrNull(9, grade.mNotes);
        statement.bindStringOrNull(10, grade.mColor);
        statement.bindLong(11, grade.mCanceled ? 1L : 0L);
        statement.bindLong(12, grade.mUnderlined ? 1L : 0L);
        statement.bindLong(13, grade.mPeriod);
        statement.bindStringOrNull(14, grade.mPeriodName);
        statement.bindLong(15, grade.mComponentPos);
        statement.bindStringOrNull(16, grade.mType);
        statement.bindDouble(17, grade.mWeightFactor);
        statement.bindLong(18, grade.mSkillId);
        statement.bindLong(19, grade.mGradeMasterId);
        statement.bindStringOrNull(20, grade.mSkillDesc);
        statement.bindStringOrNull(21, grade.mSkillCode);
        statement.bindLong(22, grade.mSkillMasterId);
        statement.bindLong(23, grade.mOldSkillId);
        statement.bindStringOrNull(24, grade.mOldSkillDesc);
        // primary key values for the WHERE clause
        statement.bindLong(25, grade.mId);
        statement.bindStringOrNull(26, grade.mUser);
    }

    @Override
    public final boolean exists(Grade grade, DatabaseWrapper wrapper) {

        // Builds a count query restricted by the id-and-user clause from getPrimaryConditionClause
        // and runs it on the given wrapper to decide whether the row is already stored.
        return SQLite.selectCountOf().from(Grade.class).where(new SQLOperator[]{getPrimaryConditionClause(grade)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Grade grade) {
        // Produces id = value AND user = value, the same pair as the table's composite primary key
        // and the WHERE clause of the delete and update queries.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Integer.valueOf(grade.mId)));
        clause.and(user.eq(grade.mUser));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Grade grade) {

        // The OrDefault getters fall back to 0 for numbers or null for strings when the column is
        // absent from the cursor or holds NULL, so a query that selects only some columns still
        // loads.
        grade.mId = cursor.getIntOrDefault("id");
        grade.mUser = cursor.getStringOrDefault("user");
        grade.mSubjectId = cursor.getIntOrDefault("subjectId");
        grade.mDescription = cursor.getStringOrDefault("description");
        grade.mCode = cursor.getStringOrDefault("code");
        // The date, canceled and underlined columns are read by index, so an absent column (-1) or
        // a NULL value can be told apart from a real value.
        int columnIndex = cursor.getColumnIndex("date");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            grade.mDate = dateConverter.getModelValue(Long.valueOf(cursor.getLong(columnIndex)));
        } else {
            // DateConverter maps a null Long to a null Date, so a missing or NULL date column
            // leaves mDate null.
            grade.mDate = dateConverter.getModelValue((Long) null);
        }
        grade.mValue = cursor.getFloatOrDefault("value");
        grade.mStringValue = cursor.getStringOrDefault("stringValue");
        grade.mNotes = cursor.getStringOrDefault("notes");
        grade.mColor = cursor.getStringOrDefault("color");
        columnIndex = cursor.getColumnIndex("canceled");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            grade.mCanceled = cursor.getBoolean(columnIndex);
        } else {
            // A missing or NULL flag loads as false, the same as a stored 0.
            grade.mCanceled = false;
        }
        columnIndex = cursor.getColumnIndex("underlined");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            grade.mUnderlined = cursor.getBoolean(columnIndex);
        } else {
            grade.mUnderlined = false;
        }
        grade.mPeriod = cursor.getIntOrDefault("period");
        grade.mPeriodName = cursor.getStringOrDefault("periodDesc");
        grade.mComponentPos = cursor.getIntOrDefault("componentPos");
        grade.mType = cursor.getStringOrDefault("type");
        grade.mWeightFactor = cursor.getDoubleOrDefault("weightFactor");
        grade.mSkillId = cursor.getIntOrDefault("skillId");
        grade.mGradeMasterId = cursor.getIntOrDefault("gradeMasterId");
        grade.mSkillDesc = cursor.getStringOrDefault("skillDesc");
        grade.mSkillCode = cursor.getStringOrDefault("skillCode");
        grade.mSkillMasterId = cursor.getIntOrDefault("skillMasterId");
        grade.mOldSkillId = cursor.getIntOrDefault("oldSkillId");
        grade.mOldSkillDesc = cursor.getStringOrDefault("oldSkillDesc");
    }

    @Override
    public final Grade newInstance() {
        // Gives DBFlow an empty Grade, which loadFromCursor then fills.
        return new Grade();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The column order here fixes the parameter positions 1 to 24 that bindToInsertStatement
        // fills after adding its offset.
        return "INSERT INTO `grades`(`id`,`user`,`subjectId`,`description`,`code`,`date`,`value`,`stringValue`,`notes`,`color`,`canceled`,`underlined`,`period`,`periodDesc`,`componentPos`,`type`,`weightFactor`,`skillId`,`gradeMasterId`,`skillDesc`,`skillCode`,`skillMasterId`,`oldSkillId`,`oldSkillDesc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // No column is declared NOT NULL. Rows are unique by the id and user pair, and dates are
        // kept as INTEGER through dateConverter.
        return "CREATE TABLE IF NOT EXISTS `grades`(`id` INTEGER, `user` TEXT, `subjectId` INTEGER, `description` TEXT, `code` TEXT, `date` INTEGER, `value` REAL, `stringValue` TEXT, `notes` TEXT, `color` TEXT, `canceled` INTEGER, `underlined` INTEGER, `period` INTEGER, `periodDesc` TEXT, `componentPos` INTEGER, `type` TEXT, `weightFactor` REAL, `skillId` INTEGER, `gradeMasterId` INTEGER, `skillDesc` TEXT, `skillCode` TEXT, `skillMasterId` INTEGER, `oldSkillId` INTEGER, `oldSkillDesc` TEXT, PRIMARY KEY(`id`, `user`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `grades` WHERE `id`=? AND `user`=?";
    }

    @Override
    public final String getTableName() {
        // Returned with backticks, the same quoting used in the SQL strings.
        return "`grades`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Holds 26 placeholders, 24 SET values followed by id and user for the WHERE clause,
        // matching bindToUpdateStatement.
        return "UPDATE `grades` SET `id`=?,`user`=?,`subjectId`=?,`description`=?,`code`=?,`date`=?,`value`=?,`stringValue`=?,`notes`=?,`color`=?,`canceled`=?,`underlined`=?,`period`=?,`periodDesc`=?,`componentPos`=?,`type`=?,`weightFactor`=?,`skillId`=?,`gradeMasterId`=?,`skillDesc`=?,`skillCode`=?,`skillMasterId`=?,`oldSkillId`=?,`oldSkillDesc`=? WHERE `id`=? AND `user`=?";
    }

}
