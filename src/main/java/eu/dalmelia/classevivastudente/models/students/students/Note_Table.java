package eu.dalmelia.classevivastudente.models.students.students;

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
import d.g.a.a.f.f.w.d_2;
import d.g.a.a.g.g_2;
import d.g.a.a.g.l.i_2;
import d.g.a.a.g.l.j_2;

import java.util.Date;

public final class Note_Table extends g_2<Note> {
    public static final b<Integer> id;
    public static final b<String> user;
    public static final d_2<String, Note.EventType> type;
    public static final b<String> text;
    public static final c_2<Long, Date> date;
    public static final c_2<Long, Date> evtBegin;
    public static final c_2<Long, Date> evtEnd;
    public static final b<String> author;
    public static final b<Boolean> status;
    public static final b<Boolean> toUpload;
    public static final b<String> warning;
    public static final a[] ALL_COLUMN_PROPERTIES;
    private final f_2 dateConverter;

    static {
        id = new b<>(Note.class, "id");
        user = new b<>(Note.class, "user");
        type = new d_2<>(Note.class, "type");
        text = new b<>(Note.class, "text");
        date = new c_2<>(Note.class, "date", true, new c_2.b() {
            @Override
            public h_2 getTypeConverter(final Class<?> cls) {
                // The converter is an instance field, so these static properties reach it through
                // the table instance that is returned for cls.
                return ((Note_Table)FlowManager.c(cls)).dateConverter;
            }
        });
        evtBegin = new c_2<>(Note.class, "evtBegin", true, new c_2.b() {
            @Override
            public h_2 getTypeConverter(final Class<?> cls) {
                return ((Note_Table)FlowManager.c(cls)).dateConverter;
            }
        });
        evtEnd = new c_2<>(Note.class, "evtEnd", true, new c_2.b() {
            @Override
            public h_2 getTypeConverter(final Class<?> cls) {
                return ((Note_Table)FlowManager.c(cls)).dateConverter;
            }
        });
        author = new b<>(Note.class, "author");
        status = new b(Note.class, "status");
        toUpload = new b(Note.class, "toUpload");
        warning = new b(Note.class, "warning");
        // This array lists the columns in the same order as the insert and update queries.
        ALL_COLUMN_PROPERTIES = new a[] { Note_Table.id, Note_Table.user, Note_Table.type, Note_Table.text, Note_Table.date, Note_Table.evtBegin, Note_Table.evtEnd, Note_Table.author, Note_Table.status, Note_Table.toUpload, Note_Table.warning };
    }

    public Note_Table(final DatabaseHolder databaseHolder, final DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // One converter, taken from the holder for Date.class, serves all three date columns.
        this.dateConverter = (f_2)databaseHolder.c(Date.class);
    }

    @Override
    public final a[] getAllColumnProperties() {
        return Note_Table.ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<Note> getModelClass() {
        return Note.class;
    }

    @Override
    public final b getProperty(final String s) {
        // The switch matches backtick-quoted column names. Any other name throws instead of
        // returning null.
        switch (d.g.a.a.f.c_2.d(s)) {
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
            case "`id`": {
                return Note_Table.id;
            }
            case "`user`": {
                return Note_Table.user;
            }
            case "`type`": {
                return Note_Table.type;
            }
            case "`text`": {
                return Note_Table.text;
            }
            case "`date`": {
                return Note_Table.date;
            }
            case "`evtBegin`": {
                return Note_Table.evtBegin;
            }
            case "`evtEnd`": {
                return Note_Table.evtEnd;
            }
            case "`author`": {
                return Note_Table.author;
            }
            case "`status`": {
                return Note_Table.status;
            }
            case "`toUpload`": {
                return Note_Table.toUpload;
            }
            case "`warning`": {
                return Note_Table.warning;
            }
        }
    }

    @Override
    public final void bindToDeleteStatement(final d.g.a.a.g.l.g_2 databaseStatement, final Note note) {
        // Only the key is bound, in the single placeholder of getDeleteStatementQuery.
        databaseStatement.a(1, note.mId);
    }

    @Override
    public final void bindToInsertStatement(final d.g.a.a.g.l.g_2 databaseStatement, final Note note, final int n) {
        // Slots run from n+1 to n+11, in the same column order as getCompiledStatementQuery. With
        // n = 0 the id fills slot 1 and warning fills slot 11. A caller that passes a larger n
        // shifts the whole block by that amount.
        databaseStatement.a(1 + n, note.mId);
        databaseStatement.b(2 + n, note.mUser);
        final Note.EventType mType = note.mType;
        String name;
        if (mType != null) {
            // The enum is stored by its constant name, so renaming a constant makes older rows
            // unreadable as that type. loadFromCursor then sets mType to null instead of failing.
            name = mType.name();
        }
        else {
            name = null;
        }
        databaseStatement.b(n + 3, name);
        databaseStatement.b(4 + n, note.mText);
        final Date mDate = note.mDate;
        Long dbValue;
        if (mDate != null) {
            dbValue = this.dateConverter.a(mDate);
        }
        else {
            dbValue = null;
        }
        databaseStatement.a(n + 5, dbValue);
        final Date mBegin = note.mBegin;
        Long dbValue2;
        if (mBegin != null) {
            dbValue2 = this.dateConverter.a(mBegin);
        }
        else {
            dbValue2 = null;
        }
        databaseStatement.a(6 + n, dbValue2);
        final Date mEnd = note.mEnd;
        Long dbValue3;
        if (mEnd != null) {
            dbValue3 = this.dateConverter.a(mEnd);
        }
        else {
            dbValue3 = null;
        }
        databaseStatement.a(n + 7, dbValue3);
        databaseStatement.b(8 + n, note.mAuthor);
        // Booleans are written as 1 or 0 because the creation query declares these columns
        // INTEGER.
        databaseStatement.a(9 + n, note.mStatus ? 1L : 0L);
        long n2 = 1L;
        if (!note.mToUpload) {
            n2 = 0L;
        }
        databaseStatement.a(n + 10, n2);
        databaseStatement.b(n + 11, note.mWarning);
    }

    @Override
    public final void bindToInsertValues(final ContentValues contentValues, final Note note) {
        // mId is a primitive int, so it is always written and is never null.
        contentValues.put("`id`", Integer.valueOf(note.mId));
        contentValues.put("`user`", note.mUser);
        final Note.EventType mType = note.mType;
        String s;
        if (mType != null) {
            s = mType.name();
        }
        else {
            s = null;
        }
        contentValues.put("`type`", s);
        contentValues.put("`text`", note.mText);
        final Date mDate = note.mDate;
        Long dbValue;
        if (mDate != null) {
            dbValue = this.dateConverter.a(mDate);
        }
        else {
            dbValue = null;
        }
        contentValues.put("`date`", dbValue);
        final Date mBegin = note.mBegin;
        Long dbValue2;
        if (mBegin != null) {
            dbValue2 = this.dateConverter.a(mBegin);
        }
        else {
            dbValue2 = null;
        }
        contentValues.put("`evtBegin`", dbValue2);
        final Date mEnd = note.mEnd;
        Long dbValue3;
        if (mEnd != null) {
            dbValue3 = this.dateConverter.a(mEnd);
        }
        else {
            dbValue3 = null;
        }
        contentValues.put("`evtEnd`", dbValue3);
        contentValues.put("`author`", note.mAuthor);
        contentValues.put("`status`", Integer.valueOf(note.mStatus ? 1 : 0));
        contentValues.put("`toUpload`", Integer.valueOf(note.mToUpload ? 1 : 0));
        contentValues.put("`warning`", note.mWarning);
    }

    @Override
    public final void bindToUpdateStatement(final d.g.a.a.g.l.g_2 databaseStatement, final Note note) {
        databaseStatement.a(1, note.mId);
        databaseStatement.b(2, note.mUser);
        final Note.EventType mType = note.mType;
        String name;
        if (mType != null) {
            name = mType.name();
        }
        else {
            name = null;
        }
        databaseStatement.b(3, name);
        databaseStatement.b(4, note.mText);
        final Date mDate = note.mDate;
        Long dbValue;
        if (mDate != null) {
            dbValue = this.dateConverter.a(mDate);
        }
        else {
            dbValue = null;
        }
        databaseStatement.a(5, dbValue);
        final Date mBegin = note.mBegin;
        Long dbValue2;
        if (mBegin != null) {
            dbValue2 = this.dateConverter.a(mBegin);
        }
        else {
            dbValue2 = null;
        }
        databaseStatement.a(6, dbValue2);
        final Date mEnd = note.mEnd;
        Long dbValue3;
        if (mEnd != null) {
            dbValue3 = this.dateConverter.a(mEnd);
        }
        else {
            dbValue3 = null;
        }
        databaseStatement.a(7, dbValue3);
        databaseStatement.b(8, note.mAuthor);
        databaseStatement.a(9, note.mStatus ? 1L : 0L);
        long n = 1L;
        if (!note.mToUpload) {
            n = 0L;
        }
        databaseStatement.a(10, n);
        databaseStatement.b(11, note.mWarning);
        // This twelfth placeholder is the WHERE `id`=? of the update query, so the row is found by
        // the note's current mId. Slots 1 to 11 follow the SET list in getUpdateStatementQuery,
        // and any column added or reordered there must shift the numbering here.
        databaseStatement.a(12, note.mId);
    }

    @Override
    public final boolean exists(final Note note, final i_2 databaseWrapper) {
        // This checks for a row with the same id only, and ignores whether the other columns
        // differ.
        return q_2.b().a(Note.class).a(new p_2[]{this.getPrimaryConditionClause(note)}).d(databaseWrapper);
    }

    @Override
    public final n_2 getPrimaryConditionClause(final Note note) {
        final n_2 clause = n_2.p();
        // Rows are identified by `id` alone, which matches PRIMARY KEY(`id`) in the creation
        // query.
        clause.a(Note_Table.id.b(Integer.valueOf(note.mId)));
        return clause;
    }

    @Override
    public final void loadFromCursor(final j_2 cursorWrapper, final Note note) {
        note.mId = cursorWrapper.d("id");
        note.mUser = cursorWrapper.e("user");
        final int columnIndex = cursorWrapper.getColumnIndex("type");
        // A column missing from the cursor (index -1) is treated the same as a NULL value.
        if (columnIndex != -1 && !cursorWrapper.isNull(columnIndex)) {
            try {
                note.mType = Note.EventType.valueOf(cursorWrapper.getString(columnIndex));
            }
            catch (IllegalArgumentException ex) {
                note.mType = null;
            }
        }
        else {
            note.mType = null;
        }
        note.mText = cursorWrapper.e("text");
        final int columnIndex2 = cursorWrapper.getColumnIndex("date");
        if (columnIndex2 != -1 && !cursorWrapper.isNull(columnIndex2)) {
            // Dates are kept as the Long the converter returns and rebuilt through the same
            // converter, so the stored form depends on that converter.
            note.mDate = this.dateConverter.a(Long.valueOf(cursorWrapper.getLong(columnIndex2)));
        }
        else {
            // A NULL or absent date column still goes through the converter, with a null Long.
            note.mDate = this.dateConverter.a((Long) null);
        }
        final int columnIndex3 = cursorWrapper.getColumnIndex("evtBegin");
        if (columnIndex3 != -1 && !cursorWrapper.isNull(columnIndex3)) {
            note.mBegin = this.dateConverter.a(Long.valueOf(cursorWrapper.getLong(columnIndex3)));
        }
        else {
            note.mBegin = this.dateConverter.a((Long) null);
        }
        final int columnIndex4 = cursorWrapper.getColumnIndex("evtEnd");
        if (columnIndex4 != -1 && !cursorWrapper.isNull(columnIndex4)) {
            note.mEnd = this.dateConverter.a(Long.valueOf(cursorWrapper.getLong(columnIndex4)));
        }
        else {
            note.mEnd = this.dateConverter.a((Long) null);
        }
        note.mAuthor = cursorWrapper.e("author");
        final int columnIndex5 = cursorWrapper.getColumnIndex("status");
        if (columnIndex5 != -1 && !cursorWrapper.isNull(columnIndex5)) {
            note.mStatus = cursorWrapper.a(columnIndex5);
        }
        else {
            // A NULL or missing status reads back as false, so it cannot be told apart from a
            // stored 0.
            note.mStatus = false;
        }
        final int columnIndex6 = cursorWrapper.getColumnIndex("toUpload");
        if (columnIndex6 != -1 && !cursorWrapper.isNull(columnIndex6)) {
            note.mToUpload = cursorWrapper.a(columnIndex6);
        }
        else {
            note.mToUpload = false;
        }
        note.mWarning = cursorWrapper.e("warning");
    }

    @Override
    public final Note newInstance() {
        return new Note();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `notes`(`id`,`user`,`type`,`text`,`date`,`evtBegin`,`evtEnd`,`author`,`status`,`toUpload`,`warning`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Dates and booleans use INTEGER storage. IF NOT EXISTS leaves an existing table as it is,
        // so column changes here do not reach tables that already exist.
        return "CREATE TABLE IF NOT EXISTS `notes`(`id` INTEGER, `user` TEXT, `type` TEXT, `text` TEXT, `date` INTEGER, `evtBegin` INTEGER, `evtEnd` INTEGER, `author` TEXT, `status` INTEGER, `toUpload` INTEGER, `warning` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `notes` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`notes`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `notes` SET `id`=?,`user`=?,`type`=?,`text`=?,`date`=?,`evtBegin`=?,`evtEnd`=?,`author`=?,`status`=?,`toUpload`=?,`warning`=? WHERE `id`=?";
    }
}
