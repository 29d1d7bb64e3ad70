/*
 * Centered popup that lists a lesson's courseware under its course name. The constructor only
 * stores the data, title and callback; onCreate reads them once the popup's layout exists. Tapping
 * a row's child view passes that row's URL to the callback, and the host decides whether to open a
 * local copy or download it. The close icon dismisses the popup with an empty after-dismiss
 * action.
 */
package com.kd.education.ui.activity.course;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kd.education.R;
import com.kd.education.adapter.course.CourseRoomDownAdapter;
import com.kd.education.bean.course.CourseDownData;
import com.lxj.xpopup.core.CenterPopupView;

public class CourseDownloadPop extends CenterPopupView {
    RecyclerView mRecyclerView;
    String courseName;
    CourseDownData courseDownData;
    private InCallBack mInCallBack;

    public CourseDownloadPop(@NonNull Context context, CourseDownData data, String courseName, InCallBack callBack) {
        super(context);
        this.courseDownData = data;
        mInCallBack = callBack;
        this.courseName = courseName;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tvCourseName = findViewById(R.id.tv_course_name);
        tvCourseName.setText(courseName);

        mRecyclerView = findViewById(R.id.rec_course_down);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shares the response's list, so row index i below points into the same data.
        CourseRoomDownAdapter mAdapter = new CourseRoomDownAdapter(courseDownData.getData());
        mRecyclerView.setAdapter(mAdapter);
        findViewById(R.id.iv_close).setOnClickListener(view ->
                dismissWith(() -> {

                }));
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (mInCallBack != null) {
                // Position i indexes courseDownData's list directly, so the callback gets the URL
                // of the row that was tapped.
                mInCallBack.download(courseDownData.getData().get(i).getUrl());
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_course_down;
    }

    interface InCallBack {
        void download(String url);
    }

}
