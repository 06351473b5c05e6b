/*
 * Maps Card objects onto the `profiles` SQLite table for DBFlow. Static Property fields name the
 * fourteen columns for building queries. The bind methods copy Card fields into prepared-statement
 * slots or ContentValues, in the same column order as the SQL strings at the end of the class.
 * Rows are keyed by identity alone, so delete, update, exists and the primary clause all match on
 * that one column. The birth date is stored as an INTEGER through a DateConverter taken from the
 * database holder at construction, and loadFromCursor reverses every mapping when a row is read
 * back.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class Card_Table extends ModelAdapter<Card> {
    public static final Property<String> identity = new Property<>(Card.class, "identity");
    public static final Property<Character> type = new Property<>(Card.class, "type");
    public static final Property<String> id = new Property<>(Card.class, "id");
    public static final Property<String> miurSchoolCode = new Property<>(Card.class, "miurSchoolCode");
    public static final Property<String> miurDivisionCode = new Property<>(Card.class, "miurDivisionCode");
    public static final Property<String> name = new Property<>(Card.class, "name");
    public static final Property<String> surname = new Property<>(Card.class, "surname");
    /**
     * A static property cannot read the instance converter field directly, so the getter looks up
     * the registered Card adapter through FlowManager and borrows its DateConverter; this only
     * works once DBFlow has built that adapter.
     */
    public static final TypeConvertedProperty<Long, Date> birthDate = new TypeConvertedProperty<>(Card.class, "birthDate", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> cls) {
            return ((Card_Table) FlowManager.getInstanceAdapter(cls)).global_typeConverterDateConverter;
        }
    });
    public static final Property<String> codf = new Property<>(Card.class, "codf");
    public static final Property<String> schoolName = new Property<>(Card.class, "schoolName");
    public static final Property<String> schoolCode = new Property<>(Card.class, "schoolCode");
    public static final Property<String> schoolDedication = new Property<>(Card.class, "schoolDedication");
    public static final Property<String> schoolCity = new Property<>(Card.class, "schoolCity");
    public static final Property<String> schoolProv = new Property<>(Card.class, "schoolProv");
    /**
     * The order matches the column order of the creation, insert and update SQL below and the slot
     * numbers used by the bind methods.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {identity, type, id, miurSchoolCode, miurDivisionCode, name, surname, birthDate, codf, schoolName, schoolCode, schoolDedication, schoolCity, schoolProv};
    /**
     * Shared by the bind methods, loadFromCursor and the birthDate property, so every Date written
     * to or read from this table goes through the same conversion.
     */
    private final DateConverter global_typeConverterDateConverter;

    public Card_Table(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder's converter is looked up by the Date class and cast to DateConverter, so any
        // other converter type registered for Date fails here with a ClassCastException.
        this.global_typeConverterDateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<Card> getModelClass() {
        return Card.class;
    }

    @Override
    public final Property getProperty(String str) {
        // quoteIfNeeded wraps a bare name in backticks, so both name and `name` reach the same
        // case; any other string throws instead of returning null.
        switch (QueryBuilder.quoteIfNeeded(str)) {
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
    public final void bindToDeleteStatement(DatabaseStatement statement, Card card) {
        // Only the primary key is bound, because getDeleteStatementQuery has a single placeholder,
        // `identity`=?.
        statement.bindStringOrNull(1, card.mIdentity);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Card card, int offset) {
        // The offset shifts all fourteen slots together; with offset 0 they fill slots 1 to 14 in
        // the order of getCompiledStatementQuery.
        statement.bindStringOrNull(offset + 1, card.mIdentity);
        // The char field is stored as one-character TEXT and, unlike the other columns, is never
        // bound as null, so an unset type of 0 is written as a string holding that char.
        statement.bindString(offset + 2, new String(new char[]{card.mType}));
        statement.bindStringOrNull(offset + 3, card.mId);
        statement.bindStringOrNull(offset + 4, card.mMiurSchoolCode);
        statement.bindStringOrNull(offset + 5, card.mMiurDivisionCode);
        statement.bindStringOrNull(offset + 6, card.mName);
        statement.bindStringOrNull(offset + 7, card.mSurname);
        Date date = card.mBirthDate;
        // A null birth date is bound as SQL NULL; otherwise the converter turns it into a number,
        // e.g. DBFlow's DateConverter stores a Date one second after the epoch as 1000.
        statement.bindNumberOrNull(offset + 8, date != null ? this.global_typeConverterDateConverter.getDBValue(date) : null);
        statement.bindStringOrNull(offset + 9, card.mCodF);
        statement.bindStringOrNull(offset + 10, card.mSchoolName);
        statement.bindStringOrNull(offset + 11, card.mSchoolCode);
        statement.bindStringOrNull(offset + 12, card.mSchoolDedication);
        statement.bindStringOrNull(offset + 13, card.mSchoolCity);
        statement.bindStringOrNull(offset + 14, card.mSchoolProv);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Card card) {
        // The keys carry backticks to match the quoted column names used in the SQL strings.
        contentValues.put("`identity`", card.mIdentity);
        contentValues.put("`type`", new String(new char[]{card.mType}));
        contentValues.put("`id`", card.mId);
        contentValues.put("`miurSchoolCode`", card.mMiurSchoolCode);
        contentValues.put("`miurDivisionCode`", card.mMiurDivisionCode);
        contentValues.put("`name`", card.mName);
        contentValues.put("`surname`", card.mSurname);
        Date date = card.mBirthDate;
        contentValues.put("`birthDate`", date != null ? this.global_typeConverterDateConverter.getDBValue(date) : null);
        contentValues.put("`codf`", card.mCodF);
        contentValues.put("`schoolName`", card.mSchoolName);
        contentValues.put("`schoolCode`", card.mSchoolCode);
        contentValues.put("`schoolDedication`", card.mSchoolDedication);
        contentValues.put("`schoolCity`", card.mSchoolCity);
        contentValues.put("`schoolProv`", card.mSchoolProv);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Card card) {
        // Slots 1 to 14 fill the SET list and slot 15 repeats identity for the WHERE clause, so
        // the row updated is the one whose key equals the card's current identity.
        statement.bindStringOrNull(1, card.mIdentity);
        statement.bindString(2, new String(new char[]{card.mType}));
        statement.bindStringOrNull(3, card.mId);
        statement.bindStringOrNull(4, card.mMiurSchoolCode);
        statement.bindStringOrNull(5, card.mMiurDivisionCode);
        statement.bindStringOrNull(6, card.mName);
        statement.bindStringOrNull(7, card.mSurname);
        Date date = card.mBirthDate;
        statement.bindNumberOrNull(8, date != null ? this.global_typeConverterDateConverter.getDBValue(date) : null);
        statement.bindStringOrNull(9, card.mCodF);
        statement.bindStringOrNull(10, card.mSchoolName);
        statement.bindStringOrNull(11, card.mSchoolCode);
        statement.bindStringOrNull(12, card.mSchoolDedication);
        statement.bindStringOrNull(13, card.mSchoolCity);
        statement.bindStringOrNull(14, card.mSchoolProv);
        statement.bindStringOrNull(15, card.mIdentity);
    }

    @Override
    public final boolean exists(Card card, DatabaseWrapper wrapper) {
        // Runs a count query restricted by the identity clause from getPrimaryConditionClause, so
        // the result is true only when a row with that key is already stored.
        return SQLite.selectCountOf().from(Card.class).where(new SQLOperator[]{getPrimaryConditionClause(card)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Card card) {
        OperatorGroup group = OperatorGroup.clause();
        group.and(identity.eq(card.mIdentity));
        return group;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Card card) {
        // Columns are read by name, so a cursor from a partial projection leaves absent String
        // fields at the cursor's default value instead of failing.
        card.mIdentity = cursor.getStringOrDefault("identity");
        int typeIndex = cursor.getColumnIndex("type");
        // A missing or NULL type column gives the char 0, the same as an unset char field;
        // otherwise the first character of the stored text is used.
        if (typeIndex == -1 || cursor.isNull(typeIndex)) {
            card.mType = 0;
        } else {
            card.mType = cursor.getString(typeIndex).charAt(0);
        }
        card.mId = cursor.getStringOrDefault("id");
        card.mMiurSchoolCode = cursor.getStringOrDefault("miurSchoolCode");
        card.mMiurDivisionCode = cursor.getStringOrDefault("miurDivisionCode");
        card.mName = cursor.getStringOrDefault("name");
        card.mSurname = cursor.getStringOrDefault("surname");
        int birthDateIndex = cursor.getColumnIndex("birthDate");
        // A missing or NULL birthDate is passed to the converter as null, so the model gets
        // whatever the converter maps null to, not a Date built from 0.
        if (birthDateIndex == -1 || cursor.isNull(birthDateIndex)) {
            card.mBirthDate = this.global_typeConverterDateConverter.getModelValue((Long) null);
        } else {
            card.mBirthDate = this.global_typeConverterDateConverter.getModelValue(Long.valueOf(cursor.getLong(birthDateIndex)));
        }
        card.mCodF = cursor.getStringOrDefault("codf");
        card.mSchoolName = cursor.getStringOrDefault("schoolName");
        card.mSchoolCode = cursor.getStringOrDefault("schoolCode");
        card.mSchoolDedication = cursor.getStringOrDefault("schoolDedication");
        card.mSchoolCity = cursor.getStringOrDefault("schoolCity");
        card.mSchoolProv = cursor.getStringOrDefault("schoolProv");
    }

    @Override
    public final Card newInstance() {
        return new Card();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The placeholder order here is the contract for the offset+1 to offset+14 slots in
        // bindToInsertStatement.
        return "INSERT INTO `profiles`(`identity`,`type`,`id`,`miurSchoolCode`,`miurDivisionCode`,`name`,`surname`,`birthDate`,`codf`,`schoolName`,`schoolCode`,`schoolDedication`,`schoolCity`,`schoolProv`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // birthDate is INTEGER because it holds the converter's number; every other column, type
        // included, is TEXT, and identity alone is the primary key.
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
        // The trailing WHERE placeholder is slot 15 in bindToUpdateStatement.
        return "UPDATE `profiles` SET `identity`=?,`type`=?,`id`=?,`miurSchoolCode`=?,`miurDivisionCode`=?,`name`=?,`surname`=?,`birthDate`=?,`codf`=?,`schoolName`=?,`schoolCode`=?,`schoolDedication`=?,`schoolCity`=?,`schoolProv`=? WHERE `identity`=?";
    }
}
