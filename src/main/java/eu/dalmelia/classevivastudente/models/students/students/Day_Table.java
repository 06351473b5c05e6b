package eu.dalmelia.classevivastudente.models.students.students;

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
 * Maps Day to the `calendar` table, keyed by the pair (user, date).
 */
public final class Day_Table extends g_2<Day> {
    public static final b<String> user = new b<>(Day.class, "user");
    /**
     * date is stored as INTEGER. Its converter is read from a Day_Table instance.
     */
    public static final c_2<Long, Date> date = new c_2<>(Day.class, "date", true, new c_2.b() {
        @Override
        public h_2 getTypeConverter(Class<?> cls) {
            return ((Day_Table) f_2.c(cls)).global_typeConverterDateConverter;
        }
    });
    public static final b<Integer> dayOfWeek = new b<>(Day.class, "dayOfWeek");
    public static final b<String> status = new b<>(Day.class, "status");
    public static final a[] ALL_COLUMN_PROPERTIES = {user, date, dayOfWeek, status};
    private final d.g.a.a.c.f_2 global_typeConverterDateConverter;

    public Day_Table(com.raizlabs.android.dbflow.config.c_2 databaseHolder, com.raizlabs.android.dbflow.config.b databaseDefinition) {
        super(databaseDefinition);
        this.global_typeConverterDateConverter = (d.g.a.a.c.f_2) databaseHolder.c(Date.class);
    }

    @Override
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<Day> getModelClass() {
        return Day.class;
    }

    @Override
    public final b getProperty(String str) {
        switch (d.g.a.a.f.c_2.d(str)) {
            case "`user`":
                return user;
            case "`date`":
                return date;
            case "`dayOfWeek`":
                return dayOfWeek;
            case "`status`":
                return status;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 statement, Day day) {
        // Both parts of the key are bound, user then date, matching WHERE `user`=? AND `date`=?.
        statement.b(1, day.mUser);
        Date dayDate = day.mDate;
        statement.a(2, dayDate != null ? this.global_typeConverterDateConverter.a(dayDate) : null);
    }

    @Override
    public final void bindToInsertStatement(d.g.a.a.g.l.g_2 statement, Day day, int offset) {
        statement.b(offset + 1, day.mUser);
        Date dayDate = day.mDate;
        // A null date is stored as NULL and is never passed to the converter.
        statement.a(offset + 2, dayDate != null ? this.global_typeConverterDateConverter.a(dayDate) : null);
        statement.a(offset + 3, day.mDayOfWeek);
        statement.b(offset + 4, day.mStatus);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Day day) {
        contentValues.put("`user`", day.mUser);
        Date dayDate = day.mDate;
        contentValues.put("`date`", dayDate != null ? this.global_typeConverterDateConverter.a(dayDate) : null);
        contentValues.put("`dayOfWeek`", Integer.valueOf(day.mDayOfWeek));
        contentValues.put("`status`", day.mStatus);
    }

    @Override
    public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 statement, Day day) {
        statement.b(1, day.mUser);
        Date dayDate = day.mDate;
        // The date is converted once and reused for SET position 2 and WHERE position 6.
        Long dateValue = dayDate != null ? this.global_typeConverterDateConverter.a(dayDate) : null;
        statement.a(2, dateValue);
        statement.a(3, day.mDayOfWeek);
        statement.b(4, day.mStatus);
        // Positions 5 and 6 are the WHERE key, filled with the current values. An update therefore
        // only matches a row that already holds this user and date.
        statement.b(5, day.mUser);
        statement.a(6, dateValue);
    }

    @Override
    public final boolean exists(Day day, i_2 wrapper) {
        return q_2.b().a(Day.class).a(new p_2[]{getPrimaryConditionClause(day)}).d(wrapper);
    }

    @Override
    public final n_2 getPrimaryConditionClause(Day day) {
        n_2 group = n_2.p();
        group.a(user.b(day.mUser));
        Date dayDate = day.mDate;
        // The key compares the converted date value, so a null date compares as null.
        group.a(date.j().b(dayDate != null ? this.global_typeConverterDateConverter.a(dayDate) : null));
        return group;
    }

    @Override
    public final void loadFromCursor(j_2 cursor, Day day) {
        day.mUser = cursor.e("user");
        int dateIndex = cursor.getColumnIndex("date");
        // A missing or NULL date still goes through the converter, as a null Long.
        if (dateIndex == -1 || cursor.isNull(dateIndex)) {
            day.mDate = this.global_typeConverterDateConverter.a((Long) null);
        } else {
            day.mDate = this.global_typeConverterDateConverter.a(Long.valueOf(cursor.getLong(dateIndex)));
        }
        day.mDayOfWeek = cursor.d("dayOfWeek");
        day.mStatus = cursor.e("status");
    }

    @Override
    public final Day newInstance() {
        return new Day();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `calendar`(`user`,`date`,`dayOfWeek`,`status`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The key is composite, so the same date for two users gives two separate rows.
        return "CREATE TABLE IF NOT EXISTS `calendar`(`user` TEXT, `date` INTEGER, `dayOfWeek` INTEGER, `status` TEXT, PRIMARY KEY(`user`, `date`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `calendar` WHERE `user`=? AND `date`=?";
    }

    @Override
    public final String getTableName() {
        return "`calendar`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // There are six placeholders: four SET values, then user and date for the key.
        return "UPDATE `calendar` SET `user`=?,`date`=?,`dayOfWeek`=?,`status`=? WHERE `user`=? AND `date`=?";
    }
}
