package eu.dalmelia.classevivastudente.models.students;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.f_2;

import d.g.a.a.c.h_2;
import d.g.a.a.f.f.n_2;
import d.g.a.a.f.f.p_2;
import d.g.a.a.f.f.q_2;
import d.g.a.a.f.f.w.a;
import d.g.a.a.f.f.w.b;
import d.g.a.a.f.f.w.c_2;
import d.g.a.a.g.g_2;
import d.g.a.a.g.l.i_2;
import d.g.a.a.g.l.j_2;

import java.util.Date;

/**
 * Adapter for the `users` table. username is the primary key, and exists, update and delete match
 * on it alone.
 */
public final class User_Table extends g_2<User> {
    public static final b<String> username = new b<>(User.class, "username");

    public static final b<String> password = new b<>(User.class, "password");

    public static final b<String> identity = new b<>(User.class, "identity");

    /**
     * lastLogin is stored as a Long. The converter is taken from the registered User_Table adapter
     * for the class, the same instance the constructor fills from the holder.
     */
    public static final c_2<Long, Date> lastLogin = new c_2<>(User.class, "lastLogin", true, new c_2.b() {
        public h_2 getTypeConverter(Class<?> cls) {
            return ((User_Table) f_2.c(cls)).global_typeConverterDateConverter;
        }
    });

    public static final a[] ALL_COLUMN_PROPERTIES = new a[]{username, password, identity, lastLogin};
    private final d.g.a.a.c.f_2 global_typeConverterDateConverter;

    @Override
    public final Class<User> getModelClass() {
        return User.class;
    }

    @Override
    public final b getProperty(String columnName) {
        int column = -1;
        // Column names are compared in backtick-quoted form. Any other name leaves column at -1
        // and throws below.
        String quotedName = d.g.a.a.f.c_2.d(columnName);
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
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public User_Table(com.raizlabs.android.dbflow.config.c_2 holder, com.raizlabs.android.dbflow.config.b database) {
        super(database);
        this.global_typeConverterDateConverter = (d.g.a.a.c.f_2) holder.c(Date.class);
    }

    @Override
    public final void bindToInsertStatement(d.g.a.a.g.l.g_2 statement, User user, int i) {
        statement.b(i + 1, user.mUsername);
        statement.b(i + 2, user.mPassword);
        statement.b(i + 3, user.mIdentity);
        Date date = user.mLastLogin;
        // A null date binds NULL and does not reach the converter.
        statement.a(i + 4, date != null ? this.global_typeConverterDateConverter.a(date) : null);
    }

    @Override
    public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 statement, User user) {
        statement.b(1, user.mUsername);
        statement.b(2, user.mPassword);
        statement.b(3, user.mIdentity);
        Date date = user.mLastLogin;
        statement.a(4, date != null ? this.global_typeConverterDateConverter.a(date) : null);
        // The WHERE value is the current mUsername. After a rename, update looks for a row under
        // the new name.
        statement.b(5, user.mUsername);
    }

    @Override
    public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 statement, User user) {
        statement.b(1, user.mUsername);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, User user) {
        contentValues.put("`username`", user.mUsername);
        contentValues.put("`password`", user.mPassword);
        contentValues.put("`identity`", user.mIdentity);
        Date date = user.mLastLogin;
        contentValues.put("`lastLogin`", date != null ? this.global_typeConverterDateConverter.a(date) : null);
    }

    @Override
    public final void loadFromCursor(j_2 cursor, User user) {
        user.mUsername = cursor.e("username");
        user.mPassword = cursor.e("password");
        user.mIdentity = cursor.e("identity");
        int columnIndex = cursor.getColumnIndex("lastLogin");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            // A missing or NULL column is passed to the converter as a null Long.
            user.mLastLogin = this.global_typeConverterDateConverter.a((Long) null);
        } else {
            user.mLastLogin = this.global_typeConverterDateConverter.a(Long.valueOf(cursor.getLong(columnIndex)));
        }
    }

    @Override
    public final boolean exists(User user, i_2 wrapper) {
        return q_2.b().a(User.class).a(new p_2[]{getPrimaryConditionClause(user)}).d(wrapper);
    }

    @Override
    public final n_2 getPrimaryConditionClause(User user) {
        n_2 clause = n_2.p();
        clause.a(username.b(user.mUsername));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Plain INSERT with no OR REPLACE. With UNIQUE ON CONFLICT FAIL on username, inserting an
        // existing username fails instead of overwriting it.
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
