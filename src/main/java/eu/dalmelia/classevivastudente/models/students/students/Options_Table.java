/*
 * Maps the Options model to the SQLite table `options` for the DBFlow library. One row is kept per
 * user key, and it holds thirty-one yes/no flags, three integer settings and one date. Each model
 * field has a static Property column descriptor, and the SQL text comes from fixed query strings.
 * The bind methods fill that SQL's "?" slots in the same column order, and loadFromCursor reads a
 * row back into a model by column name. Booleans are stored as INTEGER 1 or 0. The date goes
 * through a DateConverter that the constructor takes from the DatabaseHolder.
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

/**
 * DBFlow adapter for Options; every method copies between Options fields and the `options` table,
 * and the positional binds, the column list in ALL_COLUMN_PROPERTIES and the three SQL strings
 * must all keep one shared column order.
 */
public final class Options_Table extends ModelAdapter<Options> {
    /**
     * Primary Key
     */
    public static final Property<String> user = new Property<>(Options.class, "user");

    /**
     * Boolean column; on write it becomes 1L or 0L (or Integer 1 or 0 in ContentValues), and on
     * read a missing or NULL value becomes false, like every Boolean property below.
     */
    public static final Property<Boolean> mOptAgendahide = new Property<>(Options.class, "mOptAgendahide");

    public static final Property<Boolean> mOptAssenzehide = new Property<>(Options.class, "mOptAssenzehide");

    public static final Property<Boolean> mOptBachecahide = new Property<>(Options.class, "mOptBachecahide");

    public static final Property<Boolean> mOptColloquihide = new Property<>(Options.class, "mOptColloquihide");

    public static final Property<Boolean> mOptColloquihideS = new Property<>(Options.class, "mOptColloquihideS");

    /**
     * Integer column, bound as a long on write and read back through getIntOrDefault;
     * mOptColloquigganticipo and mOptVotigraceper follow the same path.
     */
    public static final Property<Integer> mOptColloquinmax = new Property<>(Options.class, "mOptColloquinmax");

    public static final Property<Boolean> mOptColloquineedcell = new Property<>(Options.class, "mOptColloquineedcell");

    public static final Property<Boolean> mOptColloquineedmail = new Property<>(Options.class, "mOptColloquineedmail");

    public static final Property<Boolean> mOptColloquirequiredcell = new Property<>(Options.class, "mOptColloquirequiredcell");

    public static final Property<Boolean> mOptColloquiopen = new Property<>(Options.class, "mOptColloquiopen");

    public static final Property<Integer> mOptColloquigganticipo = new Property<>(Options.class, "mOptColloquigganticipo");

    public static final Property<Boolean> mOptDidatticahide = new Property<>(Options.class, "mOptDidatticahide");

    public static final Property<Boolean> mOptLezionihide = new Property<>(Options.class, "mOptLezionihide");

    public static final Property<Boolean> mOptLezionioggihide = new Property<>(Options.class, "mOptLezionioggihide");

    public static final Property<Boolean> mOptSportellohideG = new Property<>(Options.class, "mOptSportellohideG");

    public static final Property<Boolean> mOptSportellohideS = new Property<>(Options.class, "mOptSportellohideS");

    public static final Property<Integer> mOptVotigraceper = new Property<>(Options.class, "mOptVotigraceper");

    public static final Property<Boolean> mOptVotigraceperenab = new Property<>(Options.class, "mOptVotigraceperenab");

    public static final Property<Boolean> mOptVotihide = new Property<>(Options.class, "mOptVotihide");

    public static final Property<Boolean> mOptVotihideS = new Property<>(Options.class, "mOptVotihideS");

    public static final Property<Boolean> mOptVotiVgxHide = new Property<>(Options.class, "mOptVotiVgxHide");

    public static final Property<Boolean> mOptVotiVtHide = new Property<>(Options.class, "mOptVotiVtHide");

    public static final Property<Boolean> mOptVoticmptOnly = new Property<>(Options.class, "mOptVoticmptOnly");

    public static final Property<Boolean> mOptVotimodifenab = new Property<>(Options.class, "mOptVotimodifenab");

    public static final Property<Boolean> mOptVotixmateriahide = new Property<>(Options.class, "mOptVotixmateriahide");

    public static final Property<Boolean> mOptNotenonauthhide = new Property<>(Options.class, "mOptNotenonauthhide");

    public static final Property<Boolean> mOptNotehideG = new Property<>(Options.class, "mOptNotehideG");

    public static final Property<Boolean> mOptNoterichiamihide = new Property<>(Options.class, "mOptNoterichiamihide");

    public static final Property<Boolean> mOptNotehideS = new Property<>(Options.class, "mOptNotehideS");

    public static final Property<Boolean> mOptPagEsitiSolHideG = new Property<>(Options.class, "mOptPagEsitiSolHideG");

    public static final Property<Boolean> mOptPagEsitiSolHideS = new Property<>(Options.class, "mOptPagEsitiSolHideS");

    public static final Property<Boolean> mOptVotiHideAverage = new Property<>(Options.class, "mOptVotiHideAverage");

    /**
     * Date column stored as a Long in an INTEGER column; the getter supplies the converter only
     * when it is asked, by looking up the adapter instance.
     */
    public static final TypeConvertedProperty<Long, Date> mDate = new TypeConvertedProperty<>(Options.class, "mDate", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> typeConverterClass) {
                    // The adapter registered with FlowManager for the given class is cast to
                    // Options_Table so that its instance DateConverter can be reached; the static
                    // property therefore has no converter of its own and uses the one set in the
                    // constructor.
                    return ((Options_Table) FlowManager.getInstanceAdapter(typeConverterClass)).global_typeConverterDateConverter;
                }
            });

    /**
     * Last two Boolean columns; they are not prefixed with mOpt but are stored and loaded exactly
     * like the other flags.
     */
    public static final Property<Boolean> isCvvHasStarted = new Property<>(Options.class, "isCvvHasStarted");

    public static final Property<Boolean> isAppEnabledCvvPls = new Property<>(Options.class, "isAppEnabledCvvPls");

    /**
     * Thirty-six entries in the same order as the INSERT column list and the CREATE TABLE columns,
     * starting with the key user; adding a column means adding it here, in getProperty, in every
     * bind method, in loadFromCursor and in all SQL strings at the same position.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{user, mOptAgendahide, mOptAssenzehide, mOptBachecahide, mOptColloquihide, mOptColloquihideS, mOptColloquinmax, mOptColloquineedcell, mOptColloquineedmail, mOptColloquirequiredcell, mOptColloquiopen, mOptColloquigganticipo, mOptDidatticahide, mOptLezionihide, mOptLezionioggihide, mOptSportellohideG, mOptSportellohideS, mOptVotigraceper, mOptVotigraceperenab, mOptVotihide, mOptVotihideS, mOptVotiVgxHide, mOptVotiVtHide, mOptVoticmptOnly, mOptVotimodifenab, mOptVotixmateriahide, mOptNotenonauthhide, mOptNotehideG, mOptNoterichiamihide, mOptNotehideS, mOptPagEsitiSolHideG, mOptPagEsitiSolHideS, mOptVotiHideAverage, mDate, isCvvHasStarted, isAppEnabledCvvPls};

    /**
     * Converts the model's Date to the Long stored in `mDate` and back; it is used by both the
     * insert and update binds, by bindToInsertValues and by loadFromCursor.
     */
    private final DateConverter global_typeConverterDateConverter;

    /**
     * Built with the holder so that the Date converter registered there is shared with this table.
     */
    public Options_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast assumes that the holder's converter for Date is a DateConverter; any other
        // registered type would fail here with a ClassCastException when the adapter is built.
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    /**
     * Returns the shared static array itself, not a copy, in the fixed column order.
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Tells DBFlow which model class this adapter serves; newInstance creates the matching empty
     * object.
     */
    @Override
    public final Class<Options> getModelClass() {
        return Options.class;
    }

    /**
     * Resolves a column name to its Property; a name with a different case or spelling from the
     * columns below falls through to the exception, since the switch compares exact strings.
     */
    @Override
    public final Property getProperty(String name) {
        // The cases are backtick-quoted, so a name matches only when QueryBuilder.quoteIfNeeded(name)
        // yields that quoted form. Each case must be kept in step with the property list.
        switch (QueryBuilder.quoteIfNeeded(name)) {
            // Example: both "user" and "`user`" reach this case, because quoteIfNeeded adds
            // backticks only when they are missing.
            case "`user`": {
                return user;
            }

            case "`mOptAgendahide`": {
                return mOptAgendahide;
            }

            case "`mOptAssenzehide`": {
                return mOptAssenzehide;
            }

            case "`mOptBachecahide`": {
                return mOptBachecahide;
            }

            case "`mOptColloquihide`": {
                return mOptColloquihide;
            }

            case "`mOptColloquihideS`": {
                return mOptColloquihideS;
            }

            case "`mOptColloquinmax`": {
                return mOptColloquinmax;
            }

            case "`mOptColloquineedcell`": {
                return mOptColloquineedcell;
            }

            case "`mOptColloquineedmail`": {
                return mOptColloquineedmail;
            }

            case "`mOptColloquirequiredcell`": {
                return mOptColloquirequiredcell;
            }

            case "`mOptColloquiopen`": {
                return mOptColloquiopen;
            }

            case "`mOptColloquigganticipo`": {
                return mOptColloquigganticipo;
            }

            case "`mOptDidatticahide`": {
                return mOptDidatticahide;
            }

            case "`mOptLezionihide`": {
                return mOptLezionihide;
            }

            case "`mOptLezionioggihide`": {
                return mOptLezionioggihide;
            }

            case "`mOptSportellohideG`": {
                return mOptSportellohideG;
            }

            case "`mOptSportellohideS`": {
                return mOptSportellohideS;
            }

            case "`mOptVotigraceper`": {
                return mOptVotigraceper;
            }

            case "`mOptVotigraceperenab`": {
                return mOptVotigraceperenab;
            }

            case "`mOptVotihide`": {
                return mOptVotihide;
            }

            case "`mOptVotihideS`": {
                return mOptVotihideS;
            }

            case "`mOptVotiVgxHide`": {
                return mOptVotiVgxHide;
            }

            case "`mOptVotiVtHide`": {
                return mOptVotiVtHide;
            }

            case "`mOptVoticmptOnly`": {
                return mOptVoticmptOnly;
            }

            case "`mOptVotimodifenab`": {
                return mOptVotimodifenab;
            }

            case "`mOptVotixmateriahide`": {
                return mOptVotixmateriahide;
            }

            case "`mOptNotenonauthhide`": {
                return mOptNotenonauthhide;
            }

            case "`mOptNotehideG`": {
                return mOptNotehideG;
            }

            case "`mOptNoterichiamihide`": {
                return mOptNoterichiamihide;
            }

            case "`mOptNotehideS`": {
                return mOptNotehideS;
            }

            case "`mOptPagEsitiSolHideG`": {
                return mOptPagEsitiSolHideG;
            }

            case "`mOptPagEsitiSolHideS`": {
                return mOptPagEsitiSolHideS;
            }

            case "`mOptVotiHideAverage`": {
                return mOptVotiHideAverage;
            }

            case "`mDate`": {
                return mDate;
            }

            case "`isCvvHasStarted`": {
                return isCvvHasStarted;
            }

            case "`isAppEnabledCvvPls`": {
                return isAppEnabledCvvPls;
            }

            // Unknown names are not ignored: the caller gets an IllegalArgumentException instead
            // of a null property.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Fills the single placeholder of getDeleteStatementQuery, `user`=?, so a delete removes the
     * row whose key equals the model's current mUser.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Options model) {
        // bindStringOrNull binds SQL NULL when mUser is null.
        databaseStatement.bindStringOrNull(1, model.mUser);
    }

    /**
     * Fills the thirty-six placeholders of getCompiledStatementQuery starting after offset start.
     * With start 0, user goes to slot 1, mDate to slot 34 and isAppEnabledCvvPls to slot 36. A
     * nonzero start lets a caller place these values after earlier slots in the same statement.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Options model, int start) {
        // Slot start + 1 is the key; its position must stay first to match the column list in the
        // INSERT text.
        databaseStatement.bindStringOrNull(start + 1, model.mUser);
        // Booleans become 1L for true and 0L for false, which matches the INTEGER column type and
        // the read rule in loadFromCursor.
        databaseStatement.bindLong(start + 2, model.mOptAgendahide ? 1L : 0L);
        databaseStatement.bindLong(start + 3, model.mOptAssenzehide ? 1L : 0L);
        databaseStatement.bindLong(start + 4, model.mOptBachecahide ? 1L : 0L);
        databaseStatement.bindLong(start + 5, model.mOptColloquihide ? 1L : 0L);
        databaseStatement.bindLong(start + 6, model.mOptColloquihideS ? 1L : 0L);
        // The int setting is widened to long without change; for example 5 is bound as 5L and -1
        // as -1L.
        databaseStatement.bindLong(start + 7, model.mOptColloquinmax);
        databaseStatement.bindLong(start + 8, model.mOptColloquineedcell ? 1L : 0L);
        databaseStatement.bindLong(start + 9, model.mOptColloquineedmail ? 1L : 0L);
        databaseStatement.bindLong(start + 10, model.mOptColloquirequiredcell ? 1L : 0L);
        databaseStatement.bindLong(start + 11, model.mOptColloquiopen ? 1L : 0L);
        databaseStatement.bindLong(start + 12, model.mOptColloquigganticipo);
        databaseStatement.bindLong(start + 13, model.mOptDidatticahide ? 1L : 0L);
        databaseStatement.bindLong(start + 14, model.mOptLezionihide ? 1L : 0L);
        databaseStatement.bindLong(start + 15, model.mOptLezionioggihide ? 1L : 0L);
        databaseStatement.bindLong(start + 16, model.mOptSportellohideG ? 1L : 0L);
        databaseStatement.bindLong(start + 17, model.mOptSportellohideS ? 1L : 0L);
        databaseStatement.bindLong(start + 18, model.mOptVotigraceper);
        databaseStatement.bindLong(start + 19, model.mOptVotigraceperenab ? 1L : 0L);
        databaseStatement.bindLong(start + 20, model.mOptVotihide ? 1L : 0L);
        databaseStatement.bindLong(start + 21, model.mOptVotihideS ? 1L : 0L);
        databaseStatement.bindLong(start + 22, model.mOptVotiVgxHide ? 1L : 0L);
        databaseStatement.bindLong(start + 23, model.mOptVotiVtHide ? 1L : 0L);
        databaseStatement.bindLong(start + 24, model.mOptVoticmptOnly ? 1L : 0L);
        databaseStatement.bindLong(start + 25, model.mOptVotimodifenab ? 1L : 0L);
        databaseStatement.bindLong(start + 26, model.mOptVotixmateriahide ? 1L : 0L);
        databaseStatement.bindLong(start + 27, model.mOptNotenonauthhide ? 1L : 0L);
        databaseStatement.bindLong(start + 28, model.mOptNotehideG ? 1L : 0L);
        databaseStatement.bindLong(start + 29, model.mOptNoterichiamihide ? 1L : 0L);
        databaseStatement.bindLong(start + 30, model.mOptNotehideS ? 1L : 0L);
        databaseStatement.bindLong(start + 31, model.mOptPagEsitiSolHideG ? 1L : 0L);
        databaseStatement.bindLong(start + 32, model.mOptPagEsitiSolHideS ? 1L : 0L);
        databaseStatement.bindLong(start + 33, model.mOptVotiHideAverage ? 1L : 0L);
        // The field is read once into a local, so the null check and the conversion use the same
        // reference.
        Date date = model.mDate;
        // A null date is bound as SQL NULL rather than being converted; otherwise the converter's
        // Long form of the Date is bound.
        databaseStatement.bindNumberOrNull(start + 34, date != null ? global_typeConverterDateConverter.getDBValue(date) : null);
        databaseStatement.bindLong(start + 35, model.isCvvHasStarted ? 1L : 0L);
        // Slot start + 36 is the last placeholder in the INSERT text; a thirty-seventh bind here
        // would overrun the statement.
        databaseStatement.bindLong(start + 36, model.isAppEnabledCvvPls ? 1L : 0L);
    }

    /**
     * Builds the same row as bindToInsertStatement, but as ContentValues keyed by the
     * backtick-quoted column names used in the SQL strings instead of by position.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, Options model) {
        // A null mUser is put as a null value for the key column.
        values.put("`user`", model.mUser);
        // Booleans are stored as Integer 1 or 0 so that the values match what the positional binds
        // write.
        values.put("`mOptAgendahide`", Integer.valueOf(model.mOptAgendahide ? 1 : 0));
        values.put("`mOptAssenzehide`", Integer.valueOf(model.mOptAssenzehide ? 1 : 0));
        values.put("`mOptBachecahide`", Integer.valueOf(model.mOptBachecahide ? 1 : 0));
        values.put("`mOptColloquihide`", Integer.valueOf(model.mOptColloquihide ? 1 : 0));
        values.put("`mOptColloquihideS`", Integer.valueOf(model.mOptColloquihideS ? 1 : 0));
        // Integer settings are put unchanged, with no mapping step.
        values.put("`mOptColloquinmax`", Integer.valueOf(model.mOptColloquinmax));
        values.put("`mOptColloquineedcell`", Integer.valueOf(model.mOptColloquineedcell ? 1 : 0));
        values.put("`mOptColloquineedmail`", Integer.valueOf(model.mOptColloquineedmail ? 1 : 0));
        values.put("`mOptColloquirequiredcell`", Integer.valueOf(model.mOptColloquirequiredcell ? 1 : 0));
        values.put("`mOptColloquiopen`", Integer.valueOf(model.mOptColloquiopen ? 1 : 0));
        values.put("`mOptColloquigganticipo`", Integer.valueOf(model.mOptColloquigganticipo));
        values.put("`mOptDidatticahide`", Integer.valueOf(model.mOptDidatticahide ? 1 : 0));
        values.put("`mOptLezionihide`", Integer.valueOf(model.mOptLezionihide ? 1 : 0));
        values.put("`mOptLezionioggihide`", Integer.valueOf(model.mOptLezionioggihide ? 1 : 0));
        values.put("`mOptSportellohideG`", Integer.valueOf(model.mOptSportellohideG ? 1 : 0));
        values.put("`mOptSportellohideS`", Integer.valueOf(model.mOptSportellohideS ? 1 : 0));
        values.put("`mOptVotigraceper`", Integer.valueOf(model.mOptVotigraceper));
        values.put("`mOptVotigraceperenab`", Integer.valueOf(model.mOptVotigraceperenab ? 1 : 0));
        values.put("`mOptVotihide`", Integer.valueOf(model.mOptVotihide ? 1 : 0));
        values.put("`mOptVotihideS`", Integer.valueOf(model.mOptVotihideS ? 1 : 0));
        values.put("`mOptVotiVgxHide`", Integer.valueOf(model.mOptVotiVgxHide ? 1 : 0));
        values.put("`mOptVotiVtHide`", Integer.valueOf(model.mOptVotiVtHide ? 1 : 0));
        values.put("`mOptVoticmptOnly`", Integer.valueOf(model.mOptVoticmptOnly ? 1 : 0));
        values.put("`mOptVotimodifenab`", Integer.valueOf(model.mOptVotimodifenab ? 1 : 0));
        values.put("`mOptVotixmateriahide`", Integer.valueOf(model.mOptVotixmateriahide ? 1 : 0));
        values.put("`mOptNotenonauthhide`", Integer.valueOf(model.mOptNotenonauthhide ? 1 : 0));
        values.put("`mOptNotehideG`", Integer.valueOf(model.mOptNotehideG ? 1 : 0));
        values.put("`mOptNoterichiamihide`", Integer.valueOf(model.mOptNoterichiamihide ? 1 : 0));
        values.put("`mOptNotehideS`", Integer.valueOf(model.mOptNotehideS ? 1 : 0));
        values.put("`mOptPagEsitiSolHideG`", Integer.valueOf(model.mOptPagEsitiSolHideG ? 1 : 0));
        values.put("`mOptPagEsitiSolHideS`", Integer.valueOf(model.mOptPagEsitiSolHideS ? 1 : 0));
        values.put("`mOptVotiHideAverage`", Integer.valueOf(model.mOptVotiHideAverage ? 1 : 0));
        Date date = model.mDate;
        // As with the statement binds, a null date stays null and any other value becomes the
        // converter's Long.
        values.put("`mDate`", date != null ? global_typeConverterDateConverter.getDBValue(date) : null);
        values.put("`isCvvHasStarted`", Integer.valueOf(model.isCvvHasStarted ? 1 : 0));
        values.put("`isAppEnabledCvvPls`", Integer.valueOf(model.isAppEnabledCvvPls ? 1 : 0));
    }

    /**
     * Fills getUpdateStatementQuery: slots 1 to 36 set every column in the order of the SET list,
     * and slot 37 fills the WHERE clause.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Options model) {
        // The key is also written in the SET list, so an update rewrites user with the same value
        // that the WHERE clause matches.
        databaseStatement.bindStringOrNull(1, model.mUser);
        databaseStatement.bindLong(2, model.mOptAgendahide ? 1L : 0L);
        databaseStatement.bindLong(3, model.mOptAssenzehide ? 1L : 0L);
        databaseStatement.bindLong(4, model.mOptBachecahide ? 1L : 0L);
        databaseStatement.bindLong(5, model.mOptColloquihide ? 1L : 0L);
        databaseStatement.bindLong(6, model.mOptColloquihideS ? 1L : 0L);
        databaseStatement.bindLong(7, model.mOptColloquinmax);
        databaseStatement.bindLong(8, model.mOptColloquineedcell ? 1L : 0L);
        databaseStatement.bindLong(9, model.mOptColloquineedmail ? 1L : 0L);
        databaseStatement.bindLong(10, model.mOptColloquirequiredcell ? 1L : 0L);
        databaseStatement.bindLong(11, model.mOptColloquiopen ? 1L : 0L);
        databaseStatement.bindLong(12, model.mOptColloquigganticipo);
        databaseStatement.bindLong(13, model.mOptDidatticahide ? 1L : 0L);
        databaseStatement.bindLong(14, model.mOptLezionihide ? 1L : 0L);
        databaseStatement.bindLong(15, model.mOptLezionioggihide ? 1L : 0L);
        databaseStatement.bindLong(16, model.mOptSportellohideG ? 1L : 0L);
        databaseStatement.bindLong(17, model.mOptSportellohideS ? 1L : 0L);
        databaseStatement.bindLong(18, model.mOptVotigraceper);
        databaseStatement.bindLong(19, model.mOptVotigraceperenab ? 1L : 0L);
        databaseStatement.bindLong(20, model.mOptVotihide ? 1L : 0L);
        databaseStatement.bindLong(21, model.mOptVotihideS ? 1L : 0L);
        databaseStatement.bindLong(22, model.mOptVotiVgxHide ? 1L : 0L);
        databaseStatement.bindLong(23, model.mOptVotiVtHide ? 1L : 0L);
        databaseStatement.bindLong(24, model.mOptVoticmptOnly ? 1L : 0L);
        databaseStatement.bindLong(25, model.mOptVotimodifenab ? 1L : 0L);
        databaseStatement.bindLong(26, model.mOptVotixmateriahide ? 1L : 0L);
        databaseStatement.bindLong(27, model.mOptNotenonauthhide ? 1L : 0L);
        databaseStatement.bindLong(28, model.mOptNotehideG ? 1L : 0L);
        databaseStatement.bindLong(29, model.mOptNoterichiamihide ? 1L : 0L);
        databaseStatement.bindLong(30, model.mOptNotehideS ? 1L : 0L);
        databaseStatement.bindLong(31, model.mOptPagEsitiSolHideG ? 1L : 0L);
        databaseStatement.bindLong(32, model.mOptPagEsitiSolHideS ? 1L : 0L);
        databaseStatement.bindLong(33, model.mOptVotiHideAverage ? 1L : 0L);
        Date date = model.mDate;
        databaseStatement.bindNumberOrNull(34, date != null ? global_typeConverterDateConverter.getDBValue(date) : null);
        databaseStatement.bindLong(35, model.isCvvHasStarted ? 1L : 0L);
        databaseStatement.bindLong(36, model.isAppEnabledCvvPls ? 1L : 0L);
        // Slot 37 uses the model's current mUser, so if mUser was changed in memory, the update
        // targets the row with the new key and leaves the old row untouched.
        databaseStatement.bindStringOrNull(37, model.mUser);
    }

    /**
     * Checks for a stored row by key alone; the other thirty-five columns play no part.
     */
    @Override
    public final boolean exists(Options model, DatabaseWrapper databaseWrapper) {
        // Builds SELECT COUNT(*) FROM `options` WHERE user = model.mUser from
        // getPrimaryConditionClause and asks the wrapper whether that query has data.
        return SQLite.selectCountOf().from(Options.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(databaseWrapper);
    }

    /**
     * Builds the WHERE condition that exists uses; the key column is the only part of it.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(Options model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The static user Property gives the quoted column name, and eq compares it with the
        // model's mUser value.
        clause.and(Options_Table.user.eq(model.mUser));
        return clause;
    }

    /**
     * Copies one cursor row into the given model by column name, not by position. A missing column
     * or a NULL cell gives a fixed fallback: false for flags, the cursor default for ints and the
     * converter result for null for the date. Every field is assigned, so nothing from earlier
     * state is kept.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, Options model) {
        // getStringOrDefault reads by name and yields null when the column is absent or NULL.
        model.mUser = cursor.getStringOrDefault("user");
        // getColumnIndex returns -1 when the query did not select this column; for example, a
        // cursor from a table created before this column existed reaches the else branch.
        int index_mOptAgendahide = cursor.getColumnIndex("mOptAgendahide");
        // The NULL check comes before getBoolean, so a NULL cell becomes false instead of being
        // read as the integer 0.
        if (index_mOptAgendahide != -1 && !cursor.isNull(index_mOptAgendahide)) {
            // FlowCursor.getBoolean compares the stored integer with 1, so a stored 1 gives true
            // and a stored 0 gives false.
            model.mOptAgendahide = cursor.getBoolean(index_mOptAgendahide);
        } else {
            // The false fallback is written explicitly, so a reused model does not keep a true
            // value from an earlier row.
            model.mOptAgendahide = false;
        }
        int index_mOptAssenzehide = cursor.getColumnIndex("mOptAssenzehide");
        if (index_mOptAssenzehide != -1 && !cursor.isNull(index_mOptAssenzehide)) {
            model.mOptAssenzehide = cursor.getBoolean(index_mOptAssenzehide);
        } else {
            model.mOptAssenzehide = false;
        }
        int index_mOptBachecahide = cursor.getColumnIndex("mOptBachecahide");
        if (index_mOptBachecahide != -1 && !cursor.isNull(index_mOptBachecahide)) {
            model.mOptBachecahide = cursor.getBoolean(index_mOptBachecahide);
        } else {
            model.mOptBachecahide = false;
        }
        int index_mOptColloquihide = cursor.getColumnIndex("mOptColloquihide");
        if (index_mOptColloquihide != -1 && !cursor.isNull(index_mOptColloquihide)) {
            model.mOptColloquihide = cursor.getBoolean(index_mOptColloquihide);
        } else {
            model.mOptColloquihide = false;
        }
        int index_mOptColloquihideS = cursor.getColumnIndex("mOptColloquihideS");
        if (index_mOptColloquihideS != -1 && !cursor.isNull(index_mOptColloquihideS)) {
            model.mOptColloquihideS = cursor.getBoolean(index_mOptColloquihideS);
        } else {
            model.mOptColloquihideS = false;
        }
        // getIntOrDefault returns 0 when the column is missing or NULL, so a 0 here cannot be told
        // apart from a stored 0.
        model.mOptColloquinmax = cursor.getIntOrDefault("mOptColloquinmax");
        int index_mOptColloquineedcell = cursor.getColumnIndex("mOptColloquineedcell");
        if (index_mOptColloquineedcell != -1 && !cursor.isNull(index_mOptColloquineedcell)) {
            model.mOptColloquineedcell = cursor.getBoolean(index_mOptColloquineedcell);
        } else {
            model.mOptColloquineedcell = false;
        }
        int index_mOptColloquineedmail = cursor.getColumnIndex("mOptColloquineedmail");
        if (index_mOptColloquineedmail != -1 && !cursor.isNull(index_mOptColloquineedmail)) {
            model.mOptColloquineedmail = cursor.getBoolean(index_mOptColloquineedmail);
        } else {
            model.mOptColloquineedmail = false;
        }
        int index_mOptColloquirequiredcell = cursor.getColumnIndex("mOptColloquirequiredcell");
        if (index_mOptColloquirequiredcell != -1 && !cursor.isNull(index_mOptColloquirequiredcell)) {
            model.mOptColloquirequiredcell = cursor.getBoolean(index_mOptColloquirequiredcell);
        } else {
            model.mOptColloquirequiredcell = false;
        }
        int index_mOptColloquiopen = cursor.getColumnIndex("mOptColloquiopen");
        if (index_mOptColloquiopen != -1 && !cursor.isNull(index_mOptColloquiopen)) {
            model.mOptColloquiopen = cursor.getBoolean(index_mOptColloquiopen);
        } else {
            model.mOptColloquiopen = false;
        }
        model.mOptColloquigganticipo = cursor.getIntOrDefault("mOptColloquigganticipo");
        int index_mOptDidatticahide = cursor.getColumnIndex("mOptDidatticahide");
        if (index_mOptDidatticahide != -1 && !cursor.isNull(index_mOptDidatticahide)) {
            model.mOptDidatticahide = cursor.getBoolean(index_mOptDidatticahide);
        } else {
            model.mOptDidatticahide = false;
        }
        int index_mOptLezionihide = cursor.getColumnIndex("mOptLezionihide");
        if (index_mOptLezionihide != -1 && !cursor.isNull(index_mOptLezionihide)) {
            model.mOptLezionihide = cursor.getBoolean(index_mOptLezionihide);
        } else {
            model.mOptLezionihide = false;
        }
        int index_mOptLezionioggihide = cursor.getColumnIndex("mOptLezionioggihide");
        if (index_mOptLezionioggihide != -1 && !cursor.isNull(index_mOptLezionioggihide)) {
            model.mOptLezionioggihide = cursor.getBoolean(index_mOptLezionioggihide);
        } else {
            model.mOptLezionioggihide = false;
        }
        int index_mOptSportellohideG = cursor.getColumnIndex("mOptSportellohideG");
        if (index_mOptSportellohideG != -1 && !cursor.isNull(index_mOptSportellohideG)) {
            model.mOptSportellohideG = cursor.getBoolean(index_mOptSportellohideG);
        } else {
            model.mOptSportellohideG = false;
        }
        int index_mOptSportellohideS = cursor.getColumnIndex("mOptSportellohideS");
        if (index_mOptSportellohideS != -1 && !cursor.isNull(index_mOptSportellohideS)) {
            model.mOptSportellohideS = cursor.getBoolean(index_mOptSportellohideS);
        } else {
            model.mOptSportellohideS = false;
        }
        model.mOptVotigraceper = cursor.getIntOrDefault("mOptVotigraceper");
        int index_mOptVotigraceperenab = cursor.getColumnIndex("mOptVotigraceperenab");
        if (index_mOptVotigraceperenab != -1 && !cursor.isNull(index_mOptVotigraceperenab)) {
            model.mOptVotigraceperenab = cursor.getBoolean(index_mOptVotigraceperenab);
        } else {
            model.mOptVotigraceperenab = false;
        }
        int index_mOptVotihide = cursor.getColumnIndex("mOptVotihide");
        if (index_mOptVotihide != -1 && !cursor.isNull(index_mOptVotihide)) {
            model.mOptVotihide = cursor.getBoolean(index_mOptVotihide);
        } else {
            model.mOptVotihide = false;
        }
        int index_mOptVotihideS = cursor.getColumnIndex("mOptVotihideS");
        if (index_mOptVotihideS != -1 && !cursor.isNull(index_mOptVotihideS)) {
            model.mOptVotihideS = cursor.getBoolean(index_mOptVotihideS);
        } else {
            model.mOptVotihideS = false;
        }
        int index_mOptVotiVgxHide = cursor.getColumnIndex("mOptVotiVgxHide");
        if (index_mOptVotiVgxHide != -1 && !cursor.isNull(index_mOptVotiVgxHide)) {
            model.mOptVotiVgxHide = cursor.getBoolean(index_mOptVotiVgxHide);
        } else {
            model.mOptVotiVgxHide = false;
        }
        int index_mOptVotiVtHide = cursor.getColumnIndex("mOptVotiVtHide");
        if (index_mOptVotiVtHide != -1 && !cursor.isNull(index_mOptVotiVtHide)) {
            model.mOptVotiVtHide = cursor.getBoolean(index_mOptVotiVtHide);
        } else {
            model.mOptVotiVtHide = false;
        }
        int index_mOptVoticmptOnly = cursor.getColumnIndex("mOptVoticmptOnly");
        if (index_mOptVoticmptOnly != -1 && !cursor.isNull(index_mOptVoticmptOnly)) {
            model.mOptVoticmptOnly = cursor.getBoolean(index_mOptVoticmptOnly);
        } else {
            model.mOptVoticmptOnly = false;
        }
        int index_mOptVotimodifenab = cursor.getColumnIndex("mOptVotimodifenab");
        if (index_mOptVotimodifenab != -1 && !cursor.isNull(index_mOptVotimodifenab)) {
            model.mOptVotimodifenab = cursor.getBoolean(index_mOptVotimodifenab);
        } else {
            model.mOptVotimodifenab = false;
        }
        int index_mOptVotixmateriahide = cursor.getColumnIndex("mOptVotixmateriahide");
        if (index_mOptVotixmateriahide != -1 && !cursor.isNull(index_mOptVotixmateriahide)) {
            model.mOptVotixmateriahide = cursor.getBoolean(index_mOptVotixmateriahide);
        } else {
            model.mOptVotixmateriahide = false;
        }
        int index_mOptNotenonauthhide = cursor.getColumnIndex("mOptNotenonauthhide");
        if (index_mOptNotenonauthhide != -1 && !cursor.isNull(index_mOptNotenonauthhide)) {
            model.mOptNotenonauthhide = cursor.getBoolean(index_mOptNotenonauthhide);
        } else {
            model.mOptNotenonauthhide = false;
        }
        int index_mOptNotehideG = cursor.getColumnIndex("mOptNotehideG");
        if (index_mOptNotehideG != -1 && !cursor.isNull(index_mOptNotehideG)) {
            model.mOptNotehideG = cursor.getBoolean(index_mOptNotehideG);
        } else {
            model.mOptNotehideG = false;
        }
        int index_mOptNoterichiamihide = cursor.getColumnIndex("mOptNoterichiamihide");
        if (index_mOptNoterichiamihide != -1 && !cursor.isNull(index_mOptNoterichiamihide)) {
            model.mOptNoterichiamihide = cursor.getBoolean(index_mOptNoterichiamihide);
        } else {
            model.mOptNoterichiamihide = false;
        }
        int index_mOptNotehideS = cursor.getColumnIndex("mOptNotehideS");
        if (index_mOptNotehideS != -1 && !cursor.isNull(index_mOptNotehideS)) {
            model.mOptNotehideS = cursor.getBoolean(index_mOptNotehideS);
        } else {
            model.mOptNotehideS = false;
        }
        int index_mOptPagEsitiSolHideG = cursor.getColumnIndex("mOptPagEsitiSolHideG");
        if (index_mOptPagEsitiSolHideG != -1 && !cursor.isNull(index_mOptPagEsitiSolHideG)) {
            model.mOptPagEsitiSolHideG = cursor.getBoolean(index_mOptPagEsitiSolHideG);
        } else {
            model.mOptPagEsitiSolHideG = false;
        }
        int index_mOptPagEsitiSolHideS = cursor.getColumnIndex("mOptPagEsitiSolHideS");
        if (index_mOptPagEsitiSolHideS != -1 && !cursor.isNull(index_mOptPagEsitiSolHideS)) {
            model.mOptPagEsitiSolHideS = cursor.getBoolean(index_mOptPagEsitiSolHideS);
        } else {
            model.mOptPagEsitiSolHideS = false;
        }
        int index_mOptVotiHideAverage = cursor.getColumnIndex("mOptVotiHideAverage");
        if (index_mOptVotiHideAverage != -1 && !cursor.isNull(index_mOptVotiHideAverage)) {
            model.mOptVotiHideAverage = cursor.getBoolean(index_mOptVotiHideAverage);
        } else {
            model.mOptVotiHideAverage = false;
        }
        // The date column has its own index check because its fallback goes through the converter
        // instead of a fixed constant.
        int index_mDate = cursor.getColumnIndex("mDate");
        if (index_mDate != -1 && !cursor.isNull(index_mDate)) {
            // The raw long is handed to DateConverter.getModelValue, which rebuilds the Date that
            // getDBValue produced on write.
            model.mDate = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_mDate));
        } else {
            // The cast picks the Long overload; the converter decides what a null stored value
            // becomes, instead of the field being set to null here.
            model.mDate = global_typeConverterDateConverter.getModelValue((Long) null);
        }
        int index_isCvvHasStarted = cursor.getColumnIndex("isCvvHasStarted");
        if (index_isCvvHasStarted != -1 && !cursor.isNull(index_isCvvHasStarted)) {
            model.isCvvHasStarted = cursor.getBoolean(index_isCvvHasStarted);
        } else {
            model.isCvvHasStarted = false;
        }
        // The last column read; a table without it still loads, with isAppEnabledCvvPls set to
        // false.
        int index_isAppEnabledCvvPls = cursor.getColumnIndex("isAppEnabledCvvPls");
        if (index_isAppEnabledCvvPls != -1 && !cursor.isNull(index_isAppEnabledCvvPls)) {
            model.isAppEnabledCvvPls = cursor.getBoolean(index_isAppEnabledCvvPls);
        } else {
            model.isAppEnabledCvvPls = false;
        }
    }

    /**
     * Gives DBFlow an empty Options object that loadFromCursor can then fill.
     */
    @Override
    public final Options newInstance() {
        return new Options();
    }

    /**
     * INSERT text with thirty-six placeholders; the column order here sets the slot numbers that
     * bindToInsertStatement uses.
     */
    @Override
    public final String getCompiledStatementQuery() {
        // It is a plain INSERT with no conflict clause, so inserting a user key that is already
        // stored is rejected by the primary key.
        return "INSERT INTO `options`(`user`,`mOptAgendahide`,`mOptAssenzehide`,`mOptBachecahide`,`mOptColloquihide`,`mOptColloquihideS`,`mOptColloquinmax`,`mOptColloquineedcell`,`mOptColloquineedmail`,`mOptColloquirequiredcell`,`mOptColloquiopen`,`mOptColloquigganticipo`,`mOptDidatticahide`,`mOptLezionihide`,`mOptLezionioggihide`,`mOptSportellohideG`,`mOptSportellohideS`,`mOptVotigraceper`,`mOptVotigraceperenab`,`mOptVotihide`,`mOptVotihideS`,`mOptVotiVgxHide`,`mOptVotiVtHide`,`mOptVoticmptOnly`,`mOptVotimodifenab`,`mOptVotixmateriahide`,`mOptNotenonauthhide`,`mOptNotehideG`,`mOptNoterichiamihide`,`mOptNotehideS`,`mOptPagEsitiSolHideG`,`mOptPagEsitiSolHideS`,`mOptVotiHideAverage`,`mDate`,`isCvvHasStarted`,`isAppEnabledCvvPls`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Schema used when the table is first created.
     */
    @Override
    public final String getCreationQuery() {
        // Every column except user is INTEGER, and user is the primary key. IF NOT EXISTS leaves
        // an existing table as it is, so a column added here does not appear in a table that was
        // already created.
        return "CREATE TABLE IF NOT EXISTS `options`(`user` TEXT, `mOptAgendahide` INTEGER, `mOptAssenzehide` INTEGER, `mOptBachecahide` INTEGER, `mOptColloquihide` INTEGER, `mOptColloquihideS` INTEGER, `mOptColloquinmax` INTEGER, `mOptColloquineedcell` INTEGER, `mOptColloquineedmail` INTEGER, `mOptColloquirequiredcell` INTEGER, `mOptColloquiopen` INTEGER, `mOptColloquigganticipo` INTEGER, `mOptDidatticahide` INTEGER, `mOptLezionihide` INTEGER, `mOptLezionioggihide` INTEGER, `mOptSportellohideG` INTEGER, `mOptSportellohideS` INTEGER, `mOptVotigraceper` INTEGER, `mOptVotigraceperenab` INTEGER, `mOptVotihide` INTEGER, `mOptVotihideS` INTEGER, `mOptVotiVgxHide` INTEGER, `mOptVotiVtHide` INTEGER, `mOptVoticmptOnly` INTEGER, `mOptVotimodifenab` INTEGER, `mOptVotixmateriahide` INTEGER, `mOptNotenonauthhide` INTEGER, `mOptNotehideG` INTEGER, `mOptNoterichiamihide` INTEGER, `mOptNotehideS` INTEGER, `mOptPagEsitiSolHideG` INTEGER, `mOptPagEsitiSolHideS` INTEGER, `mOptVotiHideAverage` INTEGER, `mDate` INTEGER, `isCvvHasStarted` INTEGER, `isAppEnabledCvvPls` INTEGER, PRIMARY KEY(`user`))";
    }

    /**
     * The delete is keyed by user alone; its single placeholder is filled by bindToDeleteStatement
     * at position 1.
     */
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `options` WHERE `user`=?";
    }

    /**
     * The name is returned with backticks, the same quoting used in every SQL string in this
     * class.
     */
    @Override
    public final String getTableName() {
        return "`options`";
    }

    /**
     * UPDATE text with thirty-seven placeholders; bindToUpdateStatement fills them by fixed
     * position, with no start offset.
     */
    @Override
    public final String getUpdateStatementQuery() {
        // The SET list follows the same column order as the INSERT text, and the trailing WHERE
        // slot is number 37.
        return "UPDATE `options` SET `user`=?,`mOptAgendahide`=?,`mOptAssenzehide`=?,`mOptBachecahide`=?,`mOptColloquihide`=?,`mOptColloquihideS`=?,`mOptColloquinmax`=?,`mOptColloquineedcell`=?,`mOptColloquineedmail`=?,`mOptColloquirequiredcell`=?,`mOptColloquiopen`=?,`mOptColloquigganticipo`=?,`mOptDidatticahide`=?,`mOptLezionihide`=?,`mOptLezionioggihide`=?,`mOptSportellohideG`=?,`mOptSportellohideS`=?,`mOptVotigraceper`=?,`mOptVotigraceperenab`=?,`mOptVotihide`=?,`mOptVotihideS`=?,`mOptVotiVgxHide`=?,`mOptVotiVtHide`=?,`mOptVoticmptOnly`=?,`mOptVotimodifenab`=?,`mOptVotixmateriahide`=?,`mOptNotenonauthhide`=?,`mOptNotehideG`=?,`mOptNoterichiamihide`=?,`mOptNotehideS`=?,`mOptPagEsitiSolHideG`=?,`mOptPagEsitiSolHideS`=?,`mOptVotiHideAverage`=?,`mDate`=?,`isCvvHasStarted`=?,`isAppEnabledCvvPls`=? WHERE `user`=?";
    }
}
