/*
 * Stand-in for the school/shop API server that the app talks to through ApiServices
 * (interfaces/ApiServices.java, 37 form or multipart POSTs; see shared/API.md). The real server
 * can't be had, so this small server (NanoHTTPD) answers them on 127.0.0.1 from an in-memory state
 * seeded from seed.json (on the class path): every answer is computed from that state and the
 * request, and writes change it. Uploaded files are kept under "upload/..." and seeded pictures
 * ("img/...png") are drawn on demand, both served back by GET so that images load; GET also serves
 * the web pages the app opens (Account/TeacherShow?TId=, GoodsInfo/GoodsInfo?Id=, and the seven
 * Reports/...?TId= pages of ReportDetailActivity, see SchoolApi.reportPage).
 * Tests and the start: ApiServer.start(port) (0 = any free port, see getListeningPort()), stop().
 * Alone: java ...server.ApiServer [port] (default 8084).
 */
package com.dorrerix.cnooc.baileina.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Method;
import fi.iki.elonen.NanoHTTPD.Response;

public class ApiServer {

    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** The state: one JSON array per table (accounts, goods, courses, carts, orders ...). */
    final JsonObject db;
    /** Monday of the week the term started in (week 1 of ClassByWeek's WeekIndex). */
    final LocalDate termMonday;
    /** Last id handed out to a new row (one counter for every table). */
    int lastId = 1000;
    /** The current request's fields (serve is synchronized, so one request at a time). */
    private Map<String, String> params = new HashMap<>();
    /** Uploaded files by the path they are served under. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final SchoolApi school = new SchoolApi(this);
    private final ShopApi shop = new ShopApi(this);
    /** The HTTP side (NanoHTTPD parses form and multipart bodies); every request goes to serve below. */
    private final NanoHTTPD http;

    /** A request that names nothing known or misses a field: answered with Status "400" and this Msg. */
    static class Bad extends RuntimeException {
        Bad(String msg) {
            super(msg);
        }
    }

    public ApiServer(int port) throws IOException {
        http = new NanoHTTPD("127.0.0.1", port) {
            @Override
            public Response serve(IHTTPSession session) {
                return ApiServer.this.serve(session);
            }
        };
        InputStream in = ApiServer.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IOException("seed.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(reader).getAsJsonObject();
        }
        LocalDate today = LocalDate.now();
        LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        termMonday = monday.plusWeeks(db.get("TermWeek").getAsInt());
        for (JsonObject c : rows("courses")) {
            c.addProperty("ClassDate", monday.plusWeeks(c.get("Week").getAsInt()).plusDays(c.get("Weekday").getAsInt() - 1).toString());
        }
        for (JsonObject n : rows("notices")) {
            n.addProperty("CreateDate", today.plusDays(n.get("Day").getAsInt()) + " 08:00");
        }
        ArrayList<JsonObject> orders = rows("orders");
        db.add("orders", new JsonArray());
        for (JsonObject o : orders) {
            JsonArray lines = new JsonArray();
            for (JsonElement l : o.getAsJsonArray("Lines")) {
                JsonObject line = l.getAsJsonObject();
                lines.add(shop.line(row("goods", "Id", s(line, "GoodsId")), s(line, "AttributesName"), line.get("Count").getAsInt()));
            }
            shop.makeOrder(row("accounts", "Id", s(o, "AccountId")), row("addresses", "Id", s(o, "UserAddressId")), "", lines,
                    LocalDateTime.now().plusDays(o.get("Day").getAsInt()).format(MINUTE)).addProperty("State", s(o, "State"));
        }
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) on daemon threads and returns it. */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        return server;
    }

    /** The port it listens on (the free one picked when started with 0). */
    public int getListeningPort() {
        return http.getListeningPort();
    }

    public void stop() {
        http.stop();
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8084);
        System.out.println("API stand-in on http://127.0.0.1:" + server.getListeningPort() + "/ (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    private synchronized Response serve(IHTTPSession session) {
        String path = session.getUri().replaceAll("/+", "/").replaceAll("^/|/$", "");
        try {
            if (session.getMethod() == Method.GET) {
                params = new HashMap<>(session.getParms());
                return get(path);
            }
            // OkHttp sends multipart text parts without a charset: read them as UTF-8
            String type = session.getHeaders().get("content-type");
            if (type != null && !type.toLowerCase(Locale.ROOT).contains("charset")) {
                session.getHeaders().put("content-type", type + "; charset=UTF-8");
            }
            Map<String, String> tmpFiles = new HashMap<>();
            session.parseBody(tmpFiles);
            params = new HashMap<>(session.getParms());
            for (Map.Entry<String, String> f : tmpFiles.entrySet()) {
                if (!f.getKey().equals("postData")) {
                    String stored = "upload/" + (++lastId) + "_" + params.getOrDefault(f.getKey(), "file").replaceAll("[^A-Za-z0-9._-]", "_");
                    uploads.put(stored, Files.readAllBytes(Paths.get(f.getValue())));
                    params.put(f.getKey(), stored);
                }
            }
            String api = path.toLowerCase(Locale.ROOT);
            JsonObject answer = school.answer(api);
            answer = answer != null ? answer : shop.answer(api);
            return answer != null ? json(Response.Status.OK, answer) : json(Response.Status.NOT_FOUND, fail("没有这个接口: " + path));
        } catch (Bad e) {
            return json(Response.Status.OK, fail(e.getMessage()));
        } catch (IOException | NanoHTTPD.ResponseException e) {
            return json(Response.Status.BAD_REQUEST, fail("请求无法读取: " + e.getMessage()));
        }
    }

    /** GET: uploaded files, seeded pictures and the web pages the app shows (a teacher, a good, the reports). */
    private Response get(String path) throws IOException {
        String lower = path.toLowerCase(Locale.ROOT);
        byte[] bytes = uploads.containsKey(path) ? uploads.get(path) : lower.matches("img/.*\\.png") ? picture(path) : null;
        if (bytes != null) {
            String mime = lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif" : "image/jpeg";
            return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, mime, new ByteArrayInputStream(bytes), bytes.length);
        }
        String report = lower.startsWith("reports/") ? school.reportPage(lower.substring(8)) : null;
        if (report != null) {
            return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "text/html; charset=UTF-8", report);
        }
        JsonObject r = lower.equals("account/teachershow") ? row("accounts", "Id", opt("TId"))
                : lower.equals("goodsinfo/goodsinfo") ? row("goods", "Id", opt("Id")) : null;
        if (r == null) {
            return NanoHTTPD.newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain; charset=UTF-8", "not found: " + path);
        }
        String text = r.has("Introduction") ? s(r, "Introduction") + " ¥" + s(r, "Price")
                : s(row("departments", "Id", s(r, "DepId")), "Name") + " " + s(r, "Phone");
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "text/html; charset=UTF-8", "<html><head><meta charset=\"utf-8\">"
                + "</head><body><h2>" + esc(s(r, "Name")) + "</h2><img width=160 src=\"/" + s(r, "Image") + "\"><p>" + esc(text) + "</p></body></html>");
    }

    /** A plain 96x96 PNG whose colour follows the path, for the seeded "img/..." pictures. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), java.awt.Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Response json(Response.Status status, JsonObject body) {
        return NanoHTTPD.newFixedLengthResponse(status, "application/json; charset=UTF-8",
                new GsonBuilder().disableHtmlEscaping().create().toJson(body));
    }

    // ------------------------------------------------------------- helpers for SchoolApi and ShopApi

    static JsonObject fail(String msg) {
        return o("Status", "400", "Msg", msg);
    }

    /** {"Status":"200", key, value, ...}. */
    static JsonObject ok(Object... kv) {
        JsonObject j = o("Status", "200");
        for (Map.Entry<String, JsonElement> e : o(kv).entrySet()) {
            j.add(e.getKey(), e.getValue());
        }
        return j;
    }

    /** A JSON object of key, value pairs (values: JsonElement, Number, Boolean or text; null is left out). */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                j.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                j.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                j.addProperty((String) kv[i], (Boolean) v);
            } else if (v != null) {
                j.addProperty((String) kv[i], v.toString());
            }
        }
        return j;
    }

    /** The value of a key as text; "" when the object or the key is missing. */
    static String s(JsonObject j, String key) {
        return j == null || !j.has(key) || j.get(key).isJsonNull() ? "" : j.get(key).getAsString();
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static boolean has(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static JsonArray arr(Collection<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject j : list) {
            out.add(j);
        }
        return out;
    }

    /** The rows of a table (live objects). */
    ArrayList<JsonObject> rows(String table) {
        ArrayList<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The rows whose key has that value. */
    ArrayList<JsonObject> where(String table, String key, String value) {
        ArrayList<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rows(table)) {
            if (s(r, key).equals(value)) {
                list.add(r);
            }
        }
        return list;
    }

    /** The row whose key has that value, or null. */
    JsonObject row(String table, String key, String value) {
        ArrayList<JsonObject> list = where(table, key, value);
        return list.isEmpty() || value.isEmpty() ? null : list.get(0);
    }

    void add(String table, JsonObject row) {
        db.getAsJsonArray(table).add(row);
    }

    void remove(String table, JsonObject row) {
        db.getAsJsonArray(table).remove(row);
    }

    /** The first non-empty field of these names, or "". */
    String opt(String... names) {
        for (String n : names) {
            String v = params.get(n);
            if (v != null && !v.trim().isEmpty()) {
                return v.trim();
            }
        }
        return "";
    }

    String need(String name) {
        if (opt(name).isEmpty()) {
            throw new Bad("缺少 " + name);
        }
        return opt(name);
    }

    /** The row of the table whose key equals the (required) field. */
    JsonObject find(String table, String field, String key) {
        JsonObject r = row(table, key, need(field));
        if (r == null) {
            throw new Bad("没有 " + field + " = " + need(field));
        }
        return r;
    }

    static int num(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Page/Limit (or page/limit), 1-based; empty or 0 means everything. */
    JsonArray page(List<JsonObject> list) {
        int limit = num(opt("Limit", "limit"), 0);
        int from = limit > 0 ? (Math.max(num(opt("Page", "page"), 1), 1) - 1) * limit : 0;
        return arr(list.subList(Math.min(from, list.size()), limit > 0 ? Math.min(list.size(), from + limit) : list.size()));
    }

    /** Whether a date ("yyyy-MM-dd..." text) lies within StartDate..EndDate; an empty or unreadable bound is no bound. */
    boolean inRange(String date) {
        String d = date.length() > 10 ? date.substring(0, 10) : date, from = day(opt("StartDate")), to = day(opt("EndDate"));
        return (from == null || d.compareTo(from) >= 0) && (to == null || d.compareTo(to) <= 0);
    }

    private static String day(String text) {
        try {
            return LocalDate.parse(text).toString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The ids of a list like "3,7,". */
    static ArrayList<String> ids(String text) {
        ArrayList<String> list = new ArrayList<>();
        for (String id : text.split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(id.trim());
            }
        }
        return list;
    }

    /** The stored upload a file field names, or "". */
    String upload(String field) {
        return uploads.containsKey(opt(field)) ? opt(field) : "";
    }

    /** The public part of an account (UserBean / TeacherBean keys); SType joined with "," as UserBean holds text. */
    static JsonObject user(JsonObject a) {
        String types = a.get("SType").toString().replaceAll("[\\[\\]\"]", "");
        return o("Id", a.get("Id"), "Name", s(a, "Name"), "Phone", s(a, "Phone"), "Image", s(a, "Image"),
                "SType", types, "SId", a.get("SId"), "DepId", a.get("DepId"));
    }
}
