/*
 * Stand-in for the school register server (its REST API, its sign-in and its web pages). The real
 * service can't be had, so this small replacement answers every endpoint the app calls
 * (DiaryService, LoginApi, the web pages its WebView opens through a ticket) from a state loaded
 * out of a JSON data file the caller names (see stubs/school-data.json). The sign-in part is a plain
 * stand-in too: accounts, passwords and identities come from that file, no identity service.
 *
 * Keys starting with "_" in the data file are kept by the server (file bytes, texts, flags) and
 * never sent. Dates in lists are compared on their first ten characters (yyyy-MM-dd); dates in
 * paths come as yyyyMMdd. "@today", "@today+N" and "@today-N" anywhere in the file stand for the
 * date N days from today. Optional top keys: "today" (yyyy-MM-dd, the server's today, default the
 * real one) and "tokenMinutes" (token lifetime, 90 by default).
 *
 * Start: mvn -B -o -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
 *        java -cp target/test-classes:$(cat target/cp.txt) schoolserver.SchoolServer stubs/school-data.json 18089
 * Tests start it in-process with SchoolServerRule (src/test/java).
 * The app reaches it when built with -Dserver.url=http://127.0.0.1:<port>/ (pom.xml property
 * server.url, turned into the app's URL strings by build/resources.sh).
 */
package schoolserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchoolServer {

    /** A 1x1 grey PNG, the avatar of a student whose data holds none. */
    private static final String BLANK_PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==";

    final JsonObject data;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Session> tokens = new HashMap<>();
    private final Map<String, String> tickets = new HashMap<>();
    private final Map<String, String> webSessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final StudentApi studentApi;
    private boolean verbose;

    public SchoolServer(File dataFile, int port) throws IOException {
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        JsonObject raw = JsonParser.parseString(text).getAsJsonObject();
        // "@today", "@today+N", "@today-N" stand for dates relative to the server's today.
        LocalDate today = raw.has("today") ? LocalDate.parse(raw.get("today").getAsString()) : LocalDate.now();
        text = Pattern.compile("@today([+-]\\d+)?").matcher(text)
                .replaceAll(m -> today.plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""))).toString());
        data = JsonParser.parseString(text).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        routeAuth();
        studentApi = new StudentApi(this);
        studentApi.register();
        new MeetingsApi(this).register();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: SchoolServer <data.json> <port>");
            System.exit(2);
        }
        SchoolServer server = new SchoolServer(new File(args[0]), Integer.parseInt(args[1]));
        server.verbose = true;
        server.start();
        System.out.println("School server on " + server.baseUrl() + " with " + args[0]);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The live state (the data file plus every change made through the API). */
    public synchronized JsonObject state() {
        return data.deepCopy();
    }

    /** Makes every issued token stale, so the next call gets 401 and the app signs in again. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    // ---------------------------------------------------------------- sign-in, tickets, web pages

    private void routeAuth() {
        route("POST", "rest/v1/auth/login", false, this::login);
        route("GET", "rest/v1/auth/ticket", true, r -> {
            String ticket = newId();
            tickets.put(ticket, r.session.ident);
            JsonObject o = new JsonObject();
            o.addProperty("ticket", ticket);
            return Resp.json(o);
        });
        route("POST", "sso/app/default/sam.php", false, r -> {
            String eml = r.form().get("eml");
            boolean known = false;
            for (JsonElement a : arr(data, "accounts")) {
                known |= eml != null && (eml.equalsIgnoreCase(str(a, "uid")) || eml.equalsIgnoreCase(str(a, "email")));
                for (JsonElement id : arr(a, "identities")) known |= eml != null && eml.equalsIgnoreCase(str(card(id.getAsString()), "fiscalCode"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", known);
            return Resp.json(o);
        });
        route("GET", "repx/app/default/restbridge.php", false, r -> {
            String ident = tickets.remove(r.query.get("t"));
            if (ident == null) return Resp.html(403, "Accesso negato", "<p>Ticket non valido o già usato.</p>");
            String raw = r.rawQuery, target = raw.contains("u=") ? raw.substring(raw.indexOf("u=") + 2) : "";
            target = URLDecoder.decode(target, StandardCharsets.UTF_8);
            String session = newId();
            webSessions.put(session, ident);
            return new Resp(302, "text/plain", new byte[0])
                    .header("Set-Cookie", "PHPSESSID=" + session + "; Path=/")
                    .header("Location", target.isEmpty() ? "/" : target);
        });
        route("GET", "", false, r -> page(r, "Registro", "<p>Benvenuto nel registro elettronico.</p>"));
        route("GET", "acc/app/default/documentazione.php", false, r -> page(r, "Documentazione",
                "<p>Guide e documentazione del registro (prodotto " + esc(r.query.get("prodotto")) + ").</p>"));
        route("GET", "cvp/app/default/sva_aule.php", false, r -> {
            StringBuilder list = new StringBuilder("<ul>");
            String ident = webIdent(r);
            JsonObject student = ident == null ? null : studentByInner(inner(ident));
            for (JsonElement vc : student == null ? new JsonArray() : arr(student, "virtualClasses"))
                list.append("<li>").append(esc(str(vc, "vcTitle"))).append("</li>");
            return page(r, "Aule virtuali", list.append("</ul>").toString());
        });
        route("GET", "cvp/app/default/sva_liveforum.php", false, r ->
                page(r, "Forum dell'aula " + esc(r.query.get("aula_id")), "<p>Nessun messaggio.</p>"));
        route("GET", "gek/getSchoolPresentation/{school}", false, r -> {
            JsonObject school = school(r.p("school"));
            JsonObject file = obj(school, "presentation");
            if (file == null) throw new Fail(404, "no presentation");
            return Resp.file(str(file, "fileName"), bytes(file));
        });
        route("GET", "rest/v1/users/{user}/avatar", true, r -> {
            for (Map.Entry<String, JsonElement> e : obj(data, "students").entrySet()) {
                JsonObject card = obj(e.getValue().getAsJsonObject(), "card");
                if (card != null && r.p("user").equals(str(card, "usrType") + str(card, "usrId"))) {
                    String avatar = str(e.getValue(), "_avatar");
                    return new Resp(200, "image/png", Base64.getMimeDecoder().decode(avatar != null ? avatar : BLANK_PNG));
                }
            }
            throw new Fail(404, "user not found");
        });
    }

    private Resp login(Req r) {
        JsonObject body = r.json();
        String uid = str(body, "uid"), pass = str(body, "pass"), ident = str(body, "ident");
        JsonObject account = null;
        for (JsonElement a : arr(data, "accounts"))
            if (uid != null && uid.equals(str(a, "uid"))) account = a.getAsJsonObject();
        if (account == null || !str(account, "pass").equals(pass))
            throw new Fail(422, "wrong username or password");
        JsonArray identities = arr(account, "identities");
        if (Boolean.TRUE.equals(bool(account, "passwordExpired"))) {
            // A sign-in answer with blank fields and the reason in "info".
            JsonObject o = new JsonObject();
            for (String k : new String[] {"ident", "firstName", "lastName", "token", "release", "expire"}) o.addProperty(k, "");
            o.addProperty("info", "PasswordExpired");
            return Resp.json(o);
        }
        if (ident == null && identities.size() > 1) {
            JsonArray choices = new JsonArray();
            for (JsonElement id : identities) {
                JsonObject card = card(id.getAsString()), choice = new JsonObject();
                choice.addProperty("ident", id.getAsString());
                choice.addProperty("name", (str(card, "firstName") + " " + str(card, "lastName")).trim());
                choice.addProperty("cid", str(card, "schCode"));
                choice.addProperty("school", str(card, "schName"));
                choices.add(choice);
            }
            JsonObject o = new JsonObject();
            o.add("choices", choices);
            return Resp.json(o);
        }
        if (ident == null) ident = identities.get(0).getAsString();
        boolean own = false;
        for (JsonElement id : identities) own |= id.getAsString().equals(ident);
        if (!own) throw new Fail(422, "identity not in this account");
        long minutes = data.has("tokenMinutes") ? data.get("tokenMinutes").getAsLong() : 90;
        Date release = new Date(), expire = new Date(release.getTime() + minutes * 60_000);
        String token = newId();
        tokens.put(token, new Session(ident, uid, expire.getTime()));
        JsonObject card = card(ident), o = new JsonObject();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT);
        o.addProperty("ident", ident);
        o.addProperty("firstName", str(card, "firstName"));
        o.addProperty("lastName", str(card, "lastName"));
        o.addProperty("token", token);
        o.addProperty("release", iso.format(release));
        o.addProperty("expire", iso.format(expire));
        return Resp.json(o);
    }

    private JsonObject card(String ident) {
        JsonObject student = studentByInner(inner(ident));
        JsonObject card = student == null ? null : obj(student, "card");
        return card != null ? card : new JsonObject();
    }

    private String webIdent(Req r) {
        String cookie = r.headers.getFirst("Cookie");
        Matcher m = Pattern.compile("PHPSESSID=([0-9a-f]+)").matcher(cookie == null ? "" : cookie);
        return m.find() ? webSessions.get(m.group(1)) : null;
    }

    /** A web page for the signed-in web session (set by restbridge.php), else 401. */
    Resp page(Req r, String title, String body) {
        String ident = webIdent(r);
        if (ident == null) return Resp.html(401, "Sessione scaduta", "<p>Accedi di nuovo dall'app.</p>");
        JsonObject card = card(ident);
        return Resp.html(200, title, "<p class=\"user\">" + esc(str(card, "firstName") + " " + str(card, "lastName"))
                + " — " + esc(str(card, "schName")) + "</p>" + body);
    }

    // ---------------------------------------------------------------- plumbing

    interface Handler {
        Resp handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;
        final List<String> names = new ArrayList<>();

        Route(String method, String template, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            pattern = Pattern.compile(regex.append(Pattern.quote(template.substring(last))).toString());
        }
    }

    /** Adds an endpoint; a template holds {name} segments, with no leading slash. */
    void route(String method, String template, boolean auth, Handler handler) {
        routes.add(new Route(method, template, auth, handler));
    }

    private static final class Session {
        final String ident, uid;
        final long expires;

        Session(String ident, String uid, long expires) {
            this.ident = ident;
            this.uid = uid;
            this.expires = expires;
        }
    }

    static final class Req {
        final String method, path, rawQuery;
        final Map<String, String> query = new HashMap<>(), params = new HashMap<>();
        final Headers headers;
        final byte[] body;
        final String host;
        Session session;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            URI uri = ex.getRequestURI();
            // "//repx/..." (a base URL ending in "/" plus "/repx/...") parses as an authority.
            String raw = uri.getScheme() == null && uri.getRawAuthority() != null
                    ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
            path = raw.replaceAll("/+", "/").replaceAll("^/|/$", "");
            rawQuery = uri.getRawQuery() == null ? "" : uri.getRawQuery();
            query.putAll(decodeForm(rawQuery));
            headers = ex.getRequestHeaders();
            body = ex.getRequestBody().readAllBytes();
            host = headers.getFirst("Host");
        }

        String p(String name) {
            return params.get(name);
        }

        int pi(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw new Fail(400, "bad " + name);
            }
        }

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            try {
                return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "body is not a JSON object");
            }
        }

        Map<String, String> form() {
            return decodeForm(new String(body, StandardCharsets.UTF_8));
        }

        /** The named part of a multipart/form-data body, or null. */
        byte[] part(String name) {
            String type = headers.getFirst("Content-Type");
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
            if (!m.find()) return null;
            String text = new String(body, StandardCharsets.ISO_8859_1), delimiter = "--" + m.group(1);
            for (String section : text.split(Pattern.quote(delimiter))) {
                int split = section.indexOf("\r\n\r\n");
                if (split < 0 || !section.substring(0, split).contains("name=\"" + name + "\"")) continue;
                String content = section.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
            return null;
        }

        /** Turns a link from the data file into an absolute URL on this server. */
        String absolute(String link) {
            return link == null || link.startsWith("http") ? link : "http://" + host + "/" + link.replaceAll("^/+", "");
        }
    }

    static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Resp header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        static Resp json(int status, JsonElement json) {
            return new Resp(status, "application/json; charset=utf-8",
                    new GsonBuilder().serializeNulls().create().toJson(pub(json)).getBytes(StandardCharsets.UTF_8));
        }

        static Resp json(JsonElement json) {
            return json(200, json);
        }

        static Resp file(String name, byte[] bytes) {
            String type = URLConnection.guessContentTypeFromName(name);
            return new Resp(200, type != null ? type : "application/octet-stream", bytes)
                    .header("Content-Disposition", "attachment; filename=\"" + name + "\"");
        }

        static Resp html(int status, String title, String body) {
            String page = "<!DOCTYPE html>\n<html lang=\"it\"><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n<body><h1>"
                    + title + "</h1>\n" + body + "\n</body></html>\n";
            return new Resp(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An error answer: {"statusCode":..,"error":..,"message":..}. */
    static final class Fail extends RuntimeException {
        final Resp resp;

        Fail(int status, String message) {
            super(message);
            JsonObject o = new JsonObject();
            o.addProperty("statusCode", status);
            o.addProperty("error", status + " " + message);
            o.addProperty("message", message);
            resp = Resp.json(status, o);
        }
    }

    private synchronized void exchange(HttpExchange ex) throws IOException {
        Resp resp;
        Req r = null;
        try {
            r = new Req(ex);
            resp = dispatch(r);
        } catch (Fail f) {
            resp = f.resp;
        } catch (Exception e) {
            e.printStackTrace();
            resp = new Fail(500, String.valueOf(e)).resp;
        }
        if (r != null && r.method.equals("GET") && resp.status == 200 && resp.type.startsWith("application/json")) {
            String etag = sha1(resp.body), wanted = r.headers.getFirst("Z-If-None-Match");
            // Register answers are revalidated by the app itself (Z-If-None-Match), not kept by the HTTP cache.
            resp.header("ETag", etag).header("Z-Cache-Control", "no-store");
            if (wanted != null && etag.equals(wanted.replace("\"", ""))) resp = new Resp(304, resp.type, null).header("ETag", etag);
        }
        if (verbose && r != null) System.out.println(r.method + " /" + r.path + " -> " + resp.status);
        ex.getResponseHeaders().set("Content-Type", resp.type);
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(resp.status, resp.body == null || resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (resp.body != null) out.write(resp.body);
        }
    }

    private Resp dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            for (int i = 0; i < route.names.size(); i++)
                r.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            if (route.auth) authenticate(r);
            return route.handler.handle(r);
        }
        Resp link = studentApi.link(r);
        if (link != null) return link;
        throw new Fail(pathKnown ? 405 : 404, pathKnown ? "method not allowed" : "not found: /" + r.path);
    }

    private void authenticate(Req r) {
        String token = r.headers.getFirst("Z-Auth-Token");
        Session session = token == null ? null : tokens.get(token);
        if (session == null || session.expires < System.currentTimeMillis()) {
            if (session != null) tokens.remove(token);
            throw new Fail(401, "missing or expired Z-Auth-Token");
        }
        r.session = session;
    }

    /** Identity of the signed-in caller, and the uid of its account. */
    String ident(Req r) {
        return r.session.ident;
    }

    String account(Req r) {
        return r.session.uid;
    }

    // ---------------------------------------------------------------- state helpers

    /** The student whose identity has this inner code (identity minus first and last char). */
    JsonObject studentByInner(String innerCode) {
        JsonObject students = obj(data, "students");
        if (students != null)
            for (Map.Entry<String, JsonElement> e : students.entrySet())
                if (inner(e.getKey()).equals(innerCode)) return e.getValue().getAsJsonObject();
        return null;
    }

    JsonObject school(String code) {
        JsonObject school = obj(data, "school");
        if (school == null || !code.equals(str(school, "code"))) throw new Fail(404, "unknown school " + code);
        return school;
    }

    String today() {
        return data.has("today") ? data.get("today").getAsString() : LocalDate.now().toString();
    }

    static String inner(String ident) {
        return ident.length() > 1 ? ident.substring(1, ident.length() - 1) : "";
    }

    static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    /** The array under key, created empty when missing so later additions are kept. */
    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static JsonArray arr(JsonElement o, String key) {
        return arr(o.getAsJsonObject(), key);
    }

    static String str(JsonElement o, String key) {
        JsonElement v = o != null && o.isJsonObject() ? o.getAsJsonObject().get(key) : null;
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static Boolean bool(JsonElement o, String key) {
        String v = str(o, key);
        return v == null ? null : Boolean.valueOf(v);
    }

    static int num(JsonElement o, String key) {
        String v = str(o, key);
        return v == null ? 0 : (int) Double.parseDouble(v);
    }

    /** The stored bytes of a file entry ("_data", base64). */
    static byte[] bytes(JsonObject file) {
        String b64 = str(file, "_data");
        return b64 == null ? new byte[0] : Base64.getMimeDecoder().decode(b64);
    }

    /** yyyy-MM-dd from a data date ("2020-01-15...") or a path date ("20200115"). */
    static String day(String date) {
        if (date == null) return null;
        return date.matches("\\d{8}") ? date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8)
                : date.length() >= 10 ? date.substring(0, 10) : date;
    }

    /** A deep copy without the server-only "_" keys. */
    static JsonElement pub(JsonElement e) {
        if (e == null) return com.google.gson.JsonNull.INSTANCE;
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(pub(x));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
            if (!x.getKey().startsWith("_")) out.add(x.getKey(), pub(x.getValue()));
        return out;
    }

    String newId() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) s.append(String.format("%02x", b));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> decodeForm(String text) {
        Map<String, String> map = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            map.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
