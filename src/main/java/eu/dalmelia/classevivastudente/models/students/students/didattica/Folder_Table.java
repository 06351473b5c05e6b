/*
 * Maps Folder objects to the SQLite table folders through DBFlow's ModelAdapter, keyed by folder
 * id and user. It stores the last share date as text and the teacher as its id. Every insert,
 * save, update and delete, with or without an explicit DatabaseWrapper, first runs the parent
 * operation and then repeats it on the folder's contents through the Content adapter, so folder
 * rows and their content rows move together. Loading a row also loads its contents, because
 * loadFromCursor ends by calling getContents, which queries the contents table when the list is
 * empty.
 */
package eu.dalmelia.classevivastudente.models.students.students.didattica;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Folder_Table extends ModelAdapter<Folder> {
    public static final Property<Integer> id = new Property<>(Folder.class, "id");
    public static final Property<String> name = new Property<>(Folder.class, "name");
    public static final Property<String> date = new Property<>(Folder.class, "date");
    public static final Property<String> teacher = new Property<>(Folder.class, "teacher");
    public static final Property<String> user = new Property<>(Folder.class, "user");

    /**
     * The order matches the INSERT and CREATE column lists.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, name, date, teacher, user};

    public Folder_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Folder> getModelClass() {
        return Folder.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public Property getProperty(String columnName) {
        // Quotes the name with backticks first so quoted and unquoted names match; unknown names
        // throw IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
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
    public final void bindToInsertStatement(DatabaseStatement statement, Folder model, int start) {
        // Offsets by start so the five values can follow others in a shared statement; with start
        // 0, id binds to 1 and user to 5.
        statement.bindLong(start + 1, model.mFolderId);
        statement.bindStringOrNull(start + 2, model.mFolderName);
        statement.bindStringOrNull(start + 3, model.mLastShareDt);
        statement.bindStringOrNull(start + 4, model.mTeacherId);
        statement.bindStringOrNull(start + 5, model.mUser);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Folder model) {
        statement.bindLong(1, model.mFolderId);
        statement.bindStringOrNull(2, model.mFolderName);
        statement.bindStringOrNull(3, model.mLastShareDt);
        statement.bindStringOrNull(4, model.mTeacherId);
        statement.bindStringOrNull(5, model.mUser);
        // Slots 6 and 7 bind the WHERE clause to the model's own id and user, which the SET part
        // writes unchanged, so an update keeps the row's key.
        statement.bindLong(6, model.mFolderId);
        statement.bindStringOrNull(7, model.mUser);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Folder model) {
        statement.bindLong(1, model.mFolderId);
        statement.bindStringOrNull(2, model.mUser);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Folder model) {
        // Keys are backtick-quoted like the column names in the SQL strings below.
        values.put("`id`", model.mFolderId);
        values.put("`name`", model.mFolderName);
        values.put("`date`", model.mLastShareDt);
        values.put("`teacher`", model.mTeacherId);
        values.put("`user`", model.mUser);
    }

    @Override
    public final boolean exists(Folder model, DatabaseWrapper wrapper) {
        // True when a row with this folder id and user is stored.
        return SQLite.selectCountOf().from(Folder.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Folder model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.mFolderId));
        clause.and(user.eq(model.mUser));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Folder model) {
        // Key fields must be assigned before getContents below, whose query filters on folder id
        // and user.
        model.mFolderId = cursor.getIntOrDefault("id");
        model.mFolderName = cursor.getStringOrDefault("name");
        model.mLastShareDt = cursor.getStringOrDefault("date");
        model.mTeacherId = cursor.getStringOrDefault("teacher");
        model.mUser = cursor.getStringOrDefault("user");
        // Loads the folder's contents into the model as part of reading the row.
        model.getContents();
    }

    @Override
    public final boolean delete(Folder model) {
        // The folder row is removed before the contents. getContents may still query the contents
        // table here, so the stored content rows of this folder and user are found and deleted
        // even when the list was never loaded.
        boolean deleted = super.delete(model);
        if (model.getContents() != null) {
            FlowManager.getModelAdapter(Content.class).deleteAll(model.getContents());
        }
        // Clearing the list makes a later getContents query the database again rather than return
        // deleted items.
        model.mContents = null;
        return deleted;
    }

    @Override
    public final long insert(Folder model) {
        long insert = super.insert(model);
        if (model.getContents() != null) {
            // Content rows are written with their own folder and user fields, which this adapter
            // does not set; they must already match the folder so that later lookups find them.
            FlowManager.getModelAdapter(Content.class).insertAll(model.getContents());
        }
        return insert;
    }

    @Override
    public final boolean save(Folder model) {
        boolean saved = super.save(model);
        if (model.getContents() != null) {
            FlowManager.getModelAdapter(Content.class).saveAll(model.getContents());
        }
        return saved;
    }

    @Override
    public final boolean update(Folder model) {
        boolean updated = super.update(model);
        if (model.getContents() != null) {
            FlowManager.getModelAdapter(Content.class).updateAll(model.getContents());
        }
        return updated;
    }

    @Override
    public final long insert(Folder model, DatabaseWrapper databaseWrapper) {
        // Same cascade as the single-argument insert, with both writes routed through the given
        // wrapper.
        long insert = super.insert(model, databaseWrapper);
        if (model.getContents() != null) {
            FlowManager.getModelAdapter(Content.class).insertAll(model.getContents(), databaseWrapper);
        }
        return insert;
    }

    @Override
    public final boolean save(Folder model, DatabaseWrapper databaseWrapper) {
        boolean saved = super.save(model, databaseWrapper);
        if (model.getContents() != null) {
            FlowManager.getModelAdapter(Content.class).saveAll(model.getContents(), databaseWrapper);
        }
        return saved;
    }

    @Override
    public final boolean update(Folder model, DatabaseWrapper databaseWrapper) {
        boolean updated = super.update(model, databaseWrapper);
        if (model.getContents() != null) {
            FlowManager.getModelAdapter(Content.class).updateAll(model.getContents(), databaseWrapper);
        }
        return updated;
    }

    @Override
    public final boolean delete(Folder model, DatabaseWrapper databaseWrapper) {
        // Same order as the single-argument delete: the folder row, then the contents, then the
        // cached list is cleared.
        boolean deleted = super.delete(model, databaseWrapper);
        if (model.getContents() != null) {
            FlowManager.getModelAdapter(Content.class).deleteAll(model.getContents(), databaseWrapper);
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
        // The key lets the same folder id exist once per user.
        return "CREATE TABLE IF NOT EXISTS `folders`(`id` INTEGER, `name` TEXT, `date` TEXT, `teacher` TEXT, `user` TEXT, PRIMARY KEY(`id`, `user`))";
    }

}
