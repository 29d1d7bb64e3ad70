/*
 * Builds the HTTP request bodies for answering exams and homework and passes each one to the
 * inherited mApiServer, returning its Observable unchanged. Exam and work methods come in pairs
 * that build the same body and differ only in the server method they call. Single-question
 * submissions send one NextQuestionBean. The status-2 variants send a page number with a paper id,
 * or a whole list of questions. Uploads go out as a multipart file that readStream reads fully
 * into memory. No state is kept between calls, and each JSON method builds its own Gson instance.
 */
package com.kd.education.model;

import com.google.gson.Gson;
import com.kd.education.base.BaseModel;
import com.kd.education.bean.course.FeedBackUploadData;
import com.kd.education.bean.homework.AnsweringStatus2Bean;
import com.kd.education.bean.homework.NextQuestionBean;
import com.kd.education.bean.homework.StartAnswerWorkBean;
import com.kd.education.contract.homework.detail.Contract;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AnsweringModel extends BaseModel implements Contract.IAnsweringModel {
    @Override
    public Observable<StartAnswerWorkBean> startAnswerExam(String paperId) {
        // The body is a one-key JSON object, e.g. paper "42" gives {"id":"42"}.
        Map<String, String> map = new HashMap<>();
        map.put("id", paperId);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.startAnswerExam(body);
    }

    @Override
    public Observable<StartAnswerWorkBean> startAnswerWork(String paperId) {
        // This is the same body as startAnswerExam; only the endpoint differs.
        Map<String, String> map = new HashMap<>();
        map.put("id", paperId);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.startAnswerWork(body);
    }

    @Override
    public Observable<AnsweringStatus2Bean> startAnswerExamStatus2(String pageNum, String paperId) {
        // pageNum is a String, so Gson quotes it: page "2" of paper "42" gives
        // {"pageNum":"2","paperId":"42"}, with HashMap's key order not fixed.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("paperId", paperId);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.startAnswerExamStatus(body);
    }

    @Override
    public Observable<AnsweringStatus2Bean> startAnswerWorkStatus2(String pageNum, String paperId) {
        // Mirrors startAnswerExamStatus2 for homework and posts to the work status endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("paperId", paperId);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.startAnswerWorkStatus(body);
    }

    @Override
    public Observable<FeedBackUploadData> loadUploadData(String filePath) {
        // file supplies only the part's file name; the content comes from readStream on the same
        // path.
        File file = new File(filePath);

        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), readStream(filePath));
        // The form field is named "file", so /sdcard/a.jpg is sent in field file with the file
        // name a.jpg.
        MultipartBody.Part imageBodyPart = MultipartBody.Part.createFormData("file", file.getName(), imageBody);
        return mApiServer.loadFeedBackUpload(imageBodyPart);
    }

    @Override
    public Observable<StartAnswerWorkBean> examNextQuestion(NextQuestionBean bean) {
        // The whole NextQuestionBean is serialized with Gson's default rules, so its field names
        // become the JSON keys and renaming a field changes the request.
        String jsonStr = new Gson().toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.startAnswerExamNextQuestion(body);
    }

    @Override
    public Observable<StartAnswerWorkBean> workNextQuestion(NextQuestionBean bean) {
        // Uses the same serialization as examNextQuestion and posts to the work endpoint.
        String jsonStr = new Gson().toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.startAnswerWorkNextQuestion(body);
    }

    @Override
    public Observable<AnsweringStatus2Bean> examStatus2NextQuestion(List<NextQuestionBean> questionBeans) {
        // A list serializes to a JSON array of question objects, and an empty list sends [].
        String jsonStr = new Gson().toJson(questionBeans);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.startAnswerExamStatus2NextQuestion(body);
    }

    @Override
    public Observable<AnsweringStatus2Bean> workStatus2NextQuestion(List<NextQuestionBean> questionBeans) {
        // Work counterpart of examStatus2NextQuestion, with the same array body.
        String jsonStr = new Gson().toJson(questionBeans);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.startAnswerWorkStatus2NextQuestion(body);
    }

    /**
     * Reads the file into one byte array in 1024-byte chunks, so memory use grows with the file
     * size. A file that cannot be read gives what was read of it, nothing if it could not be
     * opened, and the server refuses an empty upload.
     */
    public static byte[] readStream(String filePath) {
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            fileInputStream = new FileInputStream(filePath);
            // read reports how many bytes of this buffer it filled, and only that many are copied,
            // so a 2500-byte file is written as 1024, 1024 and then 452 bytes.
            byte[] b = new byte[1024];
            int len = 0;
            // read returns -1 at end of file, so a 0-byte file leaves the loop at once and yields
            // an empty array.
            while (-1 != (len = fileInputStream.read(b))){
                bos.write(b, 0, len);
            }
            // Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns
            // the collected bytes.
            bos.close();
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }
}
