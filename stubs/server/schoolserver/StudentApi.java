/*
 * Part of the stand-in for the school register server (see SchoolServer): the student register
 * endpoints, the school diary (gek) endpoints, push-token registration and the QR justification
 * upload, all answered from the data file's state.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;
import java.util.function.Predicate;

import static schoolserver.SchoolServer.Fail;
import static schoolserver.SchoolServer.Req;
import static schoolserver.SchoolServer.Resp;
import static schoolserver.SchoolServer.arr;
import static schoolserver.SchoolServer.bool;
import static schoolserver.SchoolServer.bytes;
import static schoolserver.SchoolServer.day;
import static schoolserver.SchoolServer.inner;
import static schoolserver.SchoolServer.num;
import static schoolserver.SchoolServer.obj;
import static schoolserver.SchoolServer.str;

final class StudentApi {

    private final SchoolServer s;

    StudentApi(SchoolServer s) {
        this.s = s;
    }

    void register() {
        String st = "rest/v1/students/{sid}/";
        s.route("GET", st + "_options", true, r -> wrap("options", orEmpty(obj(student(r), "options"))));
        s.route("GET", st + "card", true, r -> {
            JsonObject card = obj(student(r), "card");
            if (card == null) throw new Fail(404, "no card");
            return wrap("card", card);
        });
        s.route("GET", st + "cards", true, r -> {
            JsonArray cards = new JsonArray();
            for (JsonElement a : arr(s.data, "accounts"))
                if (s.account(r).equals(str(a, "uid")))
                    for (JsonElement id : arr(a, "identities")) {
                        JsonObject student = s.studentByInner(inner(id.getAsString()));
                        JsonObject card = obj(student, "card");
                        if (card != null && !cards.contains(card)) cards.add(card);
                    }
            return wrap("cards", cards);
        });
        s.route("GET", st + "calendar/all", true, r -> wrap("calendar", arr(student(r), "calendar")));
        s.route("GET", st + "subjects", true, r -> wrap("subjects", arr(student(r), "subjects")));
        s.route("GET", st + "periods", true, r -> wrap("periods", arr(student(r), "periods")));
        s.route("GET", st + "grades2", true, r -> wrap("grades", arr(student(r), "grades")));
        s.route("GET", st + "notes/all", true, r -> Resp.json(orEmpty(obj(student(r), "notes"))));
        s.route("POST", st + "notes/{type}/read/{id}", true, r -> {
            JsonObject note = find(arr(orEmpty(obj(student(r), "notes")), r.p("type")), "evtId", r.p("id"));
            note.addProperty("readStatus", true);
            JsonObject event = note.deepCopy();
            event.addProperty("evtCode", r.p("type"));
            return wrap("event", event);
        });
        s.route("GET", st + "absences/details", true, r -> wrap("events", arr(student(r), "absences")));
        s.route("GET", st + "absences/details/{from}", true, r ->
                wrap("events", filter(arr(student(r), "absences"), a -> day(str(a, "evtDate")).compareTo(day(r.p("from"))) >= 0)));
        s.route("GET", st + "absences/details/{from}/{to}", true, r ->
                wrap("events", filter(arr(student(r), "absences"), a -> within(str(a, "evtDate"), r))));
        s.route("GET", st + "agenda/{code}/{from}/{to}", true, r -> wrap("agenda", filter(arr(student(r), "agenda"), a -> {
            String begin = day(str(a, "evtDatetimeBegin")), end = str(a, "evtDatetimeEnd") != null ? day(str(a, "evtDatetimeEnd")) : begin;
            boolean code = r.p("code").equals("all") || r.p("code").equals(str(a, "evtCode"));
            return code && begin.compareTo(day(r.p("to"))) <= 0 && end.compareTo(day(r.p("from"))) >= 0;
        })));
        s.route("GET", st + "lessons/today", true, r ->
                wrap("lessons", filter(arr(student(r), "lessons"), l -> s.today().equals(day(str(l, "evtDate"))))));
        s.route("GET", st + "lessons/{day}", true, r ->
                wrap("lessons", filter(arr(student(r), "lessons"), l -> day(r.p("day")).equals(day(str(l, "evtDate"))))));
        s.route("GET", st + "lessons/{from}/{to}", true, r ->
                wrap("lessons", filter(arr(student(r), "lessons"), l -> within(str(l, "evtDate"), r))));
        s.route("GET", st + "virtualclasses/agenda/{day}", true, r -> wrap("agenda",
                filter(arr(student(r), "virtualClasses"), v -> day(r.p("day")).equals(day(str(v, "evtDatetimeBegin"))))));

        s.route("GET", st + "noticeboard", true, r -> wrap("items", arr(student(r), "noticeboard")));
        s.route("POST", st + "noticeboard/read/{evt}/{pub}/101", true, this::noticeboardRead);
        s.route("GET", st + "noticeboard/attach/{evt}/{pub}/{n}", true, r -> {
            JsonObject attachment = find(arr(noticeboardItem(r), "attachments"), "attachNum", r.p("n"));
            return Resp.file(str(attachment, "fileName"), bytes(attachment));
        });

        s.route("GET", st + "didactics", true, r -> wrap("didacticts", arr(student(r), "didactics")));
        s.route("GET", st + "didactics/item/{id}", true, r -> {
            for (JsonElement teacher : arr(student(r), "didactics"))
                for (JsonElement folder : arr(teacher, "folders"))
                    for (JsonElement content : arr(folder, "contents"))
                        if (r.p("id").equals(str(content, "contentId"))) return didacticItem(content.getAsJsonObject());
            throw new Fail(404, "content not found");
        });

        s.route("POST", st + "documents", true, r -> {
            JsonObject o = new JsonObject();
            o.add("documents", arr(student(r), "documents"));
            JsonArray reports = new JsonArray();
            for (JsonElement report : arr(student(r), "schoolReports")) {
                JsonObject copy = report.getAsJsonObject().deepCopy();
                copy.addProperty("confirmLink", r.absolute(str(report, "confirmLink")));
                copy.addProperty("viewLink", r.absolute(str(report, "viewLink")));
                reports.add(copy);
            }
            o.add("schoolReports", reports);
            return Resp.json(o);
        });
        s.route("POST", st + "documents/check/{hash}", true, r -> {
            JsonObject document = find(arr(student(r), "documents"), "hash", r.p("hash")), status = new JsonObject();
            status.addProperty("available", !Boolean.FALSE.equals(bool(document, "_available")));
            return wrap("document", status);
        });
        s.route("POST", st + "documents/read/{hash}", true, r -> {
            JsonObject document = find(arr(student(r), "documents"), "hash", r.p("hash"));
            document.addProperty("_read", true);
            String name = str(document, "_fileName");
            return Resp.file(name != null ? name : str(document, "desc") + ".pdf", bytes(document));
        });

        s.route("GET", st + "homeworks", true, r -> wrap("items", arr(student(r), "homeworks")));
        s.route("POST", st + "homeworks/setTeacherMsgStatus/DC/{evt}", true, r -> {
            JsonObject homework = find(arr(student(r), "homeworks"), "evtId", r.p("evt"));
            homework.addProperty("newMessages", !Boolean.TRUE.equals(bool(r.json(), "messageRead")));
            return Resp.json(homework);
        });
        s.route("POST", st + "homeworks/insertStudentMsg/DC/{evt}", true, r -> {
            JsonObject homework = find(arr(student(r), "homeworks"), "evtId", r.p("evt"));
            String message = str(r.json(), "studentMsg");
            if (message == null || message.trim().isEmpty()) throw new Fail(400, "empty message");
            homework.addProperty("lastStudentMsg", message);
            return Resp.json(homework);
        });
        s.route("POST", st + "homeworks/uploadStudentFile/DC/{evt}", true, r -> {
            JsonObject homework = find(arr(student(r), "homeworks"), "evtId", r.p("evt"));
            JsonObject body = r.json(), upload = new JsonObject();
            if (str(body, "filename") == null || str(body, "file") == null) throw new Fail(400, "filename and file needed");
            upload.addProperty("filename", str(body, "filename"));
            upload.addProperty("_data", str(body, "file"));
            arr(homework, "_uploads").add(upload);
            homework.addProperty("homeworkDone", true);
            homework.addProperty("internalFileName", str(body, "filename"));
            return Resp.json(homework);
        });
        s.route("GET", st + "homeworks/downloadTeacherFile/{code}/{evt}", true, r -> {
            JsonObject homework = find(arr(student(r), "homeworks"), "evtId", r.p("evt"));
            if (!r.p("code").equals(str(homework, "evtCode"))) throw new Fail(404, "homework not found");
            JsonArray files = arr(homework, "teacherFiles");
            if (files.size() == 0) throw new Fail(404, "no teacher file");
            return Resp.file(str(files.get(0), "fileName"), bytes(files.get(0).getAsJsonObject()));
        });

        // The school diary service: public, like the app's calls made before any sign-in.
        s.route("GET", "gek/api/v1/{school}/{year}/checkSchool", false, r -> {
            JsonObject school = s.school(r.p("school")), o = new JsonObject();
            o.add("diaries", arr(school, "diaries"));
            o.addProperty("cvv", Boolean.TRUE.equals(bool(school, "cvv")));
            return Resp.json(o);
        });
        s.route("GET", "gek/api/v1/{school}/{year}/{role}/contents", false, r -> {
            JsonArray contents = new JsonArray();
            for (JsonElement c : filter(arr(s.school(r.p("school")), "contents"),
                    c -> !c.getAsJsonObject().has("_roles") || arr(c, "_roles").toString().contains("\"" + r.p("role") + "\""))) {
                // A content's picture is served by this server: its link becomes absolute.
                JsonObject copy = c.getAsJsonObject().deepCopy();
                copy.addProperty("immagine_generata", r.absolute("gek/api/v1/" + r.p("school") + "/contents/" + str(c, "id_contenuto") + "/image"));
                contents.add(copy);
            }
            return Resp.json(contents);
        });
        s.route("GET", "gek/api/v1/{school}/contents/{id}/image", false, r ->
                new Resp(200, "image/png", bytes(find(arr(s.school(r.p("school")), "contents"), "id_contenuto", r.p("id")))));
        s.route("PUT", "gek/api/v1/{school}/{year}/statistics/{type}/{id}", false, r -> {
            String type = r.p("type").toLowerCase();
            if (!type.equals("view") && !type.equals("click")) throw new Fail(400, "unknown statistic " + type);
            JsonObject content = find(arr(s.school(r.p("school")), "contents"), "id_contenuto", r.p("id"));
            JsonObject stats = obj(content, "_stats");
            if (stats == null) content.add("_stats", stats = new JsonObject());
            stats.addProperty(type, num(stats, type) + 1);
            return Resp.json(status("ok"));
        });

        s.route("POST", "sps/app/default/DevRegs.php", true, this::registerPushToken);
        s.route("POST", "tools/app/default/app_qrcode_token.php", true, this::qrJustification);
    }

    /** Read (no body), join/leave ("join" alone), reply ("text") or upload ("filename", "file"). */
    private Resp noticeboardRead(Req r) {
        JsonObject item = noticeboardItem(r), body = r.json(), reply = obj(item, "_reply");
        if (reply == null) {
            item.add("_reply", reply = new JsonObject());
            reply.addProperty("replJoin", false);
            reply.add("replText", com.google.gson.JsonNull.INSTANCE);
        }
        if (body.has("join") && !body.has("text") && !body.has("file")) {
            if (!Boolean.TRUE.equals(bool(item, "needJoin"))) throw new Fail(400, "this item asks for no join");
            reply.addProperty("replJoin", body.get("join").getAsBoolean());
        }
        if (body.has("text")) {
            if (!Boolean.TRUE.equals(bool(item, "needReply"))) throw new Fail(400, "this item asks for no reply");
            reply.addProperty("replText", str(body, "text"));
        }
        if (body.has("file")) {
            if (!Boolean.TRUE.equals(bool(item, "needFile"))) throw new Fail(400, "this item asks for no file");
            JsonObject upload = new JsonObject();
            upload.addProperty("filename", str(body, "filename"));
            upload.addProperty("_data", str(body, "file"));
            arr(item, "_uploads").add(upload);
        }
        item.addProperty("readStatus", true);
        JsonObject o = new JsonObject(), shown = new JsonObject();
        shown.addProperty("title", str(item, "cntTitle"));
        shown.addProperty("text", str(item, "_text") != null ? str(item, "_text") : "");
        o.add("item", shown);
        o.add("reply", reply);
        return Resp.json(o);
    }

    private JsonObject noticeboardItem(Req r) {
        for (JsonElement item : arr(student(r), "noticeboard"))
            if (r.p("evt").equals(str(item, "evtCode")) && r.p("pub").equals(str(item, "pubId"))) return item.getAsJsonObject();
        throw new Fail(404, "noticeboard item not found");
    }

    private Resp didacticItem(JsonObject content) {
        String type = String.valueOf(str(content, "objectType")).toLowerCase();
        if (type.equals("file")) {
            String name = str(content, "_fileName");
            return Resp.file(name != null ? name : str(content, "contentName"), bytes(content));
        }
        JsonObject item = new JsonObject();
        item.addProperty(type.equals("link") ? "link" : "text", str(content, type.equals("link") ? "_link" : "_text"));
        return wrap("item", item);
    }

    /** Form tt (type), ot (old token), nt (new token), ac (app code), bt (notification flags). */
    private Resp registerPushToken(Req r) {
        if (!"recToken".equals(r.query.get("a"))) throw new Fail(400, "unknown action");
        Map<String, String> form = r.form();
        String old = form.get("ot"), fresh = form.get("nt");
        if (old == null || old.isEmpty()) {
            JsonObject o = status("error");
            o.addProperty("error", "missing token");
            return Resp.json(o);
        }
        JsonArray registered = arr(s.data, "pushTokens");
        JsonObject entry = null;
        for (JsonElement e : registered)
            if (s.ident(r).equals(str(e, "ident")) && old.equals(str(e, "token"))) entry = e.getAsJsonObject();
        String which = entry == null ? "insert" : "update";
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("tokenId", registered.size() + 1);
            entry.addProperty("ident", s.ident(r));
            registered.add(entry);
        }
        entry.addProperty("type", form.get("tt"));
        entry.addProperty("token", fresh != null && !fresh.isEmpty() ? fresh : old);
        entry.addProperty("app", form.get("ac"));
        entry.addProperty("flags", form.get("bt"));
        JsonObject o = status("ok"), data = new JsonObject();
        o.addProperty("error", "");
        data.addProperty("case", which);
        data.addProperty("tokenId", num(entry, "tokenId"));
        o.add("data", data);
        return Resp.json(o);
    }

    /** The photo of a justification booklet page, named by the code its QR carries. */
    private Resp qrJustification(Req r) {
        if (!"aUPLIMG".equals(r.query.get("a"))) throw new Fail(400, "unknown action");
        byte[] image = r.part("file");
        String code = r.query.get("c"), err = null;
        JsonObject school = obj(s.data, "school"), justification = null;
        for (JsonElement j : school == null ? new JsonArray() : arr(school, "justifications"))
            if (code != null && code.equals(str(j, "code"))) justification = j.getAsJsonObject();
        if (image == null || image.length == 0) err = "#1001 immagine mancante";
        else if (justification == null) err = "#2404 codice non riconosciuto";
        else if (Boolean.TRUE.equals(bool(justification, "used"))) err = "#2001 codice già utilizzato";
        else if (!inner(str(justification, "ident")).equals(inner(s.ident(r)))) err = "#2020 il libretto non è dello studente";
        JsonObject o = new JsonObject();
        o.addProperty("status", err == null);
        o.addProperty("err", err == null ? "" : err);
        if (err != null) return Resp.json(o);
        justification.addProperty("used", true);
        justification.addProperty("_image", Base64.getEncoder().encodeToString(image));
        JsonObject student = s.studentByInner(inner(s.ident(r)));
        if (student != null && justification.has("evtId"))
            for (JsonElement absence : arr(student, "absences"))
                if (str(justification, "evtId").equals(str(absence, "evtId"))) absence.getAsJsonObject().addProperty("isJustified", true);
        return Resp.json(o);
    }

    /** Answers the links of school reports: confirmLink ({"status":true|false}) and viewLink (web page). */
    Resp link(Req r) {
        if (!r.method.equals("GET")) return null;
        JsonObject students = obj(s.data, "students");
        for (Map.Entry<String, JsonElement> e : (students != null ? students : new JsonObject()).entrySet())
            for (JsonElement report : arr(e.getValue(), "schoolReports")) {
                if (r.path.equals(linkPath(str(report, "confirmLink"))))
                    return Resp.json(status(!Boolean.FALSE.equals(bool(report, "_confirmed"))));
                if (r.path.equals(linkPath(str(report, "viewLink"))))
                    return s.page(r, SchoolServer.esc(str(report, "desc")), "<p>" + SchoolServer.esc(str(report, "_text")) + "</p>");
            }
        return null;
    }

    private static String linkPath(String link) {
        if (link == null) return null;
        String path = link.replaceFirst("^https?://[^/]*", "");
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    private JsonObject student(Req r) {
        JsonObject student = s.studentByInner(r.p("sid"));
        if (student == null) throw new Fail(404, "unknown student " + r.p("sid"));
        return student;
    }

    private static boolean within(String date, Req r) {
        String d = day(date);
        return d != null && d.compareTo(day(r.p("from"))) >= 0 && d.compareTo(day(r.p("to"))) <= 0;
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list)
            if (e.isJsonObject() && value.equals(str(e, key))) return e.getAsJsonObject();
        throw new Fail(404, key + " " + value + " not found");
    }

    private static JsonArray filter(JsonArray list, Predicate<JsonElement> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list)
            if (keep.test(e)) out.add(e);
        return out;
    }

    static Resp wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return Resp.json(o);
    }

    private static JsonObject orEmpty(JsonObject o) {
        return o != null ? o : new JsonObject();
    }

    private static JsonObject status(Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Boolean) o.addProperty("status", (Boolean) value);
        else o.addProperty("status", String.valueOf(value));
        return o;
    }
}
