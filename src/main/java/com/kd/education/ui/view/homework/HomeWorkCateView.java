/*
 * Shows two category images that each open the homework list screen, passing "1" for the test list
 * image and "2" for the operation list image. init inflates the layout and binds the click
 * handler, and viewUnbind removes it when the host no longer needs the view.
 */
package com.kd.education.ui.view.homework;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kd.education.R;
import com.kd.education.arouter.ArouterUtils;

public class HomeWorkCateView extends LinearLayout {

    private Unbinder unbinder;

    public HomeWorkCateView(Context context) {
        super(context);
        init();
    }

    public HomeWorkCateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeWorkCateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_homework_cate, this);
        // Must follow inflation so the two clickable images exist when their listeners are
        // attached.
        unbinder = ButterKnife.bind(this);
    }

    public void viewUnbind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The binding forwards clicks for these two ids only; any other id reaches default and does
     * nothing.
     */
    @OnClick({R.id.iv_test_list, R.id.iv_operation_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_test_list:
                ArouterUtils.toHomeworkListActivity("1");
                break;
            case R.id.iv_operation_list:
                ArouterUtils.toHomeworkListActivity("2");
                break;
            default:
                break;
        }
    }
}
