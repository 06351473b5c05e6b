package app.data.store;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.Event;
import eu.dalmelia.classevivastudente.models.students.ContentsDiary;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.students.Grade;
import eu.dalmelia.classevivastudente.models.students.students.Note;
import eu.dalmelia.classevivastudente.models.students.students.Options;
import eu.dalmelia.classevivastudente.misc.students.RequestTable;
import eu.dalmelia.classevivastudente.models.Event_Table;
import eu.dalmelia.classevivastudente.models.diary.FileReferenceDiary_Table;
import eu.dalmelia.classevivastudente.models.diary.Friend_Table;
import eu.dalmelia.classevivastudente.models.diary.MyTeacher_Table;
import eu.dalmelia.classevivastudente.models.jalvefen.Plus_Table;
import eu.dalmelia.classevivastudente.models.students.ContentsDiary_Table;
import eu.dalmelia.classevivastudente.models.students.FileReference_Table;
import eu.dalmelia.classevivastudente.models.students.User_Table;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallBookingInfo_Table;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk_Table;
import eu.dalmelia.classevivastudente.models.students.network.ChoiceResponse_Table;
import eu.dalmelia.classevivastudente.models.students.network.PlainResponse_Table;
import eu.dalmelia.classevivastudente.models.students.students.Absence_Table;
import eu.dalmelia.classevivastudente.models.students.students.Agenda_Table;
import eu.dalmelia.classevivastudente.models.students.students.Card_Table;
import eu.dalmelia.classevivastudente.models.students.students.Day_Table;
import eu.dalmelia.classevivastudente.models.students.students.Grade_Table;
import eu.dalmelia.classevivastudente.models.students.students.Lesson_Table;
import eu.dalmelia.classevivastudente.models.students.students.Note_Table;
import eu.dalmelia.classevivastudente.models.students.students.Options_Table;
import eu.dalmelia.classevivastudente.models.students.students.Period_Table;
import eu.dalmelia.classevivastudente.models.students.students.Subject_Table;
import eu.dalmelia.classevivastudente.models.students.students.Teacher_Table;
import eu.dalmelia.classevivastudente.models.students.students.VirtualClassPlanner_Table;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Attachment_Table;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaItem_Table;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaReply_Table;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca_Table;
import eu.dalmelia.classevivastudente.models.students.students.books.Book_Table;
import eu.dalmelia.classevivastudente.models.students.students.books.Course_Book_Table;
import eu.dalmelia.classevivastudente.models.students.students.books.Course_Table;
import eu.dalmelia.classevivastudente.models.students.students.didattica.Content_Table;
import eu.dalmelia.classevivastudente.models.students.students.didattica.Folder_Table;
import eu.dalmelia.classevivastudente.models.students.students.meetings.MSubject_Table;
import eu.dalmelia.classevivastudente.models.students.students.meetings.MTeacher_Table;
import eu.dalmelia.classevivastudente.models.students.students.meetings.Meeting_Table;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.Document_Table;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.SchoolReport_Table;

/**
 * Definition of the StudentDataStore database (the DBFlow annotation processor's output): its
 * name, its version, the adapter of every table and the migrations of StudentDataStore. Each
 * migration has its own version, in the order StudentDataStore declares them, so a file of version
 * n runs every migration above n when it is opened.
 */
public final class StudentDataStore_Database extends DatabaseDefinition {

    public StudentDataStore_Database(DatabaseHolder holder) {
        addModelAdapter(new Absence_Table(holder, this), holder);
        addModelAdapter(new Agenda_Table(holder, this), holder);
        addModelAdapter(new Attachment_Table(this), holder);
        addModelAdapter(new BachecaItem_Table(this), holder);
        addModelAdapter(new BachecaReply_Table(this), holder);
        addModelAdapter(new Bacheca_Table(holder, this), holder);
        addModelAdapter(new Book_Table(this), holder);
        addModelAdapter(new Card_Table(holder, this), holder);
        addModelAdapter(new ChoiceResponse_Table(holder, this), holder);
        addModelAdapter(new Content_Table(holder, this), holder);
        addModelAdapter(new ContentsDiary_Table(holder, this), holder);
        addModelAdapter(new Course_Book_Table(this), holder);
        addModelAdapter(new Course_Table(this), holder);
        addModelAdapter(new Day_Table(holder, this), holder);
        addModelAdapter(new Document_Table(this), holder);
        addModelAdapter(new Event_Table(holder, this), holder);
        addModelAdapter(new FileReferenceDiary_Table(this), holder);
        addModelAdapter(new FileReference_Table(this), holder);
        addModelAdapter(new Folder_Table(this), holder);
        addModelAdapter(new Friend_Table(this), holder);
        addModelAdapter(new Grade_Table(holder, this), holder);
        addModelAdapter(new Lesson_Table(holder, this), holder);
        addModelAdapter(new MSubject_Table(this), holder);
        addModelAdapter(new MTeacher_Table(this), holder);
        addModelAdapter(new Meeting_Table(holder, this), holder);
        addModelAdapter(new MyTeacher_Table(this), holder);
        addModelAdapter(new Note_Table(holder, this), holder);
        addModelAdapter(new Options_Table(holder, this), holder);
        addModelAdapter(new OverallBookingInfo_Table(this), holder);
        addModelAdapter(new OverallTalk_Table(this), holder);
        addModelAdapter(new Period_Table(holder, this), holder);
        addModelAdapter(new PlainResponse_Table(holder, this), holder);
        addModelAdapter(new Plus_Table(holder, this), holder);
        addModelAdapter(new RequestTable(holder, this), holder);
        addModelAdapter(new SchoolReport_Table(this), holder);
        addModelAdapter(new Subject_Table(this), holder);
        addModelAdapter(new Teacher_Table(this), holder);
        addModelAdapter(new User_Table(holder, this), holder);
        addModelAdapter(new VirtualClassPlanner_Table(holder, this), holder);

        addMigration(2, new StudentDataStore.UserMigration(User.class));
        addMigration(3, new StudentDataStore.UserLastLoginMigration(User.class));
        addMigration(4, new StudentDataStore.GradeComponentsMigration(Grade.class));
        addMigration(5, new StudentDataStore.GradeDefaultsMigration(Grade.class));
        addMigration(6, new StudentDataStore.StudentTableRecreate());
        addMigration(7, new StudentDataStore.OptionsMigration(Options.class));
        addMigration(8, new StudentDataStore.DropAllTablesMigration());
        addMigration(9, new StudentDataStore.StudentRecreateMigration());
        addMigration(10, new StudentDataStore.OptionsRecreateMigration());
        addMigration(11, new StudentDataStore.NoteMigration(Note.class));
        addMigration(12, new StudentDataStore.NoteEventMigration());
        addMigration(13, new StudentDataStore.OptionsColloquiumMigration(Options.class));
        addMigration(14, new StudentDataStore.OptionsFlagsMigration(Options.class));
        addMigration(15, new StudentDataStore.EventMigration(Event.class));
        addMigration(16, new StudentDataStore.FolderContentMigration());
        addMigration(17, new StudentDataStore.ContentsDiaryMigration(ContentsDiary.class));
        addMigration(18, new StudentDataStore.GradeMigration(Grade.class));
        addMigration(19, new StudentDataStore.GradeRecreateMigration());
        addMigration(20, new StudentDataStore.OptionsPagesMigration(Options.class));
        addMigration(21, new StudentDataStore.StudentMigration(StudentDataRequest.class));
        addMigration(22, new StudentDataStore.DropStudentTablesMigration());
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return StudentDataStore.class;
    }

    @Override
    public final String getDatabaseName() {
        return "StudentDataStore";
    }

    @Override
    public final int getDatabaseVersion() {
        return 22;
    }
}
