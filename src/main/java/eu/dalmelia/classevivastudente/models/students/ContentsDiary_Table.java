package eu.dalmelia.classevivastudente.models.students;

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
 * Maps ContentsDiary to the `contentsDiary` table. Column names do not always match field names:
 * mId is stored as idContenuto, which is the primary key, and mIdContenuto is stored as
 * idTipoContenuto.
 */
public final class ContentsDiary_Table extends g_2<ContentsDiary> {
  /**
   * Primary Key
   */
  public static final b<Integer> idContenuto = new b<Integer>((Class<?>)ContentsDiary.class, "idContenuto");

  public static final b<Integer> idTipoContenuto = new b<Integer>((Class<?>)ContentsDiary.class, "idTipoContenuto");

  public static final b<String> posizione = new b<String>((Class<?>)ContentsDiary.class, "posizione");

  public static final b<Integer> ordine = new b<Integer>((Class<?>)ContentsDiary.class, "ordine");

  /**
   * Date columns are stored as INTEGER. Their values pass through the table's dateConverter, which
   * is obtained from the table instance.
   */
  public static final c_2<Long, Date> inizio = new c_2<>(ContentsDiary.class, "inizio",  true,  new c_2.b() {
    @Override
    public h_2 getTypeConverter(Class<?> table) {
      return ((ContentsDiary_Table) f_2.c(table)).dateConverter;
    }
  });

  public static final c_2<Long, Date> fine = new c_2<>(ContentsDiary.class, "fine",  true,  new c_2.b() {
    @Override
    public h_2 getTypeConverter(Class<?> table) {
      return ((ContentsDiary_Table) f_2.c(table)).dateConverter;
    }
  });

  public static final c_2<Long, Date> scadenza = new c_2<>(ContentsDiary.class, "scadenza",  true,  new c_2.b() {
    @Override
    public h_2 getTypeConverter(Class<?> table) {
      return ((ContentsDiary_Table) f_2.c(table)).dateConverter;
    }
  });

  public static final b<String> titolo = new b<String>((Class<?>)ContentsDiary.class, "titolo");

  public static final b<String> link = new b<String>((Class<?>)ContentsDiary.class, "link");

  public static final b<String> contenutoHtml = new b<String>((Class<?>)ContentsDiary.class, "contenutoHtml");

  public static final b<String> tipo = new b<String>((Class<?>)ContentsDiary.class, "tipo");

  public static final b<Integer> diario = new b<Integer>((Class<?>)ContentsDiary.class, "diario");

  public static final b<String> immagine_generata = new b<String>((Class<?>)ContentsDiary.class, "immagine_generata");

  public static final b<Integer> visibile_prima_inizio = new b<Integer>((Class<?>)ContentsDiary.class, "visibile_prima_inizio");

  /**
   * Same order as the columns in the INSERT query and in the positions bound by
   * bindToInsertStatement.
   */
  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{idContenuto,idTipoContenuto,posizione,ordine,inizio,fine,scadenza,titolo,link,contenutoHtml,tipo,diario,immagine_generata,visibile_prima_inizio};

  private final d.g.a.a.c.f_2 dateConverter;

  public ContentsDiary_Table(com.raizlabs.android.dbflow.config.c_2 flowConfig, com.raizlabs.android.dbflow.config.b databaseDefinition) {
    super(databaseDefinition);
    // The Date converter is looked up from the flow configuration, so a converter for Date must be
    // registered for this table to work.
    dateConverter = (d.g.a.a.c.f_2) flowConfig.c(Date.class);
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Class<ContentsDiary> getModelClass() {
    return ContentsDiary.class;
  }

  @Override
  public final b getProperty(String columnName) {
    // The name is passed through this call before lookup. The cases below match names in
    // backtick-quoted form.
    columnName = d.g.a.a.f.c_2.d(columnName);
    switch (columnName) {
      case "`idContenuto`": {
        return idContenuto;
      }
      case "`idTipoContenuto`": {
        return idTipoContenuto;
      }
      case "`posizione`": {
        return posizione;
      }
      case "`ordine`": {
        return ordine;
      }
      case "`inizio`": {
        return inizio;
      }
      case "`fine`": {
        return fine;
      }
      case "`scadenza`": {
        return scadenza;
      }
      case "`titolo`": {
        return titolo;
      }
      case "`link`": {
        return link;
      }
      case "`contenutoHtml`": {
        return contenutoHtml;
      }
      case "`tipo`": {
        return tipo;
      }
      case "`diario`": {
        return diario;
      }
      case "`immagine_generata`": {
        return immagine_generata;
      }
      case "`visibile_prima_inizio`": {
        return visibile_prima_inizio;
      }
      // Any name outside these fourteen columns is rejected rather than mapped to a default.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 wrapper, ContentsDiary model) {
    // Binds the only placeholder in getDeleteStatementQuery, the idContenuto key.
    wrapper.a(1, model.mId);
  }

  @Override
  public final void bindToInsertStatement(d.g.a.a.g.l.g_2 wrapper, ContentsDiary model,
      int start) {
    // Positions start+1 to start+14 follow the column order of getCompiledStatementQuery.
    // Offsetting by start lets these values follow earlier bound parameters.
    wrapper.a(start + 1, model.mId);
    wrapper.a(start + 2, model.mIdContenuto);
    wrapper.b(start + 3, model.mPosizione);
    wrapper.a(start + 4, model.mOrdine);
    // A null date is bound as null, so the column stays SQL NULL.
    wrapper.a(start + 5, model.mInizio != null ? dateConverter.a(model.mInizio) : null);
    wrapper.a(start + 6, model.mFine != null ? dateConverter.a(model.mFine) : null);
    wrapper.a(start + 7, model.mScadenza != null ? dateConverter.a(model.mScadenza) : null);
    wrapper.b(start + 8, model.mTitolo);
    wrapper.b(start + 9, model.mLink);
    wrapper.b(start + 10, model.mContenutoHtml);
    wrapper.b(start + 11, model.mTipo);
    wrapper.a(start + 12, model.mDiario);
    wrapper.b(start + 13, model.mImmagineGenerata);
    wrapper.a(start + 14, model.mVisibile);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ContentsDiary model) {
    // Keys are backtick-quoted column names, matching the table's column names rather than the
    // field names.
    values.put("`idContenuto`", model.mId);
    values.put("`idTipoContenuto`", model.mIdContenuto);
    values.put("`posizione`", model.mPosizione);
    values.put("`ordine`", model.mOrdine);
    values.put("`inizio`", model.mInizio != null ? dateConverter.a(model.mInizio) : null);
    values.put("`fine`", model.mFine != null ? dateConverter.a(model.mFine) : null);
    values.put("`scadenza`", model.mScadenza != null ? dateConverter.a(model.mScadenza) : null);
    values.put("`titolo`", model.mTitolo);
    values.put("`link`", model.mLink);
    values.put("`contenutoHtml`", model.mContenutoHtml);
    values.put("`tipo`", model.mTipo);
    values.put("`diario`", model.mDiario);
    values.put("`immagine_generata`", model.mImmagineGenerata);
    values.put("`visibile_prima_inizio`", model.mVisibile);
  }

  @Override
  public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 wrapper, ContentsDiary model) {
    // Positions 1 to 14 fill the SET list in column order.
    wrapper.a(1, model.mId);
    wrapper.a(2, model.mIdContenuto);
    wrapper.b(3, model.mPosizione);
    wrapper.a(4, model.mOrdine);
    wrapper.a(5, model.mInizio != null ? dateConverter.a(model.mInizio) : null);
    wrapper.a(6, model.mFine != null ? dateConverter.a(model.mFine) : null);
    wrapper.a(7, model.mScadenza != null ? dateConverter.a(model.mScadenza) : null);
    wrapper.b(8, model.mTitolo);
    wrapper.b(9, model.mLink);
    wrapper.b(10, model.mContenutoHtml);
    wrapper.b(11, model.mTipo);
    wrapper.a(12, model.mDiario);
    wrapper.b(13, model.mImmagineGenerata);
    wrapper.a(14, model.mVisibile);
    // Position 15 is the WHERE key. It is mId again, so the row is matched by its current id.
    wrapper.a(15, model.mId);
  }

  @Override
  public final boolean exists(ContentsDiary model, i_2 wrapper) {
    // Looks for a row whose key matches this model's mId.
    return q_2.b().a(ContentsDiary.class).a(new p_2[]{getPrimaryConditionClause(model)}).d(wrapper);
  }

  @Override
  public final n_2 getPrimaryConditionClause(ContentsDiary model) {
    n_2 clause = n_2.p();
    // The primary key clause is idContenuto equal to mId.
    clause.a(idContenuto.b(model.mId));
    return clause;
  }

  @Override
  public final void loadFromCursor(j_2 cursor, ContentsDiary model) {
    // These reads use the stored column names, so mId comes from idContenuto and mIdContenuto
    // comes from idTipoContenuto.
    model.mId = cursor.d("idContenuto");
    model.mIdContenuto = cursor.d("idTipoContenuto");
    model.mPosizione = cursor.e("posizione");
    model.mOrdine = cursor.d("ordine");
    int index_Inizio = cursor.getColumnIndex("inizio");
    // A column missing from the cursor (index -1) and a SQL NULL both take the converter's null
    // path below.
    if (index_Inizio != -1 && !cursor.isNull(index_Inizio)) {
      model.mInizio = dateConverter.a(cursor.getLong(index_Inizio));
    } else {
      model.mInizio = dateConverter.a((Long) null);
    }
    int index_Fine = cursor.getColumnIndex("fine");
    if (index_Fine != -1 && !cursor.isNull(index_Fine)) {
      model.mFine = dateConverter.a(cursor.getLong(index_Fine));
    } else {
      model.mFine = dateConverter.a((Long) null);
    }
    int index_Scadenza = cursor.getColumnIndex("scadenza");
    if (index_Scadenza != -1 && !cursor.isNull(index_Scadenza)) {
      model.mScadenza = dateConverter.a(cursor.getLong(index_Scadenza));
    } else {
      model.mScadenza = dateConverter.a((Long) null);
    }
    model.mTitolo = cursor.e("titolo");
    model.mLink = cursor.e("link");
    model.mContenutoHtml = cursor.e("contenutoHtml");
    model.mTipo = cursor.e("tipo");
    model.mDiario = cursor.d("diario");
    model.mImmagineGenerata = cursor.e("immagine_generata");
    model.mVisibile = cursor.d("visibile_prima_inizio");
  }

  @Override
  public final ContentsDiary newInstance() {
    return new ContentsDiary();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `contentsDiary`(`idContenuto`,`idTipoContenuto`,`posizione`,`ordine`,`inizio`,`fine`,`scadenza`,`titolo`,`link`,`contenutoHtml`,`tipo`,`diario`,`immagine_generata`,`visibile_prima_inizio`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The PRIMARY KEY on idContenuto means two models with the same mId share one row.
    return "CREATE TABLE IF NOT EXISTS `contentsDiary`(`idContenuto` INTEGER, `idTipoContenuto` INTEGER, `posizione` TEXT, `ordine` INTEGER, `inizio` INTEGER, `fine` INTEGER, `scadenza` INTEGER, `titolo` TEXT, `link` TEXT, `contenutoHtml` TEXT, `tipo` TEXT, `diario` INTEGER, `immagine_generata` TEXT, `visibile_prima_inizio` INTEGER, PRIMARY KEY(`idContenuto`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `contentsDiary` WHERE `idContenuto`=?";
  }

  @Override
  public final String getTableName() {
    return "`contentsDiary`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET list has 14 placeholders, and the trailing WHERE adds a 15th, bound in
    // bindToUpdateStatement.
    return "UPDATE `contentsDiary` SET `idContenuto`=?,`idTipoContenuto`=?,`posizione`=?,`ordine`=?,`inizio`=?,`fine`=?,`scadenza`=?,`titolo`=?,`link`=?,`contenutoHtml`=?,`tipo`=?,`diario`=?,`immagine_generata`=?,`visibile_prima_inizio`=? WHERE `idContenuto`=?";
  }
}
