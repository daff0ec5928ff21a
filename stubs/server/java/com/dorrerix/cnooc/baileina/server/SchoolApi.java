/*
 * Part of the stand-in API server (see ApiServer): the school endpoints (accounts, departments,
 * classrooms, classes and courses, attendance, comments, statistics, notices), answered from and
 * written into ApiServer's state.
 */
package com.dorrerix.cnooc.baileina.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;

import static com.dorrerix.cnooc.baileina.server.ApiServer.Bad;
import static com.dorrerix.cnooc.baileina.server.ApiServer.arr;
import static com.dorrerix.cnooc.baileina.server.ApiServer.has;
import static com.dorrerix.cnooc.baileina.server.ApiServer.ids;
import static com.dorrerix.cnooc.baileina.server.ApiServer.o;
import static com.dorrerix.cnooc.baileina.server.ApiServer.ok;
import static com.dorrerix.cnooc.baileina.server.ApiServer.s;
import static com.dorrerix.cnooc.baileina.server.ApiServer.user;

class SchoolApi {

    private static final String[] WEEK = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
    private final ApiServer server;

    SchoolApi(ApiServer server) {
        this.server = server;
    }

    /** The answer of a (lower-case) path, or null when it is not one of these endpoints. */
    JsonObject answer(String path) {
        switch (path) {
            case "api/account/getteacherlist": {
                ArrayList<JsonObject> list = new ArrayList<>();
                for (JsonObject a : server.where("accounts", "DepId", s(server.find("departments", "DepId", "Id"), "Id"))) {
                    if (has(a.getAsJsonArray("SType"), "1")) {
                        list.add(user(a));
                    }
                }
                return ok("AccountInfo", arr(list));
            }
            case "api/account/getclassandstudent":
                return contacts(server.find("accounts", "AccountId", "Id"));
            case "api/account/editaccount":
                return editAccount();
            case "api/department/getdepartment":
                server.find("accounts", "TId", "Id");
                return ok("DepartmentInfo", server.db.get("departments"));
            case "api/classroom/getclassroombydepid":
                return ok("Result", arr(server.where("classrooms", "DepId", s(server.find("departments", "DepId", "Id"), "Id"))));
            case "api/class/classbyweek":
                return week();
            case "api/class/getallclass": {
                ArrayList<JsonObject> list = new ArrayList<>();
                for (JsonObject cl : classesOf(server.find("accounts", "TId", "Id"))) {
                    list.add(o("Id", cl.get("Id"), "CLId", cl.get("Id"), "ClassName", s(cl, "Name"), "TId", cl.get("TId"),
                            "TName", name(cl, "TId"), "AId", cl.get("AId"), "AName", name(cl, "AId"), "DepId", cl.get("DepId"),
                            "DepName", s(server.row("departments", "Id", s(cl, "DepId")), "Name"), "CRId", cl.get("CRId"), "CRName", s(server.row("classrooms", "Id", s(cl, "CRId")), "Name")));
                }
                return ok("CourseInfo", arr(list));
            }
            case "api/class/getallclassbydate": {
                ArrayList<JsonObject> list = new ArrayList<>();
                for (JsonObject c : courses()) {
                    if (server.inRange(s(c, "ClassDate"))) {
                        list.add(course(c));
                    }
                }
                return ok("CourseInfo", server.page(list));
            }
            case "api/class/addcoureseinfo":
                return addCourse();
            case "api/class/getallclassstudent": {
                JsonObject c = server.find("courses", "CIId", "Id");
                JsonObject attendance = c.getAsJsonObject("Attendance");
                ArrayList<JsonObject> list = new ArrayList<>();
                for (JsonObject st : students(c)) {
                    JsonObject mark = attendance.has(s(st, "SId")) ? attendance.getAsJsonObject(s(st, "SId")) : null;
                    list.add(o("SId", st.get("SId"), "Name", s(st, "Name"), "Image", s(st, "Image"),
                            "IsFee", s(mark, "IsFee").equals("1"), "IsAttendance", s(mark, "IsAttendance").equals("1")));
                }
                return ok("StudentAttendanceInfo", arr(list));
            }
            case "api/class/editattendance":
                return editAttendance();
            case "api/class/getstudentbytid": {
                LinkedHashMap<String, JsonObject> studentsById = new LinkedHashMap<>();
                for (JsonObject cl : classesOf(server.find("accounts", "TId", "Id"))) {
                    for (JsonElement sid : cl.getAsJsonArray("Students")) {
                        JsonObject st = server.row("students", "SId", sid.getAsString());
                        studentsById.put(s(st, "SId"), o("SId", st.get("SId"), "Name", s(st, "Name"), "Image", s(st, "Image"), "Phone", s(st, "Phone")));
                    }
                }
                return ok("AccountInfo", arr(studentsById.values()));
            }
            case "api/class/getteacherbysid": {
                JsonObject st = server.find("students", "SId", "SId");
                LinkedHashMap<String, JsonObject> teachersById = new LinkedHashMap<>();
                for (JsonObject cl : server.rows("classes")) {
                    if (has(cl.getAsJsonArray("Students"), s(st, "SId"))) {
                        for (String k : new String[]{"TId", "AId"}) {
                            JsonObject t = server.row("accounts", "Id", s(cl, k));
                            if (t != null) {
                                teachersById.put(s(t, "Id"), user(t));
                            }
                        }
                    }
                }
                return ok("AccountInfo", arr(teachersById.values()));
            }
            case "api/class/getcommentsclass": {
                ArrayList<JsonObject> list = new ArrayList<>();
                for (JsonObject c : courses()) {
                    if (server.inRange(s(c, "ClassDate"))) {
                        int given = 0, total = 0;
                        for (JsonObject st : students(c)) {
                            total++;
                            given += comment(c, s(st, "SId")).isEmpty() ? 0 : 1;
                        }
                        JsonObject j = course(c);
                        j.addProperty("Number", given);
                        j.addProperty("Total", total);
                        list.add(j);
                    }
                }
                return ok("CommentsCourese", server.page(list));
            }
            case "api/class/getcommentsstu": {
                JsonObject c = server.find("courses", "CIId", "Id");
                String only = server.opt("SId");
                ArrayList<JsonObject> list = new ArrayList<>();
                for (JsonObject st : students(c)) {
                    if (only.isEmpty() || only.equals(s(st, "SId"))) {
                        JsonObject j = c.getAsJsonObject("Comments").getAsJsonObject(s(st, "SId"));
                        list.add(o("SId", st.get("SId"), "Name", s(st, "Name"), "Image", s(st, "Image"),
                                "TContent", s(j, "TContent"), "SContent", s(j, "SContent")));
                    }
                }
                if (!only.isEmpty() && list.isEmpty()) {
                    throw new Bad("这节课没有学生 SId = " + only);
                }
                return ok("CommentsStu", arr(list));
            }
            case "api/class/getattreport":
                return report();
            case "api/notice/addnotice":
                return addNotice();
            case "api/notice/getnoticelist": {
                String type = server.opt("Type");
                ArrayList<JsonObject> list = new ArrayList<>();
                // stored oldest first: the list is newest first
                for (JsonObject n : server.rows("notices")) {
                    if ((type.isEmpty() || type.equals(s(n, "Type"))) && server.inRange(s(n, "CreateDate"))) {
                        list.add(0, o("Id", n.get("Id"), "Type", s(n, "Type"), "Title", s(n, "Title"), "Content", s(n, "Content"),
                                "Image", s(n, "Image"), "CreateDate", s(n, "CreateDate"), "TId", n.get("TId"), "TName", name(n, "TId")));
                    }
                }
                return ok("NoticeInfo", server.page(list));
            }
            default:
                return null;
        }
    }

    /** Chat contacts: the people (phone = chat user) and class groups around the account's classes. */
    private JsonObject contacts(JsonObject account) {
        LinkedHashMap<String, JsonObject> people = new LinkedHashMap<>();
        JsonArray groups = new JsonArray();
        boolean student = has(account.getAsJsonArray("SType"), "0");
        for (JsonObject cl : server.rows("classes")) {
            if (!classesOf(account).contains(cl) && !(student && has(cl.getAsJsonArray("Students"), s(account, "SId")))) {
                continue;
            }
            groups.add(o("Groupid", "class" + s(cl, "Id"), "Name", s(cl, "Name"), "Image", s(cl, "Image")));
            ArrayList<JsonObject> members = new ArrayList<>();
            for (JsonElement sid : cl.getAsJsonArray("Students")) {
                members.add(server.row("students", "SId", sid.getAsString()));
            }
            members.add(server.row("accounts", "Id", s(cl, "TId")));
            members.add(server.row("accounts", "Id", s(cl, "AId")));
            for (JsonObject m : members) {
                if (m != null && !s(m, "Phone").equals(s(account, "Phone"))) {
                    people.put(s(m, "Phone"), o("Username", s(m, "Phone"), "Name", s(m, "Name"), "Image", s(m, "Image")));
                }
            }
        }
        return ok("StudentInfo", arr(people.values()), "ClassInfo", groups);
    }

    /** Multipart AccountId, Name, imgfile: a new name and/or portrait (also on the account's student record). */
    private JsonObject editAccount() {
        JsonObject a = server.find("accounts", "AccountId", "Id");
        String name = server.opt("Name"), image = server.upload("imgfile");
        if (name.isEmpty() && image.isEmpty()) {
            throw new Bad("缺少 Name 或 imgfile");
        }
        JsonObject st = server.row("students", "SId", s(a, "SId"));
        for (JsonObject r : new JsonObject[]{a, st != null && s(st, "Phone").equals(s(a, "Phone")) ? st : null}) {
            if (r != null && !name.isEmpty()) {
                r.addProperty("Name", name);
            }
            if (r != null && !image.isEmpty()) {
                r.addProperty("Image", image);
            }
        }
        return ok("AccountInfo", o("Id", a.get("Id"), "Name", s(a, "Name"), "Image", s(a, "Image")));
    }

    /**
     * NowDate's week: 7 entries, entry i with day i's courses under its day name (the other days empty);
     * BeforeWeek/AfterWeek are NowDate's weekday a week earlier/later (the app labels them with that weekday).
     */
    private JsonObject week() {
        String text = server.need("NowDate");
        LocalDate now;
        try {
            now = LocalDate.parse(text);
        } catch (RuntimeException e) {
            throw new Bad("NowDate 须为 yyyy-MM-dd: " + text);
        }
        LocalDate monday = now.minusDays(now.getDayOfWeek().getValue() - 1);
        JsonArray week = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject entry = new JsonObject();
            for (int k = 0; k < 7; k++) {
                JsonArray list = new JsonArray();
                for (JsonObject c : courses()) {
                    if (k == i && s(c, "ClassDate").equals(monday.plusDays(i).toString())) {
                        list.add(course(c));
                    }
                }
                entry.add(WEEK[k], list);
            }
            week.add(entry);
        }
        return ok("CourseInfo", week, "WeekIndex", String.valueOf(ChronoUnit.WEEKS.between(server.termMonday, monday) + 1),
                "BeforeWeek", now.minusWeeks(1).toString(), "AfterWeek", now.plusWeeks(1).toString());
    }

    /** A course of CLId today from StartDate (HH:mm) for DateLength (an end time, a HH:mm length or minutes). */
    private JsonObject addCourse() {
        JsonObject cl = server.find("classes", "CLId", "Id"), teacher = server.find("accounts", "TId", "Id");
        JsonObject room = server.find("classrooms", "CRId", "Id");
        LocalTime start = time(server.need("StartDate")), end;
        String length = server.need("DateLength");
        if (length.matches("\\d+")) {
            end = start.plusMinutes(Integer.parseInt(length));
        } else {
            LocalTime t = time(length);
            end = t.isAfter(start) ? t : start.plusHours(t.getHour()).plusMinutes(t.getMinute());
        }
        if (!end.isAfter(start)) {
            throw new Bad("课程时长无效: " + length);
        }
        JsonElement assistant = cl.get("AId");
        ArrayList<String> assistants = ids(server.opt("AssistantIds"));
        if (!assistants.isEmpty()) {
            JsonObject a = server.row("accounts", "Id", assistants.get(0));
            if (a == null) {
                throw new Bad("没有 AssistantIds = " + assistants.get(0));
            }
            assistant = a.get("Id");
        }
        String today = LocalDate.now().toString();
        if (server.opt("IsCheck").equals("1")) {
            for (JsonObject c : server.rows("courses")) {
                if (s(c, "ClassDate").equals(today) && s(c, "CRId").equals(s(room, "Id"))
                        && start.isBefore(time(s(c, "EDate"))) && time(s(c, "SDate")).isBefore(end)) {
                    throw new Bad(s(room, "Name") + " 在 " + s(c, "SDate") + "-" + s(c, "EDate") + " 已有课程");
                }
            }
        }
        server.add("courses", o("Id", ++server.lastId, "CLId", cl.get("Id"), "TId", teacher.get("Id"), "AId", assistant, "CRId", room.get("Id"),
                "ClassDate", today, "SDate", start.toString(), "EDate", end.toString(), "Attendance", new JsonObject(), "Comments", new JsonObject()));
        return ok("CIId", server.lastId);
    }

    /** StuAttendance: a JSON list of {SId, IsFee, IsAttendance} ("0"/"1"); a missing mark stays as it was. */
    private JsonObject editAttendance() {
        JsonObject c = server.find("courses", "CIId", "Id");
        String text = server.need("StuAttendance");
        JsonArray list;
        try {
            list = new JsonParser().parse(text).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Bad("StuAttendance 须为 JSON 列表");
        }
        ArrayList<String> sids = new ArrayList<>();
        for (JsonObject st : students(c)) {
            sids.add(s(st, "SId"));
        }
        for (JsonElement e : list) {
            if (!e.isJsonObject() || !sids.contains(s(e.getAsJsonObject(), "SId"))) {
                throw new Bad("这节课的班级没有这个学生: " + e);
            }
        }
        JsonObject attendance = c.getAsJsonObject("Attendance");
        for (JsonElement e : list) {
            String sid = s(e.getAsJsonObject(), "SId");
            JsonObject mark = attendance.has(sid) ? attendance.getAsJsonObject(sid) : new JsonObject();
            for (String k : new String[]{"IsFee", "IsAttendance"}) {
                String v = s(e.getAsJsonObject(), k);
                if (!v.isEmpty()) {
                    mark.addProperty(k, v.equals("1") || v.equalsIgnoreCase("true") ? "1" : "0");
                }
            }
            attendance.add(sid, mark);
        }
        return ok("Msg", "已保存 " + list.size() + " 名学生的考勤");
    }

    /** Counts over the courses held so far: of a student (SType 0), a teacher's (1) or all (2). */
    private JsonObject report() {
        String type = server.need("SType"), id = server.need("Id");
        if (type.equals("0") ? server.row("students", "SId", id) == null : server.row("accounts", "Id", id) == null) {
            throw new Bad("没有 Id = " + id);
        }
        if (!type.equals("0") && !type.equals("1") && !type.equals("2")) {
            throw new Bad("SType 须为 0、1 或 2");
        }
        int[] counts = new int[6];
        String today = LocalDate.now().toString();
        for (JsonObject c : server.rows("courses")) {
            boolean mine = type.equals("2") || (type.equals("1") ? s(c, "TId").equals(id) || s(c, "AId").equals(id)
                    : has(server.row("classes", "Id", s(c, "CLId")).getAsJsonArray("Students"), id));
            if (!mine || s(c, "ClassDate").compareTo(today) > 0) {
                continue;
            }
            JsonObject attendance = c.getAsJsonObject("Attendance");
            counts[attendance.size() > 0 ? 2 : 3]++;
            for (JsonObject st : students(c)) {
                String sid = s(st, "SId");
                if (type.equals("0") && !sid.equals(id)) {
                    continue;
                }
                if (attendance.has(sid)) {
                    counts[s(attendance.getAsJsonObject(sid), "IsAttendance").equals("1") ? 0 : 1]++;
                }
                counts[comment(c, sid).isEmpty() ? 5 : 4]++;
            }
        }
        JsonArray data = new JsonArray();
        data.add(o("Att", counts[0], "NoAtt", counts[1], "AttClass", counts[2], "NoClass", counts[3], "Comment", counts[4], "NoComment", counts[5]));
        return ok("Data", data);
    }

    /** Multipart TId, SIds ("3,7,"), Title, Content, Type ("1" notice, "2" homework), imgfile. */
    private JsonObject addNotice() {
        JsonObject teacher = server.find("accounts", "TId", "Id");
        String type = server.need("Type"), title = server.need("Title"), content = server.need("Content");
        if (!type.equals("1") && !type.equals("2")) {
            throw new Bad("Type 须为 1 (通知) 或 2 (作业)");
        }
        JsonArray sids = new JsonArray();
        for (String sid : ids(server.opt("SIds"))) {
            JsonObject st = server.row("students", "SId", sid);
            if (st == null) {
                throw new Bad("没有 SIds 里的学生 " + sid);
            }
            sids.add(st.get("SId"));
        }
        String image = server.upload("imgfile");
        server.add("notices", o("Id", ++server.lastId, "TId", teacher.get("Id"), "Type", type, "Title", title, "Content", content,
                "SIds", sids, "Image", image, "CreateDate", LocalDateTime.now().format(ApiServer.MINUTE)));
        return ok("NoticeId", server.lastId);
    }

    /**
     * A report page of ReportDetailActivity (Reports/<page>?TId=, TId naming an account): a title and a table per
     * campus, class, goods category or teacher, computed from the state on each request; null for another page.
     * Fees are the class's lesson Fee per roll-call mark: charged (IsFee "1") or returned (IsFee "0").
     */
    String reportPage(String page) {
        String[] head;
        switch (page) {
            case "apisumcoursefee": head = new String[]{"课时费汇总", "校区", "收费人次", "课时费"}; break;
            case "apisumrefundfee": head = new String[]{"退费汇总", "校区", "退费人次", "退费金额"}; break;
            case "apicoursefee": head = new String[]{"课时费明细", "班级", "单价", "收费人次", "课时费"}; break;
            case "apisumincomefee": head = new String[]{"收入汇总", "商品分类", "已付件数", "收入"}; break;
            case "apicoursereports": head = new String[]{"课程报表", "班级", "已上课次", "已点名", "未点名"}; break;
            case "apiperformance": head = new String[]{"教师业绩", "教师", "授课节数", "助教节数", "点评数", "课时费"}; break;
            case "apipercent": head = new String[]{"出勤率", "班级", "点名人次", "出勤人次", "出勤率(%)"}; break;
            default: return null;
        }
        server.find("accounts", "TId", "Id");
        boolean byCampus = page.equals("apisumcoursefee") || page.equals("apisumrefundfee"), money = !page.equals("apicoursereports");
        LinkedHashMap<String, double[]> rows = new LinkedHashMap<>();
        String table = byCampus ? "departments" : page.equals("apisumincomefee") ? "categories" : page.equals("apiperformance") ? "accounts" : "classes";
        for (JsonObject r : server.rows(table)) {
            if (!table.equals("accounts") || has(r.getAsJsonArray("SType"), "1")) {
                rows.put(s(r, "Id"), new double[head.length - 2]);
                rows.get(s(r, "Id"))[0] = page.equals("apicoursefee") ? Double.parseDouble(s(r, "Fee")) : 0;
            }
        }
        String today = LocalDate.now().toString();
        for (JsonObject c : server.rows("courses")) {
            JsonObject cl = server.row("classes", "Id", s(c, "CLId")), attendance = c.getAsJsonObject("Attendance");
            double fee = Double.parseDouble(s(cl, "Fee")), charged = 0, returned = 0, present = 0;
            for (String sid : attendance.keySet()) {
                boolean paid = s(attendance.getAsJsonObject(sid), "IsFee").equals("1");
                charged += paid ? 1 : 0;
                returned += paid ? 0 : 1;
                present += s(attendance.getAsJsonObject(sid), "IsAttendance").equals("1") ? 1 : 0;
            }
            // the row of the course's campus or class (the teacher pages look their rows up below)
            double[] r = rows.get(s(byCampus ? cl : c, byCampus ? "DepId" : "CLId"));
            boolean held = s(c, "ClassDate").compareTo(today) <= 0;
            switch (page) {
                case "apisumcoursefee": r[0] += charged; r[1] += charged * fee; break;
                case "apisumrefundfee": r[0] += returned; r[1] += returned * fee; break;
                case "apicoursefee": r[1] += charged; r[2] += charged * fee; break;
                case "apicoursereports": r[0] += held ? 1 : 0; r[1] += attendance.size() > 0 ? 1 : 0; r[2] += held && attendance.size() == 0 ? 1 : 0; break;
                case "apipercent": r[0] += attendance.size(); r[1] += present; r[2] = r[0] == 0 ? 0 : 100 * r[1] / r[0]; break;
                case "apiperformance":
                    for (String k : new String[]{"TId", "AId"}) {
                        double[] t = rows.get(s(c, k));
                        if (t != null && held) {
                            t[k.equals("TId") ? 0 : 1]++;
                        }
                    }
                    if (rows.containsKey(s(c, "TId"))) {
                        for (String sid : c.getAsJsonObject("Comments").keySet()) {
                            rows.get(s(c, "TId"))[2] += comment(c, sid).isEmpty() ? 0 : 1;
                        }
                        rows.get(s(c, "TId"))[3] += charged * fee;
                    }
                    break;
                default:
                    break;
            }
        }
        for (JsonObject order : page.equals("apisumincomefee") ? server.where("orders", "State", "1") : new ArrayList<JsonObject>()) {
            for (JsonElement e : order.getAsJsonArray("APIGoodsInfoModel")) {
                JsonObject line = e.getAsJsonObject();
                double[] r = rows.get(s(server.row("goods", "Id", s(line, "GoodsId")), "CategoryId"));
                r[0] += line.get("Count").getAsInt();
                r[1] += line.get("Count").getAsInt() * line.get("Price").getAsDouble();
            }
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h2>" + head[0] + "</h2><table border=\"1\"><tr>");
        for (int i = 1; i < head.length; i++) {
            html.append("<th>").append(head[i]).append("</th>");
        }
        html.append("</tr>");
        for (String id : rows.keySet()) {
            html.append("<tr><td>").append(ApiServer.esc(s(server.row(table, "Id", id), "Name"))).append("</td>");
            double[] r = rows.get(id);
            for (int i = 0; i < r.length; i++) {
                boolean last = i == r.length - 1;
                html.append("<td>").append(money && (last || page.equals("apicoursefee") && i == 0) ? ApiServer.money(r[i]) : String.valueOf((int) r[i])).append("</td>");
            }
            html.append("</tr>");
        }
        return html.append("</table></body></html>").toString();
    }

    /** All courses by date and start time. */
    private ArrayList<JsonObject> courses() {
        ArrayList<JsonObject> list = server.rows("courses");
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return (s(a, "ClassDate") + s(a, "SDate")).compareTo(s(b, "ClassDate") + s(b, "SDate"));
            }
        });
        return list;
    }

    /** A course with its class, teacher, assistant, department and room (RollCallBean / MondayBean / CommentBean keys). */
    private JsonObject course(JsonObject c) {
        JsonObject cl = server.row("classes", "Id", s(c, "CLId"));
        return o("Id", c.get("Id"), "CLId", c.get("CLId"), "ClassName", s(cl, "Name"), "ClassDate", s(c, "ClassDate"),
                "SDate", s(c, "SDate"), "EDate", s(c, "EDate"), "TId", c.get("TId"), "TName", name(c, "TId"),
                "AId", c.get("AId"), "AName", name(c, "AId"), "DepId", cl.get("DepId"),
                "DepName", s(server.row("departments", "Id", s(cl, "DepId")), "Name"), "CRId", c.get("CRId"),
                "CRName", s(server.row("classrooms", "Id", s(c, "CRId")), "Name"));
    }

    /** The classes an account teaches or assists. */
    private ArrayList<JsonObject> classesOf(JsonObject account) {
        ArrayList<JsonObject> list = new ArrayList<>();
        for (JsonObject cl : server.rows("classes")) {
            if (s(cl, "TId").equals(s(account, "Id")) || s(cl, "AId").equals(s(account, "Id"))) {
                list.add(cl);
            }
        }
        return list;
    }

    /** The students of a course's class. */
    private ArrayList<JsonObject> students(JsonObject course) {
        ArrayList<JsonObject> list = new ArrayList<>();
        for (JsonElement sid : server.row("classes", "Id", s(course, "CLId")).getAsJsonArray("Students")) {
            list.add(server.row("students", "SId", sid.getAsString()));
        }
        return list;
    }

    /** The teacher's comment on a student in a course, or "". */
    private static String comment(JsonObject course, String sid) {
        return s(course.getAsJsonObject("Comments").getAsJsonObject(sid), "TContent");
    }

    /** The name of the account an id field of a row names. */
    private String name(JsonObject row, String key) {
        return s(server.row("accounts", "Id", s(row, key)), "Name");
    }

    private static LocalTime time(String text) {
        try {
            return LocalTime.parse(text.trim(), DateTimeFormatter.ofPattern("H:mm"));
        } catch (RuntimeException e) {
            throw new Bad("时间须为 HH:mm: " + text);
        }
    }
}
