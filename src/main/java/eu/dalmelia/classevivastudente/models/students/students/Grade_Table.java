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
import d.g.a.a.g.g_2;
import d.g.a.a.g.l.i_2;
import d.g.a.a.g.l.j_2;

import java.util.Date;

/**
 * Maps Grade to the `grades` table, whose primary key is the pair (`id`, `user`). Every statement
 * and binding below lists the columns in the order of getCreationQuery, so adding or moving a
 * column means changing all of them together.
 */
public final class Grade_Table extends g_2<Grade> {
    public static final b<Integer> id;

    public static final b<String> user;

    public static final b<Integer> subjectId;

    public static final b<String> description;

    public static final b<String> code;

    public static final c_2<Long, Date> date;

    public static final b<Float> value;

    public static final b<String> stringValue;

    public static final b<String> notes;

    public static final b<String> color;

    public static final b<Boolean> canceled;

    public static final b<Boolean> underlined;

    public static final b<Integer> period;

    public static final b<String> periodDesc;

    public static final b<Integer> componentPos;

    public static final b<String> type;

    public static final b<Double> weightFactor;

    public static final b<Integer> skillId;

    public static final b<Integer> gradeMasterId;

    public static final b<String> skillDesc;

    public static final b<String> skillCode;

    public static final b<Integer> skillMasterId;

    public static final b<Integer> oldSkillId;

    public static final b<String> oldSkillDesc;

    public static final a[] ALL_COLUMN_PROPERTIES;

    private final f_2 dateConverter;

    static {
        id = new b<>(Grade.class, "id");
        user = new b<>(Grade.class, "user");
        subjectId = new b<>(Grade.class, "subjectId");
        description = new b<>(Grade.class, "description");
        code = new b<>(Grade.class, "code");
        // The date column takes an extra true flag and a callback instead of a plain name, because
        // its SQL type is INTEGER while the model field is a Date. The callback casts the result
        // of FlowManager.c to Grade_Table, so it works only where that call yields this table. The
        // converter then comes from that instance, not from a static field.
        date = new c_2<>(Grade.class, "date", true, new c_2.b() {
            @Override
            public h_2 getTypeConverter(Class<?> cls) {
                return ((Grade_Table) FlowManager.c(cls)).dateConverter;
            }
        });
        value = new b<>(Grade.class, "value");
        stringValue = new b<>(Grade.class, "stringValue");
        notes = new b<>(Grade.class, "notes");
        color = new b<>(Grade.class, "color");
        canceled = new b<>(Grade.class, "canceled");
        underlined = new b<>(Grade.class, "underlined");
        period = new b<>(Grade.class, "period");
        periodDesc = new b<>(Grade.class, "periodDesc");
        componentPos = new b<>(Grade.class, "componentPos");
        type = new b<>(Grade.class, "type");
        weightFactor = new b<>(Grade.class, "weightFactor");
        skillId = new b<>(Grade.class, "skillId");
        gradeMasterId = new b<>(Grade.class, "gradeMasterId");
        skillDesc = new b<>(Grade.class, "skillDesc");
        skillCode = new b<>(Grade.class, "skillCode");
        skillMasterId = new b<>(Grade.class, "skillMasterId");
        oldSkillId = new b<>(Grade.class, "oldSkillId");
        oldSkillDesc = new b<>(Grade.class, "oldSkillDesc");

        // Same order as the columns in getCreationQuery.
        ALL_COLUMN_PROPERTIES = new a[]{id, user, subjectId, description, code, date, value, stringValue, notes, color,
                canceled, underlined, period, periodDesc, componentPos, type, weightFactor, skillId, gradeMasterId,
                skillDesc, skillCode, skillMasterId, oldSkillId, oldSkillDesc};
    }

    public Grade_Table(DatabaseHolder dbfDbHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Whatever the holder returns for Date.class is cast to f_2. Any other type fails here
        // with ClassCastException, when the table is built rather than on first use.
        dateConverter = (f_2) dbfDbHolder.c(Date.class);
    }

    @Override
    public final a[] getAllColumnProperties() {
        // The same static array is returned on every call.
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<Grade> getModelClass() {
        return Grade.class;
    }

    @Override
    public final b getProperty(String str) {
        str = d.g.a.a.f.c_2.d(str);
        // Cases match backtick-quoted names only, so the string coming out of the call above must
        // be in that form. An unknown column throws instead of returning null.
        switch (str) {
            case "`id`":
                return id;

            case "`user`":
                return user;

            case "`subjectId`":
                return subjectId;

            case "`description`":
                return description;

            case "`code`":
                return code;

            case "`date`":
                return date;

            case "`value`":
                return value;

            case "`stringValue`":
                return stringValue;

            case "`notes`":
                return notes;

            case "`color`":
                return color;

            case "`canceled`":
                return canceled;

            case "`underlined`":
                return underlined;

            case "`period`":
                return period;

            case "`periodDesc`":
                return periodDesc;

            case "`componentPos`":
                return componentPos;

            case "`type`":
                return type;

            case "`weightFactor`":
                return weightFactor;

            case "`skillId`":
                return skillId;

            case "`gradeMasterId`":
                return gradeMasterId;

            case "`skillDesc`":
                return skillDesc;

            case "`skillCode`":
                return skillCode;

            case "`skillMasterId`":
                return skillMasterId;

            case "`oldSkillId`":
                return oldSkillId;

            case "`oldSkillDesc`":
                return oldSkillDesc;

            default:
                throw new IllegalArgumentException(
                        "Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 statement, Grade grade) {
        // Binds only the key, matching the two placeholders of getDeleteStatementQuery: `id`
        // first, `user` second.
        statement.a(1, grade.mId);
        statement.b(2, grade.mUser);
    }

    @Override
    public final void bindToInsertStatement(d.g.a.a.g.l.g_2 statement, Grade grade, int i) {
        // Positions follow the 24 placeholders of getCompiledStatementQuery, shifted by i. With i
        // = 0, mId goes to 1 and mOldSkillDesc to 24; with i = 5 they go to 6 and 29.
        statement.a(1 + i, grade.mId);
        statement.b(2 + i, grade.mUser);
        statement.a(3 + i, grade.mSubjectId);
        statement.b(4 + i, grade.mDescription);
        statement.b(5 + i, grade.mCode);
        Date date = grade.mDate;
        // A null Date binds null; only a present date goes through dateConverter.
        statement.a(6 + i, date != null ? dateConverter.a(date) : null);
        statement.a(7 + i, grade.mValue);
        statement.b(8 + i, grade.mStringValue);
        statement.b(9 + i, grade.mNotes);
        statement.b(10 + i, grade.mColor);
        // Booleans are stored as 1 or 0 because the column type is INTEGER; loadFromCursor turns
        // them back into booleans.
        statement.a(11 + i, grade.mCanceled ? 1L : 0L);
        statement.a(12 + i, grade.mUnderlined ? 1L : 0L);
        statement.a(13 + i, grade.mPeriod);
        // The field mPeriodName lands in the `periodDesc` column; the names differ.
        statement.b(14 + i, grade.mPeriodName);
        statement.a(15 + i, grade.mComponentPos);
        statement.b(16 + i, grade.mType);
        statement.a(17 + i, grade.mWeightFactor);
        statement.a(18 + i, grade.mSkillId);
        statement.a(19 + i, grade.mGradeMasterId);
        statement.b(20 + i, grade.mSkillDesc);
        statement.b(21 + i, grade.mSkillCode);
        statement.a(22 + i, grade.mSkillMasterId);
        statement.a(23 + i, grade.mOldSkillId);
        statement.b(24 + i, grade.mOldSkillDesc);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Grade grade) {

        // Keys carry the same backticks as the SQL column names. Booleans become 1 or 0 and a null
        // date stays null, as in bindToInsertStatement.
        contentValues.put("`id`", Integer.valueOf(grade.mId));
        contentValues.put("`user`", grade.mUser);
        contentValues.put("`subjectId`", Integer.valueOf(grade.mSubjectId));
        contentValues.put("`description`", grade.mDescription);
        contentValues.put("`code`", grade.mCode);
        Date date = grade.mDate;
        contentValues.put("`date`", date != null ? dateConverter.a(date) : null);
        contentValues.put("`value`", Float.valueOf(grade.mValue));
        contentValues.put("`stringValue`", grade.mStringValue);
        contentValues.put("`notes`", grade.mNotes);
        contentValues.put("`color`", grade.mColor);
        contentValues.put("`canceled`", Integer.valueOf(grade.mCanceled ? 1 : 0));
        contentValues.put("`underlined`", Integer.valueOf(grade.mUnderlined ? 1 : 0));
        contentValues.put("`period`", Integer.valueOf(grade.mPeriod));
        contentValues.put("`periodDesc`", grade.mPeriodName);
        contentValues.put("`componentPos`", Integer.valueOf(grade.mComponentPos));
        contentValues.put("`type`", grade.mType);
        contentValues.put("`weightFactor`", Double.valueOf(grade.mWeightFactor));
        contentValues.put("`skillId`", Integer.valueOf(grade.mSkillId));
        contentValues.put("`gradeMasterId`", Integer.valueOf(grade.mGradeMasterId));
        contentValues.put("`skillDesc`", grade.mSkillDesc);
        contentValues.put("`skillCode`", grade.mSkillCode);
        contentValues.put("`skillMasterId`", Integer.valueOf(grade.mSkillMasterId));
        contentValues.put("`oldSkillId`", Integer.valueOf(grade.mOldSkillId));
        contentValues.put("`oldSkillDesc`", grade.mOldSkillDesc);
    }

    @Override
    public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 statement, Grade grade) {
        // Positions 1 to 24 fill the SET list in column order. mId and mUser are bound both here
        // and at 25 and 26, so the SET writes back the same key the WHERE matched, and an update
        // never moves a row to another key.
        statement.a(1, grade.mId);
        statement.b(2, grade.mUser);
        statement.a(3, grade.mSubjectId);
        statement.b(4, grade.mDescription);
        statement.b(5, grade.mCode);
        Date date = grade.mDate;
        statement.a(6, date != null ? dateConverter.a(date) : null);
        statement.a(7, grade.mValue);
        statement.b(8, grade.mStringValue);
        statement.b(9, grade.mNotes);
        statement.b(10, grade.mColor);
        statement.a(11, grade.mCanceled ? 1L : 0L);
        statement.a(12, grade.mUnderlined ? 1L : 0L);
        statement.a(13, grade.mPeriod);
        statement.b(14, grade.mPeriodName);
        statement.a(15, grade.mComponentPos);
        statement.b(16, grade.mType);
        statement.a(17, grade.mWeightFactor);
        statement.a(18, grade.mSkillId);
        statement.a(19, grade.mGradeMasterId);
        statement.b(20, grade.mSkillDesc);
        statement.b(21, grade.mSkillCode);
        statement.a(22, grade.mSkillMasterId);
        statement.a(23, grade.mOldSkillId);
        statement.b(24, grade.mOldSkillDesc);
        // primary key values for the WHERE clause
        statement.a(25, grade.mId);
        statement.b(26, grade.mUser);
    }

    @Override
    public final boolean exists(Grade grade, i_2 wrapper) {

        // Looks the row up by the same (`id`, `user`) key used by delete and update.
        return q_2.b().a(Grade.class).a(new p_2[]{getPrimaryConditionClause(grade)}).d(wrapper);
    }

    @Override
    public final n_2 getPrimaryConditionClause(Grade grade) {
        // The condition covers both primary key columns, so a row matches only when id and user
        // both match.
        n_2 clause = n_2.p();
        clause.a(id.b(Integer.valueOf(grade.mId)));
        clause.a(user.b(grade.mUser));
        return clause;
    }

    @Override
    public final void loadFromCursor(j_2 cursor, Grade grade) {

        grade.mId = cursor.d("id");
        grade.mUser = cursor.e("user");
        grade.mSubjectId = cursor.d("subjectId");
        grade.mDescription = cursor.e("description");
        grade.mCode = cursor.e("code");
        // A missing column (index -1) or an SQL NULL hands dateConverter a null Long. The cast
        // gives that null the same Long type the other branch passes.
        int columnIndex = cursor.getColumnIndex("date");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            grade.mDate = dateConverter.a(Long.valueOf(cursor.getLong(columnIndex)));
        } else {
            grade.mDate = dateConverter.a((Long) null);
        }
        grade.mValue = cursor.c("value");
        grade.mStringValue = cursor.e("stringValue");
        grade.mNotes = cursor.e("notes");
        grade.mColor = cursor.e("color");
        columnIndex = cursor.getColumnIndex("canceled");
        // A missing or NULL column reads as false, so rows stored without these flags load as not
        // canceled and not underlined.
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            grade.mCanceled = cursor.a(columnIndex);
        } else {
            grade.mCanceled = false;
        }
        columnIndex = cursor.getColumnIndex("underlined");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            grade.mUnderlined = cursor.a(columnIndex);
        } else {
            grade.mUnderlined = false;
        }
        grade.mPeriod = cursor.d("period");
        // The `periodDesc` column fills mPeriodName.
        grade.mPeriodName = cursor.e("periodDesc");
        grade.mComponentPos = cursor.d("componentPos");
        grade.mType = cursor.e("type");
        grade.mWeightFactor = cursor.b("weightFactor");
        grade.mSkillId = cursor.d("skillId");
        grade.mGradeMasterId = cursor.d("gradeMasterId");
        grade.mSkillDesc = cursor.e("skillDesc");
        grade.mSkillCode = cursor.e("skillCode");
        grade.mSkillMasterId = cursor.d("skillMasterId");
        grade.mOldSkillId = cursor.d("oldSkillId");
        grade.mOldSkillDesc = cursor.e("oldSkillDesc");
    }

    @Override
    public final Grade newInstance() {
        return new Grade();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `grades`(`id`,`user`,`subjectId`,`description`,`code`,`date`,`value`,`stringValue`,`notes`,`color`,`canceled`,`underlined`,`period`,`periodDesc`,`componentPos`,`type`,`weightFactor`,`skillId`,`gradeMasterId`,`skillDesc`,`skillCode`,`skillMasterId`,`oldSkillId`,`oldSkillDesc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // `date` is INTEGER, and `canceled` and `underlined` are INTEGER holding 1 or 0. The bind
        // methods must keep to these types.
        return "CREATE TABLE IF NOT EXISTS `grades`(`id` INTEGER, `user` TEXT, `subjectId` INTEGER, `description` TEXT, `code` TEXT, `date` INTEGER, `value` REAL, `stringValue` TEXT, `notes` TEXT, `color` TEXT, `canceled` INTEGER, `underlined` INTEGER, `period` INTEGER, `periodDesc` TEXT, `componentPos` INTEGER, `type` TEXT, `weightFactor` REAL, `skillId` INTEGER, `gradeMasterId` INTEGER, `skillDesc` TEXT, `skillCode` TEXT, `skillMasterId` INTEGER, `oldSkillId` INTEGER, `oldSkillDesc` TEXT, PRIMARY KEY(`id`, `user`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `grades` WHERE `id`=? AND `user`=?";
    }

    @Override
    public final String getTableName() {
        return "`grades`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // There are 26 placeholders: 24 in SET, then `id` and `user` in WHERE, which
        // bindToUpdateStatement binds at 25 and 26.
        return "UPDATE `grades` SET `id`=?,`user`=?,`subjectId`=?,`description`=?,`code`=?,`date`=?,`value`=?,`stringValue`=?,`notes`=?,`color`=?,`canceled`=?,`underlined`=?,`period`=?,`periodDesc`=?,`componentPos`=?,`type`=?,`weightFactor`=?,`skillId`=?,`gradeMasterId`=?,`skillDesc`=?,`skillCode`=?,`skillMasterId`=?,`oldSkillId`=?,`oldSkillDesc`=? WHERE `id`=? AND `user`=?";
    }

}
