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

public final class VirtualClassPlanner_Table extends g_2<VirtualClassPlanner> {
  public static final b<Integer> vcId = new b<>(VirtualClassPlanner.class, "vcId");

  public static final b<String> vcDesc = new b<>(VirtualClassPlanner.class, "vcDesc");

  public static final b<String> vcTitle = new b<>(VirtualClassPlanner.class, "vcTitle");

  public static final b<String> vcInfo = new b<>(VirtualClassPlanner.class, "vcInfo");

  public static final b<String> vcEvtCode = new b<>(VirtualClassPlanner.class, "vcEvtCode");

  public static final b<Integer> evtId = new b<>(VirtualClassPlanner.class, "evtId");

  public static final b<Boolean> isFullDay = new b<>(VirtualClassPlanner.class, "isFullDay");

  /**
   * The converter is looked up through the table registered for the class on each call, rather
   * than being held by this static field.
   */
  public static final c_2<Long, Date> evtDatetimeBegin = new c_2<Long, Date>(VirtualClassPlanner.class, "evtDatetimeBegin", true, new c_2.b() {
    @Override
    public h_2 getTypeConverter(Class<?> table) {
      return ((VirtualClassPlanner_Table) f_2.c(table)).dateConverter;
    }
  });

  public static final c_2<Long, Date> evtDatetimeEnd = new c_2<Long, Date>(VirtualClassPlanner.class, "evtDatetimeEnd", true, new c_2.b() {
    @Override
    public h_2 getTypeConverter(Class<?> table) {
      return ((VirtualClassPlanner_Table) f_2.c(table)).dateConverter;
    }
  });

  public static final b<Integer> evtNumH = new b<>(VirtualClassPlanner.class, "evtNumH");

  public static final b<Integer> authorId = new b<>(VirtualClassPlanner.class, "authorId");

  public static final b<String> authorName = new b<>(VirtualClassPlanner.class, "authorName");

  public static final b<Integer> subjectId = new b<>(VirtualClassPlanner.class, "subjectId");

  public static final b<String> subjectDesc = new b<>(VirtualClassPlanner.class, "subjectDesc");

  public static final b<String> vcLink = new b<>(VirtualClassPlanner.class, "vcLink");

  public static final b<String> userId = new b<>(VirtualClassPlanner.class, "userId");

  /**
   * Same order as the columns in the CREATE and INSERT statements.
   */
  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{vcId,vcDesc,vcTitle,vcInfo,vcEvtCode,evtId,isFullDay,evtDatetimeBegin,evtDatetimeEnd,evtNumH,authorId,authorName,subjectId,subjectDesc,vcLink,userId};

  private final d.g.a.a.c.f_2 dateConverter;

  public VirtualClassPlanner_Table(com.raizlabs.android.dbflow.config.c_2 holder, com.raizlabs.android.dbflow.config.b databaseDefinition) {
    super(databaseDefinition);
    // The Date converter comes from the holder once, when the table is built, and serves every
    // bind, load and key clause below.
    dateConverter = (d.g.a.a.c.f_2) holder.c(Date.class);
  }

  @Override
  public final Class<VirtualClassPlanner> getModelClass() {
    return VirtualClassPlanner.class;
  }

  @Override
  public final b getProperty(String columnName) {
    // The cases match only the backtick-quoted column names. Any other name throws.
    columnName = d.g.a.a.f.c_2.d(columnName);
    switch(columnName) {
      case "`vcId`": {
        return vcId;
      }
      case "`vcDesc`": {
        return vcDesc;
      }
      case "`vcTitle`": {
        return vcTitle;
      }
      case "`vcInfo`": {
        return vcInfo;
      }
      case "`vcEvtCode`": {
        return vcEvtCode;
      }
      case "`evtId`": {
        return evtId;
      }
      case "`isFullDay`": {
        return isFullDay;
      }
      case "`evtDatetimeBegin`": {
        return evtDatetimeBegin;
      }
      case "`evtDatetimeEnd`": {
        return evtDatetimeEnd;
      }
      case "`evtNumH`": {
        return evtNumH;
      }
      case "`authorId`": {
        return authorId;
      }
      case "`authorName`": {
        return authorName;
      }
      case "`subjectId`": {
        return subjectId;
      }
      case "`subjectDesc`": {
        return subjectDesc;
      }
      case "`vcLink`": {
        return vcLink;
      }
      case "`userId`": {
        return userId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`virtualClassPlanner`";
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(d.g.a.a.g.l.g_2 statement,
      VirtualClassPlanner model, int start) {
    // Positions are offset by start and must follow the column order of getCompiledStatementQuery.
    // With start 0, vcId goes to index 1 and userId to index 16.
    statement.a(start + 1,model.mVcId);
    statement.b(start + 2,model.mVcDesc);
    statement.b(start + 3,model.mVcTitle);
    statement.b(start + 4,model.mVcInfo);
    statement.b(start + 5,model.mVcEvtCode);
    statement.a(start + 6,model.mEvtId);
    // The boolean is stored as an INTEGER, 1 for true and 0 for false; loadFromCursor reads it
    // back with cursor.a.
    statement.a(start + 7,model.mIsFullDay  ? 1L : 0L);
    Date date = model.mEvtDatetimeBegin;
    // A null Date is bound as SQL NULL and never reaches the converter.
    statement.a(start + 8, date != null ? dateConverter.a(date) : null);
    date = model.mEvtDatetimeEnd;
    statement.a(start + 9, date != null ? dateConverter.a(date) : null);
    statement.a(start + 10,model.mEvtNumH);
    statement.a(start + 11,model.mAuthorId);
    statement.b(start + 12,model.mAuthorName);
    statement.a(start + 13,model.mSubjectId);
    statement.b(start + 14,model.mSubjectDesc);
    statement.b(start + 15,model.mVcLink);
    statement.b(start + 16,model.mUserId);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, VirtualClassPlanner model) {
    values.put("`vcId`", model.mVcId);
    values.put("`vcDesc`", model.mVcDesc);
    values.put("`vcTitle`", model.mVcTitle);
    values.put("`vcInfo`", model.mVcInfo);
    values.put("`vcEvtCode`", model.mVcEvtCode);
    values.put("`evtId`", model.mEvtId);
    values.put("`isFullDay`", model.mIsFullDay  ? 1 : 0);
    Date date = model.mEvtDatetimeBegin;
    values.put("`evtDatetimeBegin`", date != null ? dateConverter.a(date) : null);
    date = model.mEvtDatetimeEnd;
    values.put("`evtDatetimeEnd`", date != null ? dateConverter.a(date) : null);
    values.put("`evtNumH`", model.mEvtNumH);
    values.put("`authorId`", model.mAuthorId);
    values.put("`authorName`", model.mAuthorName);
    values.put("`subjectId`", model.mSubjectId);
    values.put("`subjectDesc`", model.mSubjectDesc);
    values.put("`vcLink`", model.mVcLink);
    values.put("`userId`", model.mUserId);
  }

  @Override
  public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 statement,
      VirtualClassPlanner model) {
    statement.a(1,model.mVcId);
    statement.b(2,model.mVcDesc);
    statement.b(3,model.mVcTitle);
    statement.b(4,model.mVcInfo);
    statement.b(5,model.mVcEvtCode);
    statement.a(6,model.mEvtId);
    statement.a(7,model.mIsFullDay  ? 1L : 0L);
    Date date = model.mEvtDatetimeBegin;
    Long dateLong = date != null ? dateConverter.a(date) : null;
    statement.a(8, dateLong);
    date = model.mEvtDatetimeEnd;
    statement.a(9, date != null ? dateConverter.a(date) : null);
    statement.a(10,model.mEvtNumH);
    statement.a(11,model.mAuthorId);
    statement.b(12,model.mAuthorName);
    statement.a(13,model.mSubjectId);
    statement.b(14,model.mSubjectDesc);
    statement.b(15,model.mVcLink);
    statement.b(16,model.mUserId);
    // primary key values for the WHERE clause
    statement.a(17,model.mVcId);
    statement.b(18,model.mVcEvtCode);
    // Reuses dateLong from the SET half, so the WHERE matches the begin time exactly as it was
    // just bound at index 8. The four WHERE values come from the model's current fields, so a row
    // whose key fields were changed in memory is matched on the new values, not the stored ones.
    statement.a(19, dateLong);
    statement.b(20,model.mUserId);
  }

  @Override
  public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 statement,
      VirtualClassPlanner model) {
    // Binds the same four key values in the same order as the WHERE of getDeleteStatementQuery.
    statement.a(1,model.mVcId);
    statement.b(2,model.mVcEvtCode);
    Date date = model.mEvtDatetimeBegin;
    statement.a(3, date != null ? dateConverter.a(date) : null);
    statement.b(4,model.mUserId);
  }

  @Override
  public final String getCreationQuery() {
    // The key spans four columns, so one vcId may be stored once per event code, begin time and
    // user.
    return "CREATE TABLE IF NOT EXISTS `virtualClassPlanner`(`vcId` INTEGER, `vcDesc` TEXT, `vcTitle` TEXT, `vcInfo` TEXT, `vcEvtCode` TEXT, `evtId` INTEGER, `isFullDay` INTEGER, `evtDatetimeBegin` INTEGER, `evtDatetimeEnd` INTEGER, `evtNumH` INTEGER, `authorId` INTEGER, `authorName` TEXT, `subjectId` INTEGER, `subjectDesc` TEXT, `vcLink` TEXT, `userId` TEXT, PRIMARY KEY(`vcId`, `vcEvtCode`, `evtDatetimeBegin`, `userId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `virtualClassPlanner`(`vcId`,`vcDesc`,`vcTitle`,`vcInfo`,`vcEvtCode`,`evtId`,`isFullDay`,`evtDatetimeBegin`,`evtDatetimeEnd`,`evtNumH`,`authorId`,`authorName`,`subjectId`,`subjectDesc`,`vcLink`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `virtualClassPlanner` SET `vcId`=?,`vcDesc`=?,`vcTitle`=?,`vcInfo`=?,`vcEvtCode`=?,`evtId`=?,`isFullDay`=?,`evtDatetimeBegin`=?,`evtDatetimeEnd`=?,`evtNumH`=?,`authorId`=?,`authorName`=?,`subjectId`=?,`subjectDesc`=?,`vcLink`=?,`userId`=? WHERE `vcId`=? AND `vcEvtCode`=? AND `evtDatetimeBegin`=? AND `userId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `virtualClassPlanner` WHERE `vcId`=? AND `vcEvtCode`=? AND `evtDatetimeBegin`=? AND `userId`=?";
  }

  @Override
  public final VirtualClassPlanner newInstance() {
    return new VirtualClassPlanner();
  }

  @Override
  public final void loadFromCursor(j_2 cursor,
      VirtualClassPlanner model) {
    model.mVcId = cursor.d("vcId");
    model.mVcDesc = cursor.e("vcDesc");
    model.mVcTitle = cursor.e("vcTitle");
    model.mVcInfo = cursor.e("vcInfo");
    model.mVcEvtCode = cursor.e("vcEvtCode");
    model.mEvtId = cursor.d("evtId");
    // If the column is missing from the cursor or holds NULL, the flag falls back to false.
    int index = cursor.getColumnIndex("isFullDay");
    if (index != -1 && !cursor.isNull(index)) {
      model.mIsFullDay = cursor.a(index);
    } else {
      model.mIsFullDay = false;
    }
    index = cursor.getColumnIndex("evtDatetimeBegin");
    if (index != -1 && !cursor.isNull(index)) {
      model.mEvtDatetimeBegin = dateConverter.a(cursor.getLong(index));
    } else {
      // A missing or NULL column still goes through the converter, with a null Long.
      model.mEvtDatetimeBegin = dateConverter.a((Long) null);
    }
    index = cursor.getColumnIndex("evtDatetimeEnd");
    if (index != -1 && !cursor.isNull(index)) {
      model.mEvtDatetimeEnd = dateConverter.a(cursor.getLong(index));
    } else {
      model.mEvtDatetimeEnd = dateConverter.a((Long) null);
    }
    model.mEvtNumH = cursor.d("evtNumH");
    model.mAuthorId = cursor.d("authorId");
    model.mAuthorName = cursor.e("authorName");
    model.mSubjectId = cursor.d("subjectId");
    model.mSubjectDesc = cursor.e("subjectDesc");
    model.mVcLink = cursor.e("vcLink");
    model.mUserId = cursor.e("userId");
  }

  @Override
  public final boolean exists(VirtualClassPlanner model,
      i_2 wrapper) {
    // True when a row matches all four key values of the model.
    return q_2.b().a(VirtualClassPlanner.class).a(new p_2[]{getPrimaryConditionClause(model)}).d(wrapper);
  }

  @Override
  public final n_2 getPrimaryConditionClause(VirtualClassPlanner model) {
    n_2 clause = n_2.p();
    clause.a(vcId.b(model.mVcId));
    clause.a(vcEvtCode.b(model.mVcEvtCode));
    Long dateEvtDatetimeBegin = null;
    Date date = model.mEvtDatetimeBegin;
    if (date != null) {
      dateEvtDatetimeBegin = dateConverter.a(date);
    }
    // The begin time is compared by its converted Long, the same form that is stored. A null Date
    // is passed on as null.
    clause.a(evtDatetimeBegin.j().b(dateEvtDatetimeBegin));
    clause.a(userId.b(model.mUserId));
    return clause;
  }
}
