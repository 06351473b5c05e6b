/*
 * Declares the Retrofit HTTP endpoints the app calls: student data under rest/v1/students, parent
 * meeting booking under rest/v1/parents, content checks and statistics under gek/api/v1, plus one
 * form post, one multipart upload and one free-URL fetch. Each method returns an unexecuted Call
 * that the caller runs synchronously or asynchronously. Path values are URL-encoded and
 * substituted into the relative URL, which resolves against the base URL. Many read calls take an
 * etag string sent as Z-If-None-Match. Streaming methods hand back the raw body without buffering
 * it in memory.
 */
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

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DiaryService {
    @GET("rest/v1/auth/ticket")
    Call<Ticket> getAuthTicket();

    @POST("rest/v1/students/{studentId}/documents")
    Call<List<IDocument>> getDocuments(@Path("studentId") String studentId);

    /**
     * Same path as downloadDidacticItem, but here the body is converted into an Attachment instead
     * of being streamed raw.
     */
    @GET("rest/v1/students/{studentId}/didactics/item/{contentId}")
    Call<Attachment> getDidacticAttachment(@Path("studentId") String StudentId, @Path("contentId") int contentId);

    @GET("rest/v1/parents/{studentId}/overalltalks/getframes/{overtalkId}/{teacherId}")
    Call<List<TimeFrame>> getOverallTalkFrames(@Path("studentId") String studentId, @Path("overtalkId") int overTalkId, @Path("teacherId") int teacherId);

    /**
     * Shares its path with bookTalkWithPhone. This variant sends an empty body, and the four
     * values go into the path as text; for example, teacherId 12 becomes the segment 12.
     */
    @POST("rest/v1/parents/{studentId}/talks/book/{teacherId}/{frameId}/{bitmask}")
    Call<ResponseBody> bookTalk(@Path("studentId") String studentId, @Path("teacherId") int teacherId, @Path("frameId") int frameId, @Path("bitmask") int bitmask);

    @POST("rest/v1/parents/{studentId}/overalltalks/book/{overtalkId}/{teacherId}/{evtFrameId}/{slot}")
    Call<OverallTalk> bookOverallTalk(@Path("studentId") String studentId, @Path("overtalkId") int overtalkId, @Path("teacherId") int teacherId,
                                   @Path("evtFrameId") int evtFrameId, @Path("slot") int slot);

    /**
     * Same URL as bookTalk, plus a PhoneNumber serialized as the request body by the configured
     * converter.
     */
    @POST("rest/v1/parents/{studentId}/talks/book/{teacherId}/{frameId}/{bitmask}")
    Call<ResponseBody> bookTalkWithPhone(@Path("studentId") String studentId, @Path("teacherId") int teacherId, @Path("frameId") int frameId, @Path("bitmask") int bitmask, @Body PhoneNumber phoneNumber);

    /**
     * DC is a fixed path segment, so only studentId and evtId vary. HomeworkFile is serialized as
     * the body.
     */
    @POST("rest/v1/students/{studentId}/homeworks/uploadStudentFile/DC/{evtId}")
    Call<ResponseBody> uploadHomeworkFile(@Path("studentId") String studentId, @Path("evtId") int evtId, @Body HomeworkFile fileRequest);

    /**
     * Uses the same fixed DC segment as the upload call. The ReadMessage body is serialized, and
     * the reply is parsed into a Homework.
     */
    @POST("rest/v1/students/{studentId}/homeworks/setTeacherMsgStatus/DC/{evtId}")
    Call<Homework> setHomeworkMessageRead(@Path("studentId") String studentId, @Path("evtId") int evtId, @Body ReadMessage message);

    @POST("rest/v1/students/{studentId}/homeworks/insertStudentMsg/DC/{evtId}")
    Call<Homework> insertHomeworkResponse(@Path("studentId") String studentId, @Path("evtId") int evtId, @Body StudentResponse response);

    /**
     * As with every Z-If-None-Match parameter here, a null token makes Retrofit leave the header
     * out entirely.
     */
    @GET("rest/v1/students/{studentId}/periods")
    Call<List<Period>> getPeriods(@Header("Z-If-None-Match") String token, @Path("studentId") String studentId);

    /**
     * The type string is placed in the path URL-encoded, and noteId is written as its decimal
     * text.
     */
    @POST("rest/v1/students/{studentId}/notes/{type}/read/{note}")
    Call<ResponseBody> markNoteRead(@Path("studentId") String studentId, @Path("type") String type, @Path("note") int noteId);

    @Streaming
    @GET("rest/v1/students/{studentId}/noticeboard/attach/{eventCode}/{pubId}/{numOfFile}")
    Call<ResponseBody> getNoticeboardAttachment(@Path("studentId") String id, @Path("eventCode") String evtCode, @Path("pubId") int pubId, @Path("numOfFile") int nbFile);

    /**
     * The trailing 101 is fixed in the path. markNoticeboardItemRead targets the same URL without
     * a request body.
     */
    @POST("rest/v1/students/{studentId}/noticeboard/read/{eventCode}/{pubId}/101")
    Call<BachecaResponse> markNoticeboardRead(@Path("studentId") String studentId, @Path("eventCode") String evtCode, @Path("pubId") int pubId, @Body BachecaRequest request);

    /**
     * The EventCode enum reaches the path through its string form, since Retrofit converts
     * non-String path values to text.
     */
    @GET("rest/v1/students/{studentId}/agenda/{eventCode}/{begin}/{end}")
    Call<List<Agenda>> getAgendaByEvent(@Header("Z-If-None-Match") String etagString, @Path("studentId") String studentId, @Path("eventCode") Agenda.EventCode eventCode, @Path("begin") String start, @Path("end") String end);

    @GET("rest/v1/students/{studentId}/lessons/{day}")
    Call<List<Lesson>> getLessonsByDay(@Header("Z-If-None-Match") String etagString, @Path("studentId") String studentId, @Path("day") String day);

    /**
     * With no leading slash, gek/api resolves under the base URL's path. getContents and
     * checkSchool start with a slash and resolve from the host root instead. The PUT carries an
     * empty body.
     */
    @PUT("gek/api/v1/{sede_codice}/{anno_scolastico}/statistics/{statistiche}/{id_contenuto}")
    Call<ResponseBody> postStatistics(@Path("sede_codice") String sede_codice, @Path("anno_scolastico") String anno_scolastico, @Path("statistiche") String statistiche, @Path("id_contenuto") int id_contenuto);

    /**
     * fc is appended as a query parameter after the path, and a null value omits it.
     */
    @GET("rest/v1/parents/{studentId}/talks/teachersframes2/{begin}/{end}")
    Call<List<MTeacher>> getTeacherFrames(@Path("studentId") String studentId, @Path("begin") String start, @Path("end") String end, @Query("fc") String fc);

    /**
     * Form-encoded POST: the five fields are sent as name=value pairs in the body, with bt written
     * as decimal text. The a=recToken action is already part of the relative URL.
     */
    @FormUrlEncoded
    @POST("sps/app/default/DevRegs.php?a=recToken")
    Call<TokenResponse> registerToken(@Field("tt") String tt, @Field("ot") String ot, @Field("nt") String nt, @Field("ac") String ac, @Field("bt") int bt);

    /**
     * Multipart upload with a fixed X-Requested-With header. The c value is appended after the
     * existing a= query parameter.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @Multipart
    @POST("tools/app/default/app_qrcode_token.php?a=aUPLIMG")
    Call<ResponseBody> sendQrCodeImage(@Query("c") String code, @Part MultipartBody.Part file);

    /**
     * The argument replaces the relative URL. An absolute URL is used as given, and a relative one
     * resolves against the base URL.
     */
    @GET
    Call<ResponseBody> fetchUrl(@Url String url);

    @Streaming
    @GET("rest/v1/students/{studentId}/didactics/item/{contentId}")
    Call<ResponseBody> downloadDidacticItem(@Path("studentId") String studentId, @Path("contentId") int contentId);

    /**
     * Path-only POST sent with an empty body; the reply is parsed into an OverallTalk.
     */
    @POST("rest/v1/parents/{studentId}/overalltalks/delete/{overtalkId}/{evtId}")
    Call<OverallTalk> deleteOverallTalk(@Path("studentId") String studentId, @Path("overtalkId") int overtalkId, @Path("evtId") int evtId);

    @GET("rest/v1/parents/{studentId}/overalltalks/list")
    Call<List<OverallTalk>> getOverallTalks(@Path("studentId") String studentId, @Query("fc") String fiscalCode);

    @Streaming
    @GET("rest/v1/students/{studentId}/homeworks/downloadTeacherFile/{evtCode}/{evtId}")
    Call<ResponseBody> downloadTeacherFile(@Path("studentId") String studentId, @Path("evtCode") String evtCode, @Path("evtId") int id);

    @GET("rest/v1/students/{studentId}/noticeboard")
    Call<List<Bacheca>> getNoticeboard(@Header("Z-If-None-Match") String etagString, @Path("studentId") String studentId, @Query("fc") String fiscalCode);

    /**
     * Range variant of getLessonsByDay. start and end are inserted as given, so they must already
     * be formatted the way the server's path expects.
     */
    @GET("rest/v1/students/{studentId}/lessons/{start}/{end}")
    Call<List<Lesson>> getLessonsBetween(@Header("Z-If-None-Match") String etagString, @Path("studentId") String studentId, @Path("start") String start, @Path("end") String end);

    @GET("rest/v1/students/{studentId}/_options")
    Call<Options> getOptions(@Path("studentId") String studentId);

    @POST("rest/v1/parents/{studentId}/talks/delete/{talkId}")
    Call<ResponseBody> deleteTalk(@Path("studentId") String studentId, @Path("talkId") int talkId);

    @GET("rest/v1/students/{studentId}/absences/details")
    Call<List<Absence>> getAbsences(@Header("Z-If-None-Match") String etagString, @Path("studentId") String studentId);

    @POST("rest/v1/students/{studentId}/noticeboard/read/{eventCode}/{pubId}/101")
    Call<BachecaResponse> markNoticeboardItemRead(@Path("studentId") String id, @Path("eventCode") String evtCode, @Path("pubId") int pubId);

    /**
     * Open-ended variant with only a begin segment. getAbsencesBetween adds an end, and
     * getAbsences takes neither.
     */
    @GET("rest/v1/students/{studentId}/absences/details/{begin}")
    Call<List<Absence>> getAbsencesFrom(@Header("Z-If-None-Match") String etagString, @Path("studentId") String studentId, @Path("begin") String start);

    @GET("rest/v1/students/{studentId}/absences/details/{begin}/{end}")
    Call<List<Absence>> getAbsencesBetween(@Header("Z-If-None-Match") String etagString, @Path("studentId") String id, @Path("begin") String start, @Path("end") String end);

    @GET("rest/v1/students/{studentId}/calendar/all")
    Call<List<Day>> getCalendar(@Header("Z-If-None-Match") String etagString, @Path("studentId") String studentId);

    /**
     * A null fiscalCode drops the fc query parameter, while the etag header follows the same null
     * rule.
     */
    @GET("rest/v1/students/{studentId}/grades2")
    Call<List<Grade>> getGrades(@Header("Z-If-None-Match") String etagString, @Path("studentId") String id, @Query("fc") String fiscalCode);

    @GET("rest/v1/students/{studentId}/agenda/all/{begin}/{end}")
    Call<List<Agenda>> getAgendaBetween(@Header("Z-If-None-Match") String etagString, @Path("studentId") String studentId, @Path("begin") String start, @Path("end") String end);

    @GET("rest/v1/students/{studentId}/card")
    Call<Card> getCard(@Header("Z-If-None-Match") String etagString, @Path("studentId") String studentId);

    /**
     * The trailing slash after all is kept in the request URL.
     */
    @GET("rest/v1/students/{studentId}/notes/all/")
    Call<List<Note>> getNotes(@Header("Z-If-None-Match") String etagString, @Path("studentId") String studentId, @Query("fc") String fiscalCode);

    @GET("rest/v1/students/{studentId}/cards")
    Call<List<Card>> getCards(@Header("Z-If-None-Match") String etagString, @Path("studentId") String studentId);

    /**
     * The leading slash makes this path absolute from the host root, dropping any path part of the
     * base URL.
     */
    @GET("/gek/api/v1/{CODICE_SCUOLA}/{ANNO_SCOLASTICO}/{target}/contents")
    Call<List<ContentsDiary>> getContents(@Path("CODICE_SCUOLA") String schoolId, @Path("ANNO_SCOLASTICO") String year, @Path("target") String target);

    @GET("rest/v1/students/{studentId}/subjects")
    Call<List<Subject>> getSubjects(@Header("Z-If-None-Match") String etagString, @Path("studentId") String studentId);

    @GET("rest/v1/students/{studentId}/virtualclasses/agenda/{date_start}")
    Call<List<VirtualClassPlanner>> getVirtualClassAgenda(@Path("studentId") String studentId, @Path("date_start") String dateStart);

    /**
     * The hash is URL-encoded into the path; markDocumentRead addresses a document with the same
     * kind of hash segment.
     */
    @POST("rest/v1/students/{studentId}/documents/check/{hash}")
    Call<Document.Status> checkDocument(@Path("studentId") String studentId, @Path("hash") String hash);

    @GET("/gek/api/v1/{CODICE_SCUOLA}/{ANNO_SCOLASTICO}/checkSchool")
    Call<Diary> checkSchool(@Path("CODICE_SCUOLA") String schoolName, @Path("ANNO_SCOLASTICO") String year);

    @POST("rest/v1/students/{studentId}/documents/read/{hash}")
    Call<ResponseBody> markDocumentRead(@Path("studentId") String studentId, @Path("hash") String hash);

    @GET("rest/v1/students/{studentId}/lessons/today")
    Call<List<Lesson>> getTodayLessons(@Header("Z-If-None-Match") String etagString, @Path("studentId") String studentId);

    @GET("rest/v1/students/{studentId}/homeworks")
    Call<List<Homework>> getHomeworks(@Path("studentId") String studentId, @Query("fc") String fiscalCode);

    /**
     * Although the path ends in didactics, the response is parsed as a list of Teacher.
     */
    @GET("rest/v1/students/{studentId}/didactics")
    Call<List<Teacher>> getDidactics(@Header("Z-If-None-Match") String etagString, @Path("studentId") String studentId);
}
