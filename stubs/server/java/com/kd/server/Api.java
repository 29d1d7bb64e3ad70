/*
 * Replacement backend of the app (a stand-in for the school's server): the router and the
 * handlers of the app's 34 calls. Every reply is {"code","message","data"}; code 200 is success.
 * Refusals: HTTP 200 with another code and a Chinese message on the calls whose presenters check
 * the code ("checked" routes), a non-2xx HTTP status on the others.
 */
package com.kd.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kd.server.Model.Answer;
import com.kd.server.Model.Attempt;
import com.kd.server.Model.Code;
import com.kd.server.Model.Course;
import com.kd.server.Model.Feedback;
import com.kd.server.Model.Join;
import com.kd.server.Model.Lesson;
import com.kd.server.Model.Note;
import com.kd.server.Model.Paper;
import com.kd.server.Model.Question;
import com.kd.server.Model.Recording;
import com.kd.server.Model.School;
import com.kd.server.Model.Student;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Api {
    /**
     * Lifetimes in milliseconds: a picture code lasts 5 minutes, an SMS code 10 minutes; each Code
     * stores its absolute expiry time.
     */
    private static final long CAPTCHA_MS = 5 * 60_000L, SMS_MS = 10 * 60_000L;
    /**
     * 32 letters and digits without I, O, 0 and 1, so a four-character code has 32^4 = 1,048,576
     * possible values.
     */
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** One request as the handlers see it. */
    static final class Req {
        String method, path, host, token, contentType;
        Map<String, String> query;
        byte[] body;
        /**
         * Set by call() for routes that need a login; stays null on the others.
         */
        Student me;
        private JsonElement json;

        /**
         * Parsed at most once per request and then cached; an empty or blank body reads as an
         * empty JSON object.
         */
        JsonElement json() {
            if (json == null) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                json = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s);
            }
            return json;
        }

        /**
         * A body that is a JSON array or a plain value reads as an empty object here, so s() gives
         * null for every key.
         */
        JsonObject obj() {
            return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject();
        }

        /** A body value as text (JSON strings and numbers alike); null when absent. */
        String s(String key) {
            return str(obj(), key);
        }

        /**
         * Blank or missing gives dflt, so {"pageNum":" 3 "} gives 3 and {} gives dflt.
         */
        int i(String key, int dflt) {
            String v = s(key);
            return v == null || v.trim().isEmpty() ? dflt : Integer.parseInt(v.trim());
        }
    }

    /** A refusal: status is the HTTP status (unchecked routes) or the reply's code (checked ones). */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private interface Fn {
        Object run(Req r);
    }

    /**
     * checked picks the HTTP status of a refusal (see call()); auth means the request must carry a
     * known token.
     */
    private static final class Route {
        final boolean checked, auth;
        final Fn fn;

        Route(boolean checked, boolean auth, Fn fn) {
            this.checked = checked;
            this.auth = auth;
            this.fn = fn;
        }
    }

    private final Store store;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    /**
     * Keyed by the exact request path; call() maps studentJoin paths to their single key.
     */
    private final Map<String, Route> routes = new HashMap<>();

    Api(Store store) {
        this.store = store;
        // login, school, SMS and password (no token on the first five of them)
        add("wx/verify/getVerifyCodePic", true, false, this::verifyCode);
        add("wx/auth/login", true, false, this::login);
        add("school/selectList", false, false, this::schools);
        add("sendSms/getCode", true, false, this::smsForgot);
        add("sendSms/changePassword", true, false, this::changePasswordForgot);
        add("sendSms/messaging", false, true, this::smsProfile);
        add("sendSms/passwod", true, true, this::changePassword);
        add("management/studebt", true, true, this::updateInfo);
        // home and courses
        add("wx/room/home", true, true, this::today);
        add("sendSms/personalInformation", true, true, this::learning);
        add("management/courseList", true, true, this::courseList);
        add("management/roomList", true, true, this::courseDetail);
        add("wx/room/list", true, true, this::lessonPage);
        add("wx/roomNotes/list", true, true, this::notes);
        add("wx/room/studentJoin", true, true, this::join);
        add("wx/room/listTranscribe", true, true, this::recordings);
        add("wx/room/join", true, true, this::playback);
        add("wx/room/selectRecentRoom", true, true, this::recent);
        add("management/addTheCourse", false, true, this::feedback);
        add("admin/storage/upload", false, true, this::upload);
        // homework and exams
        add("studentWork/workList", false, true, this::pending);
        add("studentWork/workListPlus", false, true, this::listPlus);
        add("studentWork/courseLise", false, true, this::listByCourse);
        add("studentWork/examination", false, true, r -> startPaper(r, 1));
        add("studentWork/operation", false, true, r -> startPaper(r, 2));
        add("studentWork/question", false, true, r -> nextQuestion(r, 1));
        add("studentWork/assignment", false, true, r -> nextQuestion(r, 2));
        add("studentWork/answerSheet", false, true, r -> sheetPage(r, 1));
        add("studentWork/workSheet", false, true, r -> sheetPage(r, 2));
        add("studentWork/SubmitMultiple", false, true, r -> sheetSave(r, 1));
        add("studentWork/homeworkAnswer", false, true, r -> sheetSave(r, 2));
        add("checkPaper/lookPaper", true, true, r -> look(r, 1));
        add("checkPaper/lookOperator", true, true, r -> look(r, 2));
    }

    private void add(String path, boolean checked, boolean auth, Fn fn) {
        routes.put(path, new Route(checked, auth, fn));
    }

    /** Runs a request; returns {HTTP status, JSON text}. */
    Object[] call(Req r) {
        // The join route carries the lesson id in the path, so "wx/room/studentJoin/42" is looked
        // up as "wx/room/studentJoin" and join() reads the 42.
        String key = r.path.startsWith("wx/room/studentJoin/") ? "wx/room/studentJoin" : r.path;
        Route route = routes.get(key);
        // Unknown paths get HTTP 404 whatever the route type, since there is no route to say
        // checked.
        if (route == null) return reply(404, 404, "接口不存在", null);
        // Every handler runs under the store's lock, so the shared maps and lists are read and
        // changed by one request at a time.
        synchronized (store) {
            try {
                if (route.auth) {
                    // The token is trimmed before lookup; a token whose account no longer exists
                    // is refused like an unknown one.
                    String acc = r.token == null ? null : store.tokens.get(r.token.trim());
                    r.me = acc == null ? null : store.student(acc);
                    if (r.me == null) throw new Fail(401, "登录已失效，请重新登录");
                }
                Object data = route.fn.run(r);
                return reply(200, 200, "成功", data);
            } catch (Fail f) {
                // Checked routes answer HTTP 200 and carry the refusal in code, so a wrong
                // password on login gives HTTP 200 with code 400; unchecked routes answer with the
                // status itself, e.g. HTTP 403 for feedback on a lesson of another course.
                return reply(route.checked ? 200 : f.status, f.status, f.getMessage(), null);
            }
        }
    }

    /**
     * The linked map keeps the keys in the order code, message, data; a null data is written as
     * "data":null.
     */
    private Object[] reply(int http, int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return new Object[] {http, gson.toJson(m)};
    }

    /**
     * Takes alternating keys and values, e.g. map("a", 1, "b", 2) gives {"a":1,"b":2}, keeping
     * that order in the JSON.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Absolute URL of a served file, built from the request's Host. */
    private String url(Req r, String name) {
        if (name == null || name.isEmpty()) return "";
        if (name.startsWith("http://") || name.startsWith("https://")) return name;
        return "http://" + r.host + "/files/" + name;
    }

    /** A URL the server handed out is kept as the bare file name, so it follows the Host later. */
    private static String fileName(String url) {
        // The 7 is the length of "/files/", so ".../files/upload-1-ab.png" gives
        // "upload-1-ab.png"; text without "/files/" is kept whole and null stays null.
        int i = url == null ? -1 : url.lastIndexOf("/files/");
        return i < 0 ? url : url.substring(i + 7);
    }

    /**
     * Every key must be present and not blank, else code 400; the result is the first key's value
     * trimmed, which callers use as the main field.
     */
    private static String require(Req r, String... keys) {
        for (String k : keys) {
            String v = r.s(k);
            if (v == null || v.trim().isEmpty()) throw new Fail(400, "请填写完整信息");
        }
        return r.s(keys[0]).trim();
    }

    private boolean enrolled(Student s, int course) {
        return s.courses.contains(course);
    }

    // ---------------------------------------------------------------- login, school, SMS

    private Object verifyCode(Req r) {
        StringBuilder text = new StringBuilder();
        // Four random characters from CAPTCHA_CHARS make the code shown in the picture.
        for (int i = 0; i < 4; i++) text.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        String key = UUID.randomUUID().toString().replace("-", "");
        // The key is a random UUID without dashes; the client sends it back with the typed text at
        // login.
        store.captchas.put(key, new Code(text.toString(), System.currentTimeMillis() + CAPTCHA_MS));
        store.lastCaptchaKey = key;
        // The picture goes out as a Base64-encoded PNG next to its key.
        return map("key", key, "image", Base64.getEncoder().encodeToString(captchaPng(text.toString())));
    }

    private byte[] captchaPng(String text) {
        // A 120 by 44 picture with the code in bold 28-point text, its baseline 33 pixels down.
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(236, 242, 250));
        g.fillRect(0, 0, 120, 44);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString(text, 10, 33);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** verifyCodeKey = the picture's key, verifyCode = the typed text. */
    private Object login(Req r) {
        String key = r.s("verifyCodeKey");
        // The code is removed before any other check, so one picture serves one login attempt
        // only, even one that fails on a missing field.
        Code captcha = key == null ? null : store.captchas.remove(key.trim());
        String account = require(r, "studentaccount", "password", "domain", "verifyCodeKey", "verifyCode");
        // Checks run in this order: code expired or unknown, wrong text (case ignored, input
        // trimmed), unknown school, account not in that school, wrong password.
        if (captcha == null || captcha.expires < System.currentTimeMillis()) throw new Fail(400, "验证码已失效，请刷新验证码");
        if (!captcha.text.equalsIgnoreCase(r.s("verifyCode").trim())) throw new Fail(400, "验证码错误");
        School school = store.school(r.s("domain").trim());
        if (school == null) throw new Fail(404, "学校不存在");
        Student s = store.student(account);
        if (s == null || !s.school.equals(school.domainName)) throw new Fail(404, "账号不存在");
        // The password is compared exactly, without trimming.
        if (!s.password.equals(r.s("password"))) throw new Fail(400, "密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        // Each login adds a new token; tokens from earlier logins of the account stay valid.
        store.tokens.put(token, s.studentaccount);
        return map("token", token, "userInfo", map("studentaccount", s.studentaccount,
                "studentname", s.studentname, "sex", s.sex, "phone", s.phone, "gradeName", s.gradeName,
                "url", url(r, s.avatar)));
    }

    private Object schools(Req r) {
        List<Object> out = new ArrayList<>();
        for (School s : store.schools) {
            out.add(map("schoolName", s.schoolName, "domainName", s.domainName,
                    "logo", url(r, s.logo), "backdrop", url(r, s.backdrop)));
        }
        return out;
    }

    /** Keeps a new SMS code and prints it: the stand-in for the SMS gateway. */
    private void sendSms(String key, String phone, String account) {
        // Six digits with leading zeros, e.g. 4217 becomes "004217".
        String code = String.format("%06d", random.nextInt(1_000_000));
        // A new code replaces any older one under the same key, so only the latest sent code
        // works.
        store.smsCodes.put(key, new Code(code, System.currentTimeMillis() + SMS_MS));
        store.lastSms.put(phone, code);
        System.out.println("[SMS] to " + phone + " (account " + account + "): verification code " + code);
    }

    private boolean smsOk(String key, String code) {
        Code c = store.smsCodes.get(key);
        // The expiry moment itself still counts as valid; the typed code is trimmed, and a null
        // code never matches.
        return c != null && c.expires >= System.currentTimeMillis() && c.text.equals(code == null ? null : code.trim());
    }

    private Object smsForgot(Req r) {
        String phone = require(r, "phone", "studentaccount");
        Student s = store.student(r.s("studentaccount").trim());
        if (s == null) throw new Fail(404, "账号不存在");
        if (!phone.equals(s.phone)) throw new Fail(400, "手机号与账号不匹配");
        // The key has the form "account|phone", which changePasswordForgot builds again to find
        // this code.
        sendSms(s.studentaccount + "|" + phone, phone, s.studentaccount);
        return null;
    }

    private Object changePasswordForgot(Req r) {
        // newCode is the new password and password its repeat; both are compared untrimmed, and
        // the value returned is the SMS code.
        String code = require(r, "code", "newCode", "password", "phone", "studentaccount");
        Student s = store.student(r.s("studentaccount").trim());
        String phone = r.s("phone").trim();
        if (s == null || !phone.equals(s.phone)) throw new Fail(404, "账号或手机号不正确");
        String key = s.studentaccount + "|" + phone;
        if (!smsOk(key, code)) throw new Fail(400, "验证码错误或已过期");
        if (!r.s("newCode").equals(r.s("password"))) throw new Fail(400, "两次输入的密码不一致");
        s.password = r.s("newCode");
        // The code is removed only after a success, so a wrong try leaves it usable until it
        // expires.
        store.smsCodes.remove(key);
        return null;
    }

    private Object smsProfile(Req r) {
        String mobile = require(r, "mobile");
        if (!mobile.equals(r.me.phone)) throw new Fail(400, "手机号与账号不匹配");
        // The "me:" prefix keeps these codes apart from forgot-password codes for the same account
        // and phone.
        sendSms("me:" + r.me.studentaccount + "|" + mobile, mobile, r.me.studentaccount);
        return null;
    }

    private Object changePassword(Req r) {
        // type "1" changes the password by the old one; any other type needs the SMS code sent by
        // smsProfile to that mobile.
        require(r, "newCode", "pass", "type");
        if (!r.s("newCode").equals(r.s("pass"))) throw new Fail(400, "两次输入的密码不一致");
        if ("1".equals(r.s("type"))) {
            require(r, "password");
            if (!r.me.password.equals(r.s("password"))) throw new Fail(400, "原密码错误");
        } else {
            String mobile = require(r, "mobile", "code");
            String key = "me:" + r.me.studentaccount + "|" + mobile;
            if (!smsOk(key, r.s("code"))) throw new Fail(400, "验证码错误或已过期");
            store.smsCodes.remove(key);
        }
        r.me.password = r.s("newCode");
        return null;
    }

    private Object updateInfo(Req r) {
        String mobile = require(r, "mobile");
        // Eleven digits beginning with 1, e.g. "13800000000"; the checks end before anything is
        // changed.
        if (!mobile.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        String sex = r.s("sex");
        if (!"1".equals(sex) && !"2".equals(sex)) throw new Fail(400, "性别错误");
        r.me.phone = mobile;
        r.me.sex = Integer.parseInt(sex);
        String url = r.s("url");
        // A blank or missing url keeps the current avatar; a URL from upload is kept as its file
        // name.
        if (url != null && !url.trim().isEmpty()) r.me.avatar = fileName(url.trim());
        return null;
    }

    // ---------------------------------------------------------------- home and courses

    private Map<String, Object> lessonRow(Req r, Lesson l) {
        Course c = store.course(l.course);
        // startTime goes out in Store.TIME format and the cover as a full URL.
        return map("id", l.id, "coursename", c.coursename, "name", l.name, "nickName", l.teacher,
                "startTime", l.start.format(Store.TIME), "titleUrl", url(r, l.cover), "type", l.type);
    }

    private Object today(Req r) {
        String q = r.s("queryTime");
        // The first ten characters of queryTime are read as an ISO yyyy-MM-dd date; shorter or
        // missing text means today.
        LocalDate day = q == null || q.length() < 10 ? LocalDate.now() : LocalDate.parse(q.substring(0, 10));
        List<Object> rows = new ArrayList<>();
        for (Lesson l : store.lessonsOf(r.me.courses)) if (l.start.toLocalDate().equals(day)) rows.add(lessonRow(r, l));
        return map("today", rows);
    }

    /** kc: enrolled courses; totalNum: joins; totalTime: ms of the distinct joined lessons; operatorCount: open homework not handed in. */
    private Object learning(Req r) {
        // A lesson joined twice counts twice in totalNum but once in totalTime: joins of lesson A
        // (45 min) twice and B (30 min) once give totalNum 3 and totalTime 75 × 60,000 = 4,500,000
        // ms.
        int joins = 0;
        Set<Integer> rooms = new LinkedHashSet<>();
        for (Join j : store.joins) {
            if (j.student.equals(r.me.studentaccount)) {
                joins++;
                rooms.add(j.lesson);
            }
        }
        long ms = 0;
        for (int id : rooms) ms += store.lesson(id).minutes * 60_000L;
        int open = 0;
        for (Paper p : store.papers) {
            // Only homework (kind 2) of an enrolled course whose time window is open now counts,
            // and only if not handed in.
            if (p.kind == 2 && enrolled(r.me, p.course) && isOpen(p)) {
                Attempt a = store.attempt(r.me.studentaccount, p.id, false);
                if (a == null || !a.submitted) open++;
            }
        }
        // kc and operatorCount go out as strings, totalNum and totalTime as numbers.
        return map("kc", String.valueOf(r.me.courses.size()), "totalNum", joins, "totalTime", ms,
                "operatorCount", String.valueOf(open));
    }

    private Map<String, Object> courseRow(Course c) {
        List<Lesson> ls = store.lessonsOf(Arrays.asList(c.id));
        int minutes = 0;
        for (Lesson l : ls) minutes += l.minutes;
        // chapterCount is the number of lessons of the course and timeSum their minutes added up.
        return map("id", c.id, "coursename", c.coursename, "chapterCount", ls.size(), "timeSum", minutes,
                "introduce", c.introduce, "managementName", c.managementName);
    }

    private Object courseList(Req r) {
        List<Object> rows = new ArrayList<>();
        // Rows follow the order of the student's course list.
        for (int id : r.me.courses) rows.add(courseRow(store.course(id)));
        return map("scheduleList", rows);
    }

    private Course myCourse(Req r, int id) {
        Course c = store.course(id);
        // An unknown course gives 404 before enrolment is checked with 403.
        if (c == null) throw new Fail(404, "课程不存在");
        if (!enrolled(r.me, id)) throw new Fail(403, "您未报名该课程");
        return c;
    }

    private Lesson myLesson(Req r, int id) {
        Lesson l = store.lesson(id);
        if (l == null) throw new Fail(404, "课节不存在");
        if (!enrolled(r.me, l.course)) throw new Fail(403, "您未报名该课程");
        return l;
    }

    private Object courseDetail(Req r) {
        return map("umsCourseSchedule1", courseRow(myCourse(r, r.i("id", 0))));
    }

    private Object lessonPage(Req r) {
        Course c = myCourse(r, r.i("id", 0));
        // Both values are raised to at least 1; page 3 of size 10 over 25 lessons gives items 20
        // to 24, and a page past the end gives an empty list while total stays 25.
        int page = Math.max(1, r.i("pageNum", 1)), size = Math.max(1, r.i("pageSize", 10));
        List<Lesson> all = store.lessonsOf(Arrays.asList(c.id));
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) rows.add(lessonRow(r, all.get(i)));
        return map("pageNum", page, "total", all.size(), "list", rows);
    }

    private Object notes(Req r) {
        Lesson l = myLesson(r, r.i("roomId", 0));
        List<Object> rows = new ArrayList<>();
        for (Note n : store.notes) {
            if (n.lesson == l.id) {
                byte[] bytes = store.files.get(n.file);
                // size is the byte count of the stored file, or 0 when no file of that name is
                // held.
                rows.add(map("name", n.name, "size", bytes == null ? 0L : (long) bytes.length, "url", url(r, n.file)));
            }
        }
        return rows;
    }

    /** A lesson id from the path or the query; not a number means no such lesson. */
    private static int lessonId(String id) {
        try {
            // Surrounding spaces are allowed; any other text is refused as an unknown lesson.
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            throw new Fail(404, "课节不存在");
        }
    }

    private Object join(Req r) {
        // The id is everything after the prefix, so "wx/room/studentJoin/ 7" gives lesson 7.
        Lesson l = myLesson(r, lessonId(r.path.substring("wx/room/studentJoin/".length())));
        Join j = new Join();
        j.student = r.me.studentaccount;
        j.lesson = l.id;
        // Every call records one more join, also for a lesson joined before; learning() counts
        // each of them.
        store.joins.add(j);
        return map("type", l.type, "site", l.site, "roomId", l.roomId, "uid", String.valueOf(r.me.id),
                "uname", r.me.studentname, "clientToken", l.clientToken, "ownerid", l.ownerid,
                "roomName", l.name, "teacher", l.teacher, "startTime", l.start.format(Store.TIME),
                "endTime", l.end.format(Store.TIME), "intro", l.intro, "titleUrl", url(r, l.cover),
                "url", url(r, l.video));
    }

    private Object recordings(Req r) {
        // roomId comes from the query string, not the body; a missing one gives "" and so 404.
        Lesson l = myLesson(r, lessonId(r.query.getOrDefault("roomId", "")));
        List<Object> rows = new ArrayList<>();
        for (Recording x : store.recordings) {
            if (x.lesson == l.id) {
                rows.add(map("id", x.id, "subject", x.subject, "speakerinfo", x.speakerinfo,
                        "duration", x.minutes * 60_000L, "createdtime", l.end.format(Store.TIME),
                        "titleUrl", url(r, l.cover)));
            }
        }
        return rows;
    }

    private Object playback(Req r) {
        Recording x = store.recording(r.query.getOrDefault("id", "").trim());
        if (x == null) throw new Fail(404, "回放不存在");
        // Access follows the recording's lesson, so a recording of a course the student is not in
        // gives 403.
        Lesson l = myLesson(r, x.lesson);
        return map("site", l.site, "uid", String.valueOf(r.me.id), "uname", r.me.studentname,
                "authcode", x.authcode, "ownerid", x.ownerid);
    }

    /** Lessons on now, ended in the last 3 hours, or starting within 24 hours. */
    private Object recent(Req r) {
        LocalDateTime now = LocalDateTime.now();
        List<Object> rows = new ArrayList<>();
        for (Lesson l : store.lessonsOf(r.me.courses)) {
            // Kept when the end is no more than 3 hours ago and the start no more than 24 hours
            // ahead: at 10:00 a lesson 09:00–11:00 is kept, one ending at 06:50 is not, one
            // starting at 11:00 next day is not.
            if (!l.end.isBefore(now.minusHours(3)) && !l.start.isAfter(now.plusHours(24))) rows.add(lessonRow(r, l));
        }
        return rows;
    }

    private Object feedback(Req r) {
        Lesson l = myLesson(r, r.i("roomId", 0));
        // scheduleId must be the lesson's own course; a missing one reads as 0 and is refused.
        if (l.course != r.i("scheduleId", 0)) throw new Fail(400, "课节不属于该课程");
        Feedback f = new Feedback();
        f.student = r.me.studentaccount;
        f.roomId = l.id;
        f.scheduleId = l.course;
        f.name = r.s("name");
        f.content = r.s("content");
        f.url = r.s("url") == null ? "" : r.s("url");
        store.feedback.add(f);
        return null;
    }

    /** multipart/form-data with one part "file"; the stored name keeps the file name's extension. */
    private Object upload(Req r) {
        String ct = r.contentType == null ? "" : r.contentType;
        int b = ct.indexOf("boundary=");
        if (b < 0) throw new Fail(400, "缺少文件");
        // For a Content-Type of multipart/form-data; boundary="abc" the delimiter becomes "--abc";
        // quotes and later parameters are dropped.
        String boundary = "--" + ct.substring(b + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one character and back, so binary file content survives the
        // string handling unchanged.
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            // A part's headers end at the first blank line; the preamble and the closing "--"
            // piece have none and are skipped.
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            if (!headers.matches("(?is).*name=\"file\".*")) continue;
            String content = part.substring(head + 4);
            // The CRLF before the next delimiter belongs to the delimiter, not to the file.
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            if (content.isEmpty()) throw new Fail(400, "文件为空");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            String original = m.find() ? m.group(1) : "";
            // The extension is lowercased, so "Photo.JPG" gives ".jpg"; a name without a dot gives
            // none.
            String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
            // Names like "upload-3-1a2b3c4d.jpg": the count of earlier uploads plus one, then 8
            // characters of a random UUID.
            String name = "upload-" + (store.uploads.size() + 1) + "-" + UUID.randomUUID().toString().substring(0, 8) + ext;
            store.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            store.uploads.add(name);
            // Only the first part named "file" is stored; later parts are not read.
            return map("url", url(r, name));
        }
        throw new Fail(400, "缺少文件");
    }

    // ---------------------------------------------------------------- homework and exams

    private static boolean isOpen(Paper p) {
        LocalDateTime now = LocalDateTime.now();
        // Both ends of the window count as open.
        return !now.isBefore(p.start) && !now.isAfter(p.end);
    }

    private Map<String, Object> header(Paper p) {
        // The id goes out as a string and countTi is the number of questions.
        return map("id", String.valueOf(p.id), "name", p.name, "examinationname", p.examinationname,
                "time", p.time, "countTi", p.questions.size());
    }

    private Map<String, Object> paperRow(Req r, Paper p) {
        return map("id", p.id, "examinationname", p.examinationname,
                "starttime", p.start.format(Store.TIME), "endtime", p.end.format(Store.TIME),
                "typeName", store.typeName(r.me.studentaccount, p), "statusName", p.statusName, "status", p.status,
                "tiCount", p.questions.size(), "scoreSum", Store.scoreSum(p), "time", p.time, "delty", p.delty);
    }

    private Object pending(Req r) {
        List<Object> exams = new ArrayList<>(), homework = new ArrayList<>();
        for (Paper p : store.papers) {
            // Lists papers of enrolled courses whose window is open now; a paper opened but not
            // handed in is still listed.
            if (!enrolled(r.me, p.course) || !isOpen(p)) continue;
            Attempt a = store.attempt(r.me.studentaccount, p.id, false);
            if (a != null && a.submitted) continue;
            (p.kind == 1 ? exams : homework).add(paperRow(r, p));
        }
        return map("paper", exams, "operator", homework);
    }

    private List<Object> rows(Req r) {
        // sun picks the kind (1 exam, 2 homework, default 1); an empty courseId means all enrolled
        // courses; papers appear once started, ended ones included.
        int kind = r.i("sun", 1);
        String course = r.s("courseId") == null ? "" : r.s("courseId").trim();
        List<Object> rows = new ArrayList<>();
        for (Paper p : store.papers) {
            if (p.kind == kind && enrolled(r.me, p.course) && !LocalDateTime.now().isBefore(p.start)
                    && (course.isEmpty() || course.equals(String.valueOf(p.course)))) {
                rows.add(paperRow(r, p));
            }
        }
        return rows;
    }

    private Object listPlus(Req r) {
        List<Object> courses = new ArrayList<>();
        // Course ids go out as strings here.
        for (int id : r.me.courses) courses.add(map("id", String.valueOf(id), "coursename", store.course(id).coursename));
        return map("umsCourseStudents", courses, "paper", rows(r));
    }

    private Object listByCourse(Req r) {
        return rows(r);
    }

    private Paper myPaper(Req r, String id, int kind) {
        Paper p = store.paper(Integer.parseInt(id.trim()));
        // A paper of the other kind counts as missing, so exam ids cannot be opened through the
        // homework routes and the reverse.
        if (p == null || p.kind != kind) throw new Fail(404, kind == 1 ? "试卷不存在" : "作业不存在");
        if (!enrolled(r.me, p.course)) throw new Fail(403, "您未报名该课程");
        return p;
    }

    /** The attempt of an opened paper; a paper not handed in must be within its time window. */
    private Attempt openAttempt(Req r, Paper p) {
        // The attempt is created on first use; a handed-in paper can be opened at any time for
        // review, one not handed in only within its window.
        Attempt a = store.attempt(r.me.studentaccount, p.id, true);
        if (!a.submitted) {
            LocalDateTime now = LocalDateTime.now();
            if (now.isBefore(p.start)) throw new Fail(403, "还未开始");
            if (now.isAfter(p.end)) throw new Fail(403, "考试结束");
            a.started = true;
        }
        return a;
    }

    private Question question(Paper p, String answerId, int number) {
        // The answerId match wins; otherwise number is 1-based, so number 3 gives the third
        // question and 0 gives 404.
        for (Question q : p.questions) if (q.id.equals(answerId)) return q;
        if (number < 1 || number > p.questions.size()) throw new Fail(404, "题目不存在");
        return p.questions.get(number - 1);
    }

    /** StartAnswerWorkBean data for question n. */
    private Object questionReply(Req r, Paper p, Attempt a, int n) {
        // n is kept within 1 and the question count: sun=0 gives question 1 and sun=99 on a
        // five-question paper gives question 5.
        Question q = p.questions.get(Math.max(1, Math.min(n, p.questions.size())) - 1);
        List<Object> answered = new ArrayList<>();
        // selectSum names every question that has a non-empty saved answer, so the client can mark
        // it as answered.
        for (Answer x : a.answers) if (!x.answer.isEmpty()) answered.add(map("question", x.q));
        List<Object> pictures = new ArrayList<>();
        // Paper pictures are sent only when the paper's status is not 0.
        if (p.status != 0) for (String pic : p.pictures) pictures.add(map("url", url(r, pic)));
        Map<String, Object> data = map("umsExaminationPaper1", header(p), "selectSum", answered,
                "umsExaminationUrls", map("id", q.id, "question", q.question, "status", q.status,
                        "score", String.valueOf(q.score), "topic", q.topic, "number", q.number),
                "shijuantupian", pictures);
        Answer saved = a.answer(q.question);
        if (saved != null) {
            // The saved answer goes under a key that differs by kind, with its file as a full URL.
            data.put(p.kind == 1 ? "umsExaminationQuestion" : "unmsOperatorQuestion",
                    map("answer", saved.answer, "url", url(r, saved.url)));
        }
        return data;
    }

    private Object startPaper(Req r, int kind) {
        Paper p = myPaper(r, r.s("id"), kind);
        // Opening a paper always shows question 1 and applies the time-window check of
        // openAttempt.
        return questionReply(r, p, openAttempt(r, p), 1);
    }

    /** Stores one answer (not once the paper is handed in); returns its question. */
    private Question saveEntry(Paper p, Attempt a, JsonObject e) {
        // question is optional and read as 0, used only when answerId matches no question.
        Question q = question(p, str(e, "answerId"), e.has("question") ? e.get("question").getAsInt() : 0);
        // An uploaded file's URL is stored as its bare file name.
        store.save(a, q, str(e, "answer"), fileName(str(e, "url")));
        return q;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Numbers come back as their text, e.g. 5 as "5"; null and missing both give null.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private Object nextQuestion(Req r, int kind) {
        // The paper id comes from paperId for exams and operatorId for homework.
        Paper p = myPaper(r, r.s(kind == 1 ? "paperId" : "operatorId"), kind);
        Attempt a = store.attempt(r.me.studentaccount, p.id, true);
        // After hand-in nothing more is saved; otherwise the posted answer is stored and
        // submittheanswer "1" hands the paper in after that save.
        if (!a.submitted) {
            saveEntry(p, a, r.obj());
            if ("1".equals(r.s("submittheanswer"))) store.submit(p, a);
        }
        // The reply shows question sun (default 1), which the client uses to move to the next
        // question.
        return questionReply(r, p, a, r.i("sun", 1));
    }

    /** AnsweringStatus2Bean data: one page of the answer sheet (empty past the last page). */
    private Object sheetReply(Req r, Paper p, Attempt a, List<Question> page) {
        List<Object> items = new ArrayList<>();
        // Items follow the given page order; questions without a saved answer get "" for answer
        // and url.
        for (Question q : page) {
            Answer x = a.answer(q.question);
            items.add(map("id", q.id, "question", q.question, "status", q.status, "number", q.number,
                    "score", String.valueOf(q.score), "topic", q.topic,
                    "questionAnswer", x == null ? "" : x.answer, "url", x == null ? "" : url(r, x.url)));
        }
        return map("umsExaminationPaper1", header(p), "umsExaminationUrls", items);
    }

    private static List<Question> page(Paper p, int pageNum) {
        List<List<Question>> pages = Store.pages(p);
        // Pages come from Store.pages; pageNum outside 1 to the page count gives an empty page.
        return pageNum >= 1 && pageNum <= pages.size() ? pages.get(pageNum - 1) : new ArrayList<>();
    }

    private Object sheetPage(Req r, int kind) {
        Paper p = myPaper(r, r.s("paperId"), kind);
        return sheetReply(r, p, openAttempt(r, p), page(p, r.i("pageNum", 1)));
    }

    private Object sheetSave(Req r, int kind) {
        JsonArray entries = r.json().isJsonArray() ? r.json().getAsJsonArray() : new JsonArray();
        // The body is a JSON array of answers; an empty one gives an empty list without looking up
        // any paper.
        if (entries.size() == 0) return map("umsExaminationUrls", new ArrayList<>());
        JsonObject first = entries.get(0).getAsJsonObject();
        // The paper id is read from the first entry only, and every entry is saved into that
        // paper.
        Paper p = myPaper(r, str(first, kind == 1 ? "paperId" : "operatorId"), kind);
        Attempt a = store.attempt(r.me.studentaccount, p.id, true);
        List<Question> saved = new ArrayList<>();
        boolean submit = false;
        for (JsonElement e : entries) {
            JsonObject o = e.getAsJsonObject();
            saved.add(saveEntry(p, a, o));
            // Any entry with submittheanswer "1" hands the paper in once, after all entries are
            // saved.
            submit |= "1".equals(str(o, "submittheanswer"));
        }
        if (submit) store.submit(p, a);
        return sheetReply(r, p, a, saved);
    }

    /**
     * Indexed by question status: 1 single, 2 multiple, 3 true/false, 6 fill-in, 0 written; look()
     * maps every other status to 0.
     */
    private static final String[] TYPE_LABELS = {"主观题", "单选题", "多选题", "判断题", "", "", "填空题"};

    /**
     * LookPaperBean data. Paper status 0/1 (LookPaper0/1): every question on page 1, statusName =
     * question type, score = points obtained, answer = the student's answer, ckda = reference.
     * Status 2 (LookPaper2): the answer-sheet page, statusName "0" right / "1" wrong (null for an
     * unmarked written question), score = full points, myscore = obtained, answer = the student's
     * answer ("0"/"1" for true/false), questionAnswer = the key (written: the student's text).
     */
    private Object look(Req r, int kind) {
        Paper p = myPaper(r, r.s("id"), kind);
        Attempt a = store.attempt(r.me.studentaccount, p.id, false);
        // Answers and scores are shown only after hand-in; otherwise code 403.
        if (a == null || !a.submitted) throw new Fail(403, "试卷未提交，暂无答案");
        int pageNum = r.i("pageNum", 1);
        // Status 2 papers are paged like the answer sheet; other papers return all questions on
        // page 1 and nothing after, so page 2 ends the list with 404.
        List<Question> qs = p.status == 2 ? page(p, pageNum) : pageNum == 1 ? p.questions : new ArrayList<>();
        if (qs.isEmpty()) throw new Fail(404, "没有更多题目了");
        List<Object> items = new ArrayList<>();
        for (Question q : qs) {
            Answer x = a.answer(q.question);
            String answer = x == null ? "" : x.answer;
            Integer got = x == null ? null : x.myscore;
            Map<String, Object> m = map("id", q.id, "question", q.question, "status", q.status, "number", q.number,
                    "topic", q.topic, "ckda", q.ckda, "analysis", q.analysis, "url", x == null ? "" : url(r, x.url),
                    "questionAnswer", q.objective() ? q.key : answer);
            if (p.status == 2) {
                m.put("score", String.valueOf(q.score));
                m.put("myscore", got == null ? "" : String.valueOf(got));
                m.put("answer", answer);
                // With full points 5, obtained 5 gives "0" and 3 gives "1"; a question not yet
                // marked gives null.
                m.put("statusName", got == null ? null : got == q.score ? "0" : "1");
            } else {
                m.put("statusName", TYPE_LABELS[Arrays.asList(1, 2, 3, 6).contains(q.status) ? q.status : 0]);
                // An unmarked question shows score "0" here rather than empty.
                m.put("score", got == null ? "0" : String.valueOf(got));
                m.put("answer", Store.display(q, answer));
            }
            items.add(m);
        }
        List<Object> pictures = new ArrayList<>();
        for (String pic : p.pictures) pictures.add(map("url", url(r, pic)));
        // score[0] goes out as df and score[1] as zf; typeName tells whether the attempt has been
        // marked.
        int[] score = store.score(p, a);
        return map("fenshu", map("typeName", a.marked ? "已批阅" : "已提交", "df", score[0], "zf", score[1]),
                "umsExaminationUrls", items, "tupianurl", pictures, "umsExaminationPaper1", header(p));
    }
}
