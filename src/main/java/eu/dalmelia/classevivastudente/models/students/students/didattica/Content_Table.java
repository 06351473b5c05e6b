package eu.dalmelia.classevivastudente.models.students.students.didattica;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;

import d.g.a.a.c.f_2;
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
 * Maps Content to the contents table. The key is id, folder and user together, and every WHERE
 * clause, exists check and delete uses all three.
 */
public final class Content_Table extends g_2<Content> {
    public static final b<Integer> id = new b(Content.class, "id");
    public static final b<String> name = new b(Content.class, "name");
    public static final b<Integer> objectId = new b(Content.class, "objectId");
    public static final b<String> type = new b(Content.class, "type");
    /**
     * Dates are stored as a Long. The Date converter is taken from the registered table instance
     * each time it is needed.
     */
    public static final c_2<Long, Date> date = new c_2((Class<?>) Content.class, "date", true, new c_2.b() {
        @Override
        public h_2 getTypeConverter(Class cls) {
            return ((Content_Table) FlowManager.c(cls)).global_typeConverterDateConverter;
        }
    });
    public static final b<Integer> folder = new b(Content.class, "folder");
    public static final b<String> user = new b(Content.class, "user");
    /**
     * Same order as the columns in the insert query.
     */
    public static final a[] ALL_COLUMN_PROPERTIES = {id, name, objectId, type, date, folder, user};
    private final f_2 global_typeConverterDateConverter;

    public Content_Table(DatabaseHolder holder, DatabaseDefinition database) {
        super(database);
        this.global_typeConverterDateConverter = (f_2) holder.c(Date.class);
    }

    /**
     * Column names are matched in backtick-quoted form. An unknown name throws
     * IllegalArgumentException.
     */
    @Override
    public final b getProperty(String columnName) {
        String columnName2 = d.g.a.a.f.c_2.d(columnName);
        switch (columnName2) {
            case "`id`":
                return id;
            case "`name`":
                return name;
            case "`objectId`":
                return objectId;
            case "`type`":
                return type;
            case "`date`":
                return date;
            case "`folder`":
                return folder;
            case "`user`":
                return user;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<Content> getModelClass() {
        return Content.class;
    }

    /**
     * Positions start+1 to start+7 follow the column list of the insert query. A null share date
     * binds as null without calling the converter.
     */
    @Override
    public final void bindToInsertStatement(d.g.a.a.g.l.g_2 databaseStatement, Content model, int start) {
        databaseStatement.a(start + 1, model.mContentId);
        databaseStatement.b(start + 2, model.mContentName);
        databaseStatement.a(start + 3, model.mObjectId);
        databaseStatement.b(start + 4, model.mObjectType);
        databaseStatement.a(start + 5, model.mShareDt != null ? global_typeConverterDateConverter.a(model.mShareDt) : null);
        databaseStatement.a(start + 6, model.mFolder);
        databaseStatement.b(start + 7, model.mUser);
    }

    /**
     * Indexes 1 to 7 fill the SET list and 8 to 10 the WHERE key, both taken from the same model.
     * An update therefore only reaches the row whose key the model already holds.
     */
    @Override
    public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 databaseStatement, Content model) {
        databaseStatement.a(1, model.mContentId);
        databaseStatement.b(2, model.mContentName);
        databaseStatement.a(3, model.mObjectId);
        databaseStatement.b(4, model.mObjectType);
        databaseStatement.a(5, model.mShareDt != null ? global_typeConverterDateConverter.a(model.mShareDt) : null);
        databaseStatement.a(6, model.mFolder);
        databaseStatement.b(7, model.mUser);
        databaseStatement.a(8, model.mContentId);
        databaseStatement.a(9, model.mFolder);
        databaseStatement.b(10, model.mUser);
    }

    /**
     * Key order id, folder, user matches the delete query.
     */
    @Override
    public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 databaseStatement, Content model) {
        databaseStatement.a(1, model.mContentId);
        databaseStatement.a(2, model.mFolder);
        databaseStatement.b(3, model.mUser);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Content model) {
        values.put("`id`", Integer.valueOf(model.mContentId));
        values.put("`name`", model.mContentName);
        values.put("`objectId`", Integer.valueOf(model.mObjectId));
        values.put("`type`", model.mObjectType);
        values.put("`date`", model.mShareDt != null ? global_typeConverterDateConverter.a(model.mShareDt) : null);
        values.put("`folder`", Integer.valueOf(model.mFolder));
        values.put("`user`", model.mUser);
    }

    @Override
    public final boolean exists(Content model, i_2 wrapper) {
        return q_2.b().a(Content.class).a(new p_2[]{getPrimaryConditionClause(model)}).d(wrapper);
    }

    @Override
    public final n_2 getPrimaryConditionClause(Content model) {
        n_2 clause = n_2.p();
        clause.a(id.b(Integer.valueOf(model.mContentId)));
        clause.a(folder.b(Integer.valueOf(model.mFolder)));
        clause.a(user.b(model.mUser));
        return clause;
    }

    @Override
    public final void loadFromCursor(j_2 cursor, Content model) {
        model.mContentId = cursor.d("id");
        model.mContentName = cursor.e("name");
        model.mObjectId = cursor.d("objectId");
        model.mObjectType = cursor.e("type");
        // A missing date column and a NULL value both go through the converter with null.
        int index_shareDt = cursor.getColumnIndex("date");
        if (index_shareDt == -1 || cursor.isNull(index_shareDt)) {
            model.mShareDt = this.global_typeConverterDateConverter.a((Long) null);
        } else {
            model.mShareDt = this.global_typeConverterDateConverter.a(Long.valueOf(cursor.getLong(index_shareDt)));
        }
        model.mFolder = cursor.d("folder");
        model.mUser = cursor.e("user");
    }

    @Override
    public final Content newInstance() {
        return new Content();
    }

    @Override
    public final String getTableName() {
        return "`contents`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `contents`(`id`,`name`,`objectId`,`type`,`date`,`folder`,`user`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `contents` SET `id`=?,`name`=?,`objectId`=?,`type`=?,`date`=?,`folder`=?,`user`=? WHERE `id`=? AND `folder`=? AND `user`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `contents` WHERE `id`=? AND `folder`=? AND `user`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Changing columns here also needs the insert, update and delete queries and every bind
        // method changed in step.
        return "CREATE TABLE IF NOT EXISTS `contents`(`id` INTEGER, `name` TEXT, `objectId` INTEGER, `type` TEXT, `date` INTEGER, `folder` INTEGER, `user` TEXT, PRIMARY KEY(`id`, `folder`, `user`))";
    }
}
