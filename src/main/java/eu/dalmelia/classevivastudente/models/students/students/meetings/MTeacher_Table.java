package eu.dalmelia.classevivastudente.models.students.students.meetings;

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

public final class MTeacher_Table extends g_2<MTeacher> {

	public static final b<Integer> id = new b<Integer>(MTeacher.class, "id");

	public static final b<String> teacherName = new b<String>(MTeacher.class, "teacherName");

	public static final b<Boolean> hasOpenTalks = new b<Boolean>(MTeacher.class, "hasOpenTalks");

	public static final b<String> user = new b<String>(MTeacher.class, "user");

	public static final a[] ALL_COLUMN_PROPERTIES = new a[]{id, teacherName,
			hasOpenTalks, user};

	public MTeacher_Table(com.raizlabs.android.dbflow.config.b databaseDefinition) {
		super(databaseDefinition);
	}

	@Override
	public final a[] getAllColumnProperties() {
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
		// The primary key is the pair (id, user), so the same teacher id can be stored once for
		// each user. hasOpenTalks is kept as an INTEGER holding 1 or 0.
		return "CREATE TABLE IF NOT EXISTS `mTeachers`(`id` INTEGER, `teacherName` TEXT, `hasOpenTalks` INTEGER, `user` TEXT, PRIMARY KEY(`id`, `user`))";
	}

	@Override
	public final String getUpdateStatementQuery() {
		// Placeholders 5 and 6 in the WHERE clause take the key values. bindToUpdateStatement must
		// fill them in the order id, then user.
		return "UPDATE `mTeachers` SET `id`=?,`teacherName`=?,`hasOpenTalks`=?,`user`=? WHERE `id`=? AND `user`=?";
	}

	@Override
	public final String getCompiledStatementQuery() {
		return "INSERT INTO `mTeachers`(`id`,`teacherName`,`hasOpenTalks`,`user`) VALUES (?,?,?,?)";
	}

	@Override
	public final n_2 getPrimaryConditionClause(MTeacher model) {
		n_2 clause = n_2.p();
		// Both key columns are needed. Matching on id alone would also hit rows stored for other
		// users.
		clause.a(id.b(model.mTeacherId));
		clause.a(user.b(model.mUser));
		return clause;
	}

	@Override
	public final b getProperty(String columnName) {
		// Names are compared in backtick-quoted form, and any name not in this table throws.
		switch (c_2.d(columnName)) {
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
	public final void bindToInsertStatement(d.g.a.a.g.l.g_2 sqLiteStatement, MTeacher model, int start) {
		// Positions are shifted by start. With start 0, id goes to 1 and user to 4. The order must
		// match the column list in getCompiledStatementQuery.
		sqLiteStatement.a(1 + start, model.mTeacherId);
		sqLiteStatement.b(2 + start, model.mTeacherName);
		sqLiteStatement.a(3 + start, (model.mHasOpenTalks) ? 1L : 0L);
		sqLiteStatement.b(4 + start, model.mUser);
	}

	@Override
	public final void bindToUpdateStatement(d.g.a.a.g.l.g_2 sqLiteStatement, MTeacher model) {
		sqLiteStatement.a(1, model.mTeacherId);
		sqLiteStatement.b(2, model.mTeacherName);
		sqLiteStatement.a(3, (model.mHasOpenTalks) ? 1L : 0L);
		sqLiteStatement.b(4, model.mUser);
		// Positions 5 and 6 fill the WHERE clause. The key is rewritten with the same values it is
		// matched on.
		sqLiteStatement.a(5, model.mTeacherId);
		sqLiteStatement.b(6, model.mUser);
	}

	@Override
	public final void bindToInsertValues(ContentValues values, MTeacher model) {
		values.put("`id`", model.mTeacherId);
		values.put("`teacherName`", model.mTeacherName);
		values.put("`hasOpenTalks`", (model.mHasOpenTalks) ? 1 : 0);
		values.put("`user`", model.mUser);
	}

	@Override
	public final void bindToDeleteStatement(d.g.a.a.g.l.g_2 sqLiteStatement, MTeacher model) {
		// The order id, then user, follows the composite key.
		sqLiteStatement.a(1, model.mTeacherId);
		sqLiteStatement.b(2, model.mUser);
	}

	@Override
	public final boolean exists(MTeacher model, i_2 databaseWrapper) {
		return q_2.b().
				a(MTeacher.class)
				.a(new p_2[]{getPrimaryConditionClause(model)})
				.d(databaseWrapper);
	}

	@Override
	public final void loadFromCursor(j_2 cursor, MTeacher model) {
		model.mTeacherId = cursor.d("id");
		model.mTeacherName = cursor.e("teacherName");
		int index_HasOpenTalks = cursor.getColumnIndex("hasOpenTalks");
		// If the column is missing or NULL, the value reads as false instead of failing.
		if (index_HasOpenTalks != - 1 && !cursor.isNull(index_HasOpenTalks)) {
			model.mHasOpenTalks = cursor.a(index_HasOpenTalks);
		} else {
			model.mHasOpenTalks = false;
		}
		model.mUser = cursor.e("user");
	}

	@Override
	public final MTeacher newInstance() {
		return new MTeacher();
	}

}
