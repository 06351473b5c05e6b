/*
 * Maps ContentsDiary to the contentsDiary SQLite table for DBFlow. The static properties name its
 * columns for queries, the bind methods copy model fields into prepared statements or
 * ContentValues, and loadFromCursor copies a row back into a model. Column names follow the table,
 * not the JSON keys or field names, so mId lives in idContenuto and mIdContenuto in
 * idTipoContenuto. The three Date fields are stored as INTEGER through the DateConverter taken
 * from the database configuration. Placeholder positions in each bind method must match the column
 * order of the matching SQL string.
 */
package eu.dalmelia.classevivastudente.models.students;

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

public final class ContentsDiary_Table extends ModelAdapter<ContentsDiary> {
  /**
   * Primary Key
   */
  public static final Property<Integer> idContenuto = new Property<Integer>((Class<?>)ContentsDiary.class, "idContenuto");

  public static final Property<Integer> idTipoContenuto = new Property<Integer>((Class<?>)ContentsDiary.class, "idTipoContenuto");

  public static final Property<String> posizione = new Property<String>((Class<?>)ContentsDiary.class, "posizione");

  public static final Property<Integer> ordine = new Property<Integer>((Class<?>)ContentsDiary.class, "ordine");

  /**
   * Date column, typed as Long in SQL and as Date in the model. When a converter is needed, the
   * getter looks up the registered adapter for the table through FlowManager and reuses its
   * dateConverter, so query values convert the same way as bound and loaded ones.
   */
  public static final TypeConvertedProperty<Long, Date> inizio = new TypeConvertedProperty<>(ContentsDiary.class, "inizio",  true,  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
      return ((ContentsDiary_Table) FlowManager.getInstanceAdapter(table)).dateConverter;
    }
  });

  /**
   * Same converter lookup as inizio.
   */
  public static final TypeConvertedProperty<Long, Date> fine = new TypeConvertedProperty<>(ContentsDiary.class, "fine",  true,  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
      return ((ContentsDiary_Table) FlowManager.getInstanceAdapter(table)).dateConverter;
    }
  });

  /**
   * Same converter lookup as inizio.
   */
  public static final TypeConvertedProperty<Long, Date> scadenza = new TypeConvertedProperty<>(ContentsDiary.class, "scadenza",  true,  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
      return ((ContentsDiary_Table) FlowManager.getInstanceAdapter(table)).dateConverter;
    }
  });

  public static final Property<String> titolo = new Property<String>((Class<?>)ContentsDiary.class, "titolo");

  public static final Property<String> link = new Property<String>((Class<?>)ContentsDiary.class, "link");

  public static final Property<String> contenutoHtml = new Property<String>((Class<?>)ContentsDiary.class, "contenutoHtml");

  public static final Property<String> tipo = new Property<String>((Class<?>)ContentsDiary.class, "tipo");

  public static final Property<Integer> diario = new Property<Integer>((Class<?>)ContentsDiary.class, "diario");

  public static final Property<String> immagine_generata = new Property<String>((Class<?>)ContentsDiary.class, "immagine_generata");

  public static final Property<Integer> visibile_prima_inizio = new Property<Integer>((Class<?>)ContentsDiary.class, "visibile_prima_inizio");

  /**
   * Listed in the same column order as the INSERT and UPDATE statements and the bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{idContenuto,idTipoContenuto,posizione,ordine,inizio,fine,scadenza,titolo,link,contenutoHtml,tipo,diario,immagine_generata,visibile_prima_inizio};

  /**
   * Every date read and write in this adapter goes through this converter.
   */
  private final DateConverter dateConverter;

  public ContentsDiary_Table(DatabaseHolder flowConfig, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the converter registered for Date to be a DateConverter; any other type
    // makes construction throw ClassCastException.
    dateConverter = (DateConverter) flowConfig.getTypeConverterForClass(Date.class);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Class<ContentsDiary> getModelClass() {
    return ContentsDiary.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either a bare name or a backticked one, and both reach the
    // backticked case. Unknown names throw instead of returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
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
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement wrapper, ContentsDiary model) {
    // Binds the single placeholder of the DELETE query, which is the primary key idContenuto.
    wrapper.bindLong(1, model.mId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement wrapper, ContentsDiary model,
      int start) {
    // Slots are offset by start so these values can follow earlier placeholders; with start 0, the
    // 14 values fill slots 1 to 14 in the INSERT column order.
    wrapper.bindLong(start + 1, model.mId);
    wrapper.bindLong(start + 2, model.mIdContenuto);
    wrapper.bindStringOrNull(start + 3, model.mPosizione);
    wrapper.bindLong(start + 4, model.mOrdine);
    // A null date binds SQL NULL; otherwise the converter turns it into its Long value.
    wrapper.bindNumberOrNull(start + 5, model.mInizio != null ? dateConverter.getDBValue(model.mInizio) : null);
    wrapper.bindNumberOrNull(start + 6, model.mFine != null ? dateConverter.getDBValue(model.mFine) : null);
    wrapper.bindNumberOrNull(start + 7, model.mScadenza != null ? dateConverter.getDBValue(model.mScadenza) : null);
    wrapper.bindStringOrNull(start + 8, model.mTitolo);
    wrapper.bindStringOrNull(start + 9, model.mLink);
    wrapper.bindStringOrNull(start + 10, model.mContenutoHtml);
    wrapper.bindStringOrNull(start + 11, model.mTipo);
    wrapper.bindLong(start + 12, model.mDiario);
    wrapper.bindStringOrNull(start + 13, model.mImmagineGenerata);
    wrapper.bindLong(start + 14, model.mVisibile);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ContentsDiary model) {
    // Keys are the backticked column names, matching the quoting used in the SQL strings.
    values.put("`idContenuto`", model.mId);
    values.put("`idTipoContenuto`", model.mIdContenuto);
    values.put("`posizione`", model.mPosizione);
    values.put("`ordine`", model.mOrdine);
    values.put("`inizio`", model.mInizio != null ? dateConverter.getDBValue(model.mInizio) : null);
    values.put("`fine`", model.mFine != null ? dateConverter.getDBValue(model.mFine) : null);
    values.put("`scadenza`", model.mScadenza != null ? dateConverter.getDBValue(model.mScadenza) : null);
    values.put("`titolo`", model.mTitolo);
    values.put("`link`", model.mLink);
    values.put("`contenutoHtml`", model.mContenutoHtml);
    values.put("`tipo`", model.mTipo);
    values.put("`diario`", model.mDiario);
    values.put("`immagine_generata`", model.mImmagineGenerata);
    values.put("`visibile_prima_inizio`", model.mVisibile);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement wrapper, ContentsDiary model) {
    // Slots 1 to 14 follow the SET list, and slot 15 repeats mId for the WHERE clause, so the row
    // is found by the model's current id.
    wrapper.bindLong(1, model.mId);
    wrapper.bindLong(2, model.mIdContenuto);
    wrapper.bindStringOrNull(3, model.mPosizione);
    wrapper.bindLong(4, model.mOrdine);
    wrapper.bindNumberOrNull(5, model.mInizio != null ? dateConverter.getDBValue(model.mInizio) : null);
    wrapper.bindNumberOrNull(6, model.mFine != null ? dateConverter.getDBValue(model.mFine) : null);
    wrapper.bindNumberOrNull(7, model.mScadenza != null ? dateConverter.getDBValue(model.mScadenza) : null);
    wrapper.bindStringOrNull(8, model.mTitolo);
    wrapper.bindStringOrNull(9, model.mLink);
    wrapper.bindStringOrNull(10, model.mContenutoHtml);
    wrapper.bindStringOrNull(11, model.mTipo);
    wrapper.bindLong(12, model.mDiario);
    wrapper.bindStringOrNull(13, model.mImmagineGenerata);
    wrapper.bindLong(14, model.mVisibile);
    wrapper.bindLong(15, model.mId);
  }

  @Override
  public final boolean exists(ContentsDiary model, DatabaseWrapper wrapper) {
    // Builds a count query on the condition from getPrimaryConditionClause, so existence is
    // decided only by a row whose idContenuto equals the model's mId.
    return SQLite.selectCountOf().from(ContentsDiary.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ContentsDiary model) {
    OperatorGroup clause = OperatorGroup.clause();
    // This is the only key condition, so exists, delete and update all identify rows by mId.
    clause.and(idContenuto.eq(model.mId));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ContentsDiary model) {
    // Ints and strings are read by column name and fall back to a default when the column is
    // absent or NULL.
    model.mId = cursor.getIntOrDefault("idContenuto");
    model.mIdContenuto = cursor.getIntOrDefault("idTipoContenuto");
    model.mPosizione = cursor.getStringOrDefault("posizione");
    model.mOrdine = cursor.getIntOrDefault("ordine");
    // For each date, a missing column (index -1) or an SQL NULL passes null to the converter
    // instead of reading a long, so getLong runs only on a present, non-null value.
    int index_Inizio = cursor.getColumnIndex("inizio");
    if (index_Inizio != -1 && !cursor.isNull(index_Inizio)) {
      model.mInizio = dateConverter.getModelValue(cursor.getLong(index_Inizio));
    } else {
      model.mInizio = dateConverter.getModelValue((Long) null);
    }
    int index_Fine = cursor.getColumnIndex("fine");
    if (index_Fine != -1 && !cursor.isNull(index_Fine)) {
      model.mFine = dateConverter.getModelValue(cursor.getLong(index_Fine));
    } else {
      model.mFine = dateConverter.getModelValue((Long) null);
    }
    int index_Scadenza = cursor.getColumnIndex("scadenza");
    if (index_Scadenza != -1 && !cursor.isNull(index_Scadenza)) {
      model.mScadenza = dateConverter.getModelValue(cursor.getLong(index_Scadenza));
    } else {
      model.mScadenza = dateConverter.getModelValue((Long) null);
    }
    model.mTitolo = cursor.getStringOrDefault("titolo");
    model.mLink = cursor.getStringOrDefault("link");
    model.mContenutoHtml = cursor.getStringOrDefault("contenutoHtml");
    model.mTipo = cursor.getStringOrDefault("tipo");
    model.mDiario = cursor.getIntOrDefault("diario");
    model.mImmagineGenerata = cursor.getStringOrDefault("immagine_generata");
    model.mVisibile = cursor.getIntOrDefault("visibile_prima_inizio");
  }

  @Override
  public final ContentsDiary newInstance() {
    return new ContentsDiary();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The column order here fixes the slot order that bindToInsertStatement must follow.
    return "INSERT INTO `contentsDiary`(`idContenuto`,`idTipoContenuto`,`posizione`,`ordine`,`inizio`,`fine`,`scadenza`,`titolo`,`link`,`contenutoHtml`,`tipo`,`diario`,`immagine_generata`,`visibile_prima_inizio`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Dates are INTEGER columns holding the converter's Long values, and idContenuto is the
    // primary key, so two rows cannot share an mId.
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
    // Sets every column, including the key itself, on the row matched by the key value bound in
    // slot 15.
    return "UPDATE `contentsDiary` SET `idContenuto`=?,`idTipoContenuto`=?,`posizione`=?,`ordine`=?,`inizio`=?,`fine`=?,`scadenza`=?,`titolo`=?,`link`=?,`contenutoHtml`=?,`tipo`=?,`diario`=?,`immagine_generata`=?,`visibile_prima_inizio`=? WHERE `idContenuto`=?";
  }
}
