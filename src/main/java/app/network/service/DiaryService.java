package app.network.service;

import eu.dalmelia.classevivastudente.models.diary.Diary;
import eu.dalmelia.classevivastudente.models.students.ContentsDiary;
import eu.dalmelia.classevivastudente.models.students.TokenResponse;
import eu.dalmelia.classevivastudente.models.students.compiti.Homework;
import eu.dalmelia.classevivastudente.models.students.compiti.HomeworkFile;
import eu.dalmelia.classevivastudente.models.students.compiti.ReadMessage;
import eu.dalmelia.classevivastudente.models.students.compiti.StudentResponse;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk;
import eu.dalmelia.classevivastudente.models.students.general_meetings.TimeFrame;
import eu.dalmelia.classevivastudente.models.students.students.Absence;
import eu.dalmelia.classevivastudente.models.students.students.Agenda;
import eu.dalmelia.classevivastudente.models.students.students.Card;
import eu.dalmelia.classevivastudente.models.students.students.Day;
import eu.dalmelia.classevivastudente.models.students.students.Grade;
import eu.dalmelia.classevivastudente.models.students.students.Lesson;
import eu.dalmelia.classevivastudente.models.students.students.Note;
import eu.dalmelia.classevivastudente.models.students.students.Options;
import eu.dalmelia.classevivastudente.models.students.students.Period;
import eu.dalmelia.classevivastudente.models.students.students.Subject;
import eu.dalmelia.classevivastudente.models.students.students.Teacher;
import eu.dalmelia.classevivastudente.models.students.students.VirtualClassPlanner;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaRequest;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaResponse;
import eu.dalmelia.classevivastudente.models.students.students.didattica.Attachment;
import eu.dalmelia.classevivastudente.models.students.students.meetings.MTeacher;
import eu.dalmelia.classevivastudente.models.students.students.meetings.PhoneNumber;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.Document;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.IDocument;
import eu.dalmelia.loginlibrary.models.Ticket;

import java.util.List;

import l.d0;
import l.w;

import p.b;
import p.y.c_2;
import p.y.e_2;
import p.y.f_2;
import p.y.i_2;
import p.y.j_2;
import p.y.k_2;
import p.y.n_2;
import p.y.o_2;
import p.y.p_2;
import p.y.r;
import p.y.s;
import p.y.v;

public interface DiaryService {
    @f_2("rest/v1/auth/ticket")
    b<Ticket> getAuthTicket();

    @n_2("rest/v1/students/{studentId}/documents")
    b<List<IDocument>> getDocuments(@r("studentId") String studentId);

    @f_2("rest/v1/students/{studentId}/didactics/item/{contentId}")
    b<Attachment> getDidacticAttachment(@r("studentId") String StudentId, @r("contentId") int contentId);

    @f_2("rest/v1/parents/{studentId}/overalltalks/getframes/{overtalkId}/{teacherId}")
    b<List<TimeFrame>> getOverallTalkFrames(@r("studentId") String studentId, @r("overtalkId") int overTalkId, @r("teacherId") int teacherId);

    @n_2("rest/v1/parents/{studentId}/talks/book/{teacherId}/{frameId}/{bitmask}")
    b<d0> bookTalk(@r("studentId") String studentId, @r("teacherId") int teacherId, @r("frameId") int frameId, @r("bitmask") int bitmask);

    @n_2("rest/v1/parents/{studentId}/overalltalks/book/{overtalkId}/{teacherId}/{evtFrameId}/{slot}")
    b<OverallTalk> bookOverallTalk(@r("studentId") String studentId, @r("overtalkId") int overtalkId, @r("teacherId") int teacherId,
                                   @r("evtFrameId") int evtFrameId, @r("slot") int slot);

    @n_2("rest/v1/parents/{studentId}/talks/book/{teacherId}/{frameId}/{bitmask}")
    b<d0> bookTalkWithPhone(@r("studentId") String studentId, @r("teacherId") int teacherId, @r("frameId") int frameId, @r("bitmask") int bitmask, @p.y.a PhoneNumber phoneNumber);

    @n_2("rest/v1/students/{studentId}/homeworks/uploadStudentFile/DC/{evtId}")
    b<d0> uploadHomeworkFile(@r("studentId") String studentId, @r("evtId") int evtId, @p.y.a HomeworkFile fileRequest);

    @n_2("rest/v1/students/{studentId}/homeworks/setTeacherMsgStatus/DC/{evtId}")
    b<Homework> setHomeworkMessageRead(@r("studentId") String studentId, @r("evtId") int evtId, @p.y.a ReadMessage message);

    @n_2("rest/v1/students/{studentId}/homeworks/insertStudentMsg/DC/{evtId}")
    b<Homework> insertHomeworkResponse(@r("studentId") String studentId, @r("evtId") int evtId, @p.y.a StudentResponse response);

    /**
     * Methods like this take the Z-If-None-Match value as their first argument, always before
     * studentId.
     */
    @f_2("rest/v1/students/{studentId}/periods")
    b<List<Period>> getPeriods(@i_2("Z-If-None-Match") String token, @r("studentId") String studentId);

    @n_2("rest/v1/students/{studentId}/notes/{type}/read/{note}")
    b<d0> markNoteRead(@r("studentId") String studentId, @r("type") String type, @r("note") int noteId);

    @v
    @f_2("rest/v1/students/{studentId}/noticeboard/attach/{eventCode}/{pubId}/{numOfFile}")
    b<d0> getNoticeboardAttachment(@r("studentId") String id, @r("eventCode") String evtCode, @r("pubId") int pubId, @r("numOfFile") int nbFile);

    @n_2("rest/v1/students/{studentId}/noticeboard/read/{eventCode}/{pubId}/101")
    b<BachecaResponse> markNoticeboardRead(@r("studentId") String studentId, @r("eventCode") String evtCode, @r("pubId") int pubId, @p.y.a BachecaRequest request);

    /**
     * eventCode is typed as Agenda.EventCode rather than String, so callers are limited to that
     * type's values.
     */
    @f_2("rest/v1/students/{studentId}/agenda/{eventCode}/{begin}/{end}")
    b<List<Agenda>> getAgendaByEvent(@i_2("Z-If-None-Match") String etagString, @r("studentId") String studentId, @r("eventCode") Agenda.EventCode eventCode, @r("begin") String start, @r("end") String end);

    @f_2("rest/v1/students/{studentId}/lessons/{day}")
    b<List<Lesson>> getLessonsByDay(@i_2("Z-If-None-Match") String etagString, @r("studentId") String studentId, @r("day") String day);

    /**
     * This gek path has no leading slash, unlike getContents and checkSchool; keep each form as it
     * stands.
     */
    @o_2("gek/api/v1/{sede_codice}/{anno_scolastico}/statistics/{statistiche}/{id_contenuto}")
    b<d0> postStatistics(@r("sede_codice") String sede_codice, @r("anno_scolastico") String anno_scolastico, @r("statistiche") String statistiche, @r("id_contenuto") int id_contenuto);

    @f_2("rest/v1/parents/{studentId}/talks/teachersframes2/{begin}/{end}")
    b<List<MTeacher>> getTeacherFrames(@r("studentId") String studentId, @r("begin") String start, @r("end") String end, @s("fc") String fc);

    @e_2
    @n_2("sps/app/default/DevRegs.php?a=recToken")
    b<TokenResponse> registerToken(@c_2("tt") String tt, @c_2("ot") String ot, @c_2("nt") String nt, @c_2("ac") String ac, @c_2("bt") int bt);

    /**
     * Every call carries the literal X-Requested-With line; a=aUPLIMG is fixed in the path, while
     * c and the file vary.
     */
    @j_2({"X-Requested-With: XMLHttpRequest"})
    @k_2
    @n_2("tools/app/default/app_qrcode_token.php?a=aUPLIMG")
    b<d0> sendQrCodeImage(@s("c") String code, @p_2 w.b file);

    /**
     * The annotation holds no path, so the url argument supplies the whole target.
     */
    @f_2
    b<d0> fetchUrl(@p.y.w String url);

    @v
    @f_2("rest/v1/students/{studentId}/didactics/item/{contentId}")
    b<d0> downloadDidacticItem(@r("studentId") String studentId, @r("contentId") int contentId);

    @n_2("rest/v1/parents/{studentId}/overalltalks/delete/{overtalkId}/{evtId}")
    b<OverallTalk> deleteOverallTalk(@r("studentId") String studentId, @r("overtalkId") int overtalkId, @r("evtId") int evtId);

    @f_2("rest/v1/parents/{studentId}/overalltalks/list")
    b<List<OverallTalk>> getOverallTalks(@r("studentId") String studentId, @s("fc") String fiscalCode);

    @v
    @f_2("rest/v1/students/{studentId}/homeworks/downloadTeacherFile/{evtCode}/{evtId}")
    b<d0> downloadTeacherFile(@r("studentId") String studentId, @r("evtCode") String evtCode, @r("evtId") int id);

    @f_2("rest/v1/students/{studentId}/noticeboard")
    b<List<Bacheca>> getNoticeboard(@i_2("Z-If-None-Match") String etagString, @r("studentId") String studentId, @s("fc") String fiscalCode);

    @f_2("rest/v1/students/{studentId}/lessons/{start}/{end}")
    b<List<Lesson>> getLessonsBetween(@i_2("Z-If-None-Match") String etagString, @r("studentId") String studentId, @r("start") String start, @r("end") String end);

    @f_2("rest/v1/students/{studentId}/_options")
    b<Options> getOptions(@r("studentId") String studentId);

    @n_2("rest/v1/parents/{studentId}/talks/delete/{talkId}")
    b<d0> deleteTalk(@r("studentId") String studentId, @r("talkId") int talkId);

    @f_2("rest/v1/students/{studentId}/absences/details")
    b<List<Absence>> getAbsences(@i_2("Z-If-None-Match") String etagString, @r("studentId") String studentId);

    @n_2("rest/v1/students/{studentId}/noticeboard/read/{eventCode}/{pubId}/101")
    b<BachecaResponse> markNoticeboardItemRead(@r("studentId") String id, @r("eventCode") String evtCode, @r("pubId") int pubId);

    /**
     * The absence calls differ only in path depth: no date, begin only, or begin and end.
     */
    @f_2("rest/v1/students/{studentId}/absences/details/{begin}")
    b<List<Absence>> getAbsencesFrom(@i_2("Z-If-None-Match") String etagString, @r("studentId") String studentId, @r("begin") String start);

    @f_2("rest/v1/students/{studentId}/absences/details/{begin}/{end}")
    b<List<Absence>> getAbsencesBetween(@i_2("Z-If-None-Match") String etagString, @r("studentId") String id, @r("begin") String start, @r("end") String end);

    @f_2("rest/v1/students/{studentId}/calendar/all")
    b<List<Day>> getCalendar(@i_2("Z-If-None-Match") String etagString, @r("studentId") String studentId);

    @f_2("rest/v1/students/{studentId}/grades2")
    b<List<Grade>> getGrades(@i_2("Z-If-None-Match") String etagString, @r("studentId") String id, @s("fc") String fiscalCode);

    @f_2("rest/v1/students/{studentId}/agenda/all/{begin}/{end}")
    b<List<Agenda>> getAgendaBetween(@i_2("Z-If-None-Match") String etagString, @r("studentId") String studentId, @r("begin") String start, @r("end") String end);

    @f_2("rest/v1/students/{studentId}/card")
    b<Card> getCard(@i_2("Z-If-None-Match") String etagString, @r("studentId") String studentId);

    /**
     * The trailing slash after all is part of the template and must stay.
     */
    @f_2("rest/v1/students/{studentId}/notes/all/")
    b<List<Note>> getNotes(@i_2("Z-If-None-Match") String etagString, @r("studentId") String studentId, @s("fc") String fiscalCode);

    @f_2("rest/v1/students/{studentId}/cards")
    b<List<Card>> getCards(@i_2("Z-If-None-Match") String etagString, @r("studentId") String studentId);

    @f_2("/gek/api/v1/{CODICE_SCUOLA}/{ANNO_SCOLASTICO}/{target}/contents")
    b<List<ContentsDiary>> getContents(@r("CODICE_SCUOLA") String schoolId, @r("ANNO_SCOLASTICO") String year, @r("target") String target);

    @f_2("rest/v1/students/{studentId}/subjects")
    b<List<Subject>> getSubjects(@i_2("Z-If-None-Match") String etagString, @r("studentId") String studentId);

    @f_2("rest/v1/students/{studentId}/virtualclasses/agenda/{date_start}")
    b<List<VirtualClassPlanner>> getVirtualClassAgenda(@r("studentId") String studentId, @r("date_start") String dateStart);

    @n_2("rest/v1/students/{studentId}/documents/check/{hash}")
    b<Document.Status> checkDocument(@r("studentId") String studentId, @r("hash") String hash);

    @f_2("/gek/api/v1/{CODICE_SCUOLA}/{ANNO_SCOLASTICO}/checkSchool")
    b<Diary> checkSchool(@r("CODICE_SCUOLA") String schoolName, @r("ANNO_SCOLASTICO") String year);

    @n_2("rest/v1/students/{studentId}/documents/read/{hash}")
    b<d0> markDocumentRead(@r("studentId") String studentId, @r("hash") String hash);

    @f_2("rest/v1/students/{studentId}/lessons/today")
    b<List<Lesson>> getTodayLessons(@i_2("Z-If-None-Match") String etagString, @r("studentId") String studentId);

    @f_2("rest/v1/students/{studentId}/homeworks")
    b<List<Homework>> getHomeworks(@r("studentId") String studentId, @s("fc") String fiscalCode);

    @f_2("rest/v1/students/{studentId}/didactics")
    b<List<Teacher>> getDidactics(@i_2("Z-If-None-Match") String etagString, @r("studentId") String studentId);
}
