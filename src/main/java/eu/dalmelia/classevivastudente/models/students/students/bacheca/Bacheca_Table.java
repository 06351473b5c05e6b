/*
 * Maps the Bacheca model to the 16-column `bacheca` table for DBFlow; the primary key is `id`,
 * which holds the model's mPubId. Three Date fields are stored as INTEGER through a DateConverter
 * that the constructor takes from the DatabaseHolder. The static date properties reach that same
 * converter through FlowManager's adapter instance. Seven boolean fields are stored as 0 or 1. The
 * bind methods fill placeholders in the exact column order of the INSERT and UPDATE strings.
 * loadFromCursor reads by column name and uses false, null or the converter's value when a column
 * is missing or NULL.
 */
package eu.dalmelia.classevivastudente.models.students.students.bacheca;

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

public final class Bacheca_Table extends ModelAdapter<Bacheca> {
    /**
     * Column names differ from the model fields (`id` is mPubId, `date` is mPubDt, `eventCode` is
     * mEvtCode), so queries must use these properties and not the field names.
     */
    public static final Property<String> user = new Property<>(Bacheca.class, "user");
    public static final Property<Integer> id = new Property<>(Bacheca.class, "id");
    /**
     * Stored as a Long and exposed as a Date. The getter fetches this table's adapter instance
     * through FlowManager when it is called, so the static property shares the instance's
     * dateConverter.
     */
    public static final TypeConvertedProperty<Long, Date> date = new TypeConvertedProperty<>(Bacheca.class, "date", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Bacheca_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
        }
    });
    /**
     * Boolean column, written as 1 or 0 by the bind methods.
     */
    public static final Property<Boolean> readStatus = new Property<>(Bacheca.class, "readStatus");
    public static final Property<String> eventCode = new Property<>(Bacheca.class, "eventCode");
    public static final TypeConvertedProperty<Long, Date> validFrom = new TypeConvertedProperty<>(Bacheca.class, "validFrom", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Bacheca_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
        }
    });
    public static final TypeConvertedProperty<Long, Date> validTo = new TypeConvertedProperty<>(Bacheca.class, "validTo", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Bacheca_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
        }
    });
    public static final Property<Boolean> validInRange = new Property<>(Bacheca.class, "validInRange");
    public static final Property<String> cntStatus = new Property<>(Bacheca.class, "cntStatus");
    public static final Property<String> cntTitle = new Property<>(Bacheca.class, "cntTitle");
    public static final Property<String> cntCategory = new Property<>(Bacheca.class, "cntCategory");
    public static final Property<Boolean> cntHasChanged = new Property<>(Bacheca.class, "cntHasChanged");
    public static final Property<Boolean> cntHasAttach = new Property<>(Bacheca.class, "cntHasAttach");
    public static final Property<Boolean> needJoin = new Property<>(Bacheca.class, "needJoin");
    public static final Property<Boolean> needReply = new Property<>(Bacheca.class, "needReply");
    public static final Property<Boolean> needFile = new Property<>(Bacheca.class, "needFile");
    /**
     * All 16 columns, in the same order as the INSERT column list and the bind indices: `user`
     * first and `needFile` last.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{user, id, date, readStatus, eventCode, validFrom, validTo, validInRange, cntStatus, cntTitle, cntCategory, cntHasChanged, cntHasAttach, needJoin, needReply, needFile};
    /**
     * Set once in the constructor and used for every Date read and write. It is cast, so the
     * holder's converter for Date must be a DateConverter.
     */
    private final DateConverter dateConverter;

    public Bacheca_Table(DatabaseHolder holder, DatabaseDefinition config) {
        super(config);
        this.dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<Bacheca> getModelClass() {
        return Bacheca.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Names are compared after QueryBuilder.quoteIfNeeded in their backquoted form. An unknown
        // name throws instead of returning null.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`user`":
                return user;
            case "`id`":
                return id;
            case "`date`":
                return date;
            case "`readStatus`":
                return readStatus;
            case "`eventCode`":
                return eventCode;
            case "`validFrom`":
                return validFrom;
            case "`validTo`":
                return validTo;
            case "`validInRange`":
                return validInRange;
            case "`cntStatus`":
                return cntStatus;
            case "`cntTitle`":
                return cntTitle;
            case "`cntCategory`":
                return cntCategory;
            case "`cntHasChanged`":
                return cntHasChanged;
            case "`cntHasAttach`":
                return cntHasAttach;
            case "`needJoin`":
                return needJoin;
            case "`needReply`":
                return needReply;
            case "`needFile`":
                return needFile;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement wrapper, Bacheca model) {
        // Only the key is bound, filling the single `?` in the WHERE of getDeleteStatementQuery.
        wrapper.bindLong(1, model.mPubId);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement wrapper, Bacheca model, int start) {
        // The value for column n of the INSERT list goes to start+n. With start 0, `user` is at 1,
        // `id` at 2 and `needFile` at 16.
        wrapper.bindStringOrNull(start + 1, model.mUser);
        wrapper.bindLong(start + 2, model.mPubId);
        // A null Date is bound as SQL NULL; otherwise the converter turns it into a Long first.
        wrapper.bindNumberOrNull(start + 3, model.mPubDt != null ? this.dateConverter.getDBValue(model.mPubDt) : null);
        // Booleans become 1L or 0L, because the column is INTEGER.
        wrapper.bindLong(start + 4, model.mReadStatus ? 1L : 0L);
        wrapper.bindStringOrNull(start + 5, model.mEvtCode);
        wrapper.bindNumberOrNull(start + 6, model.mCntValidFrom != null ? this.dateConverter.getDBValue(model.mCntValidFrom) : null);
        wrapper.bindNumberOrNull(start + 7, model.mCntValidTo != null ? this.dateConverter.getDBValue(model.mCntValidTo) : null);
        wrapper.bindLong(start + 8, model.mCntValidInRange ? 1L : 0L);
        wrapper.bindStringOrNull(start + 9, model.mCntStatus);
        wrapper.bindStringOrNull(start + 10, model.mCntTitle);
        wrapper.bindStringOrNull(start + 11, model.mCntCategory);
        wrapper.bindLong(start + 12, model.mCntHasChanged ? 1L : 0L);
        wrapper.bindLong(start + 13, model.mCntHasAttach ? 1L : 0L);
        wrapper.bindLong(start + 14, model.mNeedJoin ? 1L : 0L);
        wrapper.bindLong(start + 15, model.mNeedReply ? 1L : 0L);
        wrapper.bindLong(start + 16, model.mNeedFile ? 1L : 0L);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement wrapper, Bacheca model) {
        // Indices 1 to 16 fill the SET list in column order, and index 17 fills the WHERE `id`.
        wrapper.bindStringOrNull(1, model.mUser);
        wrapper.bindLong(2, model.mPubId);
        // Holds the converted validTo value. It stays null when mCntValidTo is null, which gives
        // the same result as the inline form used for the other two dates.
        Long l = null;
        wrapper.bindNumberOrNull(3, model.mPubDt != null ? this.dateConverter.getDBValue(model.mPubDt) : null);
        wrapper.bindLong(4, model.mReadStatus ? 1L : 0L);
        wrapper.bindStringOrNull(5, model.mEvtCode);
        wrapper.bindNumberOrNull(6, model.mCntValidFrom != null ? this.dateConverter.getDBValue(model.mCntValidFrom) : null);
        if (model.mCntValidTo != null) {
            l = this.dateConverter.getDBValue(model.mCntValidTo);
        }
        wrapper.bindNumberOrNull(7, l);
        wrapper.bindLong(8, model.mCntValidInRange ? 1L : 0L);
        wrapper.bindStringOrNull(9, model.mCntStatus);
        wrapper.bindStringOrNull(10, model.mCntTitle);
        wrapper.bindStringOrNull(11, model.mCntCategory);
        wrapper.bindLong(12, model.mCntHasChanged ? 1L : 0L);
        wrapper.bindLong(13, model.mCntHasAttach ? 1L : 0L);
        wrapper.bindLong(14, model.mNeedJoin ? 1L : 0L);
        wrapper.bindLong(15, model.mNeedReply ? 1L : 0L);
        wrapper.bindLong(16, model.mNeedFile ? 1L : 0L);
        // The WHERE key is the model's own mPubId, the same value that index 2 sets, so the update
        // rewrites this row's columns without moving its key.
        wrapper.bindLong(17, model.mPubId);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Bacheca model) {
        // Keys are the backquoted column names, booleans are stored as Integer 1 or 0, and null
        // dates are put as null.
        values.put("`user`", model.mUser);
        values.put("`id`", Integer.valueOf(model.mPubId));
        values.put("`date`", model.mPubDt != null ? this.dateConverter.getDBValue(model.mPubDt) : null);
        values.put("`readStatus`", Integer.valueOf(model.mReadStatus ? 1 : 0));
        values.put("`eventCode`", model.mEvtCode);
        values.put("`validFrom`", model.mCntValidFrom != null ? this.dateConverter.getDBValue(model.mCntValidFrom) : null);
        values.put("`validTo`", model.mCntValidTo != null ? this.dateConverter.getDBValue(model.mCntValidTo) : null);
        values.put("`validInRange`", Integer.valueOf(model.mCntValidInRange ? 1 : 0));
        values.put("`cntStatus`", model.mCntStatus);
        values.put("`cntTitle`", model.mCntTitle);
        values.put("`cntCategory`", model.mCntCategory);
        values.put("`cntHasChanged`", Integer.valueOf(model.mCntHasChanged ? 1 : 0));
        values.put("`cntHasAttach`", Integer.valueOf(model.mCntHasAttach ? 1 : 0));
        values.put("`needJoin`", Integer.valueOf(model.mNeedJoin ? 1 : 0));
        values.put("`needReply`", Integer.valueOf(model.mNeedReply ? 1 : 0));
        values.put("`needFile`", Integer.valueOf(model.mNeedFile ? 1 : 0));
    }

    @Override
    public final boolean exists(Bacheca model, DatabaseWrapper wrapper) {
        // Counts the rows whose `id` equals the model's mPubId and reports whether any was found.
        return SQLite.selectCountOf().from(Bacheca.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Bacheca model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The match uses the `id` column alone, the table's only primary key.
        clause.and(id.eq(Integer.valueOf(model.mPubId)));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Bacheca model) {
        // Uses the OrDefault read, so a missing or NULL column gives a default value instead of
        // throwing.
        model.mUser = cursor.getStringOrDefault("user");
        model.mPubId = cursor.getIntOrDefault("id");
        // getColumnIndex gives -1 when the cursor lacks the column. The -1 test runs first, so
        // isNull is never called with an invalid index.
        int index_date = cursor.getColumnIndex("date");
        if (index_date == -1 || cursor.isNull(index_date)) {
            // Even with no stored value, the result goes through the converter, so all three date
            // fields take the converter's value for null.
            model.mPubDt = this.dateConverter.getModelValue((Long) null);
        } else {
            model.mPubDt = this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_date)));
        }
        int index_readStatus = cursor.getColumnIndex("readStatus");
        if (index_readStatus == -1 || cursor.isNull(index_readStatus)) {
            // A missing or NULL boolean column reads as false.
            model.mReadStatus = false;
        } else {
            // Reads the stored 0 or 1 integer back as a boolean.
            model.mReadStatus = cursor.getBoolean(index_readStatus);
        }
        // The column is named `eventCode`, but the value goes into mEvtCode.
        model.mEvtCode = cursor.getStringOrDefault("eventCode");
        // The local variable is named after the model field, while the lookup uses the column name
        // `validFrom`.
        int index_cntValidFrom = cursor.getColumnIndex("validFrom");
        if (index_cntValidFrom == -1 || cursor.isNull(index_cntValidFrom)) {
            model.mCntValidFrom = this.dateConverter.getModelValue((Long) null);
        } else {
            model.mCntValidFrom = this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_cntValidFrom)));
        }
        int index_cntValidTo = cursor.getColumnIndex("validTo");
        if (index_cntValidTo == -1 || cursor.isNull(index_cntValidTo)) {
            model.mCntValidTo = this.dateConverter.getModelValue((Long) null);
        } else {
            model.mCntValidTo = this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_cntValidTo)));
        }
        // The same missing-or-NULL fallback to false applies to each boolean column below.
        int index_cntValidInRange = cursor.getColumnIndex("validInRange");
        if (index_cntValidInRange == -1 || cursor.isNull(index_cntValidInRange)) {
            model.mCntValidInRange = false;
        } else {
            model.mCntValidInRange = cursor.getBoolean(index_cntValidInRange);
        }
        // The three text columns use the same OrDefault reads as `user`.
        model.mCntStatus = cursor.getStringOrDefault("cntStatus");
        model.mCntTitle = cursor.getStringOrDefault("cntTitle");
        model.mCntCategory = cursor.getStringOrDefault("cntCategory");
        int index_cntHasChanged = cursor.getColumnIndex("cntHasChanged");
        if (index_cntHasChanged == -1 || cursor.isNull(index_cntHasChanged)) {
            model.mCntHasChanged = false;
        } else {
            model.mCntHasChanged = cursor.getBoolean(index_cntHasChanged);
        }
        int index_cntHasAttach = cursor.getColumnIndex("cntHasAttach");
        if (index_cntHasAttach == -1 || cursor.isNull(index_cntHasAttach)) {
            model.mCntHasAttach = false;
        } else {
            model.mCntHasAttach = cursor.getBoolean(index_cntHasAttach);
        }
        int index_needJoin = cursor.getColumnIndex("needJoin");
        if (index_needJoin == -1 || cursor.isNull(index_needJoin)) {
            model.mNeedJoin = false;
        } else {
            model.mNeedJoin = cursor.getBoolean(index_needJoin);
        }
        int index_needReply = cursor.getColumnIndex("needReply");
        if (index_needReply == -1 || cursor.isNull(index_needReply)) {
            model.mNeedReply = false;
        } else {
            model.mNeedReply = cursor.getBoolean(index_needReply);
        }
        int index_needFile = cursor.getColumnIndex("needFile");
        if (index_needFile == -1 || cursor.isNull(index_needFile)) {
            model.mNeedFile = false;
        } else {
            model.mNeedFile = cursor.getBoolean(index_needFile);
        }
    }

    @Override
    public final Bacheca newInstance() {
        return new Bacheca();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // 16 columns and 16 placeholders, positioned to match bindToInsertStatement.
        return "INSERT INTO `bacheca`(`user`,`id`,`date`,`readStatus`,`eventCode`,`validFrom`,`validTo`,`validInRange`,`cntStatus`,`cntTitle`,`cntCategory`,`cntHasChanged`,`cntHasAttach`,`needJoin`,`needReply`,`needFile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Dates are INTEGER because the converter yields Long values, booleans are INTEGER 0 or 1,
        // and `id` is the primary key.
        return "CREATE TABLE IF NOT EXISTS `bacheca`(`user` TEXT, `id` INTEGER, `date` INTEGER, `readStatus` INTEGER, `eventCode` TEXT, `validFrom` INTEGER, `validTo` INTEGER, `validInRange` INTEGER, `cntStatus` TEXT, `cntTitle` TEXT, `cntCategory` TEXT, `cntHasChanged` INTEGER, `cntHasAttach` INTEGER, `needJoin` INTEGER, `needReply` INTEGER, `needFile` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // The single placeholder is filled by bindToDeleteStatement with mPubId.
        return "DELETE FROM `bacheca` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`bacheca`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // 17 placeholders: 16 for the SET list and a last one for the WHERE key, matching
        // bindToUpdateStatement.
        return "UPDATE `bacheca` SET `user`=?,`id`=?,`date`=?,`readStatus`=?,`eventCode`=?,`validFrom`=?,`validTo`=?,`validInRange`=?,`cntStatus`=?,`cntTitle`=?,`cntCategory`=?,`cntHasChanged`=?,`cntHasAttach`=?,`needJoin`=?,`needReply`=?,`needFile`=? WHERE `id`=?";
    }
}
