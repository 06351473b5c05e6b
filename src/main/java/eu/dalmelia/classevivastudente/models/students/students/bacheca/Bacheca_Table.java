package eu.dalmelia.classevivastudente.models.students.students.bacheca;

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
 * Table mapping for Bacheca in `bacheca`. The key is `id` alone, so two rows with the same id but
 * different user cannot both exist.
 */
public final class Bacheca_Table extends g_2<Bacheca> {
    public static final b<String> user = new b<>(Bacheca.class, "user");
    public static final b<Integer> id = new b<>(Bacheca.class, "id");
    /**
     * Date columns are stored as Long. The converter is fetched from the table instance when it is
     * needed, not when this static field is created.
     */
    public static final c_2<Long, Date> date = new c_2<>(Bacheca.class, "date", true, new c_2.b() {
        @Override
        public h_2 getTypeConverter(Class<?> modelClass) {
            return ((Bacheca_Table) f_2.c(modelClass)).dateConverter;
        }
    });
    public static final b<Boolean> readStatus = new b<>(Bacheca.class, "readStatus");
    public static final b<String> eventCode = new b<>(Bacheca.class, "eventCode");
    public static final c_2<Long, Date> validFrom = new c_2<>(Bacheca.class, "validFrom", true, new c_2.b() {
        @Override
        public h_2 getTypeConverter(Class<?> modelClass) {
            return ((Bacheca_Table) f_2.c(modelClass)).dateConverter;
        }
    });
    public static final c_2<Long, Date> validTo = new c_2<>(Bacheca.class, "validTo", true, new c_2.b() {
        @Override
        public h_2 getTypeConverter(Class<?> modelClass) {
            return ((Bacheca_Table) f_2.c(modelClass)).dateConverter;
        }
    });
    public static final b<Boolean> validInRange = new b<>(Bacheca.class, "validInRange");
    public static final b<String> cntStatus = new b<>(Bacheca.class, "cntStatus");
    public static final b<String> cntTitle = new b<>(Bacheca.class, "cntTitle");
    public static final b<String> cntCategory = new b<>(Bacheca.class, "cntCategory");
    public static final b<Boolean> cntHasChanged = new b<>(Bacheca.class, "cntHasChanged");
    public static final b<Boolean> cntHasAttach = new b<>(Bacheca.class, "cntHasAttach");
    public static final b<Boolean> needJoin = new b<>(Bacheca.class, "needJoin");
    public static final b<Boolean> needReply = new b<>(Bacheca.class, "needReply");
    public static final b<Boolean> needFile = new b<>(Bacheca.class, "needFile");
    /**
     * The order follows the column list of getCreationQuery and getCompiledStatementQuery.
     */
    public static final a[] ALL_COLUMN_PROPERTIES = new a[]{user, id, date, readStatus, eventCode, validFrom, validTo, validInRange, cntStatus, cntTitle, cntCategory, cntHasChanged, cntHasAttach, needJoin, needReply, needFile};
    private final d.g.a.a.c.f_2 dateConverter;

    public Bacheca_Table(com.raizlabs.android.dbflow.config.c_2 holder, com.raizlabs.android.dbflow.config.b config) {
        super(config);
        // One converter instance serves date, validFrom and validTo.
        this.dateConverter = (d.g.a.a.c.f_2) holder.c(Date.class);
    }

    @Override
    public final Class<Bacheca> getModelClass() {
        return Bacheca.class;
    }

    @Override
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final b getProperty(String columnName) {
        // Names are compared after c_2.d in their backquoted form. An unknown name throws instead
        // of returning null.
        switch (d.g.a.a.f.c_2.d(columnName)) {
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
    public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 wrapper, Bacheca model) {
        // Position 1 is the single `id`=? in getDeleteStatementQuery.
        wrapper.a(1, model.mPubId);
    }

    @Override
    public final void bindToInsertStatement(d.g.a.a.g.l.g_2 wrapper, Bacheca model, int start) {
        // Positions start+1 to start+16 must follow the column order in getCompiledStatementQuery.
        // Any column that is added, removed or moved needs both places changed.
        wrapper.b(start + 1, model.mUser);
        wrapper.a(start + 2, model.mPubId);
        // A null date is bound as null and is not converted.
        wrapper.a(start + 3, model.mPubDt != null ? this.dateConverter.a(model.mPubDt) : null);
        // Booleans are stored as 1 or 0 in INTEGER columns, and loadFromCursor reads them back the
        // same way.
        wrapper.a(start + 4, model.mReadStatus ? 1L : 0L);
        wrapper.b(start + 5, model.mEvtCode);
        wrapper.a(start + 6, model.mCntValidFrom != null ? this.dateConverter.a(model.mCntValidFrom) : null);
        wrapper.a(start + 7, model.mCntValidTo != null ? this.dateConverter.a(model.mCntValidTo) : null);
        wrapper.a(start + 8, model.mCntValidInRange ? 1L : 0L);
        wrapper.b(start + 9, model.mCntStatus);
        wrapper.b(start + 10, model.mCntTitle);
        wrapper.b(start + 11, model.mCntCategory);
        wrapper.a(start + 12, model.mCntHasChanged ? 1L : 0L);
        wrapper.a(start + 13, model.mCntHasAttach ? 1L : 0L);
        wrapper.a(start + 14, model.mNeedJoin ? 1L : 0L);
        wrapper.a(start + 15, model.mNeedReply ? 1L : 0L);
        wrapper.a(start + 16, model.mNeedFile ? 1L : 0L);
    }

    @Override
    public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 wrapper, Bacheca model) {
        // Positions 1 to 16 fill the SET list of getUpdateStatementQuery, and position 17 fills
        // the WHERE id.
        wrapper.b(1, model.mUser);
        wrapper.a(2, model.mPubId);
        Long l = null;
        wrapper.a(3, model.mPubDt != null ? this.dateConverter.a(model.mPubDt) : null);
        wrapper.a(4, model.mReadStatus ? 1L : 0L);
        wrapper.b(5, model.mEvtCode);
        wrapper.a(6, model.mCntValidFrom != null ? this.dateConverter.a(model.mCntValidFrom) : null);
        // Same null handling as the other dates: validTo stays null unless it is set.
        if (model.mCntValidTo != null) {
            l = this.dateConverter.a(model.mCntValidTo);
        }
        wrapper.a(7, l);
        wrapper.a(8, model.mCntValidInRange ? 1L : 0L);
        wrapper.b(9, model.mCntStatus);
        wrapper.b(10, model.mCntTitle);
        wrapper.b(11, model.mCntCategory);
        wrapper.a(12, model.mCntHasChanged ? 1L : 0L);
        wrapper.a(13, model.mCntHasAttach ? 1L : 0L);
        wrapper.a(14, model.mNeedJoin ? 1L : 0L);
        wrapper.a(15, model.mNeedReply ? 1L : 0L);
        wrapper.a(16, model.mNeedFile ? 1L : 0L);
        // The id is bound again here, after being set at position 2, so the row keeps its key.
        wrapper.a(17, model.mPubId);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Bacheca model) {
        // Keys are backquoted to match the quoted column names of the table. Booleans become
        // Integer 1 or 0.
        values.put("`user`", model.mUser);
        values.put("`id`", Integer.valueOf(model.mPubId));
        values.put("`date`", model.mPubDt != null ? this.dateConverter.a(model.mPubDt) : null);
        values.put("`readStatus`", Integer.valueOf(model.mReadStatus ? 1 : 0));
        values.put("`eventCode`", model.mEvtCode);
        values.put("`validFrom`", model.mCntValidFrom != null ? this.dateConverter.a(model.mCntValidFrom) : null);
        values.put("`validTo`", model.mCntValidTo != null ? this.dateConverter.a(model.mCntValidTo) : null);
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
    public final boolean exists(Bacheca model, i_2 wrapper) {
        return q_2.b().a(Bacheca.class).a(new p_2[]{getPrimaryConditionClause(model)}).d(wrapper);
    }

    @Override
    public final n_2 getPrimaryConditionClause(Bacheca model) {
        // A row is identified only by id. The user column plays no part in exists, update or
        // delete.
        n_2 clause = n_2.p();
        clause.a(id.b(Integer.valueOf(model.mPubId)));
        return clause;
    }

    @Override
    public final void loadFromCursor(j_2 cursor, Bacheca model) {
        // Columns are looked up by name, so the order of the cursor columns does not matter.
        model.mUser = cursor.e("user");
        model.mPubId = cursor.d("id");
        int index_date = cursor.getColumnIndex("date");
        // A column that is absent (-1) or holds SQL NULL is still passed to the converter, as a
        // null Long.
        if (index_date == -1 || cursor.isNull(index_date)) {
            model.mPubDt = this.dateConverter.a((Long) null);
        } else {
            model.mPubDt = this.dateConverter.a(Long.valueOf(cursor.getLong(index_date)));
        }
        int index_readStatus = cursor.getColumnIndex("readStatus");
        // A missing or NULL boolean column loads as false, the same as a stored 0.
        if (index_readStatus == -1 || cursor.isNull(index_readStatus)) {
            model.mReadStatus = false;
        } else {
            model.mReadStatus = cursor.a(index_readStatus);
        }
        model.mEvtCode = cursor.e("eventCode");
        int index_cntValidFrom = cursor.getColumnIndex("validFrom");
        if (index_cntValidFrom == -1 || cursor.isNull(index_cntValidFrom)) {
            model.mCntValidFrom = this.dateConverter.a((Long) null);
        } else {
            model.mCntValidFrom = this.dateConverter.a(Long.valueOf(cursor.getLong(index_cntValidFrom)));
        }
        int index_cntValidTo = cursor.getColumnIndex("validTo");
        if (index_cntValidTo == -1 || cursor.isNull(index_cntValidTo)) {
            model.mCntValidTo = this.dateConverter.a((Long) null);
        } else {
            model.mCntValidTo = this.dateConverter.a(Long.valueOf(cursor.getLong(index_cntValidTo)));
        }
        int index_cntValidInRange = cursor.getColumnIndex("validInRange");
        if (index_cntValidInRange == -1 || cursor.isNull(index_cntValidInRange)) {
            model.mCntValidInRange = false;
        } else {
            model.mCntValidInRange = cursor.a(index_cntValidInRange);
        }
        model.mCntStatus = cursor.e("cntStatus");
        model.mCntTitle = cursor.e("cntTitle");
        model.mCntCategory = cursor.e("cntCategory");
        int index_cntHasChanged = cursor.getColumnIndex("cntHasChanged");
        if (index_cntHasChanged == -1 || cursor.isNull(index_cntHasChanged)) {
            model.mCntHasChanged = false;
        } else {
            model.mCntHasChanged = cursor.a(index_cntHasChanged);
        }
        int index_cntHasAttach = cursor.getColumnIndex("cntHasAttach");
        if (index_cntHasAttach == -1 || cursor.isNull(index_cntHasAttach)) {
            model.mCntHasAttach = false;
        } else {
            model.mCntHasAttach = cursor.a(index_cntHasAttach);
        }
        int index_needJoin = cursor.getColumnIndex("needJoin");
        if (index_needJoin == -1 || cursor.isNull(index_needJoin)) {
            model.mNeedJoin = false;
        } else {
            model.mNeedJoin = cursor.a(index_needJoin);
        }
        int index_needReply = cursor.getColumnIndex("needReply");
        if (index_needReply == -1 || cursor.isNull(index_needReply)) {
            model.mNeedReply = false;
        } else {
            model.mNeedReply = cursor.a(index_needReply);
        }
        int index_needFile = cursor.getColumnIndex("needFile");
        if (index_needFile == -1 || cursor.isNull(index_needFile)) {
            model.mNeedFile = false;
        } else {
            model.mNeedFile = cursor.a(index_needFile);
        }
    }

    @Override
    public final Bacheca newInstance() {
        return new Bacheca();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `bacheca`(`user`,`id`,`date`,`readStatus`,`eventCode`,`validFrom`,`validTo`,`validInRange`,`cntStatus`,`cntTitle`,`cntCategory`,`cntHasChanged`,`cntHasAttach`,`needJoin`,`needReply`,`needFile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // `id` is the primary key. All booleans and dates are INTEGER, and `user`, eventCode and
        // cnt texts are TEXT.
        return "CREATE TABLE IF NOT EXISTS `bacheca`(`user` TEXT, `id` INTEGER, `date` INTEGER, `readStatus` INTEGER, `eventCode` TEXT, `validFrom` INTEGER, `validTo` INTEGER, `validInRange` INTEGER, `cntStatus` TEXT, `cntTitle` TEXT, `cntCategory` TEXT, `cntHasChanged` INTEGER, `cntHasAttach` INTEGER, `needJoin` INTEGER, `needReply` INTEGER, `needFile` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `bacheca` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`bacheca`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The update writes `id` in SET and also uses it in WHERE, so this query has 17
        // placeholders.
        return "UPDATE `bacheca` SET `user`=?,`id`=?,`date`=?,`readStatus`=?,`eventCode`=?,`validFrom`=?,`validTo`=?,`validInRange`=?,`cntStatus`=?,`cntTitle`=?,`cntCategory`=?,`cntHasChanged`=?,`cntHasAttach`=?,`needJoin`=?,`needReply`=?,`needFile`=? WHERE `id`=?";
    }
}
