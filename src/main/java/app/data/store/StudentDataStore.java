/*
 * Keeps a user's school data in a local DBFlow database: nested migrations add columns, fill
 * defaults or drop and recreate tables, and the store's methods write and read the rows. Writes
 * follow one pattern: inside a transaction, delete the rows tagged with a user (sometimes only
 * those in a date range or with an event code), then tag and save each new model. The Async
 * variants run that on a new thread with no completion signal, except saveContentsDiaryAsync. Most
 * reads filter by CodeUtils.getInnerCode of the identity of getLastLoggedUser, the User with the
 * latest lastLogin, so they need a stored user.
 */
package app.data.store;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.misc.CodeUtils;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.RegisterType;
import eu.dalmelia.classevivastudente.misc.students.RequestTable;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.Event;
import eu.dalmelia.classevivastudente.models.Event_Table;
import eu.dalmelia.classevivastudente.models.diary.Friend;
import eu.dalmelia.classevivastudente.models.diary.Friend_Table;
import eu.dalmelia.classevivastudente.models.diary.MyTeacher;
import eu.dalmelia.classevivastudente.models.diary.MyTeacher_Table;
import eu.dalmelia.classevivastudente.models.jalvefen.Plus;
import eu.dalmelia.classevivastudente.models.jalvefen.Plus_Table;
import eu.dalmelia.classevivastudente.models.students.ContentsDiary;
import eu.dalmelia.classevivastudente.models.students.ContentsDiary_Table;
import eu.dalmelia.classevivastudente.models.students.FileReference;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.User_Table;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallBookingInfo;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallBookingInfo_Table;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk_Table;
import eu.dalmelia.classevivastudente.models.students.migrations.RecreateTableMigration;
import eu.dalmelia.classevivastudente.models.students.network.ChoiceResponse;
import eu.dalmelia.classevivastudente.models.students.network.ChoiceResponse_Table;
import eu.dalmelia.classevivastudente.models.students.students.Absence;
import eu.dalmelia.classevivastudente.models.students.students.Absence_Table;
import eu.dalmelia.classevivastudente.models.students.students.Agenda;
import eu.dalmelia.classevivastudente.models.students.students.Agenda_Table;
import eu.dalmelia.classevivastudente.models.students.students.Card;
import eu.dalmelia.classevivastudente.models.students.students.Card_Table;
import eu.dalmelia.classevivastudente.models.students.students.Day;
import eu.dalmelia.classevivastudente.models.students.students.Day_Table;
import eu.dalmelia.classevivastudente.models.students.students.Grade;
import eu.dalmelia.classevivastudente.models.students.students.Grade_Table;
import eu.dalmelia.classevivastudente.models.students.students.Lesson;
import eu.dalmelia.classevivastudente.models.students.students.Lesson_Table;
import eu.dalmelia.classevivastudente.models.students.students.Note;
import eu.dalmelia.classevivastudente.models.students.students.Note_Table;
import eu.dalmelia.classevivastudente.models.students.students.Options;
import eu.dalmelia.classevivastudente.models.students.students.Options_Table;
import eu.dalmelia.classevivastudente.models.students.students.Period;
import eu.dalmelia.classevivastudente.models.students.students.Period_Table;
import eu.dalmelia.classevivastudente.models.students.students.Subject;
import eu.dalmelia.classevivastudente.models.students.students.Subject_Table;
import eu.dalmelia.classevivastudente.models.students.students.Teacher;
import eu.dalmelia.classevivastudente.models.students.students.Teacher_Table;
import eu.dalmelia.classevivastudente.models.students.students.VirtualClassPlanner;
import eu.dalmelia.classevivastudente.models.students.students.VirtualClassPlanner_Table;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Attachment;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Attachment_Table;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaItem;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaItem_Table;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaReply;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaReply_Table;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaResponse;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca_Table;
import eu.dalmelia.classevivastudente.models.students.students.books.Book;
import eu.dalmelia.classevivastudente.models.students.students.books.Course;
import eu.dalmelia.classevivastudente.models.students.students.books.Course_Book;
import eu.dalmelia.classevivastudente.models.students.students.didattica.Content;
import eu.dalmelia.classevivastudente.models.students.students.didattica.Content_Table;
import eu.dalmelia.classevivastudente.models.students.students.didattica.Folder;
import eu.dalmelia.classevivastudente.models.students.students.didattica.Folder_Table;
import eu.dalmelia.classevivastudente.models.students.students.meetings.MSubject;
import eu.dalmelia.classevivastudente.models.students.students.meetings.MTeacher;
import eu.dalmelia.classevivastudente.models.students.students.meetings.MTeacher_Table;
import eu.dalmelia.classevivastudente.models.students.students.meetings.Meeting;
import eu.dalmelia.classevivastudente.models.students.students.meetings.Meeting_Table;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.Document;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.Document_Table;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.IDocument;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.SchoolReport;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.SchoolReport_Table;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Operator.Between;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.sql.migration.UpdateMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class StudentDataStore {

    /**
     * Adds the INTEGER column lastLogin to the User table, named as a plain string;
     * getLastLoggedUser and getUsers sort by it, so it has to exist before those queries run. Rows
     * stored before this migration hold NULL there until UserLastLoginMigration fills them.
     */
    public static class UserMigration extends AlterTableMigration<User> {

        public UserMigration(Class<User> table){
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "lastLogin");
        }
    }

    /**
     * Writes one lastLogin value into the User table; it writes the column created by
     * UserMigration, so that migration must have run first.
     */
    public static class UserLastLoginMigration extends UpdateMigration<User> {

        public UserLastLoginMigration(Class<User> table){
            super(table);
        }

        /**
         * No where clause narrows the update, so every existing user gets the same Date, built
         * when the migration is prepared; after an upgrade getLastLoggedUser has no stored order
         * among those users until one logs in again and its lastLogin changes.
         */
        @Override
        public void onPreMigrate() {
            set(User_Table.lastLogin.is(new Date()));
        }
    }

    /**
     * Adds componentPos as INTEGER and weightFactor as REAL to the Grade table, taking the names
     * from Grade_Table so they match the model's columns; existing grades hold NULL in both until
     * GradeDefaultsMigration runs.
     */
    public static class GradeComponentsMigration extends AlterTableMigration<Grade> {

        public GradeComponentsMigration(Class<Grade> table){
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, Grade_Table.componentPos.toString());
            addColumn(SQLiteType.REAL, Grade_Table.weightFactor.toString());
        }
    }

    /**
     * Fills every existing grade with weightFactor 1.0 and componentPos 1, as there is no where
     * call to limit the update. It writes the columns from GradeComponentsMigration, so that
     * migration must have run before this one.
     */
    public static class GradeDefaultsMigration extends UpdateMigration<Grade> {

        public GradeDefaultsMigration(Class<Grade> table){
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            set(Grade_Table.weightFactor.is(1d));
            set(Grade_Table.componentPos.is(1));
        }
    }

    /**
     * Replaces the StudentDataRequest table: it is dropped if present and rebuilt from the
     * creation query of the current model adapter, so its schema matches the model and every
     * stored request row is discarded.
     */
    public static class StudentTableRecreate extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper databaseWrapper) {
            // noinspection unchecked
            ModelAdapter adapter = FlowManager.getModelAdapter(StudentDataRequest.class);
            // IF EXISTS keeps the drop from failing on a database where the table was never
            // created.
            databaseWrapper.execSQL("DROP TABLE IF EXISTS " + adapter.getTableName());
            databaseWrapper.execSQL(adapter.getCreationQuery());
        }
    }

    /**
     * Adds two INTEGER columns to the Options table, named here as plain strings rather than
     * through Options_Table.
     */
    public static class OptionsMigration extends AlterTableMigration<Options> {

        public OptionsMigration(Class<Options> table){
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "mOptColloquineedmail");
            addColumn(SQLiteType.INTEGER, "mOptColloquirequiredcell");
        }
    }

    /**
     * Resets the student-data tables: for each class in DROP_TABLES_9 the table is dropped and
     * recreated from its model adapter, so every row in those tables is discarded while tables not
     * listed, such as User and Options, stay as they are.
     */
    public static class DropAllTablesMigration extends BaseMigration {
        /**
         * Held per migration instance; it is the DROP_TABLES list with Attachment and
         * ContentsDiary added at the end.
         */
        private Class<?>[] DROP_TABLES_9 = new Class[] {
                Bacheca.class,
                BachecaItem.class, BachecaReply.class,
                Book.class, Course.class, Course_Book.class,
                Content.class, Folder.class,
                Meeting.class, MSubject.class, MTeacher.class,
                Document.class, SchoolReport.class,
                Absence.class, Agenda.class, Card.class, Day.class, Grade.class, Lesson.class, Note.class, Period.class, Subject.class, Teacher.class, FileReference.class,
                StudentDataRequest.class, Attachment.class, ContentsDiary.class
        };

        @Override
        public void migrate(DatabaseWrapper database) {
            // Dropping first is what discards the old rows and schema; the creation query then
            // builds the table as the current model defines it, one class at a time in list order.
            for (Class<?> tClass : DROP_TABLES_9) {
                ModelAdapter adapter = FlowManager.getModelAdapter(tClass);
                database.execSQL("DROP TABLE IF EXISTS " + adapter.getTableName());
                database.execSQL(adapter.getCreationQuery());
            }
        }
    }

    /**
     * Supplies StudentDataRequest as the model table that RecreateTableMigration works on.
     */
    public static class StudentRecreateMigration extends RecreateTableMigration<StudentDataRequest> {

        @Override
        public Class<StudentDataRequest> getModelTable() {
            return StudentDataRequest.class;
        }
    }

    /**
     * Supplies Options as the model table that RecreateTableMigration works on.
     */
    public static class OptionsRecreateMigration extends RecreateTableMigration<Options> {

        @Override
        public Class<Options> getModelTable() {
            return Options.class;
        }
    }

    /**
     * Adds the TEXT columns evtBegin and evtEnd to the Note table; notes stored before this hold
     * NULL there until NoteEventMigration sets them.
     */
    public static class NoteMigration extends AlterTableMigration<Note> {

        public NoteMigration(Class<Note> table){
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, Note_Table.evtBegin.toString());
            addColumn(SQLiteType.TEXT, Note_Table.evtEnd.toString());
        }
    }

    /**
     * Sets evtBegin and evtEnd on every note through raw SQL built from the adapter's table name;
     * it writes the columns from NoteMigration, which must have run first.
     */
    public static class NoteEventMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper databaseWrapper) {
            ModelAdapter adapter = FlowManager.getModelAdapter(Note.class);

            // Two separate UPDATE statements, one per column, and neither has a WHERE clause, so
            // after this no note keeps a NULL in either column; both get the string '0'.
            databaseWrapper.execSQL("UPDATE " + adapter.getTableName() + " SET " +
                            Note_Table.evtBegin.toString() + " = '0';");
            databaseWrapper.execSQL("UPDATE " + adapter.getTableName() + " SET " +
                            Note_Table.evtEnd.toString() + " = '0';");
        }
    }

    /**
     * Adds the INTEGER column mOptColloquihideS to Options, named through Options_Table.
     */
    public static class OptionsColloquiumMigration extends AlterTableMigration<Options> {

        public OptionsColloquiumMigration(Class<Options> table){
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, Options_Table.mOptColloquihideS.toString());
        }
    }

    /**
     * Adds isCvvHasStarted and mDate to Options, both as INTEGER columns named through
     * Options_Table.
     */
    public static class OptionsFlagsMigration extends AlterTableMigration<Options> {

        public OptionsFlagsMigration(Class<Options> table){
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, Options_Table.isCvvHasStarted.toString());
            addColumn(SQLiteType.INTEGER, Options_Table.mDate.toString());
        }
    }

    /**
     * Adds a TEXT user column to Event, named as a plain string; getEvents filters on it, and rows
     * stored before this migration carry NULL there.
     */
    public static class EventMigration extends AlterTableMigration<Event> {

        public EventMigration(Class<Event> table){
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "user");
        }
    }

    /**
     * Drops and recreates the Folder table and then the Content table from their model adapters,
     * discarding every stored folder and content; replaceTeachers is what writes both tables.
     */
    public static class FolderContentMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper databaseWrapper) {
            // noinspection unchecked
            ModelAdapter adapter = FlowManager.getModelAdapter(Folder.class);
            databaseWrapper.execSQL("DROP TABLE IF EXISTS " + adapter.getTableName());
            databaseWrapper.execSQL(adapter.getCreationQuery());
            // noinspection unchecked
            adapter = FlowManager.getModelAdapter(Content.class);
            databaseWrapper.execSQL("DROP TABLE IF EXISTS " + adapter.getTableName());
            databaseWrapper.execSQL(adapter.getCreationQuery());
        }
    }

    /**
     * Adds the INTEGER column visibile_prima_inizio to ContentsDiary; getContentsDiary and
     * getTopContentsDiary test it to show an item whose inizio is still ahead.
     */
    public static class ContentsDiaryMigration extends AlterTableMigration<ContentsDiary> {

        public ContentsDiaryMigration(Class<ContentsDiary> table){
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "visibile_prima_inizio");
        }
    }

    public static class GradeMigration extends AlterTableMigration<Grade> {

        public GradeMigration(Class<Grade> table){
            super(table);
        }

        @Override
        public void onPreMigrate() {
        }
    }

    /**
     * Supplies Grade as the model table that RecreateTableMigration works on.
     */
    public static class GradeRecreateMigration extends RecreateTableMigration<Grade> {

        @Override
        public Class<Grade> getModelTable() {
            return Grade.class;
        }
    }

    /**
     * Adds three INTEGER columns to Options, mOptPagEsitiSolHideS, mOptPagEsitiSolHideG and
     * mOptVotiHideAverage, named through Options_Table.
     */
    public static class OptionsPagesMigration extends AlterTableMigration<Options> {

        public OptionsPagesMigration(Class<Options> table){
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, Options_Table.mOptPagEsitiSolHideS.toString());
            addColumn(SQLiteType.INTEGER, Options_Table.mOptPagEsitiSolHideG.toString());
            addColumn(SQLiteType.INTEGER, Options_Table.mOptVotiHideAverage.toString());
        }
    }

    /**
     * Blanks the eTag of the request row whose key is DIDATTICA_REQUEST; the where clause limits
     * the update to that one key, so every other request row keeps its eTag.
     */
    public static class StudentMigration extends UpdateMigration<StudentDataRequest> {

        public StudentMigration(Class<StudentDataRequest> table){
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            set(RequestTable.eTag.is(""));
            where(RequestTable.key.eq("DIDATTICA_REQUEST"));
        }
    }

    /**
     * Model classes whose tables DropStudentTablesMigration resets; unlike DROP_TABLES_9 it leaves
     * Attachment and ContentsDiary alone. A class added here loses all its rows whenever that
     * migration runs.
     */
    private static final Class<?>[] DROP_TABLES = new Class[] {
        Bacheca.class,
        BachecaItem.class, BachecaReply.class,
        Book.class, Course.class, Course_Book.class,
        Content.class, Folder.class,
        Meeting.class, MSubject.class, MTeacher.class,
        Document.class, SchoolReport.class,
        Absence.class, Agenda.class, Card.class, Day.class, Grade.class, Lesson.class, Note.class, Period.class, Subject.class, Teacher.class, FileReference.class,
        StudentDataRequest.class
    };

    /**
     * Drops and recreates each table in DROP_TABLES from its model adapter, so the student rows in
     * them are lost while User, ChoiceResponse, Options and other unlisted tables stay.
     */
    public static class DropStudentTablesMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            for (Class<?> tClass : DROP_TABLES) {
                ModelAdapter adapter = FlowManager.getModelAdapter(tClass);
                database.execSQL("DROP TABLE IF EXISTS " + adapter.getTableName());
                database.execSQL(adapter.getCreationQuery());
            }
        }
    }

    /**
     * Counts every User row, whatever the account; the contents diary methods use it to choose
     * between the logged user's register and RegisterType.INALPI.
     */
    public boolean hasUser(){
        final long count = new Select(Method.count()).from(User.class).count();
        return count > 0;
    }

    /**
     * Deletes every user in one transaction; ChoiceResponse rows are left in place, unlike logout
     * and clearAccount.
     */
    public void clearUsers(){
        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> SQLite.delete().from(User.class).execute());
    }

    /**
     * Removes the user matched by username and, in the same transaction, each linked
     * ChoiceResponse matched on both identity and email, so the deletes commit together. A null or
     * empty account list removes only the user row.
     */
    public void logout(User user){

        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            SQLite.delete().from(User.class).where(User_Table.username.eq(user.getUsername())).execute();

            if(user.getAccounts() != null){
                if(!user.getAccounts().isEmpty()){
                    for(ChoiceResponse response : user.getAccounts()){
                        SQLite.delete().from(ChoiceResponse.class).where(ChoiceResponse_Table.identity.eq(response.getIdentity())).and(ChoiceResponse_Table.email.eq(response.getEmail())).execute();
                    }
                }
            }
        });

    }

    /**
     * True when username appears either as a User username or as a ChoiceResponse identity; the
     * two counts are separate queries, and either one above zero is enough. Example: no User row
     * but one matching ChoiceResponse gives counts 0 and 1, so true.
     */
    public boolean hasAccount(String username){
        final long count = new Select(Method.count()).from(User.class).where(User_Table.username.is(username)).count();
        final long choiceCount = new Select(Method.count()).from(ChoiceResponse.class).where(ChoiceResponse_Table.identity.is(username)).count();
        return count > 0 || choiceCount > 0;
    }

    /**
     * The argument is matched against the User identity column, not username as in hasAccount and
     * logout, and against the ChoiceResponse identity; both deletes share one transaction.
     */
    public void clearAccount(String username){
        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            SQLite.delete().from(User.class).where(User_Table.identity.eq(username)).execute();
            SQLite.delete().from(ChoiceResponse.class).where(ChoiceResponse_Table.identity.eq(username)).execute();
        });
    }

    /**
     * The user with the greatest lastLogin, or null when the table is empty. Most reads below call
     * getIdentity on this result, so they need at least one stored user.
     */
    public User getLastLoggedUser(){
        return new Select().from(User.class).orderBy(User_Table.lastLogin.desc()).querySingle();
    }

    /**
     * Every stored user, most recent lastLogin first.
     */
    public List<User> getUsers(){
        return new Select().from(User.class).orderBy(User_Table.lastLogin.desc()).queryList();
    }

    //Bacheca & Bacheca item & Attachments =========================================================

    public static BachecaResponse getBachecaResponse(int pubId){
        // Looks up the post item and the reply sharing pubId with two independent queries; either
        // half of the returned BachecaResponse is null when its table has no matching row.
        final BachecaItem item = SQLite.select().from(BachecaItem.class).where(BachecaItem_Table.mPubId.eq(pubId)).querySingle();
        final BachecaReply reply = SQLite.select().from(BachecaReply.class).where(BachecaReply_Table.mPubId.eq(pubId)).querySingle();

        return new BachecaResponse(item, reply);
    }

    /**
     * Replaces every Bacheca post of identity with the given list, together with the attachments
     * of those posts, in one transaction so the deletes and saves commit together.
     */
    private void replaceBacheca(List<Bacheca> bacheca, String identity){
        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            // The user's attachments go while the posts they join to are still there.
            SQLite.delete().from(Attachment.class).innerJoin(Bacheca.class).on(Attachment_Table.mPubId.withTable().is(Bacheca_Table.id.withTable())).where(Bacheca_Table.user.withTable().eq(identity)).execute();
            SQLite.delete().from(Bacheca.class).where(Bacheca_Table.user.eq(identity)).execute();

            // Each post is tagged with identity before it is saved, so getBacheca finds it only
            // when identity equals the inner code of the last logged user's identity.
            for(Bacheca item : bacheca){
                item.setUser(identity);
                item.save();

                if(item.getAttachments() != null){
                    for(Attachment attachment : item.getAttachments()){
                        // Attachments are linked by the post's pubId, the same key the delete
                        // above joins on, so they are removed with their post on the next replace.
                        // A post with a null attachment list saves no attachments.
                        attachment.setmPubId(item.getPubId());
                        attachment.save();
                    }
                }

            }
        });
    }

    /**
     * Copies the list before starting the thread, so later changes by the caller don't reach the
     * save; nothing reports when the rows are stored.
     */
    public void saveBachecaAsync(final List<Bacheca> bacheca, String identity){
        new Thread(() -> replaceBacheca(new ArrayList<>(bacheca), identity)).start();
    }

    /**
     * Runs saveBachecaResponse on a new thread with the caller's object as is; nothing reports
     * completion.
     */
    public static void saveBachecaResponseAsync(BachecaResponse bachecaResponse, int pubId) {
        new Thread(() -> saveBachecaResponse(bachecaResponse, pubId)).start();
    }

    /**
     * Upserts both halves under pubId: update returns false when no row matched, and only then is
     * save called. Example: the first reply stored for a post fails the update and is inserted; a
     * later call for the same pubId updates that row.
     */
    private static void saveBachecaResponse(BachecaResponse bachecaResponse, int pubId){
        bachecaResponse.getItem().setPubId(pubId);
        if(!bachecaResponse.getItem().update()) bachecaResponse.getItem().save();

        bachecaResponse.getReply().setPubId(pubId);
        if(!bachecaResponse.getReply().update()) bachecaResponse.getReply().save();
    }

    /**
     * Posts of the last logged user, skipping any whose cntStatus is deleted, newest date first.
     */
    public List<Bacheca> getBacheca(){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        return SQLite.select()
                .from(Bacheca.class)
                .where(Bacheca_Table.user.eq(userId))
                .and(Bacheca_Table.cntStatus.notEq("deleted"))
                .orderBy(Bacheca_Table.date, false)
                .queryList();
    }

    //Absences =====================================================================================

    private void replaceAbsences(List<Absence> absences, String identity){
        // Replaces all absences of identity whatever their date: the delete clears every one, then
        // each new absence is tagged and saved in the same transaction.
        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            SQLite.delete().from(Absence.class).where(Absence_Table.user.eq(identity)).execute();

            for(Absence item : absences){
                item.setUser(identity);
                item.save();
            }
        });
    }

    /**
     * Only absences with a date between begin and end, both included, are deleted before the new
     * ones are saved; rows outside the range survive. Example: with end at the start of a day, an
     * absence stored later that same day is outside the range and is kept.
     */
    private void replaceAbsencesInRange(List<Absence> absences, Date begin, Date end, String identity){
        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            final Where query = SQLite.delete().from(Absence.class).where(Absence_Table.user.eq(identity));

            // The Between is built in two steps: between(begin) opens it and and(end) sets the
            // upper bound on the same object, which the delete then uses.
            final Between<Date> rangeCondition = Absence_Table.date.between(begin);
            rangeCondition.and(end);
            query.and(rangeCondition).execute();

            for(Absence item : absences){
                item.setUser(identity);
                item.save();
            }
        });
    }

    /**
     * Deletes only absences whose date equals date exactly, so a row on the same day with another
     * time of day stays; the new list is then tagged and saved.
     */
    private void replaceAbsencesOnDate(List<Absence> absences, Date date, String identity){
        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            Where query = SQLite.delete().from(Absence.class).where(Absence_Table.user.eq(identity));
            query.and(Absence_Table.date.eq(date)).execute();

            for(Absence item : absences){
                item.setUser(identity);
                item.save();
            }
        });
    }

    /**
     * Copies the list, then replaces all absences of identity on a new thread.
     */
    public void saveAbsencesAsync(List<Absence> absences, String identity){
        new Thread(() -> replaceAbsences(new ArrayList<>(absences), identity)).start();
    }

    /**
     * The list is handed to the worker as is, so it is read on that thread after this returns.
     */
    public void saveAbsencesInRangeAsync(List<Absence> absences, Date begin, Date end, String identity){
        new Thread(() -> replaceAbsencesInRange(absences, begin, end, identity)).start();
    }

    /**
     * The list is handed to the worker as is, so it is read on that thread after this returns.
     */
    public void saveAbsencesOnDateAsync(List<Absence> absences, Date date, String identity){
        new Thread(() -> replaceAbsencesOnDate(absences, date, identity)).start();
    }

    /**
     * Every absence of the last logged user, in no set order.
     */
    public List<Absence> getAbsences(){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        return SQLite.select()
                .from(Absence.class)
                .where(Absence_Table.user.eq(userId))
                .queryList();
    }

    /**
     * Covers one day only: from date up to DateUtils2.endOfDay(date), both included. Example:
     * passing a day's start returns that whole day, while passing noon returns only the afternoon.
     */
    public List<Absence> getAbsencesFrom(Date date){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        Where query = SQLite.select()
                .from(Absence.class)
                .where(Absence_Table.user.eq(userId));
        final Between<Date> rangeCondition = Absence_Table.date.between(date);
        rangeCondition.and(DateUtils2.endOfDay(date));
        return query.and(rangeCondition).queryList();
    }

    /**
     * Absences of the last logged user from begin to end inclusive; the bounds are used as given,
     * not moved to day edges.
     */
    public List<Absence> getAbsencesInRange(Date begin, Date end){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        Where query = SQLite.select()
                .from(Absence.class)
                .where(Absence_Table.user.eq(userId));
        final Between<Date> rangeCondition = Absence_Table.date.between(begin);
        rangeCondition.and(end);
        return query.and(rangeCondition).queryList();
    }

    //Agendas ======================================================================================

    private void replaceAgendas(Collection<Agenda> agendas, Date begin, Date end, String identity){
        // Deletes the agendas of identity whose begin lies between begin and end inclusive, then
        // saves the new ones; an agenda that begins before begin is kept even when it runs into
        // the range.
        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            Where query = SQLite.delete().from(Agenda.class).where(Agenda_Table.user.eq(identity));
            Between<Date> rangeCondition = Agenda_Table.begin.between(begin);
            rangeCondition.and(end);
            query.and(rangeCondition).execute();

            for(Agenda agenda : agendas){
                agenda.setUser(identity);
                agenda.save();
            }
        });
    }

    /**
     * Like replaceAgendas, but the delete also requires eventCode, so agendas of other codes in
     * the same range survive.
     */
    private void replaceAgendasByCode(Collection<Agenda> agendas, Date begin, Date end, Agenda.EventCode eventCode, String identity){
        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            Where query = SQLite.delete().from(Agenda.class).where(Agenda_Table.user.eq(identity));
            // The Between is closed inline with and(end); eventCode is compared in its toString
            // form, the same form the reads use.
            query.and(Agenda_Table.begin.between(begin).and(end)).and(Agenda_Table.eventCode.eq(eventCode.toString())).execute();

            for(Agenda agenda : agendas){
                agenda.setUser(identity);
                agenda.save();
            }
        });
    }

    /**
     * Copies the collection into a list and replaces the range on a new thread.
     */
    public void saveAgendasAsync(Collection<Agenda> agendas, Date begin, Date end, String identity){
        new Thread(() -> replaceAgendas(new ArrayList<>(agendas), begin, end, identity)).start();
    }

    /**
     * Copies the collection into a list and replaces only that event code's agendas in the range
     * on a new thread.
     */
    public void saveAgendasByCodeAsync(Collection<Agenda> agendas, Date begin, Date end, Agenda.EventCode eventCode, String identity){
        new Thread(() -> replaceAgendasByCode(new ArrayList<>(agendas), begin, end, eventCode, identity)).start();
    }

    /**
     * Keeps agendas with begin at or after begin and end strictly before end, leaving out the AGCR
     * code, earliest begin first. Example: an agenda whose end equals the end argument is left
     * out.
     */
    public List<Agenda> getAgendasInRange(Date begin, Date end){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        return new Select()
                .from(Agenda.class)
                .where(Agenda_Table.begin.greaterThanOrEq(begin))
                .and(Agenda_Table.end.lessThan(end))
                .and(Agenda_Table.user.eq(userId))
                .and(Agenda_Table.eventCode.notEq(Agenda.EventCode.AGCR.toString()))
                .orderBy(Agenda_Table.begin, true)
                .queryList();
    }

    /**
     * Same bounds as getAgendasInRange, but returns only the given eventCode, AGCR included when
     * asked for.
     */
    public List<Agenda> getAgendasInRangeByCode(Date begin, Date end, Agenda.EventCode eventCode){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        return new Select()
                .from(Agenda.class)
                .where(Agenda_Table.begin.greaterThanOrEq(begin))
                .and(Agenda_Table.end.lessThan(end))
                .and(Agenda_Table.user.eq(userId))
                .and(Agenda_Table.eventCode.eq(eventCode.toString()))
                .orderBy(Agenda_Table.begin, true)
                .queryList();
    }

    /**
     * Matches an agenda that overlaps the day starting at date: it begins within the day, ends
     * within it, or begins at or before date and ends at or after it. Example: an agenda running
     * from the day before to the day after fails the first two branches and matches through the
     * third.
     */
    public List<Agenda> getAgendasOnDateByCode(Date date, Agenda.EventCode eventCode){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());

        return SQLite.select()
                .from(Agenda.class)
                .where(Agenda_Table.user.eq(userId))
                .and(Agenda_Table.eventCode.eq(eventCode.toString()))
                .and(OperatorGroup.clause()
                        .and(Agenda_Table.begin.between(date).and(DateUtils2.endOfDay(date)))
                        .or(Agenda_Table.end.between(date).and(DateUtils2.endOfDay(date)))
                        .or(OperatorGroup.clause()
                                .and(Agenda_Table.begin.lessThanOrEq(date))
                                .and(Agenda_Table.end.greaterThanOrEq(date))))
                .orderBy(Agenda_Table.begin, true)
                .queryList();
    }

    //Contents Didactics ===========================================================================

    public void replaceTeachers(List<Teacher> teachers){
        // Resolves the user before the transaction and runs the whole replace on the calling
        // thread; it needs a stored user.
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            //Cancello tutti i teachers
            SQLite.delete().from(Teacher.class).where(Teacher_Table.user.eq(userId)).execute();
            //Cancello tutte le folders
            SQLite.delete().from(Folder.class).where(Folder_Table.user.eq(userId)).execute();
            //Cancello tutti i contenuti
            SQLite.delete().from(Content.class).where(Content_Table.user.eq(userId)).execute();

            // Saves the tree top-down: a teacher first, then its folders tagged with the teacher
            // id, then each folder's contents tagged with the folder id, so the links point at
            // rows saved in this same pass.
            for(Teacher teacher : teachers){
                teacher.setUser(userId);
                teacher.save();
                for(Folder folder : teacher.getFolders()){
                    folder.setTeacherId(teacher.getId());
                    folder.setUser(userId);
                    folder.save();
                    for(Content content : folder.getContents()){
                        content.setFolder(folder.getFolderId());
                        content.setUser(userId);
                        content.save();
                    }
                }
            }
        });
    }

    /**
     * Distinct folders of the last logged user, sorted by their teacher's name; the inner join
     * drops any folder whose teacher row is not stored.
     */
    public List<Folder> getFolders(){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        return SQLite.selectDistinct(Folder_Table.id.withTable(), Folder_Table.date.withTable(), Folder_Table.name.withTable(), Folder_Table.teacher.withTable(), Folder_Table.user.withTable())
                .from(Folder.class)
                .innerJoin(Teacher.class)
                .on(Teacher_Table.id.withTable().eq(Folder_Table.teacher.withTable()))
                .where(Folder_Table.user.withTable().eq(userId))
                .orderBy(Teacher_Table.name.withTable(), true)
                .queryList();
    }

    //Days =========================================================================================

    public void replaceDays(List<Day> days, String identity){
        // Deletes every Day of identity and saves the new ones in one transaction on the calling
        // thread.
        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            SQLite.delete().from(Day.class).where(Day_Table.user.eq(identity)).execute();

            for(Day day : days){
                day.setUser(identity);
                day.save();
            }
        });
    }

    /**
     * Copies the list and runs replaceDays on a new thread.
     */
    public void saveDaysAsync(List<Day> days, String identity){
        new Thread(() -> replaceDays(new ArrayList<>(days), identity)).start();
    }

    //Day Events ===================================================================================

    public List<Day> getDayEvents(){
        // Days of the last logged user whose status is none of HD, NW or US, earliest date first.
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        return SQLite.select()
                .from(Day.class)
                .where(Day_Table.user.eq(userId))
                .and(Day_Table.status.notEq(Day.EventCode.HD.toString()))
                .and(Day_Table.status.notEq(Day.EventCode.NW.toString()))
                .and(Day_Table.status.notEq(Day.EventCode.US.toString()))
                .orderBy(Day_Table.date, true)
                .queryList();
    }

    //Documents ====================================================================================

    public void replaceDocuments(List<IDocument> documents, String identity){
        // Clears both Document and SchoolReport rows of identity, then saves each IDocument
        // through the interface, so one mixed list refills both tables.
        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            SQLite.delete().from(Document.class).where(Document_Table.user.eq(identity)).execute();
            SQLite.delete().from(SchoolReport.class).where(SchoolReport_Table.user.eq(identity)).execute();

            for(IDocument document : documents){
                document.setUser(identity);
                document.save();
            }
        });
    }

    /**
     * Only Document rows of the last logged user; school reports come from getSchoolReports.
     */
    public List<Document> getDocuments(){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        return new Select().from(Document.class).where(Document_Table.user.eq(userId)).queryList();
    }

    public List<SchoolReport> getSchoolReports(){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        return SQLite.select()
                .from(SchoolReport.class)
                .where(SchoolReport_Table.user.eq(userId))
                .queryList();
    }

    //Grades =======================================================================================

    private void replaceGrades(List<Grade> grades, String identity){
        // Deletes every grade of identity and saves the new list in one transaction.
        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            SQLite.delete().from(Grade.class).where(Grade_Table.user.eq(identity)).execute();

            for(Grade grade : grades){
                grade.setUser(identity);
                grade.save();
            }
        });
    }

    /**
     * Copies the list and replaces the grades of identity on a new thread.
     */
    public void saveGradesAsync(List<Grade> grades, String identity){
        new Thread(() -> replaceGrades(new ArrayList<>(grades), identity)).start();
    }

    /**
     * Grades of the last logged user sorted by description ascending rather than by date.
     */
    public List<Grade> getGrades(){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        return new Select().from(Grade.class).where(Grade_Table.user.eq(userId)).orderBy(Grade_Table.description, true).queryList();
    }

    /**
     * One day's grades, from date to its end of day inclusive, sorted by description.
     */
    public List<Grade> getGradesFrom(Date date){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        Where query = new Select().from(Grade.class).where(Grade_Table.user.eq(userId));
        final Between<Date> rangeCondition = Grade_Table.date.between(date);
        rangeCondition.and(DateUtils2.endOfDay(date));
        query.and(rangeCondition);
        return query.orderBy(Grade_Table.description, true).queryList();
    }

    /**
     * Takes identity as stored, without CodeUtils.getInnerCode and without needing a logged user;
     * newest date first.
     */
    public List<Grade> getGradesByIdentity(String identity){
        return new Select().from(Grade.class).where(Grade_Table.user.eq(identity)).orderBy(Grade_Table.date, false).queryList();
    }

    //Lessons ======================================================================================

    private static Date normalizeDate(Date date){
        // Moves a date to its start of day, the form getLessons and getLessonsInRange compare
        // lesson dates against.
        return DateUtils2.startOfDay(date);
    }

    /**
     * Deletes lessons of identity whose date equals date exactly, with no normalisation here, then
     * saves the lessons; null entries are skipped rather than saved.
     */
    private void replaceLessonsOnDate(List<Lesson> lessons, Date date, String identity){
        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            Where query = SQLite.delete().from(Lesson.class).where(Lesson_Table.user.eq(identity));
            query.and(Lesson_Table.date.eq(date)).execute();

            for(Lesson lesson : lessons){
                if(lesson == null) continue;
                lesson.setUser(identity);
                lesson.save();
            }
        });
    }

    /**
     * Deletes lessons of identity dated between begin and end inclusive, then saves the new list;
     * outside the range nothing changes.
     */
    private void replaceLessonsInRange(List<Lesson> lessons, Date begin, Date end, String identity){
        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            Where query = SQLite.delete().from(Lesson.class).where(Lesson_Table.user.eq(identity));
            Between<Date> rangeCondition = Lesson_Table.date.between(begin);
            rangeCondition.and(end);
            query.and(rangeCondition).execute();

            for(Lesson lesson : lessons){
                lesson.setUser(identity);
                lesson.save();
            }
        });
    }

    /**
     * Copies the list and replaces one date's lessons on a new thread.
     */
    public void saveLessonsAsync(List<Lesson> lessons, Date date, String identity){
        new Thread(() -> replaceLessonsOnDate(new ArrayList<>(lessons), date, identity)).start();
    }

    /**
     * Copies the list and replaces the lessons of the range on a new thread.
     */
    public void saveLessonsInRangeAsync(List<Lesson> lessons, Date begin, Date end, String identity){
        new Thread(() -> replaceLessonsInRange(new ArrayList<>(lessons), begin, end, identity)).start();
    }

    /**
     * Lessons whose date equals the start of day of date, so only lessons stored at a day's start
     * match; sorted by hourPosition.
     */
    public List<Lesson> getLessons(Date date){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        Where query = new Select().from(Lesson.class).where(Lesson_Table.date.eq(normalizeDate(date)));
        query.and(Lesson_Table.user.eq(userId));
        return query.orderBy(Lesson_Table.hourPosition, true).queryList();
    }

    public List<Lesson> getLessonsInRange(Date begin, Date end){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        // Both bounds are moved to the start of their day, so lessons on the end day are included
        // only when stored at its start.
        Where query = new Select().from(Lesson.class).where(Lesson_Table.date.between(normalizeDate(begin)).and(normalizeDate(end)));
        query.and(Lesson_Table.user.eq(userId));
        return query.orderBy(Lesson_Table.hourPosition, true).queryList();
    }

    /**
     * All lessons of the last logged user, latest date first and by hourPosition within a date;
     * the two orderBy calls add keys in that order.
     */
    public List<Lesson> getSortedLessons(){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        Where query = new Select().from(Lesson.class).where(Lesson_Table.user.eq(userId));
        query.orderBy(Lesson_Table.date, false);
        query.orderBy(Lesson_Table.hourPosition, true);
        return query.queryList();
    }

    //Notes ========================================================================================

    private void replaceNotes(List<Note> notes, String identity){
        // Deletes every note of identity and saves the new list in one transaction.
        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            SQLite.delete().from(Note.class).where(Note_Table.user.eq(identity)).execute();

            for(Note note : notes){
                note.setUser(identity);
                note.save();
            }
        });
    }

    /**
     * Copies the list and replaces the notes of identity on a new thread.
     */
    public void saveNotesAsync(List<Note> notes, String identity){
        new Thread(() -> replaceNotes(new ArrayList<>(notes), identity)).start();
    }

    /**
     * Notes of the last logged user, newest date first.
     */
    public List<Note> getNotes(){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        return new Select().from(Note.class).where(Note_Table.user.eq(userId)).orderBy(Note_Table.date, false).queryList();
    }

    /**
     * One day's notes, from date to its end of day inclusive, in no set order.
     */
    public List<Note> getNotesFrom(Date date){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());

        Where query = new Select().from(Note.class).where(Note_Table.user.eq(userId));
        final Between<Date> rangeCondition = Note_Table.date.between(date);
        rangeCondition.and(DateUtils2.endOfDay(date));
        return query.and(rangeCondition).queryList();
    }

    //Periods ======================================================================================

    public void replacePeriods(List<Period> periods, String identity){
        // Deletes every period of identity and saves the new list in one transaction on the
        // calling thread.
        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            SQLite.delete().from(Period.class).where(Period_Table.user.eq(identity)).execute();

            for(Period period : periods){
                period.setUser(identity);
                period.save();
            }
        });
    }

    /**
     * Periods of the last logged user ordered by position ascending.
     */
    public List<Period> getPeriods(){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        return new Select().from(Period.class).where(Period_Table.user.eq(userId)).orderBy(Period_Table.position, true).queryList();
    }

    //Subjects =====================================================================================

    public void replaceSubjects(List<Subject> subjects, String identity){
        // Deletes every subject of identity and saves the new list in one transaction on the
        // calling thread.
        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            SQLite.delete().from(Subject.class).where(Subject_Table.user.eq(identity)).execute();

            for(Subject subject : subjects){
                subject.setUser(identity);
                subject.save();
            }
        });
    }

    /**
     * Subjects of the last logged user ordered by their order column ascending.
     */
    public List<Subject> getSubjects(){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        return new Select().from(Subject.class).where(Subject_Table.user.eq(userId)).orderBy(Subject_Table.order, true).queryList();
    }

    //Cards ========================================================================================

    public Card getCard(){
        // Looks the card up by its id column against the user's inner code, whereas removeCard
        // matches the identity column.
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        return new Select().from(Card.class).where(Card_Table.id.eq(userId)).querySingle();
    }

    /**
     * A single delete outside any transaction, removing every card with that identity.
     */
    public void removeCard(String identity){
        SQLite.delete().from(Card.class).where(Card_Table.identity.eq(identity)).execute();
    }

    //Meetings =====================================================================

    public void replaceMeetings(Collection<MTeacher> teachers, String identity, Date begin, Date end){
        // Deletes Meeting rows of identity whose from time lies in the range inclusive, then saves
        // each MTeacher tagged with identity; MTeacher rows are not deleted here.
        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            Where query = SQLite.delete().from(Meeting.class).where(Meeting_Table.user.eq(identity));
            Between<Date> rangeCondition = Meeting_Table.from.between(begin);
            rangeCondition.and(end);
            query.and(rangeCondition).execute();

            for(MTeacher teacher : teachers){
                teacher.setUser(identity);
                teacher.save();
            }
        });
    }

    /**
     * The collection is passed to the worker as is, without a copy.
     */
    public void saveMeetingsAsync(Collection<MTeacher> teachers, String identity, Date begin, Date end){
        new Thread(() -> replaceMeetings(teachers, identity, begin, end)).start();
    }

    /**
     * Meeting teachers of the last logged user ordered by teacherName.
     */
    public List<MTeacher> getMeetingTeachers(){
        String userId = CodeUtils.getInnerCode(getLastLoggedUser().getIdentity());
        Where query = new Select().from(MTeacher.class).where(MTeacher_Table.user.eq(userId));
        return query.orderBy(OrderBy.fromProperty(MTeacher_Table.teacherName)).queryList();
    }

    //Diary ========================================================================================

    public List<MyTeacher> getMyTeachers(String user){
        // A null user selects rows whose user is NULL rather than matching nothing; results sort
        // by lastName ascending.
        return new Select()
                .from(MyTeacher.class)
                .where(user != null ? MyTeacher_Table.user.is(user) : MyTeacher_Table.user.isNull())
                .orderBy(MyTeacher_Table.lastName, true)
                .queryList();
    }

    /**
     * A null user selects rows whose user is NULL rather than matching nothing.
     */
    public List<Friend> getFriends(String user){
        return new Select()
                .from(Friend.class)
                .where(user != null ? Friend_Table.user.is(user) : Friend_Table.user.isNull())
                .queryList();
    }

    //Plus =========================================================================================

    public List<Plus> getPlus(Date date){
        // Uses the raw identity, not its inner code; without a logged user it returns rows whose
        // user is NULL. Rows fall between the start and end of the day of date, ordered by type.
        final User user = getLastLoggedUser();
        final Where find = new Select()
            .from(Plus.class)
            .where(user != null ? Plus_Table.user.is(user.getIdentity()) : Plus_Table.user.isNull());

        find.and(Plus_Table.date.between(DateUtils2.startOfDay(date)).and(DateUtils2.endOfDay(date)));
        find.orderBy(OrderBy.fromProperty(Plus_Table.type));

        return find.queryList();
    }

    //Overall Meetings =============================================================================

    public void replaceOverallTalks(List<OverallTalk> overallTalks){
        // Uses the raw identity of the last logged user, the same value getOverallTalks filters
        // on, and needs a stored user.
        String userId = getLastLoggedUser().getIdentity();

        FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
            SQLite.delete().from(OverallTalk.class).where(OverallTalk_Table.user.is(userId)).execute();

            // Booking infos are matched by their talk's user column, so they are cleared together
            // with the talks in the same transaction.
            SQLite.delete().from(OverallBookingInfo.class).where(OverallBookingInfo_Table.mOverallTalk_user.is(userId)).execute();

            for(OverallTalk overallTalk : overallTalks){
                overallTalk.setUser(userId);
                overallTalk.save();
            }
        });
    }

    /**
     * Overall talks of the raw identity of the last logged user, latest overallTalkDate first.
     */
    public List<OverallTalk> getOverallTalks(){
        String userId = getLastLoggedUser().getIdentity();
        return SQLite.select()
                .from(OverallTalk.class)
                .where(OverallTalk_Table.user.is(userId))
                .orderBy(OverallTalk_Table.overallTalkDate, false)
                .queryList();
    }

    //Contents Diary ===============================================================================

    public List<ContentsDiary> getContentsDiary(Date date, Context context) {
        // Chooses the register: the last logged user's school code mapped by AppPreferences, null
        // when that user has no card, and INALPI when no user is stored. A null register, from
        // here or from AppPreferences, makes the method return null rather than an empty list.
        RegisterType loggedRegister;
        if(hasUser()){
            final Card card = getLastLoggedUser().getCard();
            if(card != null){

                String schoolCode = card.getSchoolCode();
                final AppPreferences preferences = AppPreferences.create(context);
                loggedRegister = preferences.getRegisterType(schoolCode);
            } else {
                loggedRegister = null;
            }
        } else {
            loggedRegister = RegisterType.INALPI;
        }

        if(loggedRegister == null) return null;

        final int loggedRegisterCode = loggedRegister.getCode();
        // An item is live on the day when inizio is at or before its start and fine at or after
        // it; it must also be placed Home bottom, not be Video, and belong to this register.
        Where query = SQLite.select()
                .from(ContentsDiary.class)
                .where(ContentsDiary_Table.inizio.lessThanOrEq(DateUtils2.startOfDay(date)));
        query.and(ContentsDiary_Table.fine.greaterThanOrEq(DateUtils2.startOfDay(date)));
        query.and(ContentsDiary_Table.posizione.eq("Home bottom"));
        query.and(ContentsDiary_Table.tipo.notEq("Video"));
        query.and(ContentsDiary_Table.diario.is(loggedRegisterCode));
        // The item also needs visibile_prima_inizio set to 1 or an inizio already past. Example:
        // asking for tomorrow, an item whose inizio is tomorrow's start lies after now, so it
        // shows only when visibile_prima_inizio is 1.
        OperatorGroup groupCondition = OperatorGroup.clause().and(ContentsDiary_Table.visibile_prima_inizio.is(1)).or(ContentsDiary_Table.inizio.lessThanOrEq(new Date()));
        query.and(groupCondition);
        query.orderBy(ContentsDiary_Table.inizio.desc());

        return query.queryList();
    }

    /**
     * Chooses the register from the last logged user's card, or INALPI when no user is stored, and
     * returns null when AppPreferences yields none.
     */
    public List<ContentsDiary> getVideoContentsDiary(Context context){
        RegisterType loggedRegister;
        if(hasUser()){
            String schoolCode = getLastLoggedUser().getCard().getSchoolCode();
            final AppPreferences preferences = AppPreferences.create(context);
            loggedRegister = preferences.getRegisterType(schoolCode);
        } else {
            loggedRegister = RegisterType.INALPI;
        }

        if(loggedRegister == null) return null;

        final int loggedRegisterCode = loggedRegister.getCode();
        // No date or position filter: every item of this register whose tipo is not Video, newest
        // inizio first.
        Where query = SQLite.select()
                .from(ContentsDiary.class)
                .orderBy(ContentsDiary_Table.inizio.desc());
        query.and(ContentsDiary_Table.tipo.notEq("Video"));
        query.and(ContentsDiary_Table.diario.is(loggedRegisterCode));
        return query.queryList();
    }

    /**
     * Same register choice, filters and visibility rule as getContentsDiary, but for items placed
     * Home top.
     */
    public List<ContentsDiary> getTopContentsDiary(Date date, Context context){
        RegisterType loggedRegister;
        if(hasUser()){
            Card card = getLastLoggedUser().getCard();
            if(card != null){
                final String schoolCode = card.getSchoolCode();
                loggedRegister = AppPreferences.create(context).getRegisterType(schoolCode);
            } else {
                loggedRegister = null;
            }
        } else {
            loggedRegister = RegisterType.INALPI;
        }

        if(loggedRegister == null) return null;

        final int loggedRegisterCode = loggedRegister.getCode();
        Where query = SQLite.select()
                .from(ContentsDiary.class)
                .where(ContentsDiary_Table.inizio.lessThanOrEq(DateUtils2.startOfDay(date)));
        query.and(ContentsDiary_Table.fine.greaterThanOrEq(DateUtils2.startOfDay(date)));
        query.and(ContentsDiary_Table.posizione.eq("Home top"));
        query.and(ContentsDiary_Table.tipo.notEq("Video"));
        query.and(ContentsDiary_Table.diario.is(loggedRegisterCode));
        OperatorGroup groupCondition = OperatorGroup.clause().and(ContentsDiary_Table.visibile_prima_inizio.is(1)).or(ContentsDiary_Table.inizio.lessThanOrEq(new Date()));
        query.and(groupCondition);
        query.orderBy(ContentsDiary_Table.inizio.desc());

        return query.queryList();
    }

    /**
     * Returns at most three items, in p1, p2, p3 order, each the newest by inizio for its position
     * in this register; a position with no item is skipped. Example: if only p2 has items, the
     * list holds one. Returns null when no register is found.
     */
    public List<ContentsDiary> getContentsDiaryByPositions(String p1, String p2, String p3, Context context){
        final List<ContentsDiary> positions = new ArrayList<>();

        RegisterType loggedRegister;
        if(hasUser()){
            String schoolCode = getLastLoggedUser().getCard().getSchoolCode();
            loggedRegister = AppPreferences.create(context).getRegisterType(schoolCode);
        } else {
            loggedRegister = RegisterType.INALPI;
        }

        if(loggedRegister == null) return null;
        final int loggedRegisterCode = loggedRegister.getCode();

        Where query = SQLite.select()
                .from(ContentsDiary.class)
                .where(ContentsDiary_Table.posizione.is(p1));
        query.and(ContentsDiary_Table.tipo.notEq("Video"));
        query.and(ContentsDiary_Table.diario.is(loggedRegisterCode));
        query.orderBy(ContentsDiary_Table.inizio.desc());
        // querySingle gives the first row of the ordered query, which is the item with the latest
        // inizio.
        final ContentsDiary p1Diary = (ContentsDiary) query.querySingle();

        query = SQLite.select()
                .from(ContentsDiary.class)
                .where(ContentsDiary_Table.posizione.is(p2));
        query.and(ContentsDiary_Table.tipo.notEq("Video"));
        query.and(ContentsDiary_Table.diario.is(loggedRegisterCode));
        query.orderBy(ContentsDiary_Table.inizio.desc());
        final ContentsDiary p2Diary = (ContentsDiary) query.querySingle();

        query = SQLite.select()
                .from(ContentsDiary.class)
                .where(ContentsDiary_Table.posizione.is(p3));
        query.and(ContentsDiary_Table.tipo.notEq("Video"));
        query.and(ContentsDiary_Table.diario.is(loggedRegisterCode));
        query.orderBy(ContentsDiary_Table.inizio.desc());
        final ContentsDiary p3Diary = (ContentsDiary) query.querySingle();

        if(p1Diary != null) positions.add(p1Diary);
        if(p2Diary != null) positions.add(p2Diary);
        if(p3Diary != null) positions.add(p3Diary);

        return positions;
    }

    /**
     * Resolves the register on the calling thread; when none is found it returns without saving
     * and without running saved.
     */
    public void saveContentsDiaryAsync(List<ContentsDiary> diaries, Context context, Runnable saved) {
        RegisterType loggedRegister;
        if(hasUser()){
            String schoolCode = getLastLoggedUser().getCard().getSchoolCode();
            loggedRegister = AppPreferences.create(context).getRegisterType(schoolCode);
        } else {
            loggedRegister = RegisterType.INALPI;
        }

        if(loggedRegister == null) return;
        final int loggedRegisterCode = loggedRegister.getCode();

        new Thread(() -> {
            FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
                // Deletes every ContentsDiary row, for all registers, before saving the new ones
                // stamped with this register's code, all in one transaction.
                SQLite.delete().from(ContentsDiary.class).execute();

                for(ContentsDiary contentsDiary : diaries){
                    contentsDiary.setDiario(loggedRegisterCode);
                    contentsDiary.save();
                }
            });
            // Runs on the main thread once the rows are stored, so what follows reads them.
            new Handler(Looper.getMainLooper()).post(saved);
        }).start();
    }

    //Events =======================================================================================
    public List<Event> getEvents(Calendar begin, Calendar end, String user){
        // Events wholly inside the window: startTime at or after begin and endTime at or before
        // end, for the given user; an event crossing either edge is left out.
        final Where query = SQLite.select().from(Event.class).where(Event_Table.startTime.greaterThanOrEq(begin.getTime()));
        query.and(Event_Table.endTime.lessThanOrEq(end.getTime()));
        query.and(Event_Table.user.is(user));
        return query.queryList();
    }

    //Virtual Class Planner =======================================================================================

    public List<VirtualClassPlanner> getVirtualClassPlanners(Date timestamp){
        // Returns null without a logged user; otherwise the planners of its raw identity that
        // begin and end within the day of timestamp.
        final User user = getLastLoggedUser();
        if(user != null){
            final String userId = user.getIdentity();
            final Where query = SQLite.select()
                    .from(VirtualClassPlanner.class)
                    .where(VirtualClassPlanner_Table.userId.is(userId));
            query.and(VirtualClassPlanner_Table.evtDatetimeBegin.greaterThanOrEq(DateUtils2.startOfDay(timestamp)));
            query.and(VirtualClassPlanner_Table.evtDatetimeEnd.lessThanOrEq(DateUtils2.endOfDay(timestamp)));
            return query.queryList();
        }
        return null;
    }

    /**
     * Reads the user on the calling thread and does nothing when none is stored; the worker then
     * deletes that user's planners and saves the list, which is not copied.
     */
    public void saveVirtualClassPlannersAsync(List<VirtualClassPlanner> vcps) {
        final User user = getLastLoggedUser();
        if(user != null) {
            final String userId = user.getIdentity();
            new Thread(() -> FlowManager.getDatabase(StudentDataStore.class).executeTransaction(dbWrapper -> {
                SQLite.delete().from(VirtualClassPlanner.class).where(VirtualClassPlanner_Table.userId.is(userId)).execute();

                for(VirtualClassPlanner vcp : vcps){
                    vcp.setUserId(userId);
                    vcp.save();
                }
            })).start();
        }
    }
}
