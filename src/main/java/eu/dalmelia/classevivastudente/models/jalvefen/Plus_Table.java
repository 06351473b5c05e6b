/*
 * Maps Plus objects to rows of the SQLite table plus for the DBFlow library, through a
 * ModelAdapter. The static Property fields name the eight columns for queries, and each SQL string
 * has a matching bind method that fills its ? placeholders by position. The date column goes
 * through the DateConverter taken from the DatabaseHolder in the constructor and is stored as a
 * Long in an INTEGER column. The boolean done is stored as 1 or 0. An auto-increment saver uses
 * getAutoIncrementingId and updateAutoIncrement so that a newly inserted row's key is written back
 * into mId. loadFromCursor maps a result row back into a Plus.
 */
package eu.dalmelia.classevivastudente.models.jalvefen;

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
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class Plus_Table extends ModelAdapter<Plus> {
    public static final Property<Integer> id = new Property<Integer>(Plus.class, "id");
    public static final Property<Integer> type = new Property<Integer>(Plus.class, "type");
    public static final Property<Boolean> done = new Property<Boolean>(Plus.class, "done");
    public static final TypeConvertedProperty<Long, Date> date = new TypeConvertedProperty<Long, Date>(Plus.class, "date", true, new TypeConvertedProperty.TypeConverterGetter() {
        // The converter is looked up on the registered adapter instance
        @Override
        public TypeConverter getTypeConverter(Class<?> cls) {
            // The cast assumes that the adapter registered for cls is a Plus_Table; because this
            // class is nested here, it can read the private dateConverter field.
            return ((Plus_Table) FlowManager.getInstanceAdapter(cls)).dateConverter;
        }
    });
    /**
     * Filled by the static block at the end, which runs after all field initializers, so the
     * properties declared below are already non-null.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    public static final Property<String> mText = new Property<String>(Plus.class, "mText");
    public static final Property<String> link = new Property<String>(Plus.class, "link");
    public static final Property<String> path = new Property<String>(Plus.class, "path");
    public static final Property<String> user = new Property<String>(Plus.class, "user");
    private final DateConverter dateConverter;

    public Plus_Table(DatabaseHolder holder, DatabaseDefinition definition) {
        super(definition);
        // Whatever converter the holder has for Date is cast to DateConverter, so a converter of
        // another type fails here with ClassCastException.
        this.dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final ModelSaver<Plus> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final Number getAutoIncrementingId(Plus plus) {
        return Integer.valueOf(plus.mId);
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
        // done and date are INTEGER columns: done holds 1 or 0, and date holds the converter's
        // Long value or NULL.
        return "CREATE TABLE IF NOT EXISTS `plus`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER, `done` INTEGER, `date` INTEGER, `mText` TEXT, `link` TEXT, `path` TEXT, `user` TEXT)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // id is left out so AUTOINCREMENT assigns it; bindToInsertStatement fills the seven
        // placeholders in this same column order.
        return "INSERT INTO `plus`(`type`,`done`,`date`,`mText`,`link`,`path`,`user`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Nine placeholders: eight set every column including id, and the ninth picks the row by
        // id, so bindToUpdateStatement binds mId at both 1 and 9.
        return "UPDATE `plus` SET `id`=?,`type`=?,`done`=?,`date`=?,`mText`=?,`link`=?,`path`=?,`user`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `plus` WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `plus`(`id`,`type`,`done`,`date`,`mText`,`link`,`path`,`user`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`plus`";
    }

    @Override
    public final void updateAutoIncrement(Plus plus, Number number) {
        plus.mId = number.intValue();
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Plus plus) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Integer.valueOf(plus.mId)));
        return clause;
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Plus plus) {
        statement.bindLong(1, plus.mId);
        // Offset 1 moves bindToInsertStatement's positions i+1 to i+7 onto 2 to 8, right after id
        // at 1, filling the eight placeholders of the compiled query.
        bindToInsertStatement(statement, plus, 1);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Plus plus, int i) {
        statement.bindLong(i + 1, plus.mType);
        statement.bindLong(i + 2, plus.mDone ? 1L : 0L);
        Date mDate = plus.mDate;
        // A null date binds SQL NULL without calling the converter; otherwise the converter's Long
        // is bound.
        statement.bindNumberOrNull(i + 3, mDate != null ? this.dateConverter.getDBValue(mDate) : null);
        statement.bindStringOrNull(i + 4, plus.mText);
        statement.bindStringOrNull(i + 5, plus.mLink);
        statement.bindStringOrNull(i + 6, plus.mPath);
        statement.bindStringOrNull(i + 7, plus.mUser);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Plus plus) {
        statement.bindLong(1, plus.mId);
        statement.bindLong(2, plus.mType);
        statement.bindLong(3, plus.mDone ? 1L : 0L);
        Date mDate2 = plus.mDate;
        statement.bindNumberOrNull(4, mDate2 != null ? this.dateConverter.getDBValue(mDate2) : null);
        statement.bindStringOrNull(5, plus.mText);
        statement.bindStringOrNull(6, plus.mLink);
        statement.bindStringOrNull(7, plus.mPath);
        statement.bindStringOrNull(8, plus.mUser);
        statement.bindLong(9, plus.mId);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Plus plus) {
        contentValues.put("`type`", Integer.valueOf(plus.mType));
        // done is put in as 1 or 0 to match the INTEGER column, the same encoding the statement
        // binds use.
        contentValues.put("`done`", Integer.valueOf(plus.mDone ? 1 : 0));
        Date mDate = plus.mDate;
        contentValues.put("`date`", mDate != null ? this.dateConverter.getDBValue(mDate) : null);
        contentValues.put("`mText`", plus.mText);
        contentValues.put("`link`", plus.mLink);
        contentValues.put("`path`", plus.mPath);
        contentValues.put("`user`", plus.mUser);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Plus plus) {
        // Adds id and then the other seven columns, giving the full row.
        contentValues.put("`id`", Integer.valueOf(plus.mId));
        bindToInsertValues(contentValues, plus);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Plus plus) {
        statement.bindLong(1, plus.mId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Plus plus) {
        plus.mId = cursor.getIntOrDefault("id");
        plus.mType = cursor.getIntOrDefault("type");
        int columnIndex = cursor.getColumnIndex("done");
        boolean hasDate = false;
        // A missing column (-1) or a NULL value leaves done false instead of failing; otherwise
        // the stored integer is read as a boolean.
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            plus.mDone = false;
        } else {
            plus.mDone = cursor.getBoolean(columnIndex);
        }
        int columnIndex2 = cursor.getColumnIndex("date");
        if (columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
            hasDate = true;
        }
        if (hasDate) {
            plus.mDate = this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(columnIndex2)));
        } else {
            // With no stored date, null is passed to the converter, so mDate becomes whatever the
            // converter returns for null.
            plus.mDate = this.dateConverter.getModelValue((Long) null);
        }
        plus.mText = cursor.getStringOrDefault("mText");
        plus.mLink = cursor.getStringOrDefault("link");
        plus.mPath = cursor.getStringOrDefault("path");
        plus.mUser = cursor.getStringOrDefault("user");
    }

    @Override
    public final boolean exists(Plus plus, DatabaseWrapper wrapper) {
        // A non-positive mId, such as 0 on an unsaved object, returns false with no query;
        // otherwise it checks for a row with that id.
        return plus.mId > 0 && SQLite.selectCountOf().from(Plus.class).where(new SQLOperator[]{getPrimaryConditionClause(plus)}).hasData(wrapper);
    }

    @Override
    public final Class<Plus> getModelClass() {
        return Plus.class;
    }

    @Override
    public final Property getProperty(String str) {
        // quoteIfNeeded adds backticks to a bare name, so "link" and "`link`" both match; the text
        // column is named mText. Unknown names throw IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(str)) {
            case "`id`":
                return id;
            case "`type`":
                return type;
            case "`done`":
                return done;
            case "`date`":
                return date;
            case "`mText`":
                return mText;
            case "`link`":
                return link;
            case "`path`":
                return path;
            case "`user`":
                return user;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final Plus newInstance() {
        return new Plus();
    }

    static {
        // Same order as the columns of the creation query, with id first and user last.
        IProperty[] columns = new IProperty[8];
        columns[0] = id;
        columns[1] = type;
        columns[2] = done;
        columns[3] = date;
        columns[4] = mText;
        columns[5] = link;
        columns[6] = path;
        columns[7] = user;
        ALL_COLUMN_PROPERTIES = columns;
    }
}
