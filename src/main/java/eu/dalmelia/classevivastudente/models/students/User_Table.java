/*
 * Maps User models to the SQLite table users for DBFlow, with username as the only primary-key
 * column. String fields bind directly, while lastLogin goes through a DateConverter, taken from
 * the DatabaseHolder in the constructor, and is stored as INTEGER. The lastLogin Property fetches
 * that same converter from the registered adapter instance whenever queries need it. Inserts use
 * plain INSERT, and the username column fails on conflict, so inserting an existing username is
 * rejected rather than replacing the row.
 */
package eu.dalmelia.classevivastudente.models.students;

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

public final class User_Table extends ModelAdapter<User> {
    public static final Property<String> username = new Property<>(User.class, "username");

    public static final Property<String> password = new Property<>(User.class, "password");

    public static final Property<String> identity = new Property<>(User.class, "identity");

    /**
     * The converter getter looks up the User_Table adapter that FlowManager holds for the class
     * and uses its DateConverter, so this Property shares the instance created in the constructor.
     */
    public static final TypeConvertedProperty<Long, Date> lastLogin = new TypeConvertedProperty<>(User.class, "lastLogin", true, new TypeConvertedProperty.TypeConverterGetter() {
        public TypeConverter getTypeConverter(Class<?> cls) {
            return ((User_Table) FlowManager.getInstanceAdapter(cls)).global_typeConverterDateConverter;
        }
    });

    /**
     * Column order here matches the placeholders of the insert statement.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{username, password, identity, lastLogin};
    private final DateConverter global_typeConverterDateConverter;

    @Override
    public final Class<User> getModelClass() {
        return User.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        int column = -1;
        // quoteIfNeeded lets "lastLogin" and "`lastLogin`" both reach index 3, which returns
        // lastLogin. Any other unknown name leaves -1 and throws IllegalArgumentException.
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`username`":
                column = 0;
                break;
            case "`lastLogin`":
                column = 3;
                break;
            case "`password`":
                column = 1;
                break;
            case "`identity`":
                column = 2;
                break;
        }
        if (column != 0) {
            if (column != 1) {
                if (column == 2) {
                    return identity;
                }
                if (column != 3) {
                    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
                }
                return lastLogin;
            }
            return password;
        }
        return username;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public User_Table(DatabaseHolder holder, DatabaseDefinition database) {
        super(database);
        // The holder's converter for Date must be a DateConverter, or this cast throws
        // ClassCastException; every Date bind and read below relies on it.
        this.global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, User user, int i) {
        statement.bindStringOrNull(i + 1, user.mUsername);
        statement.bindStringOrNull(i + 2, user.mPassword);
        statement.bindStringOrNull(i + 3, user.mIdentity);
        Date date = user.mLastLogin;
        statement.bindNumberOrNull(i + 4, date != null ? this.global_typeConverterDateConverter.getDBValue(date) : null);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, User user) {
        statement.bindStringOrNull(1, user.mUsername);
        statement.bindStringOrNull(2, user.mPassword);
        statement.bindStringOrNull(3, user.mIdentity);
        Date date = user.mLastLogin;
        statement.bindNumberOrNull(4, date != null ? this.global_typeConverterDateConverter.getDBValue(date) : null);
        statement.bindStringOrNull(5, user.mUsername);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, User user) {
        // The username alone identifies the row, so nothing else is bound.
        statement.bindStringOrNull(1, user.mUsername);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, User user) {
        contentValues.put("`username`", user.mUsername);
        contentValues.put("`password`", user.mPassword);
        contentValues.put("`identity`", user.mIdentity);
        Date date = user.mLastLogin;
        contentValues.put("`lastLogin`", date != null ? this.global_typeConverterDateConverter.getDBValue(date) : null);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, User user) {
        user.mUsername = cursor.getStringOrDefault("username");
        user.mPassword = cursor.getStringOrDefault("password");
        user.mIdentity = cursor.getStringOrDefault("identity");
        int columnIndex = cursor.getColumnIndex("lastLogin");
        // A missing or NULL lastLogin column passes null to the converter; otherwise the stored
        // Long is converted back to a Date.
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            user.mLastLogin = this.global_typeConverterDateConverter.getModelValue((Long) null);
        } else {
            user.mLastLogin = this.global_typeConverterDateConverter.getModelValue(Long.valueOf(cursor.getLong(columnIndex)));
        }
    }

    @Override
    public final boolean exists(User user, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(User.class).where(new SQLOperator[]{getPrimaryConditionClause(user)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(User user) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(username.eq(user.mUsername));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // No OR REPLACE here: with the column declared UNIQUE ON CONFLICT FAIL, a duplicate
        // username makes the insert fail.
        return "INSERT INTO `users`(`username`,`password`,`identity`,`lastLogin`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`users`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `users` SET `username`=?,`password`=?,`identity`=?,`lastLogin`=? WHERE `username`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `users` WHERE `username`=?";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `users`(`username` TEXT UNIQUE ON CONFLICT FAIL, `password` TEXT, `identity` TEXT, `lastLogin` INTEGER, PRIMARY KEY(`username`))";
    }

    @Override
    public final User newInstance() {
        return new User();
    }
}
