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
 * Maps Card to the `profiles` table, keyed by `identity` alone. Every bind method and query below
 * must keep the same fourteen-column order.
 */
public final class Card_Table extends g_2<Card> {
    public static final b<String> identity = new b<>(Card.class, "identity");
    public static final b<Character> type = new b<>(Card.class, "type");
    public static final b<String> id = new b<>(Card.class, "id");
    public static final b<String> miurSchoolCode = new b<>(Card.class, "miurSchoolCode");
    public static final b<String> miurDivisionCode = new b<>(Card.class, "miurDivisionCode");
    public static final b<String> name = new b<>(Card.class, "name");
    public static final b<String> surname = new b<>(Card.class, "surname");
    /**
     * birthDate is stored as INTEGER. Its converter is read from a Card_Table instance, so it is
     * only there after the constructor below has run.
     */
    public static final c_2<Long, Date> birthDate = new c_2<>(Card.class, "birthDate", true, new c_2.b() {
        @Override
        public h_2 getTypeConverter(Class<?> cls) {
            return ((Card_Table) f_2.c(cls)).global_typeConverterDateConverter;
        }
    });
    public static final b<String> codf = new b<>(Card.class, "codf");
    public static final b<String> schoolName = new b<>(Card.class, "schoolName");
    public static final b<String> schoolCode = new b<>(Card.class, "schoolCode");
    public static final b<String> schoolDedication = new b<>(Card.class, "schoolDedication");
    public static final b<String> schoolCity = new b<>(Card.class, "schoolCity");
    public static final b<String> schoolProv = new b<>(Card.class, "schoolProv");
    /**
     * Keep this order in step with the creation, insert and update queries.
     */
    public static final a[] ALL_COLUMN_PROPERTIES = {identity, type, id, miurSchoolCode, miurDivisionCode, name, surname, birthDate, codf, schoolName, schoolCode, schoolDedication, schoolCity, schoolProv};
    private final d.g.a.a.c.f_2 global_typeConverterDateConverter;

    public Card_Table(com.raizlabs.android.dbflow.config.c_2 databaseHolder, com.raizlabs.android.dbflow.config.b databaseDefinition) {
        super(databaseDefinition);
        // Every read and write of birthDate goes through this converter, which is taken from the
        // database holder.
        this.global_typeConverterDateConverter = (d.g.a.a.c.f_2) databaseHolder.c(Date.class);
    }

    @Override
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<Card> getModelClass() {
        return Card.class;
    }

    @Override
    public final b getProperty(String str) {
        // The cases are back-quoted column names. Any name outside these fourteen throws instead
        // of returning null.
        switch (d.g.a.a.f.c_2.d(str)) {
            case "`identity`":
                return identity;
            case "`type`":
                return type;
            case "`id`":
                return id;
            case "`miurSchoolCode`":
                return miurSchoolCode;
            case "`miurDivisionCode`":
                return miurDivisionCode;
            case "`name`":
                return name;
            case "`surname`":
                return surname;
            case "`birthDate`":
                return birthDate;
            case "`codf`":
                return codf;
            case "`schoolName`":
                return schoolName;
            case "`schoolCode`":
                return schoolCode;
            case "`schoolDedication`":
                return schoolDedication;
            case "`schoolCity`":
                return schoolCity;
            case "`schoolProv`":
                return schoolProv;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 statement, Card card) {
        // Fills the only placeholder of the delete query, `identity`=?.
        statement.b(1, card.mIdentity);
    }

    @Override
    public final void bindToInsertStatement(d.g.a.a.g.l.g_2 statement, Card card, int offset) {
        // offset shifts every position. With offset 0 the values fill placeholders 1 to 14 of the
        // insert query, in column order.
        statement.b(offset + 1, card.mIdentity);
        // type is written as a one-character string. An unset char 0 still gives a one-character
        // string, not NULL.
        statement.a(offset + 2, new String(new char[]{card.mType}));
        statement.b(offset + 3, card.mId);
        statement.b(offset + 4, card.mMiurSchoolCode);
        statement.b(offset + 5, card.mMiurDivisionCode);
        statement.b(offset + 6, card.mName);
        statement.b(offset + 7, card.mSurname);
        Date date = card.mBirthDate;
        // A null birth date is stored as NULL and is never passed to the converter.
        statement.a(offset + 8, date != null ? this.global_typeConverterDateConverter.a(date) : null);
        statement.b(offset + 9, card.mCodF);
        statement.b(offset + 10, card.mSchoolName);
        statement.b(offset + 11, card.mSchoolCode);
        statement.b(offset + 12, card.mSchoolDedication);
        statement.b(offset + 13, card.mSchoolCity);
        statement.b(offset + 14, card.mSchoolProv);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Card card) {
        contentValues.put("`identity`", card.mIdentity);
        contentValues.put("`type`", new String(new char[]{card.mType}));
        contentValues.put("`id`", card.mId);
        contentValues.put("`miurSchoolCode`", card.mMiurSchoolCode);
        contentValues.put("`miurDivisionCode`", card.mMiurDivisionCode);
        contentValues.put("`name`", card.mName);
        contentValues.put("`surname`", card.mSurname);
        Date date = card.mBirthDate;
        contentValues.put("`birthDate`", date != null ? this.global_typeConverterDateConverter.a(date) : null);
        contentValues.put("`codf`", card.mCodF);
        contentValues.put("`schoolName`", card.mSchoolName);
        contentValues.put("`schoolCode`", card.mSchoolCode);
        contentValues.put("`schoolDedication`", card.mSchoolDedication);
        contentValues.put("`schoolCity`", card.mSchoolCity);
        contentValues.put("`schoolProv`", card.mSchoolProv);
    }

    @Override
    public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 statement, Card card) {
        statement.b(1, card.mIdentity);
        statement.a(2, new String(new char[]{card.mType}));
        statement.b(3, card.mId);
        statement.b(4, card.mMiurSchoolCode);
        statement.b(5, card.mMiurDivisionCode);
        statement.b(6, card.mName);
        statement.b(7, card.mSurname);
        Date date = card.mBirthDate;
        statement.a(8, date != null ? this.global_typeConverterDateConverter.a(date) : null);
        statement.b(9, card.mCodF);
        statement.b(10, card.mSchoolName);
        statement.b(11, card.mSchoolCode);
        statement.b(12, card.mSchoolDedication);
        statement.b(13, card.mSchoolCity);
        statement.b(14, card.mSchoolProv);
        // Position 15 is the WHERE `identity`=? placeholder. It takes the same value as position
        // 1, so an update only matches a row that already holds this identity.
        statement.b(15, card.mIdentity);
    }

    @Override
    public final boolean exists(Card card, i_2 wrapper) {
        // True when a row with this card's identity is present.
        return q_2.b().a(Card.class).a(new p_2[]{getPrimaryConditionClause(card)}).d(wrapper);
    }

    @Override
    public final n_2 getPrimaryConditionClause(Card card) {
        n_2 group = n_2.p();
        // identity is the whole key, so two cards with equal identity address the same row.
        group.a(identity.b(card.mIdentity));
        return group;
    }

    @Override
    public final void loadFromCursor(j_2 cursor, Card card) {
        card.mIdentity = cursor.e("identity");
        int typeIndex = cursor.getColumnIndex("type");
        // A missing column (index -1) or a NULL value leaves type as char 0. Otherwise only the
        // first character of the stored text is kept.
        if (typeIndex == -1 || cursor.isNull(typeIndex)) {
            card.mType = 0;
        } else {
            card.mType = cursor.getString(typeIndex).charAt(0);
        }
        card.mId = cursor.e("id");
        card.mMiurSchoolCode = cursor.e("miurSchoolCode");
        card.mMiurDivisionCode = cursor.e("miurDivisionCode");
        card.mName = cursor.e("name");
        card.mSurname = cursor.e("surname");
        int birthDateIndex = cursor.getColumnIndex("birthDate");
        if (birthDateIndex == -1 || cursor.isNull(birthDateIndex)) {
            // A missing or NULL birthDate still goes through the converter, as a null Long.
            card.mBirthDate = this.global_typeConverterDateConverter.a((Long) null);
        } else {
            card.mBirthDate = this.global_typeConverterDateConverter.a(Long.valueOf(cursor.getLong(birthDateIndex)));
        }
        card.mCodF = cursor.e("codf");
        card.mSchoolName = cursor.e("schoolName");
        card.mSchoolCode = cursor.e("schoolCode");
        card.mSchoolDedication = cursor.e("schoolDedication");
        card.mSchoolCity = cursor.e("schoolCity");
        card.mSchoolProv = cursor.e("schoolProv");
    }

    @Override
    public final Card newInstance() {
        return new Card();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The placeholder order here must match the positions in bindToInsertStatement.
        return "INSERT INTO `profiles`(`identity`,`type`,`id`,`miurSchoolCode`,`miurDivisionCode`,`name`,`surname`,`birthDate`,`codf`,`schoolName`,`schoolCode`,`schoolDedication`,`schoolCity`,`schoolProv`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run again on an existing database without error.
        return "CREATE TABLE IF NOT EXISTS `profiles`(`identity` TEXT, `type` TEXT, `id` TEXT, `miurSchoolCode` TEXT, `miurDivisionCode` TEXT, `name` TEXT, `surname` TEXT, `birthDate` INTEGER, `codf` TEXT, `schoolName` TEXT, `schoolCode` TEXT, `schoolDedication` TEXT, `schoolCity` TEXT, `schoolProv` TEXT, PRIMARY KEY(`identity`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `profiles` WHERE `identity`=?";
    }

    @Override
    public final String getTableName() {
        return "`profiles`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // There are 15 placeholders: fourteen SET values, then the key in the WHERE clause.
        return "UPDATE `profiles` SET `identity`=?,`type`=?,`id`=?,`miurSchoolCode`=?,`miurDivisionCode`=?,`name`=?,`surname`=?,`birthDate`=?,`codf`=?,`schoolName`=?,`schoolCode`=?,`schoolDedication`=?,`schoolCity`=?,`schoolProv`=? WHERE `identity`=?";
    }
}
