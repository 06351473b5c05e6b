/*
 * Maps Day objects onto the `calendar` SQLite table for DBFlow, using a composite key of user and
 * date. The bind methods write fields into prepared-statement slots in the order of the SQL
 * strings at the end of the class, and a DateConverter taken from the database holder turns the
 * date into an INTEGER; loadFromCursor converts it back. Because the key has two columns, delete
 * binds two values, update binds six, and the primary condition clause joins user and date with
 * AND.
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

public final class Day_Table extends ModelAdapter<Day> {
    public static final Property<String> user = new Property<>(Day.class, "user");
    /**
     * A static field cannot read the instance converter field, so the getter reaches the adapter
     * instance through FlowManager to get its converter.
     */
    public static final TypeConvertedProperty<Long, Date> date = new TypeConvertedProperty<>(Day.class, "date", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> cls) {
            return ((Day_Table) FlowManager.getInstanceAdapter(cls)).global_typeConverterDateConverter;
        }
    });
    public static final Property<Integer> dayOfWeek = new Property<>(Day.class, "dayOfWeek");
    public static final Property<String> status = new Property<>(Day.class, "status");
    /**
     * The order matches the column lists in the insert, update and creation SQL.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {user, date, dayOfWeek, status};
    private final DateConverter global_typeConverterDateConverter;

    public Day_Table(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        this.global_typeConverterDateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<Day> getModelClass() {
        return Day.class;
    }

    @Override
    public final Property getProperty(String str) {
        // quoteIfNeeded adds backticks to a bare name, so quoted and unquoted names both match;
        // unknown names throw.
        switch (QueryBuilder.quoteIfNeeded(str)) {
            case "`user`":
                return user;
            case "`date`":
                return date;
            case "`dayOfWeek`":
                return dayOfWeek;
            case "`status`":
                return status;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Day day) {
        // Slots 1 and 2 are the two key columns of getDeleteStatementQuery. A null date binds SQL
        // NULL, which `date`=? never matches.
        statement.bindStringOrNull(1, day.mUser);
        Date dayDate = day.mDate;
        statement.bindNumberOrNull(2, dayDate != null ? this.global_typeConverterDateConverter.getDBValue(dayDate) : null);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Day day, int offset) {
        statement.bindStringOrNull(offset + 1, day.mUser);
        Date dayDate = day.mDate;
        statement.bindNumberOrNull(offset + 2, dayDate != null ? this.global_typeConverterDateConverter.getDBValue(dayDate) : null);
        // dayOfWeek is a primitive int, so it is always bound as a number and never as NULL.
        statement.bindLong(offset + 3, day.mDayOfWeek);
        statement.bindStringOrNull(offset + 4, day.mStatus);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Day day) {
        contentValues.put("`user`", day.mUser);
        Date dayDate = day.mDate;
        contentValues.put("`date`", dayDate != null ? this.global_typeConverterDateConverter.getDBValue(dayDate) : null);
        contentValues.put("`dayOfWeek`", Integer.valueOf(day.mDayOfWeek));
        contentValues.put("`status`", day.mStatus);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Day day) {
        statement.bindStringOrNull(1, day.mUser);
        Date dayDate = day.mDate;
        // The date is converted once and reused for slot 2 in SET and slot 6 in WHERE; e.g. user u
        // with a date stored as 1000 binds u, 1000, day of week, status, u, 1000.
        Long dateValue = dayDate != null ? this.global_typeConverterDateConverter.getDBValue(dayDate) : null;
        statement.bindNumberOrNull(2, dateValue);
        statement.bindLong(3, day.mDayOfWeek);
        statement.bindStringOrNull(4, day.mStatus);
        statement.bindStringOrNull(5, day.mUser);
        statement.bindNumberOrNull(6, dateValue);
    }

    @Override
    public final boolean exists(Day day, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(Day.class).where(new SQLOperator[]{getPrimaryConditionClause(day)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Day day) {
        OperatorGroup group = OperatorGroup.clause();
        group.and(user.eq(day.mUser));
        Date dayDate = day.mDate;
        // invertProperty compares against the raw Long column value, so the converted number is
        // passed rather than the Date itself.
        group.and(date.invertProperty().eq(dayDate != null ? this.global_typeConverterDateConverter.getDBValue(dayDate) : null));
        return group;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Day day) {
        day.mUser = cursor.getStringOrDefault("user");
        int dateIndex = cursor.getColumnIndex("date");
        // A missing or NULL date is passed to the converter as null instead of building a Date
        // from 0.
        if (dateIndex == -1 || cursor.isNull(dateIndex)) {
            day.mDate = this.global_typeConverterDateConverter.getModelValue((Long) null);
        } else {
            day.mDate = this.global_typeConverterDateConverter.getModelValue(Long.valueOf(cursor.getLong(dateIndex)));
        }
        // A missing or NULL dayOfWeek falls back to the cursor's int default.
        day.mDayOfWeek = cursor.getIntOrDefault("dayOfWeek");
        day.mStatus = cursor.getStringOrDefault("status");
    }

    @Override
    public final Day newInstance() {
        return new Day();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `calendar`(`user`,`date`,`dayOfWeek`,`status`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The composite primary key allows at most one row for each pair of user and stored date
        // value.
        return "CREATE TABLE IF NOT EXISTS `calendar`(`user` TEXT, `date` INTEGER, `dayOfWeek` INTEGER, `status` TEXT, PRIMARY KEY(`user`, `date`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `calendar` WHERE `user`=? AND `date`=?";
    }

    @Override
    public final String getTableName() {
        return "`calendar`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `calendar` SET `user`=?,`date`=?,`dayOfWeek`=?,`status`=? WHERE `user`=? AND `date`=?";
    }
}
