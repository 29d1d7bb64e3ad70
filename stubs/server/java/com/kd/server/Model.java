/*
 * Replacement backend of the app (a stand-in for the school's server): the entities it keeps in
 * memory. Seeded ones are read by Gson from server-data.json; transient fields are computed.
 */
package com.kd.server;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public final class Model {

    private Model() {
    }

    public static class School {
        public String domainName, schoolName, logo, backdrop, site;
    }

    public static class Student {
        public int id, sex;
        public String school, studentaccount, password, studentname, phone, gradeName, avatar;
        public List<Integer> courses = new ArrayList<>();
    }

    public static class Course {
        public int id;
        public String school, coursename, introduce, managementName, cover;
    }

    /** A lesson (room). Its time is `day` (offset from today) + `at` (HH:mm), or `fromNow` minutes. */
    public static class Lesson {
        public int id, course, type, minutes = 45;
        public Integer day, fromNow;
        public String at, name, teacher, intro, cover, video, site, roomId, clientToken, ownerid;
        public transient LocalDateTime start, end;
    }

    public static class Note {
        public int lesson;
        public String name, file;
    }

    public static class Recording {
        public String id, subject, speakerinfo, authcode, ownerid;
        public int lesson, minutes;
    }

    /** A paper: kind 1 exam, 2 homework; status 0 HTML questions, 1 paper pictures, 2 answer sheet. */
    public static class Paper {
        public int id, kind, course, status, startDay, endDay;
        public String examinationname, name, time, statusName, delty;
        public List<String> pictures = new ArrayList<>();
        public List<Question> questions = new ArrayList<>();
        public transient LocalDateTime start, end;
    }

    /** status 1 single, 2 multiple, 3 true/false ("0" = 对, "1" = 错), 6 fill-in, other written. */
    public static class Question {
        public int status, score, number;
        public String topic, key, ckda, analysis;
        public transient String id;
        public transient int question;

        public boolean objective() {
            return status == 1 || status == 2 || status == 3;
        }
    }

    public static class Answer {
        public int q;
        public String answer = "", url = "";
        public Integer myscore;
    }

    public static class Attempt {
        public String student;
        public int paper;
        public boolean started, submitted, marked;
        public List<Answer> answers = new ArrayList<>();

        public Answer answer(int q) {
            for (Answer a : answers) {
                if (a.q == q) {
                    return a;
                }
            }
            return null;
        }
    }

    public static class Join {
        public String student;
        public int lesson;
    }

    public static class Feedback {
        public String student, name, content, url;
        public int roomId, scheduleId;
    }

    /** A picture verify code or an SMS code, with its expiry (epoch ms). */
    public static class Code {
        public final String text;
        public final long expires;

        public Code(String text, long expires) {
            this.text = text;
            this.expires = expires;
        }
    }
}
