/*
 * Bottom sheet for lesson feedback, showing the lesson's course name with name and issue fields.
 * Its add-image, submit and cancel controls call back to the host: add-image hands over the
 * sheet's own ImageView so the host can show a picked picture there, and submit passes the typed
 * text. Picking images, uploading and sending are left to the InCallBack implementation. Cancel
 * only dismisses.
 */
package com.kd.education.ui.activity.course;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kd.education.R;
import com.kd.education.bean.course.CourseRoomListDetailData;
import com.lxj.xpopup.core.BottomPopupView;

public class CourseFeedBackPop extends BottomPopupView {

    private CourseRoomListDetailData.DataDTO.ListDTO mListDTO;

    private InCallBack mInCallBack;


    public CourseFeedBackPop(@NonNull Context context, CourseRoomListDetailData.DataDTO.ListDTO data, InCallBack callBack) {
        super(context);
        mListDTO = data;
        mInCallBack = callBack;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvPopName = findViewById(R.id.tv_course_pop_name);
        tvPopName.setText(mListDTO.getCoursename());

        ImageView ivFeedBack = findViewById(R.id.iv_feed_back);
        TextView edtPopName = findViewById(R.id.edt_course_pop_name);
        TextView edtPopIssues = findViewById(R.id.edt_course_pop_issues);

        findViewById(R.id.ll_add_img).setOnClickListener(v -> {
            if (mInCallBack != null) {
                // Passes the ImageView instead of a path because the picture is chosen and shown
                // later, in the host's onActivityResult.
                mInCallBack.addImg(ivFeedBack);
            }
        });

        findViewById(R.id.iv_submit).setOnClickListener(v -> {
            if (mInCallBack != null) {
                // The text goes as typed, and empty fields are sent as "".
                mInCallBack.submit(edtPopName.getText().toString(), edtPopIssues.getText().toString());
            }
        });


        findViewById(R.id.iv_cancel).setOnClickListener(v -> {

            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_course_feed_back;
    }

    interface InCallBack {
        void addImg(ImageView image);

        void submit(String name, String issues);
    }

}
