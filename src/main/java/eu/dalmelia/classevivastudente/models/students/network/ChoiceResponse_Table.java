/*
 * Maps ChoiceResponse objects to rows of the `accounts` table for DBFlow. Five text columns are
 * bound directly. lastLogin goes through a DateConverter taken from the database holder in the
 * constructor: a Date becomes a Long on the way in, and a Long becomes a Date in loadFromCursor.
 * Rows are keyed by email plus identity, and that pair drives getPrimaryConditionClause, exists,
 * the update WHERE clause and the delete statement. Bind positions follow the column order in the
 * SQL strings, so both must change together.
 */
package eu.dalmelia.classevivastudente.models.students.network;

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

public final class ChoiceResponse_Table extends ModelAdapter<ChoiceResponse> {
    public static final Property<String> email;
    public static final Property<String> schoolCode;
    public static final Property<String> identity;
    public static final Property<String> name;
    public static final Property<String> schoolName;
    /**
     * The getter looks up the registered ChoiceResponse_Table instance and returns its converter,
     * because a static field cannot reach the converter held by an adapter instance.
     */
    public static final TypeConvertedProperty<Long, Date> lastLogin;
    public static final IProperty[] ALL_COLUMN_PROPERTIES;
    /**
     * Set once in the constructor and used by every bind and load step that touches lastLogin.
     */
    private final DateConverter global_typeConverterDateConverter;

    static {
        email = new Property<String>(ChoiceResponse.class, "email");
        schoolCode = new Property<String>(ChoiceResponse.class, "schoolCode");
        identity = new Property<String>(ChoiceResponse.class, "identity");
        name = new Property<String>(ChoiceResponse.class, "name");
        schoolName = new Property<String>(ChoiceResponse.class, "schoolName");
        lastLogin = new TypeConvertedProperty<Long, Date>(ChoiceResponse.class, "lastLogin", true, new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> clazz) {
                return ((ChoiceResponse_Table) FlowManager.getInstanceAdapter(clazz)).global_typeConverterDateConverter;
            }
        });
        ALL_COLUMN_PROPERTIES = new IProperty[]{email, schoolCode, identity, name, schoolName, lastLogin};
    }

    /**
     * The Date converter is fetched from the holder argument and cast to DateConverter, while the
     * definition argument goes to the base adapter.
     */
    public ChoiceResponse_Table(DatabaseHolder databaseDefinition, DatabaseDefinition holderDefinition) {
        super(holderDefinition);
        this.global_typeConverterDateConverter = (DateConverter) databaseDefinition.getTypeConverterForClass(Date.class);
    }

    /**
     * Positions n+1 to n+6 match the column list of getCompiledStatementQuery. A null mLastLogin
     * binds NULL without calling the converter.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ChoiceResponse response, int n) {
        statement.bindStringOrNull(n + 1, response.mEmail);
        statement.bindStringOrNull(n + 2, response.mSchoolCode);
        statement.bindStringOrNull(n + 3, response.mIdentity);
        statement.bindStringOrNull(n + 4, response.mName);
        statement.bindStringOrNull(n + 5, response.mSchoolName);
        Long dbLastLogin = response.mLastLogin != null ? this.global_typeConverterDateConverter.getDBValue(response.mLastLogin) : null;
        statement.bindNumberOrNull(n + 6, dbLastLogin);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, ChoiceResponse response) {
        contentValues.put("`email`", response.mEmail);
        contentValues.put("`schoolCode`", response.mSchoolCode);
        contentValues.put("`identity`", response.mIdentity);
        contentValues.put("`name`", response.mName);
        contentValues.put("`schoolName`", response.mSchoolName);
        Long dbLastLogin = response.mLastLogin != null ? this.global_typeConverterDateConverter.getDBValue(response.mLastLogin) : null;
        contentValues.put("`lastLogin`", dbLastLogin);
    }

    /**
     * Positions 1 to 6 fill the SET list, and 7 and 8 fill the WHERE clause with email and
     * identity, read from the same model fields.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ChoiceResponse response) {
        statement.bindStringOrNull(1, response.mEmail);
        statement.bindStringOrNull(2, response.mSchoolCode);
        statement.bindStringOrNull(3, response.mIdentity);
        statement.bindStringOrNull(4, response.mName);
        statement.bindStringOrNull(5, response.mSchoolName);
        Long dbLastLogin = response.mLastLogin != null ? this.global_typeConverterDateConverter.getDBValue(response.mLastLogin) : null;
        statement.bindNumberOrNull(6, dbLastLogin);
        statement.bindStringOrNull(7, response.mEmail);
        statement.bindStringOrNull(8, response.mIdentity);
    }

    @Override
    public final boolean exists(ChoiceResponse response, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(ChoiceResponse.class).where(new SQLOperator[]{this.getPrimaryConditionClause(response)}).hasData(wrapper);
    }

    /**
     * Must name the same two columns as the PRIMARY KEY in getCreationQuery.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(ChoiceResponse response) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ChoiceResponse_Table.email.eq(response.mEmail));
        clause.and(ChoiceResponse_Table.identity.eq(response.mIdentity));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ChoiceResponse response) {
        response.mEmail = cursor.getStringOrDefault("email");
        response.mSchoolCode = cursor.getStringOrDefault("schoolCode");
        response.mIdentity = cursor.getStringOrDefault("identity");
        response.mName = cursor.getStringOrDefault("name");
        response.mSchoolName = cursor.getStringOrDefault("schoolName");
        int n = cursor.getColumnIndex("lastLogin");
        // A missing column (index -1) or a NULL value still goes through the converter, passing it
        // a null Long.
        if ((n == -1 || cursor.isNull(n))) {
            response.mLastLogin = this.global_typeConverterDateConverter.getModelValue((Long) null);
        } else {
            response.mLastLogin = this.global_typeConverterDateConverter.getModelValue(Long.valueOf(cursor.getLong(n)));
        }
    }

    @Override
    public final ChoiceResponse newInstance() {
        return new ChoiceResponse();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `accounts`(`email`,`schoolCode`,`identity`,`name`,`schoolName`,`lastLogin`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Only the email and identity pair forms the primary key, and no column is declared NOT NULL.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `accounts`(`email` TEXT, `schoolCode` TEXT, `identity` TEXT, `name` TEXT, `schoolName` TEXT, `lastLogin` INTEGER, PRIMARY KEY(`email`, `identity`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `accounts` WHERE `email`=? AND `identity`=?";
    }

    @Override
    public final String getTableName() {
        return "`accounts`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `accounts` SET `email`=?,`schoolCode`=?,`identity`=?,`name`=?,`schoolName`=?,`lastLogin`=? WHERE `email`=? AND `identity`=?";
    }

    @Override
    public final Class<ChoiceResponse> getModelClass() {
        return ChoiceResponse.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * The first switch turns the quoted name into the column's index in ALL_COLUMN_PROPERTIES, and
     * the second turns that index into the property. For example, "schoolCode" becomes
     * "`schoolCode`", then 1, then schoolCode. An unknown name leaves n at -1, which reaches the
     * default branch and throws. Index 0 falls out of the second switch and returns email.
     */
    @Override
    public final Property getProperty(String columnName) {
        int n = -1;
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`email`": {
                n = 0;
                break;
            }
            case "`identity`": {
                n = 2;
                break;
            }
            case "`name`": {
                n = 3;
                break;
            }
            case "`schoolCode`": {
                n = 1;
                break;
            }
            case "`schoolName`": {
                n = 4;
                break;
            }
            case "`lastLogin`": {
                n = 5;
                break;
            }
        }
        switch (n) {
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
            case 5: {
                return lastLogin;
            }
            case 4: {
                return schoolName;
            }
            case 3: {
                return name;
            }
            case 2: {
                return identity;
            }
            case 1: {
                return schoolCode;
            }
            case 0:
        }
        return email;
    }

    /**
     * Bind order matches the WHERE clause of getDeleteStatementQuery: email, then identity.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ChoiceResponse response) {
        databaseStatement.bindStringOrNull(1, response.mEmail);
        databaseStatement.bindStringOrNull(2, response.mIdentity);
    }
}
