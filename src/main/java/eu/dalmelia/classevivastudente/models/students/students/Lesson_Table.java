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
import d.g.a.a.f.f.w.d_2;
import d.g.a.a.g.g_2;
import d.g.a.a.g.l.i_2;
import d.g.a.a.g.l.j_2;

import java.util.Date;

/**
 * @see Lesson
 */
public final class Lesson_Table extends g_2<Lesson> {

	/**
	 * This is the row adapter for the `lessons` table. Rows are keyed by the pair (id, user).
	 */
	@Override
	public final Class<Lesson> getModelClass() { return Lesson.class; }

	@Override
	public final String getTableName() { return "`lessons`"; }

	public static final b<Integer> id = new b<>(Lesson.class, "id");

	public static final b<String> user = new b<>(Lesson.class, "user");

	/**
	 * The date is stored as an INTEGER column. It is converted through the Date converter
	 * registered on the holder passed to the constructor.
	 */
	public static final c_2<Long, Date> date = new c_2<>(Lesson.class, "date", true,
    new c_2.b() {
    @Override public h_2 getTypeConverter(Class<?> modelClass) {
      return ((Lesson_Table)f_2.c(modelClass)).global_typeConverterDateConverter;
    }
  });

	/**
	 * The event code is stored as its enum constant name in a TEXT column.
	 */
	public static final d_2<String, Lesson.EventCode> code = new d_2<>(Lesson.class, "code");

	public static final b<Integer> hourPosition = new b<>(Lesson.class, "hourPosition");

	public static final b<Integer> duration = new b<>(Lesson.class, "duration");

	public static final b<String> classDescription = new b<>(Lesson.class, "classDescription");

	public static final b<String> authorName = new b<>(Lesson.class, "authorName");

	public static final b<Integer> subjectId = new b<>(Lesson.class, "subjectId");

	public static final b<String> subjectCode = new b<>(Lesson.class, "subjectCode");

	public static final b<String> subjectDescription = new b<>(Lesson.class, "subjectDescription");

	public static final b<String> type = new b<>(Lesson.class, "type");

	public static final b<String> argument = new b<>(Lesson.class, "argument");

	/**
	 * This order matches the column order of the creation, insert and update queries.
	 */
	public static final a[] ALL_COLUMN_PROPERTIES = new a[]{id,user,date,code,hourPosition,duration,classDescription,authorName,subjectId,subjectCode,subjectDescription,type,argument};

	@Override public final a[] getAllColumnProperties() { return ALL_COLUMN_PROPERTIES; }

	@Override
	public final b getProperty(String columnName) {
		columnName = d.g.a.a.f.c_2.d(columnName);
		// The cases use backtick-quoted names. Any name not in this table throws.
		switch (columnName) {
			case "`id`": { return id;}
			case "`user`": { return user;}
			case "`date`": { return date;}
			case "`code`": { return code;}
			case "`hourPosition`": { return hourPosition;}
			case "`duration`": { return duration;}
			case "`classDescription`": { return classDescription;}
			case "`authorName`": { return authorName;}
			case "`subjectId`": { return subjectId;}
			case "`subjectCode`": { return subjectCode;}
			case "`subjectDescription`": { return subjectDescription;}
			case "`type`": { return type;}
			case "`argument`": { return argument;}
			default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
		}
	}

	private final d.g.a.a.c.f_2 global_typeConverterDateConverter;

	public Lesson_Table(com.raizlabs.android.dbflow.config.c_2 pHolder,
        com.raizlabs.android.dbflow.config.b pDatabaseDefinition) {
		super(pDatabaseDefinition);
		global_typeConverterDateConverter = (d.g.a.a.c.f_2) pHolder.c(Date.class);
	}

	@Override
	public final void bindToInsertStatement(d.g.a.a.g.l.g_2 statement,
        Lesson model, int start) {
		// The start offset lets this row's values be bound after earlier parameters. Offsets 1 to
		// 13 follow the column order of the insert query.
		statement.a(start + 1, model.mId);
		statement.b(start + 2, model.mUser);
		Date date;
		date = model.mDate;
		// A null date binds SQL NULL and never reaches the converter.
		statement.a(start + 3, date != null ? global_typeConverterDateConverter.a(date) : null);
		Lesson.EventCode code;
		code = model.mCode;
		statement.b(start + 4, code != null ? code.name() : null);
		statement.a(start + 5, model.mHourPosition);
		statement.a(start + 6, model.mDuration);
		statement.b(start + 7, model.mClassDescription);
		statement.b(start + 8, model.mAuthorName);
		statement.a(start + 9, model.mSubjectId);
		statement.b(start + 10, model.mSubjectCode);
		statement.b(start + 11, model.mSubjectDescription);
		statement.b(start + 12, model.mType);
		statement.b(start + 13, model.mArgument);
	}

	@Override
	public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 statement,
        Lesson model) {
		statement.a(1, model.mId);
		statement.b(2, model.mUser);
		Date date;
		date = model.mDate;
		statement.a(3, date != null ? global_typeConverterDateConverter.a(date) : null);
		Lesson.EventCode code;
		code = model.mCode;
		statement.b(4, code != null ? code.name() : null);
		statement.a(5, model.mHourPosition);
		statement.a(6, model.mDuration);
		statement.b(7, model.mClassDescription);
		statement.b(8, model.mAuthorName);
		statement.a(9, model.mSubjectId);
		statement.b(10, model.mSubjectCode);
		statement.b(11, model.mSubjectDescription);
		statement.b(12, model.mType);
		statement.b(13, model.mArgument);
		// Parameters 14 and 15 fill the WHERE key of the update query. They take the same id and
		// user just bound to SET.
		statement.a(14, model.mId);
		statement.b(15, model.mUser);
	}

	@Override
	public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 statement,
        Lesson model) {
		statement.a(1, model.mId);
		statement.b(2, model.mUser);
	}

	@Override
	public final void bindToInsertValues(ContentValues values,
        Lesson model) {
		values.put("`id`", model.mId);
		values.put("`user`", model.mUser);
		Date date;
		date = model.mDate;
		values.put("`date`", date != null ? global_typeConverterDateConverter.a(date) : null);
		Lesson.EventCode code;
		code = model.mCode;
		values.put("`code`", code != null ? code.name() : null);
		values.put("`hourPosition`", model.mHourPosition);
		values.put("`duration`", model.mDuration);
		values.put("`classDescription`", model.mClassDescription);
		values.put("`authorName`", model.mAuthorName);
		values.put("`subjectId`", model.mSubjectId);
		values.put("`subjectCode`", model.mSubjectCode);
		values.put("`subjectDescription`", model.mSubjectDescription);
		values.put("`type`", model.mType);
		values.put("`argument`", model.mArgument);
	}

	@Override
	public final boolean exists(Lesson model, i_2 wrapper) {
		// Existence is checked by the primary key only, not by the other columns.
		return q_2.b()
    .a(Lesson.class)
    .a(new p_2[]{getPrimaryConditionClause(model)}).d(wrapper);
	}

	@Override
	public final String getCreationQuery() {
		// The composite key lets the same lesson id exist once per user.
		return "CREATE TABLE IF NOT EXISTS `lessons`(`id` INTEGER, `user` TEXT, `date` INTEGER, `code` TEXT, `hourPosition` INTEGER, `duration` INTEGER, `classDescription` TEXT, `authorName` TEXT, `subjectId` INTEGER, `subjectCode` TEXT, `subjectDescription` TEXT, `type` TEXT, `argument` TEXT, PRIMARY KEY(`id`, `user`))";
	}

	@Override
	public final void loadFromCursor(j_2 cursor,
        Lesson model) {
		model.mId = cursor.d("id");
		model.mUser = cursor.e("user");
		int index_Date = cursor.getColumnIndex("date");
		// A missing column (index -1) or a NULL value both pass null to the converter.
		if (index_Date != -1 && !cursor.isNull(index_Date)) {
			model.mDate = global_typeConverterDateConverter.a(cursor.getLong(index_Date));
		} else {
			model.mDate = global_typeConverterDateConverter.a((Long)null);
		}
		int index_Code = cursor.getColumnIndex("code");
		if (index_Code != -1 && !cursor.isNull(index_Code)) {
			// A stored code name with no matching EventCode constant loads as null instead of
			// failing the whole row.
			try {
				model.mCode = Lesson.EventCode.valueOf(cursor.getString(index_Code));
			} catch (IllegalArgumentException e) {
				model.mCode = null;
			}
		} else {
			model.mCode = null;
		}
		model.mHourPosition = cursor.d("hourPosition");
		model.mDuration = cursor.d("duration");
		model.mClassDescription = cursor.e("classDescription");
		model.mAuthorName = cursor.e("authorName");
		model.mSubjectId = cursor.d("subjectId");
		model.mSubjectCode = cursor.e("subjectCode");
		model.mSubjectDescription = cursor.e("subjectDescription");
		model.mType = cursor.e("type");
		model.mArgument = cursor.e("argument");
	}

	@Override
	public final n_2 getPrimaryConditionClause(
        Lesson model) {
		// The condition matches both key columns, like the delete and update WHERE clauses.
		n_2 clause = n_2.p();
		clause.a(id.b(model.mId));
		clause.a(user.b(model.mUser));
		return clause;
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `lessons` WHERE `id`=? AND `user`=?";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `lessons` SET `id`=?,`user`=?,`date`=?,`code`=?,`hourPosition`=?,`duration`=?,`classDescription`=?,`authorName`=?,`subjectId`=?,`subjectCode`=?,`subjectDescription`=?,`type`=?,`argument`=? WHERE `id`=? AND `user`=?";
	}

	@Override
	public final String getCompiledStatementQuery() {
		return "INSERT INTO `lessons`(`id`,`user`,`date`,`code`,`hourPosition`,`duration`,`classDescription`,`authorName`,`subjectId`,`subjectCode`,`subjectDescription`,`type`,`argument`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final Lesson newInstance() {
		return new Lesson();
	}
}
