/*
 * Maps Period objects to and from rows of the `period` SQLite table for DBFlow, whose primary key
 * is the pair of user and code. Static Property fields name each column for building queries. The
 * same eight columns appear in the same order in the creation query, the insert and update SQL,
 * and the bind and cursor methods. Dates are stored as INTEGER through the DateConverter the
 * holder has registered for Date, and the boolean as 1 or 0. Placeholder positions in the
 * statement strings and the indexes used by the bind methods must change together.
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

public final class Period_Table extends ModelAdapter<Period> {
    public static final Property<String> user = new Property<String>(Period.class, "user");

    public static final Property<String> code = new Property<String>(Period.class, "code");

    public static final Property<Integer> position = new Property<Integer>(Period.class, "position");

    public static final Property<String> description = new Property<String>(Period.class, "description");

    public static final Property<Boolean> isFinal = new Property<Boolean>(Period.class, "isFinal");

    /**
     * The converter is not available while static fields initialise, so this getter fetches it
     * later from the adapter instance registered for the model class. That instance must be a
     * Period_Table for the cast to work.
     */
    public static final TypeConvertedProperty<Long, Date> start = new TypeConvertedProperty<>(Period.class, "start", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((Period_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
                }
            });

    public static final TypeConvertedProperty<Long, Date> end = new TypeConvertedProperty<>(Period.class, "end", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((Period_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
                }
            });

    public static final Property<String> miur = new Property<String>(Period.class, "miur");

    /**
     * Same order as the columns of the creation and insert queries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{user,code,position,description,isFinal,
            start,end,miur};

    /**
     * Shared by the bind methods, loadFromCursor and the start and end properties; it turns a Date
     * into the Long written to the INTEGER columns and back again.
     */
    private final DateConverter dateConverter;

    public Period_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Casts whatever converter the holder has registered for Date, so a converter of another
        // class fails here with ClassCastException.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(java.util.Date.class);
    }

    @Override
    public final Class<Period> getModelClass() {
        return Period.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getTableName() {
        return "`period`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets both "user" and "`user`" match the backticked labels; any name not in
        // this table reaches the default case and throws.
        final String name = QueryBuilder.quoteIfNeeded(columnName);
        switch (name) {
            case "`user`": {
                return user;
            }
            case "`code`": {
                return code;
            }
            case "`position`": {
                return position;
            }
            case "`description`": {
                return description;
            }
            case "`isFinal`": {
                return isFinal;
            }
            case "`start`": {
                return start;
            }
            case "`end`": {
                return end;
            }
            case "`miur`": {
                return miur;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getCreationQuery() {
        // Renaming or reordering a column means changing this string, ALL_COLUMN_PROPERTIES, the
        // three statement queries, every bind index and loadFromCursor together.
        return "CREATE TABLE IF NOT EXISTS `period`(`user` TEXT, `code` TEXT, `position` INTEGER, `description` TEXT, `isFinal` INTEGER, `start` INTEGER, `end` INTEGER, `miur` TEXT, PRIMARY KEY(`user`, `code`))";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Period model, int start) {
        // The int parameter start is an offset added to every index, shadowing the start property;
        // with start 0 the values fill placeholders 1 to 8 of getCompiledStatementQuery.
        statement.bindStringOrNull(start + 1, model.mUser);
        statement.bindStringOrNull(start + 2, model.mCode);
        statement.bindLong(start + 3, model.mPosition);
        statement.bindStringOrNull(start + 4, model.mDescription);
        // SQLite has no boolean column, so true is stored as 1 and false as 0; loadFromCursor
        // reads it back with getBoolean.
        statement.bindLong(start + 5, model.mFinal ? 1L : 0L);
        Date tempRef_start = model.mStart;
        // A null Date is bound as SQL NULL instead of being handed to the converter.
        statement.bindNumberOrNull(start + 6, tempRef_start != null ? dateConverter.getDBValue(tempRef_start) : null);
        Date tempRef_end = model.mEnd;
        statement.bindNumberOrNull(start + 7, tempRef_end != null ? dateConverter.getDBValue(tempRef_end) : null);
        statement.bindStringOrNull(start + 8, model.mDivisionCode);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Period model) {
        // ContentValues keys carry the same backticks as the SQL names; this path fills the same
        // eight columns as bindToInsertStatement, with the same null and boolean handling.
        values.put("`user`", model.mUser);
        values.put("`code`", model.mCode);
        values.put("`position`", model.mPosition);
        values.put("`description`", model.mDescription);
        values.put("`isFinal`", model.mFinal ? 1 : 0);
        Date tempRef_start = model.mStart;
        values.put("`start`", tempRef_start != null ? dateConverter.getDBValue(tempRef_start) : null);
        Date tempRef_end = model.mEnd;
        values.put("`end`", tempRef_end != null ? dateConverter.getDBValue(tempRef_end) : null);
        values.put("`miur`", model.mDivisionCode);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Period model) {
        // Indexes 1 to 8 fill the SET list in column order; 9 and 10 fill the WHERE clause with
        // the model's current user and code.
        statement.bindStringOrNull(1, model.mUser);
        statement.bindStringOrNull(2, model.mCode);
        statement.bindLong(3, model.mPosition);
        statement.bindStringOrNull(4, model.mDescription);
        statement.bindLong(5, model.mFinal ? 1L : 0L);
        Date tempRef_start = model.mStart;
        statement.bindNumberOrNull(6, tempRef_start != null ? dateConverter.getDBValue(tempRef_start) : null);
        Date tempRef_end = model.mEnd;
        statement.bindNumberOrNull(7, tempRef_end != null ? dateConverter.getDBValue(tempRef_end) : null);
        statement.bindStringOrNull(8, model.mDivisionCode);
        statement.bindStringOrNull(9, model.mUser);
        statement.bindStringOrNull(10, model.mCode);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Period model) {
        // Only the key pair is bound, matching the two placeholders of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.mUser);
        statement.bindStringOrNull(2, model.mCode);
    }

    @Override
    public final boolean exists(Period model, DatabaseWrapper wrapper) {
        // Looks for a row with this model's user and code by running a count query over the clause
        // from getPrimaryConditionClause.
        return SQLite.selectCountOf()
                .from(Period.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Period model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The two conditions are joined with AND, so a row must match user and code together.
        clause.and(user.eq(model.mUser));
        clause.and(code.eq(model.mCode));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `period`(`user`,`code`,`position`,`description`,`isFinal`,`start`,`end`,`miur`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `period` SET `user`=?,`code`=?,`position`=?,`description`=?,`isFinal`=?,`start`=?,`end`=?,`miur`=? WHERE `user`=? AND `code`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `period` WHERE `user`=? AND `code`=?";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Period model) {
        // Plain text and int columns use the OrDefault getters; isFinal, start and end are read by
        // hand below because they need a null check or conversion.
        model.mUser = cursor.getStringOrDefault("user");
        model.mCode = cursor.getStringOrDefault("code");
        model.mPosition = cursor.getIntOrDefault("position");
        model.mDescription = cursor.getStringOrDefault("description");
        int index_isFinal = cursor.getColumnIndex("isFinal");
        // A missing column (index -1) or a NULL value leaves the flag false instead of failing.
        if (index_isFinal != -1 && !cursor.isNull(index_isFinal)) {
            model.mFinal = cursor.getBoolean(index_isFinal);
        } else {
            model.mFinal = false;
        }
        int index_start = cursor.getColumnIndex("start");
        if (index_start != -1 && !cursor.isNull(index_start)) {
            model.mStart = dateConverter.getModelValue(cursor.getLong(index_start));
        } else {
            // A missing or NULL date still goes through the converter, so the field gets whatever
            // DateConverter returns for null.
            model.mStart = dateConverter.getModelValue(null);
        }
        int index_end = cursor.getColumnIndex("end");
        if (index_end != -1 && !cursor.isNull(index_end)) {
            model.mEnd = dateConverter.getModelValue(cursor.getLong(index_end));
        } else {
            model.mEnd = dateConverter.getModelValue(null);
        }
        // The miur column fills mDivisionCode, the same field the insert and update methods bind
        // to it.
        model.mDivisionCode = cursor.getStringOrDefault("miur");
    }

    @Override
    public final Period newInstance() {
        // Returns a blank Period for loadFromCursor to fill.
        return new Period();
    }
}
