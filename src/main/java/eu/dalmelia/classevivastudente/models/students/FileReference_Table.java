/*
 * Maps FileReference models to the SQLite table fileReferences for DBFlow. Static Property objects
 * name the five columns, and the bind methods copy model fields into prepared statements or
 * ContentValues in the same column order the SQL strings use. Rows are keyed by the four columns
 * id, posizione, type and user, so path is the only non-key column. The type enum is stored as its
 * name() text and turned back with valueOf when a cursor is read. An insert replaces any row with
 * the same key, both through the INSERT OR REPLACE statement and through the REPLACE conflict
 * action.
 */
package eu.dalmelia.classevivastudente.models.students;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class FileReference_Table extends ModelAdapter<FileReference> {
    public static final Property<Integer> id = new Property<>(FileReference.class, "id");

    public static final Property<Integer> posizione = new Property<>(FileReference.class, "posizione");

    /**
     * Typed on both the stored String and the model's Type enum, since the column keeps the enum's
     * name() rather than the enum itself.
     */
    public static final WrapperProperty<String, FileReference.Type> type = new WrapperProperty<>(FileReference.class, "type");

    public static final Property<String> path = new Property<>(FileReference.class, "path");

    public static final Property<String> user = new Property<>(FileReference.class, "user");

    /**
     * Listed in column order, the same order as the placeholders of getCompiledStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, posizione, type, path, user};

    @Override
    public final Class<FileReference> getModelClass() {
        return FileReference.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so "type" and "`type`" both reach the same
        // case.
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        int column = -1;
        switch (quotedName) {
            case "`type`":
                column = 2;
                break;
            case "`posizione`":
                column = 1;
                break;
            case "`path`":
                column = 3;
                break;
            case "`user`":
                column = 4;
                break;
            case "`id`":
                column = 0;
                break;
        }
        // Maps the switch's index back to its Property, so "posizione" gives 1 and returns
        // posizione. A name that matches no case leaves column at -1 and ends in the
        // IllegalArgumentException.
        if (column != 0) {
            if (column != 1) {
                if (column == 2) {
                    return type;
                }
                if (column == 3) {
                    return path;
                }
                if (column != 4) {
                    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
                }
                return user;
            }
            return posizione;
        }
        return id;
    }

    public FileReference_Table(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, FileReference fileReference, int i) {
        statement.bindLong(i + 1, fileReference.mId);
        statement.bindLong(i + 2, fileReference.mPosition);
        FileReference.Type fileType = fileReference.mType;
        String userValue = null;
        // A null Type binds SQL NULL; otherwise the enum's name() text is stored.
        statement.bindStringOrNull(i + 3, fileType != null ? fileType.name() : null);
        statement.bindStringOrNull(i + 4, fileReference.mPath);
        if (fileReference.mUser != null) {
            userValue = fileReference.mUser;
        }
        statement.bindStringOrNull(i + 5, userValue);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, FileReference fileReference) {
        statement.bindLong(1, fileReference.mId);
        statement.bindLong(2, fileReference.mPosition);
        FileReference.Type fileType = fileReference.mType;
        String userValue = null;
        String name = fileType != null ? fileType.name() : null;
        statement.bindStringOrNull(3, name);
        statement.bindStringOrNull(4, fileReference.mPath);
        statement.bindStringOrNull(5, fileReference.mUser);
        statement.bindLong(6, fileReference.mId);
        statement.bindLong(7, fileReference.mPosition);
        statement.bindStringOrNull(8, name);
        if (fileReference.mUser != null) {
            userValue = fileReference.mUser;
        }
        statement.bindStringOrNull(9, userValue);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, FileReference fileReference) {
        statement.bindLong(1, fileReference.mId);
        statement.bindLong(2, fileReference.mPosition);
        FileReference.Type fileType = fileReference.mType;
        String userValue = null;
        statement.bindStringOrNull(3, fileType != null ? fileType.name() : null);
        if (fileReference.mUser != null) {
            userValue = fileReference.mUser;
        }
        statement.bindStringOrNull(4, userValue);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, FileReference fileReference) {
        contentValues.put("`id`", Integer.valueOf(fileReference.mId));
        contentValues.put("`posizione`", Integer.valueOf(fileReference.mPosition));
        FileReference.Type fileType = fileReference.mType;
        String userValue = null;
        contentValues.put("`type`", fileType != null ? fileType.name() : null);
        contentValues.put("`path`", fileReference.mPath);
        if (fileReference.mUser != null) {
            userValue = fileReference.mUser;
        }
        contentValues.put("`user`", userValue);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, FileReference fileReference) {
        fileReference.mId = cursor.getIntOrDefault("id");
        fileReference.mPosition = cursor.getIntOrDefault("posizione");
        int columnIndex = cursor.getColumnIndex("type");
        // A missing or NULL type column leaves mType null. So does text that names no Type
        // constant: valueOf throws IllegalArgumentException, which is caught here instead of
        // failing the load.
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            fileReference.mType = null;
        } else {
            try {
                fileReference.mType = FileReference.Type.valueOf(cursor.getString(columnIndex));
            } catch (IllegalArgumentException unused) {
                fileReference.mType = null;
            }
        }
        fileReference.mPath = cursor.getStringOrDefault("path");
        fileReference.mUser = cursor.getStringOrDefault("user");
    }

    @Override
    public final boolean exists(FileReference fileReference, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(FileReference.class).where(new SQLOperator[]{getPrimaryConditionClause(fileReference)}).hasData(wrapper);
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(FileReference fileReference) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Integer.valueOf(fileReference.mId)));
        clause.and(posizione.eq(Integer.valueOf(fileReference.mPosition)));
        FileReference.Type fileType = fileReference.mType;
        String userValue = null;
        String name = fileType != null ? fileType.name() : null;
        // invertProperty compares the column as its stored String, so the match is against the
        // enum's name() and not the enum object.
        clause.and(type.invertProperty().eq(name));
        if (fileReference.mUser != null) {
            userValue = fileReference.mUser;
        }
        clause.and(user.eq(userValue));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `fileReferences`(`id`,`posizione`,`type`,`path`,`user`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`fileReferences`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `fileReferences` SET `id`=?,`posizione`=?,`type`=?,`path`=?,`user`=? WHERE `id`=? AND `posizione`=? AND `type`=? AND `user`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `fileReferences` WHERE `id`=? AND `posizione`=? AND `type`=? AND `user`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Because the primary key is composite, the same id may appear more than once as long as
        // posizione, type or user differ.
        return "CREATE TABLE IF NOT EXISTS `fileReferences`(`id` INTEGER, `posizione` INTEGER, `type` TEXT, `path` TEXT, `user` TEXT, PRIMARY KEY(`id`, `posizione`, `type`, `user`))";
    }

    @Override
    public final FileReference newInstance() {
        return new FileReference();
    }
}
