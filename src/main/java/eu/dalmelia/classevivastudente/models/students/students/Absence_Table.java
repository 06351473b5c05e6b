/*
 * Maps Absence to the SQLite table absences for DBFlow. Each static Property names one column, and
 * the bind and load methods read and write the model's package-private fields directly, which
 * requires this class to share Absence's package. Rows are keyed by the pair (id, user), so one
 * event id can be stored once per user. Dates pass through the DateConverter taken from the
 * database holder and are stored in an INTEGER column. Column order in the insert and update
 * queries fixes the parameter positions used by the bind methods, so the queries, the bind methods
 * and ALL_COLUMN_PROPERTIES must change together.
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
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class Absence_Table extends ModelAdapter<Absence> {
    /**
     * Primary Key
     */
    public static final Property<Integer> id = new Property<Integer>(Absence.class, "id");
    /**
     * Primary Key
     */
    public static final Property<String> user = new Property<String>(Absence.class, "user");
    public static final Property<String> code = new Property<String>(Absence.class, "code");
    /**
     * The converter getter looks up the adapter registered for the model class through FlowManager
     * and reuses its dateConverter. Queries on this property therefore convert Date values with
     * the converter obtained from the holder at construction.
     */
    public static final TypeConvertedProperty<Long, Date> date = new TypeConvertedProperty<Long, Date>(Absence.class, "date", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((Absence_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
                }
            }
    );
    /**
     * Column position holds Absence's mHourPosition.
     */
    public static final Property<Integer> position = new Property<Integer>(Absence.class, "position");
    public static final Property<Integer> value = new Property<Integer>(Absence.class, "value");
    public static final Property<Boolean> justified = new Property<Boolean>(Absence.class, "justified");
    public static final Property<String> reasonCode = new Property<String>(Absence.class, "reasonCode");
    public static final Property<String> reasonDescription = new Property<String>(Absence.class, "reasonDescription");
    public static final Property<Integer> index = new Property<Integer>(Absence.class, "index");
    /**
     * Converts between Date and the stored INTEGER value for binding and loading.
     */
    private final DateConverter dateConverter;

    /**
     * Order matches the columns in getCreationQuery and the insert statement.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, user, code, date, position, value, justified, reasonCode, reasonDescription, index};

    public Absence_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder must have a DateConverter registered for Date; any other converter type makes
        // this cast throw.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<Absence> getModelClass() {
        return Absence.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getTableName() {
        return "`absences`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Accepts quoted or plain names, since quoteIfNeeded turns "id" into "`id`" before the
        // switch. Any name not listed throws IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`user`": {
                return user;
            }
            case "`code`": {
                return code;
            }
            case "`date`": {
                return date;
            }
            case "`position`": {
                return position;
            }
            case "`value`": {
                return value;
            }
            case "`justified`": {
                return justified;
            }
            case "`reasonCode`": {
                return reasonCode;
            }
            case "`reasonDescription`": {
                return reasonDescription;
            }
            case "`index`": {
                return index;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Binds positions 1 to 10 shifted by start, in insert-query column order; with start 0, id
     * goes to 1 and index goes to 10. A null date is bound as SQL NULL, and the boolean is bound
     * as 1 or 0.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Absence model, int start) {
        statement.bindLong(1 + start, model.mId);
        statement.bindStringOrNull(2 + start, model.mUser);
        statement.bindStringOrNull(3 + start, model.mCode);
        Date dateSupport = model.mDate;
        statement.bindNumberOrNull(4 + start, dateSupport != null ? dateConverter.getDBValue(dateSupport) : null);
        statement.bindLong(5 + start, model.mHourPosition);
        statement.bindLong(6 + start, model.mValue);
        statement.bindLong(7 + start, model.mJustified ? 1L : 0L);
        statement.bindStringOrNull(8 + start, model.mReasonCode);
        statement.bindStringOrNull(9 + start, model.mReasonDescription);
        statement.bindLong(10 + start, model.mIndex);
    }

    /**
     * The two values fill the WHERE id and user placeholders of getDeleteStatementQuery.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Absence model) {
        statement.bindLong(1, model.mId);
        statement.bindStringOrNull(2, model.mUser);
    }

    /**
     * Positions 1 to 10 fill the SET list and 11 to 12 fill the WHERE key. Both use the model's
     * current id and user, so an update rewrites the key with the same values and cannot move a
     * row to a different key.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Absence model) {
        statement.bindLong(1, model.mId);
        statement.bindStringOrNull(2, model.mUser);
        statement.bindStringOrNull(3, model.mCode);
        Date dateSupport = model.mDate;
        statement.bindNumberOrNull(4, dateSupport != null ? dateConverter.getDBValue(dateSupport) : null);
        statement.bindLong(5, model.mHourPosition);
        statement.bindLong(6, model.mValue);
        statement.bindLong(7, model.mJustified ? 1L : 0L);
        statement.bindStringOrNull(8, model.mReasonCode);
        statement.bindStringOrNull(9, model.mReasonDescription);
        statement.bindLong(10, model.mIndex);
        statement.bindLong(11, model.mId);
        statement.bindStringOrNull(12, model.mUser);
    }

    /**
     * Keys are the backtick-quoted column names. A null date is stored as null, and justified is
     * stored as 1 or 0.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, Absence model) {
        values.put("`id`", model.mId);
        values.put("`user`", model.mUser);
        values.put("`code`", model.mCode);
        Date dateSupport = model.mDate;
        values.put("`date`", dateSupport != null ? dateConverter.getDBValue(dateSupport) : null);
        values.put("`position`", model.mHourPosition);
        values.put("`value`", model.mValue);
        values.put("`justified`", model.mJustified ? 1 : 0);
        values.put("`reasonCode`", model.mReasonCode);
        values.put("`reasonDescription`", model.mReasonDescription);
        values.put("`index`", model.mIndex);
    }

    /**
     * Runs a count query restricted by the (id, user) clause; true means a row with that key is
     * present.
     */
    @Override
    public final boolean exists(Absence model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(Absence.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Absence model) {
        // Both key columns are combined with AND, matching the composite primary key.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.mId));
        clause.and(user.eq(model.mUser));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // The index column is backtick-quoted because INDEX is an SQL keyword; the primary key is
        // the pair (id, user).
        return "CREATE TABLE IF NOT EXISTS `absences`(`id` INTEGER, `user` TEXT, `code` TEXT, `date` INTEGER, `position` INTEGER, `value` INTEGER, `justified` INTEGER, `reasonCode` TEXT, `reasonDescription` TEXT, `index` INTEGER, PRIMARY KEY(`id`, `user`))";
    }

    /**
     * Fills an existing model from the current cursor row. Columns that are absent fall back to
     * the cursor's defaults, and an absent or NULL justified column becomes false.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, Absence model) {
        model.mId = cursor.getIntOrDefault("id");
        model.mUser = cursor.getStringOrDefault("user");
        model.mCode = cursor.getStringOrDefault("code");
        int index_date = cursor.getColumnIndex("date");
        if (index_date != -1 && !cursor.isNull(index_date)) {
            model.mDate = dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_date)));
        } else {
            // A missing or NULL date is still passed through the converter, which receives null.
            model.mDate = dateConverter.getModelValue((Long) null);
        }
        model.mHourPosition = cursor.getIntOrDefault("position");
        model.mValue = cursor.getIntOrDefault("value");
        int index_justified = cursor.getColumnIndex("justified");
        if (index_justified != -1 && !cursor.isNull(index_justified)) {
            model.mJustified = cursor.getBoolean(index_justified);
        } else {
            model.mJustified = false;
        }
        model.mReasonCode = cursor.getStringOrDefault("reasonCode");
        model.mReasonDescription = cursor.getStringOrDefault("reasonDescription");
        model.mIndex = cursor.getIntOrDefault("index");
    }

    @Override
    public final Absence newInstance() {
        return new Absence();
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Placeholders 11 and 12 are the WHERE key that bindToUpdateStatement fills last.
        return "UPDATE `absences` SET `id`=?,`user`=?,`code`=?,`date`=?,`position`=?,`value`=?,`justified`=?,`reasonCode`=?,`reasonDescription`=?,`index`=? WHERE `id`=? AND `user`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `absences`(`id`,`user`,`code`,`date`,`position`,`value`,`justified`,`reasonCode`,`reasonDescription`,`index`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `absences` WHERE `id`=? AND `user`=?";
    }
}
