/*
 * Serves a course room screen. It loads course detail, a paged lesson list, feedback with an
 * uploaded image, the loadCourseDown listing for a room, the raw download and a live-room join.
 * JSON bodies come from Object-valued maps, so int arguments go out as JSON numbers rather than
 * strings. Each method passes its request to the inherited mApiServer and returns that Observable
 * unchanged, and nothing is cached between calls.
 */
package com.kd.education.model;

import com.google.gson.Gson;
import com.kd.education.base.BaseModel;
import com.kd.education.bean.course.CourseDownData;
import com.kd.education.bean.course.CourseRoomDetailData;
import com.kd.education.bean.course.CourseRoomListDetailData;
import com.kd.education.bean.course.FeedBackUploadData;
import com.kd.education.bean.course.MessageData;
import com.kd.education.bean.home.JoinRoomData;
import com.kd.education.contract.courseroom.Contract;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class CourseRoomModel extends BaseModel implements Contract.ICourseRoomModel {
    @Override
    public Observable<CourseRoomDetailData> loadCourseRoomDetail(int courseId) {
        // Object values let the id be sent as a number, so course 3 gives {"id":3}.
        Map<String, Object> map = new HashMap<>();
        map.put("id", courseId);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.loadRoomDetail(body);
    }

    @Override
    public Observable<CourseRoomListDetailData> loadCourseRoomListDetail(int courseId, int pageNum, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // The course id goes under "id", while loadCourseDown sends a lesson's "roomId". Course 3,
        // page 1, size 20 gives {"id":3,"pageNum":1,"pageSize":20}.
        map.put("id", courseId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.loadRoomListDetail(body);
    }

    @Override
    public Observable<MessageData> loadFeedBackSubmit(String imageUrl, String content, String options, int roomId, int courseId) {
        Map<String, Object> map = new HashMap<>();
        // imageUrl is sent as "url", options as "name" and courseId as "scheduleId". With Gson
        // defaults, a null value leaves its key out.
        map.put("url", imageUrl);
        map.put("content", content);
        map.put("name", options);
        // roomId and courseId are ints, so they cannot be null here and are sent as JSON numbers.
        map.put("roomId", roomId);
        map.put("scheduleId", courseId);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.loadFeedBackSubmit(body);
    }

    @Override
    public Observable<FeedBackUploadData> loadUploadData(String filePath) {
        // file supplies only the part's file name; the bytes come from readStream.
        File file = new File(filePath);

        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), readStream(filePath));
        // The field is named "file", the same part layout as AnsweringModel.loadUploadData, and
        // both post to loadFeedBackUpload.
        MultipartBody.Part imageBodyPart = MultipartBody.Part.createFormData("file", file.getName(), imageBody);
        return mApiServer.loadFeedBackUpload(imageBodyPart);
    }

    @Override
    public Observable<CourseDownData> loadCourseDown(int roomId) {
        Map<String, Object> map = new HashMap<>();
        // Room 12 gives {"roomId":12}.
        map.put("roomId", roomId);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.loadCourseDown(body);
    }

    @Override
    public Observable<ResponseBody> loadCourseDownload(String url) {
        // The url is passed to mApiServer as given. The Observable yields the unparsed
        // ResponseBody, so the subscriber handles the bytes itself.
        return mApiServer.loadCourseDownload(url);
    }

    @Override
    public Observable<JoinRoomData> loadJoinLiveRoom(int roomId) {
        // Uses the same string conversion as CourseModel.loadJoinLiveRoom, so room 105 is sent as
        // "105".
        return mApiServer.loadJoinRoom("" + roomId);
    }

    /**
     * Same as AnsweringModel.readStream: loads the file in 1024-byte chunks into one byte array
     * (empty if the file cannot be opened).
     */
    public static byte[] readStream(String filePath) {
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            fileInputStream = new FileInputStream(filePath);
            byte[] b = new byte[1024];
            int len = 0;
            // Only len bytes are copied per read, so the last partial chunk adds none of the
            // buffer's leftover bytes.
            while (-1 != (len = fileInputStream.read(b))){
                bos.write(b, 0, len);
            }
            bos.close();
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }
}
