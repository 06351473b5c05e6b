package eu.dalmelia.classevivastudente.models.students.students.bacheca;

import android.content.ContentValues;

import d.g.a.a.f.c_2;
import d.g.a.a.f.f.n_2;
import d.g.a.a.f.f.p_2;
import d.g.a.a.f.f.q_2;
import d.g.a.a.f.f.w.a;
import d.g.a.a.f.f.w.b;
import d.g.a.a.g.g_2;
import d.g.a.a.g.l.i_2;
import d.g.a.a.g.l.j_2;

/**
 * Table mapping for BachecaReply, stored in `bachecaReply` with the single column `mPubId`, which
 * is also its primary key.
 */
public final class BachecaReply_Table extends g_2<BachecaReply> {
    public static final b<Integer> mPubId = new b<>(BachecaReply.class, "mPubId");
    public static final a[] ALL_COLUMN_PROPERTIES = new a[]{mPubId};

    public BachecaReply_Table(com.raizlabs.android.dbflow.config.b config) {
        super(config);
    }

    @Override
    public final Class<BachecaReply> getModelClass() {
        return BachecaReply.class;
    }

    @Override
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final b getProperty(String columnName) {
        String quotedName = c_2.d(columnName);
        // The equals test decides the match, so only the exact backquoted `mPubId` returned by
        // c_2.d is accepted; every other name throws.
        if (quotedName.hashCode() == 161097941 && quotedName.equals("`mPubId`")) {
            return mPubId;
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    @Override
    public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 wrapper, BachecaReply model) {
        // Position 1 is the only ? in getDeleteStatementQuery.
        wrapper.a(1, model.mPubId);
    }

    @Override
    public final void bindToInsertStatement(d.g.a.a.g.l.g_2 wrapper, BachecaReply model, int start) {
        // Placeholders are offset by start, so with start 0 the id goes to position 1 of
        // getCompiledStatementQuery.
        wrapper.a(start + 1, model.mPubId);
    }

    @Override
    public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 wrapper, BachecaReply model) {
        // The same id fills both SET and WHERE, so an update never changes the key of a row.
        wrapper.a(1, model.mPubId);
        wrapper.a(2, model.mPubId);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, BachecaReply model) {
        values.put("`mPubId`", Integer.valueOf(model.mPubId));
    }

    @Override
    public final boolean exists(BachecaReply model, i_2 wrapper) {
        return q_2.b().a(BachecaReply.class).a(new p_2[]{getPrimaryConditionClause(model)}).d(wrapper);
    }

    @Override
    public final n_2 getPrimaryConditionClause(BachecaReply model) {
        n_2 clause = n_2.p();
        clause.a(mPubId.b(Integer.valueOf(model.mPubId)));
        return clause;
    }

    @Override
    public final void loadFromCursor(j_2 cursor, BachecaReply model) {
        model.mPubId = cursor.d("mPubId");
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
