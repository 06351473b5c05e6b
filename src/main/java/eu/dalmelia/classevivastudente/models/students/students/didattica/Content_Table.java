/*
 * Maps Content objects to the SQLite table contents through DBFlow's ModelAdapter contract. Each
 * statement binder writes the model's fields in the column order of the matching SQL string
 * returned at the bottom, and loadFromCursor reads them back by column name. The share date is
 * stored as an INTEGER through the DateConverter taken from the database holder in the
 * constructor. The static date property reaches that same converter by looking up this adapter.
 * Rows are keyed by the triple of id, folder and user, so the same content id may appear once per
 * folder and user.
 */
package eu.dalmelia.classevivastudente.models.students.students.didattica;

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

public final class Content_Table extends ModelAdapter<Content> {
    public static final Property<Integer> id = new Property(Content.class, "id");
    public static final Property<String> name = new Property(Content.class, "name");
    public static final Property<Integer> objectId = new Property(Content.class, "objectId");
    public static final Property<String> type = new Property(Content.class, "type");
    /**
     * The converter getter resolves the registered Content adapter through FlowManager and reuses
     * its DateConverter, so queries on date convert values the same way inserts do.
     */
    public static final TypeConvertedProperty<Long, Date> date = new TypeConvertedProperty((Class<?>) Content.class, "date", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class cls) {
            return ((Content_Table) FlowManager.getInstanceAdapter(cls)).global_typeConverterDateConverter;
        }
    });
    public static final Property<Integer> folder = new Property(Content.class, "folder");
    public static final Property<String> user = new Property(Content.class, "user");
    /**
     * The order matches the column order in the INSERT and CREATE strings.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, name, objectId, type, date, folder, user};
    private final DateConverter global_typeConverterDateConverter;

    public Content_Table(DatabaseHolder holder, DatabaseDefinition database) {
        super(database);
        // The cast requires the converter registered for Date to be a DateConverter.
        this.global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Property getProperty(String columnName) {
        // Names are backtick-quoted first, so both date and `date` match; any other name throws
        // IllegalArgumentException.
        String columnName2 = QueryBuilder.quoteIfNeeded(columnName);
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
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<Content> getModelClass() {
        return Content.class;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Content model, int start) {
        // Positions are offset by start so this model's seven values can follow others in a shared
        // statement; with start 0, id binds to 1 and user to 7, matching the INSERT column list.
        databaseStatement.bindLong(start + 1, model.mContentId);
        databaseStatement.bindStringOrNull(start + 2, model.mContentName);
        databaseStatement.bindLong(start + 3, model.mObjectId);
        databaseStatement.bindStringOrNull(start + 4, model.mObjectType);
        // A null date binds SQL NULL instead of calling the converter.
        databaseStatement.bindNumberOrNull(start + 5, model.mShareDt != null ? global_typeConverterDateConverter.getDBValue(model.mShareDt) : null);
        databaseStatement.bindLong(start + 6, model.mFolder);
        databaseStatement.bindStringOrNull(start + 7, model.mUser);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Content model) {
        databaseStatement.bindLong(1, model.mContentId);
        databaseStatement.bindStringOrNull(2, model.mContentName);
        databaseStatement.bindLong(3, model.mObjectId);
        databaseStatement.bindStringOrNull(4, model.mObjectType);
        databaseStatement.bindNumberOrNull(5, model.mShareDt != null ? global_typeConverterDateConverter.getDBValue(model.mShareDt) : null);
        databaseStatement.bindLong(6, model.mFolder);
        databaseStatement.bindStringOrNull(7, model.mUser);
        // Slots 8 to 10 fill the WHERE clause with the current key, for example id 5, folder 2 and
        // user u. Because SET and WHERE take the same id, folder and user, an update targets the
        // row with the model's key and never changes that key.
        databaseStatement.bindLong(8, model.mContentId);
        databaseStatement.bindLong(9, model.mFolder);
        databaseStatement.bindStringOrNull(10, model.mUser);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Content model) {
        // Binds the three key columns in the order of the DELETE string's WHERE clause.
        databaseStatement.bindLong(1, model.mContentId);
        databaseStatement.bindLong(2, model.mFolder);
        databaseStatement.bindStringOrNull(3, model.mUser);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Content model) {
        // Keys carry backticks to match the quoted column names used elsewhere in this adapter.
        values.put("`id`", Integer.valueOf(model.mContentId));
        values.put("`name`", model.mContentName);
        values.put("`objectId`", Integer.valueOf(model.mObjectId));
        values.put("`type`", model.mObjectType);
        values.put("`date`", model.mShareDt != null ? global_typeConverterDateConverter.getDBValue(model.mShareDt) : null);
        values.put("`folder`", Integer.valueOf(model.mFolder));
        values.put("`user`", model.mUser);
    }

    @Override
    public final boolean exists(Content model, DatabaseWrapper wrapper) {
        // Counts rows matching the model's id, folder and user; true means a row with that key is
        // stored.
        return SQLite.selectCountOf().from(Content.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Content model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Integer.valueOf(model.mContentId)));
        clause.and(folder.eq(Integer.valueOf(model.mFolder)));
        clause.and(user.eq(model.mUser));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Content model) {
        // Columns are read by name, so a projection lacking one leaves the default from
        // getIntOrDefault or getStringOrDefault instead of failing.
        model.mContentId = cursor.getIntOrDefault("id");
        model.mContentName = cursor.getStringOrDefault("name");
        model.mObjectId = cursor.getIntOrDefault("objectId");
        model.mObjectType = cursor.getStringOrDefault("type");
        int index_shareDt = cursor.getColumnIndex("date");
        // A missing date column or an SQL NULL sends null to the converter rather than reading a
        // long.
        if (index_shareDt == -1 || cursor.isNull(index_shareDt)) {
            model.mShareDt = this.global_typeConverterDateConverter.getModelValue((Long) null);
        } else {
            model.mShareDt = this.global_typeConverterDateConverter.getModelValue(Long.valueOf(cursor.getLong(index_shareDt)));
        }
        model.mFolder = cursor.getIntOrDefault("folder");
        model.mUser = cursor.getStringOrDefault("user");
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
        // The composite key lets one content id be stored separately for each pair of folder and
        // user.
        return "CREATE TABLE IF NOT EXISTS `contents`(`id` INTEGER, `name` TEXT, `objectId` INTEGER, `type` TEXT, `date` INTEGER, `folder` INTEGER, `user` TEXT, PRIMARY KEY(`id`, `folder`, `user`))";
    }
}
