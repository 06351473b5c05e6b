/*
 * Maps Lesson objects to rows of the lessons SQLite table for the DBFlow library. It supplies the
 * table's SQL, binds model fields into insert, update and delete statements, and fills a Lesson
 * back from a cursor. Rows are identified by the pair id and user, so the condition clause, delete
 * and update all key on both. Dates are stored as numbers through the holder's Date converter, and
 * event codes as their enum name. Column order must match across ALL_COLUMN_PROPERTIES, the SQL
 * strings and every bind method, since parameters are bound by position.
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
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

/**
 * @see Lesson
 */
public final class Lesson_Table extends ModelAdapter<Lesson> {

	@Override
	public final Class<Lesson> getModelClass() { return Lesson.class; }

	@Override
	public final String getTableName() { return "`lessons`"; }

	/**
	 * Typed column handles used to build query conditions, such as the id and user equality in the
	 * primary-condition clause below.
	 */
	public static final Property<Integer> id = new Property<>(Lesson.class, "id");

	public static final Property<String> user = new Property<>(Lesson.class, "user");

	/**
	 * A static property cannot reach the instance field, so the getter fetches the adapter
	 * registered for the model class and casts it to read its DateConverter.
	 */
	public static final TypeConvertedProperty<Long, Date> date = new TypeConvertedProperty<>(Lesson.class, "date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((Lesson_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
  });

	/**
	 * Stored as text while the model holds a Lesson.EventCode.
	 */
	public static final WrapperProperty<String, Lesson.EventCode> code = new WrapperProperty<>(Lesson.class, "code");

	public static final Property<Integer> hourPosition = new Property<>(Lesson.class, "hourPosition");

	public static final Property<Integer> duration = new Property<>(Lesson.class, "duration");

	public static final Property<String> classDescription = new Property<>(Lesson.class, "classDescription");

	public static final Property<String> authorName = new Property<>(Lesson.class, "authorName");

	public static final Property<Integer> subjectId = new Property<>(Lesson.class, "subjectId");

	public static final Property<String> subjectCode = new Property<>(Lesson.class, "subjectCode");

	public static final Property<String> subjectDescription = new Property<>(Lesson.class, "subjectDescription");

	public static final Property<String> type = new Property<>(Lesson.class, "type");

	public static final Property<String> argument = new Property<>(Lesson.class, "argument");

	/**
	 * This order matches the column order of the creation, insert and update SQL.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,user,date,code,hourPosition,duration,classDescription,authorName,subjectId,subjectCode,subjectDescription,type,argument};

	@Override public final IProperty[] getAllColumnProperties() { return ALL_COLUMN_PROPERTIES; }

	@Override
	public final Property getProperty(String columnName) {
		// Quoting first lets both id and `id` match the backquoted cases; any name not listed
		// throws IllegalArgumentException.
		columnName = QueryBuilder.quoteIfNeeded(columnName);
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

	private final DateConverter global_typeConverterDateConverter;

	public Lesson_Table(DatabaseHolder pHolder,
        DatabaseDefinition pDatabaseDefinition) {
		super(pDatabaseDefinition);
		// Takes the converter the holder registered for Date and casts it; every date bind and
		// load in this class uses it.
		global_typeConverterDateConverter = (DateConverter) pHolder.getTypeConverterForClass(Date.class);
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement statement,
        Lesson model, int start) {
		// Parameters run from start+1 to start+13 in the INSERT column order, so with start 0 they
		// are 1 to 13. A null date or code binds SQL NULL, and a non-null code is stored by
		// name().
		statement.bindLong(start + 1, model.mId);
		statement.bindStringOrNull(start + 2, model.mUser);
		Date date;
		date = model.mDate;
		statement.bindNumberOrNull(start + 3, date != null ? global_typeConverterDateConverter.getDBValue(date) : null);
		Lesson.EventCode code;
		code = model.mCode;
		statement.bindStringOrNull(start + 4, code != null ? code.name() : null);
		statement.bindLong(start + 5, model.mHourPosition);
		statement.bindLong(start + 6, model.mDuration);
		statement.bindStringOrNull(start + 7, model.mClassDescription);
		statement.bindStringOrNull(start + 8, model.mAuthorName);
		statement.bindLong(start + 9, model.mSubjectId);
		statement.bindStringOrNull(start + 10, model.mSubjectCode);
		statement.bindStringOrNull(start + 11, model.mSubjectDescription);
		statement.bindStringOrNull(start + 12, model.mType);
		statement.bindStringOrNull(start + 13, model.mArgument);
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement statement,
        Lesson model) {
		// The first thirteen bindings fill the SET list. Bindings 14 and 15 fill the WHERE clause
		// with the same id and user, so an update finds its row by the model's current key.
		statement.bindLong(1, model.mId);
		statement.bindStringOrNull(2, model.mUser);
		Date date;
		date = model.mDate;
		statement.bindNumberOrNull(3, date != null ? global_typeConverterDateConverter.getDBValue(date) : null);
		Lesson.EventCode code;
		code = model.mCode;
		statement.bindStringOrNull(4, code != null ? code.name() : null);
		statement.bindLong(5, model.mHourPosition);
		statement.bindLong(6, model.mDuration);
		statement.bindStringOrNull(7, model.mClassDescription);
		statement.bindStringOrNull(8, model.mAuthorName);
		statement.bindLong(9, model.mSubjectId);
		statement.bindStringOrNull(10, model.mSubjectCode);
		statement.bindStringOrNull(11, model.mSubjectDescription);
		statement.bindStringOrNull(12, model.mType);
		statement.bindStringOrNull(13, model.mArgument);
		statement.bindLong(14, model.mId);
		statement.bindStringOrNull(15, model.mUser);
	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement statement,
        Lesson model) {
		// Binds the two placeholders of the DELETE query in key order, id then user.
		statement.bindLong(1, model.mId);
		statement.bindStringOrNull(2, model.mUser);
	}

	@Override
	public final void bindToInsertValues(ContentValues values,
        Lesson model) {
		// Same values and conversions as the insert statement, keyed by backquoted column name.
		values.put("`id`", model.mId);
		values.put("`user`", model.mUser);
		Date date;
		date = model.mDate;
		values.put("`date`", date != null ? global_typeConverterDateConverter.getDBValue(date) : null);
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
	public final boolean exists(Lesson model, DatabaseWrapper wrapper) {
		// Counts rows matching this model's id and user through the primary-condition clause.
		return SQLite.selectCountOf()
    .from(Lesson.class)
    .where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
	}

	@Override
	public final String getCreationQuery() {
		// IF NOT EXISTS makes this do nothing when the table is already there; the composite key
		// lets the same id appear under different users.
		return "CREATE TABLE IF NOT EXISTS `lessons`(`id` INTEGER, `user` TEXT, `date` INTEGER, `code` TEXT, `hourPosition` INTEGER, `duration` INTEGER, `classDescription` TEXT, `authorName` TEXT, `subjectId` INTEGER, `subjectCode` TEXT, `subjectDescription` TEXT, `type` TEXT, `argument` TEXT, PRIMARY KEY(`id`, `user`))";
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor,
        Lesson model) {
		// Plain columns fall back to a default value, 0 or null, when the column is missing or
		// NULL.
		model.mId = cursor.getIntOrDefault("id");
		model.mUser = cursor.getStringOrDefault("user");
		// getColumnIndex returns -1 for an absent column; both that case and SQL NULL pass null to
		// the converter instead of reading a long.
		int index_Date = cursor.getColumnIndex("date");
		if (index_Date != -1 && !cursor.isNull(index_Date)) {
			model.mDate = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_Date));
		} else {
			model.mDate = global_typeConverterDateConverter.getModelValue((Long)null);
		}
		int index_Code = cursor.getColumnIndex("code");
		if (index_Code != -1 && !cursor.isNull(index_Code)) {
			// A stored name with no matching EventCode constant makes valueOf throw; the code is
			// then read as null instead of failing the load, and LessonWrapper.getArgument yields
			// no text for it.
			try {
				model.mCode = Lesson.EventCode.valueOf(cursor.getString(index_Code));
			} catch (IllegalArgumentException e) {
				model.mCode = null;
			}
		} else {
			model.mCode = null;
		}
		model.mHourPosition = cursor.getIntOrDefault("hourPosition");
		model.mDuration = cursor.getIntOrDefault("duration");
		model.mClassDescription = cursor.getStringOrDefault("classDescription");
		model.mAuthorName = cursor.getStringOrDefault("authorName");
		model.mSubjectId = cursor.getIntOrDefault("subjectId");
		model.mSubjectCode = cursor.getStringOrDefault("subjectCode");
		model.mSubjectDescription = cursor.getStringOrDefault("subjectDescription");
		model.mType = cursor.getStringOrDefault("type");
		model.mArgument = cursor.getStringOrDefault("argument");
	}

	@Override
	public final OperatorGroup getPrimaryConditionClause(
        Lesson model) {
		OperatorGroup clause = OperatorGroup.clause();
		// ANDs both key columns, matching the WHERE clause of the delete and update queries.
		clause.and(id.eq(model.mId));
		clause.and(user.eq(model.mUser));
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
		// Returns an empty Lesson; loadFromCursor then sets every mapped field on it.
		return new Lesson();
	}
}
