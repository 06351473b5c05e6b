/*
 * Maps the BachecaReply model to the `bachecaReply` table for the DBFlow library. The table has
 * one INTEGER column, `mPubId`, which is also its primary key. The SQL strings returned near the
 * end hold `?` placeholders. The bind methods fill those placeholders from the model by position,
 * so each bind method and its matching query must keep the same order. loadFromCursor copies a row
 * back into a model. exists wraps the clause from getPrimaryConditionClause in a count query.
 */
package eu.dalmelia.classevivastudente.models.students.students.bacheca;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class BachecaReply_Table extends ModelAdapter<BachecaReply> {
    /**
     * Typed handle for the only column, built with the bare column name; conditions such as the
     * one in getPrimaryConditionClause are built from it.
     */
    public static final Property<Integer> mPubId = new Property<>(BachecaReply.class, "mPubId");
    /**
     * Lists the one column, in the same order as the column list of the INSERT query.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{mPubId};

    public BachecaReply_Table(DatabaseDefinition config) {
        super(config);
    }

    @Override
    public final Class<BachecaReply> getModelClass() {
        return BachecaReply.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Property getProperty(String columnName) {
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        // The equals test decides the match, so only the exact backquoted `mPubId` returned by
        // QueryBuilder.quoteIfNeeded is accepted; every other name throws.
        if (quotedName.hashCode() == 161097941 && quotedName.equals("`mPubId`")) {
            return mPubId;
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement wrapper, BachecaReply model) {
        // Fills the single placeholder in the WHERE of getDeleteStatementQuery, so the delete
        // targets the row whose key equals the model's mPubId.
        wrapper.bindLong(1, model.mPubId);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement wrapper, BachecaReply model, int start) {
        // The caller supplies the offset; with start 0 the value lands at index 1, the only
        // placeholder of the INSERT query.
        wrapper.bindLong(start + 1, model.mPubId);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement wrapper, BachecaReply model) {
        // The UPDATE query has two placeholders: index 1 is the SET value and index 2 is the WHERE
        // key. Both receive the same mPubId, so for mPubId 42 the statement becomes SET
        // `mPubId`=42 WHERE `mPubId`=42 and the key never changes.
        wrapper.bindLong(1, model.mPubId);
        wrapper.bindLong(2, model.mPubId);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, BachecaReply model) {
        // The key is backquoted to match the quoting used in the table's SQL.
        values.put("`mPubId`", Integer.valueOf(model.mPubId));
    }

    @Override
    public final boolean exists(BachecaReply model, DatabaseWrapper wrapper) {
        // Counts the rows that match the primary-key clause and reports whether any was found,
        // i.e. whether a row with this mPubId is already stored.
        return SQLite.selectCountOf().from(BachecaReply.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(BachecaReply model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The match uses mPubId alone, since that is the whole primary key.
        clause.and(mPubId.eq(Integer.valueOf(model.mPubId)));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, BachecaReply model) {
        // Uses the OrDefault read, so a missing or NULL column yields a default value instead of
        // an error.
        model.mPubId = cursor.getIntOrDefault("mPubId");
    }

    @Override
    public final BachecaReply newInstance() {
        return new BachecaReply();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `bachecaReply`(`mPubId`) VALUES (?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS turns repeated creation against an existing database into a no-op.
        return "CREATE TABLE IF NOT EXISTS `bachecaReply`(`mPubId` INTEGER, PRIMARY KEY(`mPubId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `bachecaReply` WHERE `mPubId`=?";
    }

    @Override
    public final String getTableName() {
        return "`bachecaReply`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `bachecaReply` SET `mPubId`=? WHERE `mPubId`=?";
    }
}
