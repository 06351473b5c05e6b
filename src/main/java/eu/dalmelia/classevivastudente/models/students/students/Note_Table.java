/*
 * Maps Note objects to and from rows of the `notes` SQLite table for the DBFlow library. The
 * static properties name each column for building typed queries. The bind methods write a note's
 * fields in the fixed column order of the SQL strings at the end of the class, and loadFromCursor
 * reads a row back into a note. The constructor's date converter turns the three Date fields into
 * Long values and back in both directions. The date properties reach that converter through the
 * adapter instance that FlowManager returns for Note, so they only work once that adapter is
 * registered.
 */
package eu.dalmelia.classevivastudente.models.students.students;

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
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

/**
 * Every method keys rows on mId alone, the single primary key declared in getCreationQuery.
 */
public final class Note_Table extends ModelAdapter<Note> {
    /**
     * Column handles used to build typed conditions, as getPrimaryConditionClause does with
     * id.eq(...).
     */
    public static final Property<Integer> id;
    public static final Property<String> user;
    /**
     * The EventType enum is stored as its constant name in a TEXT column, hence a wrapper property
     * with String as the database type.
     */
    public static final WrapperProperty<String, Note.EventType> type;
    public static final Property<String> text;
    /**
     * Query values for these columns are Dates that are converted to Long through the adapter's
     * dateConverter before reaching SQL.
     */
    public static final TypeConvertedProperty<Long, Date> date;
    public static final TypeConvertedProperty<Long, Date> evtBegin;
    public static final TypeConvertedProperty<Long, Date> evtEnd;
    public static final Property<String> author;
    /**
     * The boolean columns are stored as INTEGER 1 or 0 by the bind methods.
     */
    public static final Property<Boolean> status;
    public static final Property<Boolean> toUpload;
    public static final Property<String> warning;
    /**
     * Lists the columns in the same order as the placeholders of the insert and update queries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;
    /**
     * Shared by every bind and load method and by the static date properties' converter getters.
     */
    private final DateConverter dateConverter;

    static {
        id = new Property<>(Note.class, "id");
        user = new Property<>(Note.class, "user");
        type = new WrapperProperty<>(Note.class, "type");
        text = new Property<>(Note.class, "text");
        // Looks up the registered adapter for the given class and casts it to Note_Table, so the
        // class passed in must be Note.
        date = new TypeConvertedProperty<>(Note.class, "date", true, new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(final Class<?> cls) {
                return ((Note_Table)FlowManager.getInstanceAdapter(cls)).dateConverter;
            }
        });
        evtBegin = new TypeConvertedProperty<>(Note.class, "evtBegin", true, new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(final Class<?> cls) {
                return ((Note_Table)FlowManager.getInstanceAdapter(cls)).dateConverter;
            }
        });
        evtEnd = new TypeConvertedProperty<>(Note.class, "evtEnd", true, new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(final Class<?> cls) {
                return ((Note_Table)FlowManager.getInstanceAdapter(cls)).dateConverter;
            }
        });
        author = new Property<>(Note.class, "author");
        status = new Property(Note.class, "status");
        toUpload = new Property(Note.class, "toUpload");
        warning = new Property(Note.class, "warning");
        ALL_COLUMN_PROPERTIES = new IProperty[] { Note_Table.id, Note_Table.user, Note_Table.type, Note_Table.text, Note_Table.date, Note_Table.evtBegin, Note_Table.evtEnd, Note_Table.author, Note_Table.status, Note_Table.toUpload, Note_Table.warning };
    }

    /**
     * The holder must hold a DateConverter for Date, or the cast throws ClassCastException.
     */
    public Note_Table(final DatabaseHolder databaseHolder, final DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        this.dateConverter = (DateConverter)databaseHolder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return Note_Table.ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<Note> getModelClass() {
        return Note.class;
    }

    @Override
    public final Property getProperty(final String s) {
        // Names are backtick-quoted first, so "id" and "`id`" both match. Any name not in this
        // table throws.
        switch (QueryBuilder.quoteIfNeeded(s)) {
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
    public final void bindToDeleteStatement(final DatabaseStatement databaseStatement, final Note note) {
        // Binds only the id, filling the single placeholder of getDeleteStatementQuery.
        databaseStatement.bindLong(1, note.mId);
    }

    /**
     * The offset n shifts every index. With n = 0 the id goes to index 1 and warning to 11,
     * matching the eleven placeholders of getCompiledStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(final DatabaseStatement databaseStatement, final Note note, final int n) {
        databaseStatement.bindLong(1 + n, note.mId);
        databaseStatement.bindStringOrNull(2 + n, note.mUser);
        final Note.EventType mType = note.mType;
        String name;
        // A null type is bound as SQL NULL. Otherwise the constant's name is stored, which
        // loadFromCursor turns back with valueOf.
        if (mType != null) {
            name = mType.name();
        }
        else {
            name = null;
        }
        databaseStatement.bindStringOrNull(n + 3, name);
        databaseStatement.bindStringOrNull(4 + n, note.mText);
        final Date mDate = note.mDate;
        Long dbValue;
        // Null dates skip the converter and are bound as NULL.
        if (mDate != null) {
            dbValue = this.dateConverter.getDBValue(mDate);
        }
        else {
            dbValue = null;
        }
        databaseStatement.bindNumberOrNull(n + 5, dbValue);
        final Date mBegin = note.mBegin;
        Long dbValue2;
        if (mBegin != null) {
            dbValue2 = this.dateConverter.getDBValue(mBegin);
        }
        else {
            dbValue2 = null;
        }
        databaseStatement.bindNumberOrNull(6 + n, dbValue2);
        final Date mEnd = note.mEnd;
        Long dbValue3;
        if (mEnd != null) {
            dbValue3 = this.dateConverter.getDBValue(mEnd);
        }
        else {
            dbValue3 = null;
        }
        databaseStatement.bindNumberOrNull(n + 7, dbValue3);
        databaseStatement.bindStringOrNull(8 + n, note.mAuthor);
        // Both boolean columns use the same mapping, true to 1 and false to 0, even though they
        // are written in two styles.
        databaseStatement.bindLong(9 + n, note.mStatus ? 1L : 0L);
        long n2 = 1L;
        if (!note.mToUpload) {
            n2 = 0L;
        }
        databaseStatement.bindLong(n + 10, n2);
        databaseStatement.bindStringOrNull(n + 11, note.mWarning);
    }

    @Override
    public final void bindToInsertValues(final ContentValues contentValues, final Note note) {
        // Keys carry the same backtick quoting as the table's column names.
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
            dbValue = this.dateConverter.getDBValue(mDate);
        }
        else {
            dbValue = null;
        }
        contentValues.put("`date`", dbValue);
        final Date mBegin = note.mBegin;
        Long dbValue2;
        if (mBegin != null) {
            dbValue2 = this.dateConverter.getDBValue(mBegin);
        }
        else {
            dbValue2 = null;
        }
        contentValues.put("`evtBegin`", dbValue2);
        final Date mEnd = note.mEnd;
        Long dbValue3;
        if (mEnd != null) {
            dbValue3 = this.dateConverter.getDBValue(mEnd);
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
    public final void bindToUpdateStatement(final DatabaseStatement databaseStatement, final Note note) {
        // Indexes are fixed here, with no offset as in the insert binding. Indexes 1 to 11 fill
        // the SET list.
        databaseStatement.bindLong(1, note.mId);
        databaseStatement.bindStringOrNull(2, note.mUser);
        final Note.EventType mType = note.mType;
        String name;
        if (mType != null) {
            name = mType.name();
        }
        else {
            name = null;
        }
        databaseStatement.bindStringOrNull(3, name);
        databaseStatement.bindStringOrNull(4, note.mText);
        final Date mDate = note.mDate;
        Long dbValue;
        if (mDate != null) {
            dbValue = this.dateConverter.getDBValue(mDate);
        }
        else {
            dbValue = null;
        }
        databaseStatement.bindNumberOrNull(5, dbValue);
        final Date mBegin = note.mBegin;
        Long dbValue2;
        if (mBegin != null) {
            dbValue2 = this.dateConverter.getDBValue(mBegin);
        }
        else {
            dbValue2 = null;
        }
        databaseStatement.bindNumberOrNull(6, dbValue2);
        final Date mEnd = note.mEnd;
        Long dbValue3;
        if (mEnd != null) {
            dbValue3 = this.dateConverter.getDBValue(mEnd);
        }
        else {
            dbValue3 = null;
        }
        databaseStatement.bindNumberOrNull(7, dbValue3);
        databaseStatement.bindStringOrNull(8, note.mAuthor);
        databaseStatement.bindLong(9, note.mStatus ? 1L : 0L);
        long n = 1L;
        if (!note.mToUpload) {
            n = 0L;
        }
        databaseStatement.bindLong(10, n);
        databaseStatement.bindStringOrNull(11, note.mWarning);
        // The twelfth placeholder is the WHERE id. A note with mId 7 gives SET `id`=7 … WHERE
        // `id`=7, so the row updated is the one with the note's current id.
        databaseStatement.bindLong(12, note.mId);
    }

    @Override
    public final boolean exists(final Note note, final DatabaseWrapper databaseWrapper) {
        // Counts rows matching the note's id through the same clause that
        // getPrimaryConditionClause builds.
        return SQLite.selectCountOf().from(Note.class).where(new SQLOperator[]{this.getPrimaryConditionClause(note)}).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(final Note note) {
        // Only id goes into the clause because it is the table's sole primary key.
        final OperatorGroup clause = OperatorGroup.clause();
        clause.and(Note_Table.id.eq(Integer.valueOf(note.mId)));
        return clause;
    }

    @Override
    public final void loadFromCursor(final FlowCursor cursorWrapper, final Note note) {
        // These getters fall back to the cursor's defaults when a column is absent or NULL, so a
        // partial projection leaves such fields defaulted instead of failing.
        note.mId = cursorWrapper.getIntOrDefault("id");
        note.mUser = cursorWrapper.getStringOrDefault("user");
        // An index of -1 means the column is not in the cursor's projection.
        final int columnIndex = cursorWrapper.getColumnIndex("type");
        if (columnIndex != -1 && !cursorWrapper.isNull(columnIndex)) {
            try {
                // A stored name that matches no current EventType constant is caught and loaded as
                // null, so the row still loads.
                note.mType = Note.EventType.valueOf(cursorWrapper.getString(columnIndex));
            }
            catch (IllegalArgumentException ex) {
                note.mType = null;
            }
        }
        else {
            note.mType = null;
        }
        note.mText = cursorWrapper.getStringOrDefault("text");
        final int columnIndex2 = cursorWrapper.getColumnIndex("date");
        if (columnIndex2 != -1 && !cursorWrapper.isNull(columnIndex2)) {
            // The stored Long goes back through the same converter that produced it when the note
            // was bound.
            note.mDate = this.dateConverter.getModelValue(Long.valueOf(cursorWrapper.getLong(columnIndex2)));
        }
        else {
            // An absent or NULL column still goes through the converter, with null as input.
            note.mDate = this.dateConverter.getModelValue((Long) null);
        }
        final int columnIndex3 = cursorWrapper.getColumnIndex("evtBegin");
        if (columnIndex3 != -1 && !cursorWrapper.isNull(columnIndex3)) {
            note.mBegin = this.dateConverter.getModelValue(Long.valueOf(cursorWrapper.getLong(columnIndex3)));
        }
        else {
            note.mBegin = this.dateConverter.getModelValue((Long) null);
        }
        final int columnIndex4 = cursorWrapper.getColumnIndex("evtEnd");
        if (columnIndex4 != -1 && !cursorWrapper.isNull(columnIndex4)) {
            note.mEnd = this.dateConverter.getModelValue(Long.valueOf(cursorWrapper.getLong(columnIndex4)));
        }
        else {
            note.mEnd = this.dateConverter.getModelValue((Long) null);
        }
        note.mAuthor = cursorWrapper.getStringOrDefault("author");
        final int columnIndex5 = cursorWrapper.getColumnIndex("status");
        if (columnIndex5 != -1 && !cursorWrapper.isNull(columnIndex5)) {
            // An absent or NULL status column loads as false.
            note.mStatus = cursorWrapper.getBoolean(columnIndex5);
        }
        else {
            note.mStatus = false;
        }
        final int columnIndex6 = cursorWrapper.getColumnIndex("toUpload");
        if (columnIndex6 != -1 && !cursorWrapper.isNull(columnIndex6)) {
            // Follows the same absent-or-NULL rule as status.
            note.mToUpload = cursorWrapper.getBoolean(columnIndex6);
        }
        else {
            note.mToUpload = false;
        }
        note.mWarning = cursorWrapper.getStringOrDefault("warning");
    }

    @Override
    public final Note newInstance() {
        // Supplies the empty note that loadFromCursor fills.
        return new Note();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Placeholder order must match bindToInsertStatement. Reordering either one would put
        // values into the wrong columns.
        return "INSERT INTO `notes`(`id`,`user`,`type`,`text`,`date`,`evtBegin`,`evtEnd`,`author`,`status`,`toUpload`,`warning`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Dates are INTEGER columns holding the converter's Long values. The enum is TEXT and the
        // booleans are INTEGER. IF NOT EXISTS leaves an existing table as it is.
        return "CREATE TABLE IF NOT EXISTS `notes`(`id` INTEGER, `user` TEXT, `type` TEXT, `text` TEXT, `date` INTEGER, `evtBegin` INTEGER, `evtEnd` INTEGER, `author` TEXT, `status` INTEGER, `toUpload` INTEGER, `warning` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Its single placeholder is filled by bindToDeleteStatement.
        return "DELETE FROM `notes` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        // Returned with backtick quoting, as in the SQL strings above.
        return "`notes`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Eleven SET placeholders plus the WHERE id, twelve in all, bound in that order by
        // bindToUpdateStatement.
        return "UPDATE `notes` SET `id`=?,`user`=?,`type`=?,`text`=?,`date`=?,`evtBegin`=?,`evtEnd`=?,`author`=?,`status`=?,`toUpload`=?,`warning`=? WHERE `id`=?";
    }
}
