/*
 * Maps MTeacher objects to and from the SQLite table mTeachers for DBFlow, whose ModelAdapter
 * calls these methods to insert, update, delete, check existence and load rows. The static
 * Property constants name the four columns and also serve callers building typed queries, as
 * Meeting.getTeacher does. Rows are keyed by the pair of id and user, so one teacher id can appear
 * once per user, and the statements that locate a row bind both. The boolean hasOpenTalks is
 * stored as INTEGER 1 or 0.
 */
package eu.dalmelia.classevivastudente.models.students.students.meetings;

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

public final class MTeacher_Table extends ModelAdapter<MTeacher> {

	public static final Property<Integer> id = new Property<Integer>(MTeacher.class, "id");

	public static final Property<String> teacherName = new Property<String>(MTeacher.class, "teacherName");

	public static final Property<Boolean> hasOpenTalks = new Property<Boolean>(MTeacher.class, "hasOpenTalks");

	public static final Property<String> user = new Property<String>(MTeacher.class, "user");

	/**
	 * Lists the columns in the same order as the CREATE and INSERT statements below.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, teacherName,
			hasOpenTalks, user};

	public MTeacher_Table(DatabaseDefinition databaseDefinition) {
		super(databaseDefinition);
	}

	@Override
	public final IProperty[] getAllColumnProperties() {
		return ALL_COLUMN_PROPERTIES;
	}

	@Override
	public final Class<MTeacher> getModelClass() {
		return MTeacher.class;
	}

	@Override
	public final String getTableName() {
		return "`mTeachers`";
	}

	@Override
	public final String getCreationQuery() {
		// With the composite key (id, user), a plain INSERT of a pair that already exists violates
		// the primary key, so an existing row has to go through the update path.
		return "CREATE TABLE IF NOT EXISTS `mTeachers`(`id` INTEGER, `teacherName` TEXT, `hasOpenTalks` INTEGER, `user` TEXT, PRIMARY KEY(`id`, `user`))";
	}

	@Override
	public final String getUpdateStatementQuery() {
		// The first four placeholders carry the new values and the last two locate the row,
		// matching the six binds in bindToUpdateStatement.
		return "UPDATE `mTeachers` SET `id`=?,`teacherName`=?,`hasOpenTalks`=?,`user`=? WHERE `id`=? AND `user`=?";
	}

	@Override
	public final String getCompiledStatementQuery() {
		return "INSERT INTO `mTeachers`(`id`,`teacherName`,`hasOpenTalks`,`user`) VALUES (?,?,?,?)";
	}

	@Override
	public final OperatorGroup getPrimaryConditionClause(MTeacher model) {
		OperatorGroup clause = OperatorGroup.clause();
		clause.and(id.eq(model.mTeacherId));
		clause.and(user.eq(model.mUser));
		return clause;
	}

	@Override
	public final Property getProperty(String columnName) {
		// quoteIfNeeded adds backticks to a bare name, so "id" and "`id`" reach the same case; any
		// other name throws.
		switch (QueryBuilder.quoteIfNeeded(columnName)) {
			case "`id`":
				return id;
			case "`teacherName`":
				return teacherName;
			case "`hasOpenTalks`":
				return hasOpenTalks;
			case "`user`":
				return user;
			default:
				throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
		}
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, MTeacher model, int start) {
		// start shifts every index so these values can follow other parameters in a larger
		// statement; with start 0 they fill placeholders 1 to 4, and true binds as 1, false as 0.
		sqLiteStatement.bindLong(1 + start, model.mTeacherId);
		sqLiteStatement.bindStringOrNull(2 + start, model.mTeacherName);
		sqLiteStatement.bindLong(3 + start, (model.mHasOpenTalks) ? 1L : 0L);
		sqLiteStatement.bindStringOrNull(4 + start, model.mUser);
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, MTeacher model) {
		sqLiteStatement.bindLong(1, model.mTeacherId);
		sqLiteStatement.bindStringOrNull(2, model.mTeacherName);
		sqLiteStatement.bindLong(3, (model.mHasOpenTalks) ? 1L : 0L);
		sqLiteStatement.bindStringOrNull(4, model.mUser);
		// The WHERE key reuses the model's current id and user, so if either field was changed
		// since loading, the update targets the new pair rather than the stored row.
		sqLiteStatement.bindLong(5, model.mTeacherId);
		sqLiteStatement.bindStringOrNull(6, model.mUser);
	}

	@Override
	public final void bindToInsertValues(ContentValues values, MTeacher model) {
		values.put("`id`", model.mTeacherId);
		values.put("`teacherName`", model.mTeacherName);
		values.put("`hasOpenTalks`", (model.mHasOpenTalks) ? 1 : 0);
		values.put("`user`", model.mUser);
	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, MTeacher model) {
		// Binds the key pair in id, then user order, the same order as the primary condition
		// clause.
		sqLiteStatement.bindLong(1, model.mTeacherId);
		sqLiteStatement.bindStringOrNull(2, model.mUser);
	}

	@Override
	public final boolean exists(MTeacher model, DatabaseWrapper databaseWrapper) {
		// True when at least one row matches both key columns.
		return SQLite.selectCountOf().
				from(MTeacher.class)
				.where(new SQLOperator[]{getPrimaryConditionClause(model)})
				.hasData(databaseWrapper);
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, MTeacher model) {
		// The OrDefault reads give a default (0 or null) instead of failing when the column is
		// absent or NULL.
		model.mTeacherId = cursor.getIntOrDefault("id");
		model.mTeacherName = cursor.getStringOrDefault("teacherName");
		// A missing column (index -1) or a NULL value both load as false, so a partial projection
		// still fills the model.
		int index_HasOpenTalks = cursor.getColumnIndex("hasOpenTalks");
		if (index_HasOpenTalks != - 1 && !cursor.isNull(index_HasOpenTalks)) {
			model.mHasOpenTalks = cursor.getBoolean(index_HasOpenTalks);
		} else {
			model.mHasOpenTalks = false;
		}
		model.mUser = cursor.getStringOrDefault("user");
	}

	@Override
	public final MTeacher newInstance() {
		return new MTeacher();
	}

}
