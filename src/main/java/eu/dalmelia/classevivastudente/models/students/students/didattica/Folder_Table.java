package eu.dalmelia.classevivastudente.models.students.students.didattica;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;

import d.g.a.a.f.c_2;
import d.g.a.a.f.f.n_2;
import d.g.a.a.f.f.p_2;
import d.g.a.a.f.f.q_2;
import d.g.a.a.f.f.w.a;
import d.g.a.a.f.f.w.b;
import d.g.a.a.g.g_2;
import d.g.a.a.g.l.i_2;
import d.g.a.a.g.l.j_2;

/**
 * Maps Folder to the folders table, keyed by id and user. The write and delete overrides carry the
 * folder's contents along with the row.
 */
public final class Folder_Table extends g_2<Folder> {
    public static final b<Integer> id = new b<>(Folder.class, "id");
    public static final b<String> name = new b<>(Folder.class, "name");
    /**
     * Holds the last-share string as is, without a converter.
     */
    public static final b<String> date = new b<>(Folder.class, "date");
    public static final b<String> teacher = new b<>(Folder.class, "teacher");
    public static final b<String> user = new b<>(Folder.class, "user");

    public static final a[] ALL_COLUMN_PROPERTIES = {id, name, date, teacher, user};

    public Folder_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Folder> getModelClass() {
        return Folder.class;
    }

    @Override
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public b getProperty(String columnName) {
        columnName = c_2.d(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`name`":
                return name;
            case "`date`":
                return date;
            case "`teacher`":
                return teacher;
            case "`user`":
                return user;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToInsertStatement(d.g.a.a.g.l.g_2 statement, Folder model, int start) {
        statement.a(start + 1, model.mFolderId);
        statement.b(start + 2, model.mFolderName);
        statement.b(start + 3, model.mLastShareDt);
        statement.b(start + 4, model.mTeacherId);
        statement.b(start + 5, model.mUser);
    }

    /**
     * Indexes 1 to 5 fill the SET list, and 6 and 7 the WHERE key, from the same model.
     */
    @Override
    public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 statement, Folder model) {
        statement.a(1, model.mFolderId);
        statement.b(2, model.mFolderName);
        statement.b(3, model.mLastShareDt);
        statement.b(4, model.mTeacherId);
        statement.b(5, model.mUser);
        statement.a(6, model.mFolderId);
        statement.b(7, model.mUser);
    }

    @Override
    public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 statement, Folder model) {
        statement.a(1, model.mFolderId);
        statement.b(2, model.mUser);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Folder model) {
        values.put("`id`", model.mFolderId);
        values.put("`name`", model.mFolderName);
        values.put("`date`", model.mLastShareDt);
        values.put("`teacher`", model.mTeacherId);
        values.put("`user`", model.mUser);
    }

    @Override
    public final boolean exists(Folder model, i_2 wrapper) {
        return q_2.b().a(Folder.class).a(new p_2[]{getPrimaryConditionClause(model)}).d(wrapper);
    }

    @Override
    public final n_2 getPrimaryConditionClause(Folder model) {
        n_2 clause = n_2.p();
        clause.a(id.b(model.mFolderId));
        clause.a(user.b(model.mUser));
        return clause;
    }

    @Override
    public final void loadFromCursor(j_2 cursor, Folder model) {
        model.mFolderId = cursor.d("id");
        model.mFolderName = cursor.e("name");
        model.mLastShareDt = cursor.e("date");
        model.mTeacherId = cursor.e("teacher");
        model.mUser = cursor.e("user");
        // Runs after id and user are set, because the contents query filters on both.
        model.getContents();
    }

    /**
     * Contents are fetched after the folder row is gone. Their rows live in the contents table, so
     * the query still finds them. Clearing the list makes the next getContents query again.
     */
    @Override
    public final boolean delete(Folder model) {
        boolean deleted = super.delete(model);
        if (model.getContents() != null) {
            FlowManager.d(Content.class).deleteAll(model.getContents());
        }
        model.mContents = null;
        return deleted;
    }

    /**
     * The folder row is written first, then its contents. The returned value reflects only the
     * folder row.
     */
    @Override
    public final long insert(Folder model) {
        long insert = super.insert(model);
        // getContents may read the stored contents when the list is empty. Each content's folder
        // and user are not set here; they must already match this folder for the rows to be found
        // again.
        if (model.getContents() != null) {
            FlowManager.d(Content.class).insertAll(model.getContents());
        }
        return insert;
    }

    @Override
    public final boolean save(Folder model) {
        boolean saved = super.save(model);
        if (model.getContents() != null) {
            FlowManager.d(Content.class).saveAll(model.getContents());
        }
        return saved;
    }

    @Override
    public final boolean update(Folder model) {
        boolean updated = super.update(model);
        if (model.getContents() != null) {
            FlowManager.d(Content.class).updateAll(model.getContents());
        }
        return updated;
    }

    /**
     * Same as the plain variants, but the folder row and its contents go through the given
     * database wrapper.
     */
    @Override
    public final long insert(Folder model, i_2 databaseWrapper) {
        long insert = super.insert(model, databaseWrapper);
        if (model.getContents() != null) {
            FlowManager.d(Content.class).insertAll(model.getContents(), databaseWrapper);
        }
        return insert;
    }

    @Override
    public final boolean save(Folder model, i_2 databaseWrapper) {
        boolean saved = super.save(model, databaseWrapper);
        if (model.getContents() != null) {
            FlowManager.d(Content.class).saveAll(model.getContents(), databaseWrapper);
        }
        return saved;
    }

    @Override
    public final boolean update(Folder model, i_2 databaseWrapper) {
        boolean updated = super.update(model, databaseWrapper);
        if (model.getContents() != null) {
            FlowManager.d(Content.class).updateAll(model.getContents(), databaseWrapper);
        }
        return updated;
    }

    @Override
    public final boolean delete(Folder model, i_2 databaseWrapper) {
        boolean deleted = super.delete(model, databaseWrapper);
        if (model.getContents() != null) {
            FlowManager.d(Content.class).deleteAll(model.getContents(), databaseWrapper);
        }
        model.mContents = null;
        return deleted;
    }

    @Override
    public final Folder newInstance() {
        return new Folder();
    }

    @Override
    public final String getTableName() {
        return "`folders`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `folders`(`id`,`name`,`date`,`teacher`,`user`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `folders` SET `id`=?,`name`=?,`date`=?,`teacher`=?,`user`=? WHERE `id`=? AND `user`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `folders` WHERE `id`=? AND `user`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Update and delete locate rows by id and user, matching this primary key.
        return "CREATE TABLE IF NOT EXISTS `folders`(`id` INTEGER, `name` TEXT, `date` TEXT, `teacher` TEXT, `user` TEXT, PRIMARY KEY(`id`, `user`))";
    }

}
