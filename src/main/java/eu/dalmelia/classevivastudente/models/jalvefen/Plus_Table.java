package eu.dalmelia.classevivastudente.models.jalvefen;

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
 * Maps Plus to the `plus` table. The text column keeps the name `mText`, unlike the other columns,
 * and the SQL, keys and property must all use it that way.
 */
public final class Plus_Table extends g_2<Plus> {
    public static final b<Integer> id = new b<Integer>(Plus.class, "id");
    public static final b<Integer> type = new b<Integer>(Plus.class, "type");
    public static final b<Boolean> done = new b<Boolean>(Plus.class, "done");
    public static final c_2<Long, Date> date = new c_2<Long, Date>(Plus.class, "date", true, new c_2.b() {
        // The converter is looked up on the registered adapter instance
        @Override
        public h_2 getTypeConverter(Class<?> cls) {
            return ((Plus_Table) f_2.c(cls)).dateConverter;
        }
    });
    /**
     * This is filled by the static block at the bottom, after all column fields, including those
     * declared below, have been set.
     */
    public static final a[] ALL_COLUMN_PROPERTIES;

    public static final b<String> mText = new b<String>(Plus.class, "mText");
    public static final b<String> link = new b<String>(Plus.class, "link");
    public static final b<String> path = new b<String>(Plus.class, "path");
    public static final b<String> user = new b<String>(Plus.class, "user");
    private final d.g.a.a.c.f_2 dateConverter;

    public Plus_Table(com.raizlabs.android.dbflow.config.c_2 holder, com.raizlabs.android.dbflow.config.b definition) {
        super(definition);
        // Takes the converter registered for Date. The cast throws at construction if the
        // registered converter has another type.
        this.dateConverter = (d.g.a.a.c.f_2) holder.c(Date.class);
    }

    @Override
    public final d.g.a.a.f.i.c_2<Plus> createSingleModelSaver() {
        return new d.g.a.a.f.i.a<>();
    }

    @Override
    public final Number getAutoIncrementingId(Plus plus) {
        return Integer.valueOf(plus.mId);
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `plus`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER, `done` INTEGER, `date` INTEGER, `mText` TEXT, `link` TEXT, `path` TEXT, `user` TEXT)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // `id` is left out so that SQLite assigns it. That leaves seven placeholders against eight
        // in the compiled query.
        return "INSERT INTO `plus`(`type`,`done`,`date`,`mText`,`link`,`path`,`user`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // There are nine placeholders, and position 9 is the WHERE id.
        return "UPDATE `plus` SET `id`=?,`type`=?,`done`=?,`date`=?,`mText`=?,`link`=?,`path`=?,`user`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `plus` WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `plus`(`id`,`type`,`done`,`date`,`mText`,`link`,`path`,`user`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`plus`";
    }

    @Override
    public final void updateAutoIncrement(Plus plus, Number number) {
        plus.mId = number.intValue();
    }

    @Override
    public final n_2 getPrimaryConditionClause(Plus plus) {
        n_2 clause = n_2.p();
        clause.a(id.b(Integer.valueOf(plus.mId)));
        return clause;
    }

    @Override
    public final void bindToStatement(d.g.a.a.g.l.g_2 statement, Plus plus) {
        statement.a(1, plus.mId);
        // With the offset of 1, type lands at 2 and user at 8, matching the eight placeholders of
        // the compiled query.
        bindToInsertStatement(statement, plus, 1);
    }

    @Override
    public final void bindToInsertStatement(d.g.a.a.g.l.g_2 statement, Plus plus, int i) {
        statement.a(i + 1, plus.mType);
        // done is stored as 1 or 0 in an INTEGER column.
        statement.a(i + 2, plus.mDone ? 1L : 0L);
        Date mDate = plus.mDate;
        // A null date is bound as null without reaching the converter.
        statement.a(i + 3, mDate != null ? this.dateConverter.a(mDate) : null);
        statement.b(i + 4, plus.mText);
        statement.b(i + 5, plus.mLink);
        statement.b(i + 6, plus.mPath);
        statement.b(i + 7, plus.mUser);
    }

    @Override
    public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 statement, Plus plus) {
        statement.a(1, plus.mId);
        statement.a(2, plus.mType);
        statement.a(3, plus.mDone ? 1L : 0L);
        Date mDate2 = plus.mDate;
        statement.a(4, mDate2 != null ? this.dateConverter.a(mDate2) : null);
        statement.b(5, plus.mText);
        statement.b(6, plus.mLink);
        statement.b(7, plus.mPath);
        statement.b(8, plus.mUser);
        // Position 9 repeats mId for the WHERE clause.
        statement.a(9, plus.mId);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Plus plus) {
        contentValues.put("`type`", Integer.valueOf(plus.mType));
        // Uses the same 1/0 encoding as the statement bindings.
        contentValues.put("`done`", Integer.valueOf(plus.mDone ? 1 : 0));
        Date mDate = plus.mDate;
        contentValues.put("`date`", mDate != null ? this.dateConverter.a(mDate) : null);
        contentValues.put("`mText`", plus.mText);
        contentValues.put("`link`", plus.mLink);
        contentValues.put("`path`", plus.mPath);
        contentValues.put("`user`", plus.mUser);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Plus plus) {
        contentValues.put("`id`", Integer.valueOf(plus.mId));
        bindToInsertValues(contentValues, plus);
    }

    @Override
    public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 statement, Plus plus) {
        statement.a(1, plus.mId);
    }

    @Override
    public final void loadFromCursor(j_2 cursor, Plus plus) {
        plus.mId = cursor.d("id");
        plus.mType = cursor.d("type");
        int columnIndex = cursor.getColumnIndex("done");
        boolean hasDate = false;
        // If the column is missing or NULL, done loads as false.
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            plus.mDone = false;
        } else {
            plus.mDone = cursor.a(columnIndex);
        }
        int columnIndex2 = cursor.getColumnIndex("date");
        if (columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
            hasDate = true;
        }
        // If the column is missing or NULL, the converter gets null. Otherwise it gets the stored
        // long.
        if (hasDate) {
            plus.mDate = this.dateConverter.a(Long.valueOf(cursor.getLong(columnIndex2)));
        } else {
            plus.mDate = this.dateConverter.a((Long) null);
        }
        plus.mText = cursor.e("mText");
        plus.mLink = cursor.e("link");
        plus.mPath = cursor.e("path");
        plus.mUser = cursor.e("user");
    }

    @Override
    public final boolean exists(Plus plus, i_2 wrapper) {
        // An mId of 0 or below is treated as unsaved, so no query is made.
        return plus.mId > 0 && q_2.b().a(Plus.class).a(new p_2[]{getPrimaryConditionClause(plus)}).d(wrapper);
    }

    @Override
    public final Class<Plus> getModelClass() {
        return Plus.class;
    }

    @Override
    public final b getProperty(String str) {
        switch (d.g.a.a.f.c_2.d(str)) {
            case "`id`":
                return id;
            case "`type`":
                return type;
            case "`done`":
                return done;
            case "`date`":
                return date;
            case "`mText`":
                return mText;
            case "`link`":
                return link;
            case "`path`":
                return path;
            case "`user`":
                return user;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final Plus newInstance() {
        return new Plus();
    }

    static {
        // The order must follow the column order of the creation query.
        a[] columns = new a[8];
        columns[0] = id;
        columns[1] = type;
        columns[2] = done;
        columns[3] = date;
        columns[4] = mText;
        columns[5] = link;
        columns[6] = path;
        columns[7] = user;
        ALL_COLUMN_PROPERTIES = columns;
    }
}
