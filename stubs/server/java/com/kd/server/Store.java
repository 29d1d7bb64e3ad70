/*
 * Replacement backend of the app (a stand-in for the school's server): the in-memory store,
 * seeded from /server-data.json and the files under /files/ on the class path. Tests read it
 * through Server.start(port).store.
 */
package com.kd.server;

import com.google.gson.Gson;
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Objective questions per answer-sheet page; written ones get a page each. */
    public static final int SHEET_PAGE = 5;

    public List<School> schools;
    public List<Student> students;
    public List<Course> courses;
    public List<Lesson> lessons;
    public List<Note> notes;
    public List<Recording> recordings;
    public List<Paper> papers;
    public List<Attempt> attempts;
    public List<Join> joins;
    public final List<Feedback> feedback = new ArrayList<>();
    /** Every file served under /files/: seeded ones and uploads, by name. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Names of the uploaded files, in upload order. */
    public final List<String> uploads = new ArrayList<>();
    /** Picture verify codes: key to text. */
    public final Map<String, Code> captchas = new LinkedHashMap<>();
    public String lastCaptchaKey;
    /** SMS codes: "account|phone" (forgot password) or "me:account|phone" (profile tab). */
    public final Map<String, Code> smsCodes = new LinkedHashMap<>();
    /** Last SMS code sent to each phone. */
    public final Map<String, String> lastSms = new LinkedHashMap<>();
    /** Session tokens: token to studentaccount. */
    public final Map<String, String> tokens = new LinkedHashMap<>();

    private static class Seed {
        List<School> schools;
        List<Student> students;
        List<Course> courses;
        List<Lesson> lessons;
        List<Note> notes;
        List<Recording> recordings;
        List<Paper> papers;
        List<Attempt> attempts;
        List<Join> joins;
    }

    Store() {
        reset();
    }

    /** Back to the data file (tests start each case from it). */
    public synchronized void reset() {
        feedback.clear();
        files.clear();
        uploads.clear();
        captchas.clear();
        smsCodes.clear();
        lastSms.clear();
        tokens.clear();
        Seed s;
        try (Reader r = new InputStreamReader(resource("/server-data.json"), StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(r, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("server-data.json not readable", e);
        }
        schools = s.schools;
        students = s.students;
        courses = s.courses;
        lessons = s.lessons;
        notes = s.notes;
        recordings = s.recordings;
        papers = s.papers;
        attempts = s.attempts;
        joins = s.joins;
        LocalDate today = LocalDate.now();
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        for (Lesson l : lessons) {
            l.start = l.fromNow != null ? now.plusMinutes(l.fromNow)
                    : LocalDateTime.of(today.plusDays(l.day), LocalTime.parse(l.at));
            l.end = l.start.plusMinutes(l.minutes);
            Course c = course(l.course);
            School school = school(c.school);
            if (l.cover == null) l.cover = c.cover;
            if (l.video == null && l.type != 0) l.video = "lesson_video.mp4";
            if (l.site == null) l.site = school.site;
            if (l.roomId == null) l.roomId = String.valueOf(20230000 + l.id);
            if (l.clientToken == null) l.clientToken = "kd" + l.id;
            if (l.ownerid == null) l.ownerid = String.valueOf(900000 + l.id);
        }
        for (Paper p : papers) {
            p.start = today.plusDays(p.startDay).atStartOfDay();
            p.end = today.plusDays(p.endDay).atTime(23, 59, 59);
            for (int i = 0; i < p.questions.size(); i++) {
                Question q = p.questions.get(i);
                q.question = i + 1;
                q.id = String.valueOf(p.id * 100 + i + 1);
                if (q.status == 3) q.number = 2;
                if (q.ckda == null) q.ckda = display(q, q.key);
            }
        }
        for (Attempt a : attempts) {
            if (a.submitted) grade(paper(a.paper), a);
        }
        Set<String> names = new LinkedHashSet<>();
        for (School x : schools) names.addAll(Arrays.asList(x.logo, x.backdrop));
        for (Student x : students) names.add(x.avatar);
        for (Course x : courses) names.add(x.cover);
        for (Lesson x : lessons) names.addAll(Arrays.asList(x.cover, x.video));
        for (Note x : notes) names.add(x.file);
        for (Paper x : papers) names.addAll(x.pictures);
        for (Attempt x : attempts) for (Answer a : x.answers) names.add(a.url);
        names.remove(null);
        names.remove("");
        for (String n : names) {
            try (InputStream in = resource("/files/" + n)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                files.put(n, out.toByteArray());
            } catch (IOException | RuntimeException e) {
                System.out.println("[server] seed file missing: " + n);
            }
        }
    }

    private static InputStream resource(String path) {
        InputStream in = Store.class.getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("not on the class path: " + path);
        return in;
    }

    // ---- look-ups (null when absent) ----

    public School school(String domain) {
        for (School s : schools) if (s.domainName.equals(domain)) return s;
        return null;
    }

    public Student student(String account) {
        for (Student s : students) if (s.studentaccount.equals(account)) return s;
        return null;
    }

    public Course course(int id) {
        for (Course c : courses) if (c.id == id) return c;
        return null;
    }

    public Lesson lesson(int id) {
        for (Lesson l : lessons) if (l.id == id) return l;
        return null;
    }

    public Recording recording(String id) {
        for (Recording r : recordings) if (r.id.equals(id)) return r;
        return null;
    }

    public Paper paper(int id) {
        for (Paper p : papers) if (p.id == id) return p;
        return null;
    }

    /** The lessons of the given courses, by start time. */
    public List<Lesson> lessonsOf(Collection<Integer> courses) {
        List<Lesson> out = new ArrayList<>();
        for (Lesson l : lessons) if (courses.contains(l.course)) out.add(l);
        out.sort((a, b) -> a.start.compareTo(b.start));
        return out;
    }

    /** The student's stored attempt at a paper; made (not started) when create is set. */
    public Attempt attempt(String account, int paper, boolean create) {
        for (Attempt a : attempts) if (a.student.equals(account) && a.paper == paper) return a;
        if (!create) return null;
        Attempt a = new Attempt();
        a.student = account;
        a.paper = paper;
        attempts.add(a);
        return a;
    }

    /** Stored answers of a student to a paper: question number to answer text ("0"/"1" for true/false). */
    public Map<Integer, String> answersOf(String account, int paper) {
        Map<Integer, String> out = new LinkedHashMap<>();
        Attempt a = attempt(account, paper, false);
        if (a != null) for (Answer x : a.answers) out.put(x.q, x.answer);
        return out;
    }

    public String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    public String lastCaptchaText() {
        return lastCaptchaKey == null || !captchas.containsKey(lastCaptchaKey) ? null : captchas.get(lastCaptchaKey).text;
    }

    // ---- papers: state, pages, grading ----

    /** The typeName of a paper row for a student (exact texts the app compares). */
    public String typeName(String account, Paper p) {
        Attempt a = attempt(account, p.id, false);
        if (a != null && a.submitted) return a.marked ? "已批阅" : "已提交";
        if (LocalDateTime.now().isAfter(p.end)) return "考试结束";
        if (a != null && (a.started || !a.answers.isEmpty())) return "继续答题";
        return "开始答题";
    }

    /** Answer-sheet pages: runs of up to SHEET_PAGE objective questions, each other question alone. */
    public static List<List<Question>> pages(Paper p) {
        List<List<Question>> pages = new ArrayList<>();
        List<Question> cur = null;
        for (Question q : p.questions) {
            if (!q.objective() || cur == null || cur.size() >= SHEET_PAGE || !cur.get(0).objective()) {
                cur = new ArrayList<>();
                pages.add(cur);
            }
            cur.add(q);
        }
        return pages;
    }

    /** Stores an answer unless the paper is submitted; an empty url keeps the picture saved before. */
    void save(Attempt a, Question q, String answer, String url) {
        if (a.submitted) return;
        Answer x = answer(a, q.question);
        x.answer = answer == null ? "" : answer;
        if (url != null && !url.isEmpty()) x.url = url;
    }

    void submit(Paper p, Attempt a) {
        if (a.submitted) return;
        a.submitted = true;
        grade(p, a);
    }

    /** Grades objective questions (full score or 0); marked once every question has a score. */
    void grade(Paper p, Attempt a) {
        boolean all = true;
        for (Question q : p.questions) {
            Answer x = q.objective() ? answer(a, q.question) : a.answer(q.question);
            if (q.objective()) {
                x.myscore = right(q, x.answer) ? q.score : 0;
            } else if (x == null || x.myscore == null) {
                all = false;
            }
        }
        a.marked = all;
    }

    /** The attempt's answer to question q, made (empty) when there is none. */
    private static Answer answer(Attempt a, int q) {
        Answer x = a.answer(q);
        if (x == null) {
            x = new Answer();
            x.q = q;
            a.answers.add(x);
        }
        return x;
    }

    static boolean right(Question q, String answer) {
        if (answer == null || q.key == null) return false;
        if (q.status != 2) return q.key.trim().equals(answer.trim());
        return letters(q.key).equals(letters(answer));
    }

    private static Set<String> letters(String s) {
        Set<String> out = new HashSet<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    /** Text of an answer as the review screens show it: true/false "0"/"1" become 对/错. */
    static String display(Question q, String answer) {
        if (answer == null) return "";
        if (q.status == 3) return "0".equals(answer) ? "对" : "1".equals(answer) ? "错" : answer;
        return answer;
    }

    /** {obtained, full}: all questions once marked, else the objective ones only. */
    int[] score(Paper p, Attempt a) {
        int df = 0, zf = 0;
        for (Question q : p.questions) {
            if (!a.marked && !q.objective()) continue;
            Answer x = a.answer(q.question);
            zf += q.score;
            if (x != null && x.myscore != null) df += x.myscore;
        }
        return new int[] {df, zf};
    }

    static int scoreSum(Paper p) {
        int sum = 0;
        for (Question q : p.questions) sum += q.score;
        return sum;
    }
}
