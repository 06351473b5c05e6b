package eu.dalmelia.classevivastudente.models.students;

import android.content.ContentValues;

import d.g.a.a.f.c_2;
import d.g.a.a.f.f.n_2;
import d.g.a.a.f.f.p_2;
import d.g.a.a.f.f.q_2;
import d.g.a.a.f.f.w.a;
import d.g.a.a.f.f.w.b;
import d.g.a.a.f.f.w.d_2;
import d.g.a.a.g.g_2;
import d.g.a.a.g.l.i_2;
import d.g.a.a.g.l.j_2;

/**
 * Adapter between FileReference objects and the `fileReferences` table. Rows are identified by id,
 * posizione, type and user together. path is the only column outside the key.
 */
public final class FileReference_Table extends g_2<FileReference> {
    public static final b<Integer> id = new b<>(FileReference.class, "id");

    public static final b<Integer> posizione = new b<>(FileReference.class, "posizione");

    public static final d_2<String, FileReference.Type> type = new d_2<>(FileReference.class, "type");

    public static final b<String> path = new b<>(FileReference.class, "path");

    public static final b<String> user = new b<>(FileReference.class, "user");

    /**
     * Order must match the column lists in getCompiledStatementQuery and getCreationQuery, and the
     * indices used in getProperty.
     */
    public static final a[] ALL_COLUMN_PROPERTIES = new a[]{id, posizione, type, path, user};

    @Override
    public final Class<FileReference> getModelClass() {
        return FileReference.class;
    }

    @Override
    public final b getProperty(String columnName) {
        // The name is turned into its backtick-quoted form before matching, so the cases are
        // written quoted. An unknown name leaves column at -1 and ends in the exception below.
        String quotedName = c_2.d(columnName);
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

    public FileReference_Table(com.raizlabs.android.dbflow.config.b database) {
        super(database);
    }

    @Override
    public final void bindToInsertStatement(d.g.a.a.g.l.g_2 statement, FileReference fileReference, int i) {
        // Positions are offset by i and follow the column order of the INSERT query: id,
        // posizione, type, path, user.
        statement.a(i + 1, fileReference.mId);
        statement.a(i + 2, fileReference.mPosition);
        FileReference.Type fileType = fileReference.mType;
        String userValue = null;
        // type is stored as the enum constant's name(). Renaming a constant makes existing rows
        // load with a null type.
        statement.b(i + 3, fileType != null ? fileType.name() : null);
        statement.b(i + 4, fileReference.mPath);
        if (fileReference.mUser != null) {
            userValue = fileReference.mUser;
        }
        statement.b(i + 5, userValue);
    }

    @Override
    public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 statement, FileReference fileReference) {
        // Positions 1-5 fill the SET list and 6-9 fill the WHERE key, both taken from the same
        // object. A row whose key fields were changed in memory is therefore looked up by the new
        // key, not the old one.
        statement.a(1, fileReference.mId);
        statement.a(2, fileReference.mPosition);
        FileReference.Type fileType = fileReference.mType;
        String userValue = null;
        String name = fileType != null ? fileType.name() : null;
        statement.b(3, name);
        statement.b(4, fileReference.mPath);
        statement.b(5, fileReference.mUser);
        statement.a(6, fileReference.mId);
        statement.a(7, fileReference.mPosition);
        statement.b(8, name);
        if (fileReference.mUser != null) {
            userValue = fileReference.mUser;
        }
        statement.b(9, userValue);
    }

    @Override
    public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 statement, FileReference fileReference) {
        // Only key columns are bound, in the order of the DELETE query's WHERE clause. path plays
        // no part in matching.
        statement.a(1, fileReference.mId);
        statement.a(2, fileReference.mPosition);
        FileReference.Type fileType = fileReference.mType;
        String userValue = null;
        statement.b(3, fileType != null ? fileType.name() : null);
        if (fileReference.mUser != null) {
            userValue = fileReference.mUser;
        }
        statement.b(4, userValue);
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
    public final void loadFromCursor(j_2 cursor, FileReference fileReference) {
        fileReference.mId = cursor.d("id");
        fileReference.mPosition = cursor.d("posizione");
        int columnIndex = cursor.getColumnIndex("type");
        // A missing column or a NULL value gives a null type.
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            fileReference.mType = null;
        } else {
            try {
                // An unknown stored name also yields null rather than an exception.
                fileReference.mType = FileReference.Type.valueOf(cursor.getString(columnIndex));
            } catch (IllegalArgumentException unused) {
                fileReference.mType = null;
            }
        }
        fileReference.mPath = cursor.e("path");
        fileReference.mUser = cursor.e("user");
    }

    @Override
    public final boolean exists(FileReference fileReference, i_2 wrapper) {
        return q_2.b().a(FileReference.class).a(new p_2[]{getPrimaryConditionClause(fileReference)}).d(wrapper);
    }

    /**
     * Matches the INSERT OR REPLACE query: inserting an existing key overwrites that row, path
     * included.
     */
    @Override
    public final d.g.a.a.b.b getInsertOnConflictAction() {
        return d.g.a.a.b.b.REPLACE;
    }

    @Override
    public final n_2 getPrimaryConditionClause(FileReference fileReference) {
        n_2 clause = n_2.p();
        clause.a(id.b(Integer.valueOf(fileReference.mId)));
        clause.a(posizione.b(Integer.valueOf(fileReference.mPosition)));
        FileReference.Type fileType = fileReference.mType;
        String userValue = null;
        String name = fileType != null ? fileType.name() : null;
        clause.a(type.j().b(name));
        if (fileReference.mUser != null) {
            userValue = fileReference.mUser;
        }
        clause.a(user.b(userValue));
        return clause;
    }

    @Override
    public final a[] getAllColumnProperties() {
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
        // The composite key spans id, posizione, type and user, so the same id may appear once per
        // position, type and user.
        return "CREATE TABLE IF NOT EXISTS `fileReferences`(`id` INTEGER, `posizione` INTEGER, `type` TEXT, `path` TEXT, `user` TEXT, PRIMARY KEY(`id`, `posizione`, `type`, `user`))";
    }

    @Override
    public final FileReference newInstance() {
        return new FileReference();
    }
}
