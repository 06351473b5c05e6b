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
 * Row mapping for Attachment. Rows are keyed by the pair (attachNum, mPubId), so attachment
 * numbers only need to be unique within one publication.
 */
public final class Attachment_Table extends g_2<Attachment> {

  /**
   * Holds the aliased or native column name for querying along with the definition.
   */
  public static final b<String> fileName = new b<>(Attachment.class, "fileName");

  /**
   * Holds the aliased or native column name for querying along with the definition.
   */
  public static final b<Integer> attachNum = new b<>(Attachment.class, "attachNum");

  /**
   * Holds the aliased or native column name for querying along with the definition.
   */
  public static final b<Integer> mPubId = new b<>(Attachment.class, "mPubId");

  /**
   * Holds all of the columns within this table.
   */
  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{fileName, attachNum, mPubId};

  public Attachment_Table(com.raizlabs.android.dbflow.config.b holder) {
    super(holder);
  }

  @Override
  public final Class<Attachment> getModelClass() {
    return Attachment.class;
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final boolean exists(Attachment model, i_2 wrapper) {
    return 
         q_2.b().a(Attachment.class).a(new p_2[]{getPrimaryConditionClause(model)}).d(wrapper);
  }

  /**
   * Matches on both key columns. exists() uses it, so a model whose key is 0/0 only finds a row
   * stored with that same pair.
   */
  @Override
  public final n_2 getPrimaryConditionClause(Attachment model) {
    n_2 clause = n_2.p();
    clause.a(attachNum.b(model.mAttachNum));
    clause.a(mPubId.b(model.mPubId));
    return clause;
  }

  @Override
  public final b getProperty(String name) {
    // Names are compared in their backtick-quoted form. An unknown name throws instead of
    // returning null.
    switch (c_2.d(name)) {
      case "`fileName`": {
        return fileName;
      }
      case "`attachNum`": {
        return attachNum;
      }
      case "`mPubId`": {
        return mPubId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`attachment`";
  }

  @Override
  public final String getCreationQuery() {
    // fileName is not part of the key, so two rows may share a file name as long as their
    // (attachNum, mPubId) pairs differ.
    return "CREATE TABLE IF NOT EXISTS `attachment`(`fileName` TEXT, `attachNum` INTEGER, `mPubId` INTEGER, PRIMARY KEY(`attachNum`, `mPubId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `attachment`(`fileName`,`attachNum`,`mPubId`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The WHERE clause is bound from the model's current key. After the key fields change in
    // memory, the update targets the row with the new key, not the old one.
    return "UPDATE `attachment` SET `fileName`=?,`attachNum`=?,`mPubId`=? WHERE `attachNum`=? AND `mPubId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `attachment` WHERE `attachNum`=? AND `mPubId`=?";
  }

  @Override
  public final void bindToInsertStatement(d.g.a.a.g.l.g_2 statement, Attachment model, int start) {
    // Positions are offset by start so this model's three values can follow parameters already
    // bound. They must stay in the INSERT column order: fileName, attachNum, mPubId.
    statement.b(1 + start, model.mFileName);
    statement.a(2 + start, model.mAttachNum);
    statement.a(3 + start, model.mPubId);
  }

  @Override
  public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 statement, Attachment model) {
    // Parameters 1 to 3 fill SET in column order. Parameters 4 and 5 repeat the key for WHERE.
    statement.b(1, model.mFileName);
    statement.a(2, model.mAttachNum);
    statement.a(3, model.mPubId);
    statement.a(4 , model.mAttachNum);
    statement.a(5 , model.mPubId);
  }

  @Override
  public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 statement, Attachment model) {
    statement.a(1 , model.mAttachNum);
    statement.a(2 , model.mPubId);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Attachment model) {
    // A null file name is stored as SQL NULL.
    values.put("`fileName`", model.mFileName != null ? model.mFileName : null);
    values.put("`attachNum`", model.mAttachNum);
    values.put("`mPubId`", model.mPubId);
  }

  @Override
  public final void loadFromCursor(j_2 cursor, Attachment model) {
    // Cursor columns are read by their unquoted names, unlike the backtick-quoted ContentValues
    // keys.
    model.mFileName = cursor.e("fileName");
    model.mAttachNum = cursor.d("attachNum");
    model.mPubId = cursor.d("mPubId");
  }

  @Override
  public final Attachment newInstance() {
    return new Attachment();
  }
}
