/*
 * Looks up LookPaper2Activity's view fields by id under a root view and sends clicks on the back,
 * left and right arrow views to the activity's onClick. The one-argument constructor uses the
 * window's decor view as the root. unbind undoes all of this and may run only once; a second call
 * throws.
 */
package com.kd.education.ui.activity.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;
import com.kd.education.ui.view.VerticalRecyclerView;

public class LookPaper2Activity_ViewBinding implements Unbinder {
    private LookPaper2Activity target;

    /**
     * These are the three clickable views, kept only so unbind can remove their click listeners.
     */
    private View view7f08021a;
    private View view7f080215;
    private View view7f080216;

    @UiThread
    public LookPaper2Activity_ViewBinding(LookPaper2Activity target) {
        // The activity's content view must already be set, or the ids cannot be found under the
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookPaper2Activity_ViewBinding(final LookPaper2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the id is absent, so every id bound
        // here must exist in activity_look_paper2.
        view = Utils.findRequiredView(source, R.id.iv_back_bar, "field 'ivBackBar' and method 'onClick'");
        target.ivBackBar = Utils.castView(view, R.id.iv_back_bar, "field 'ivBackBar'", ImageView.class);
        view7f08021a = view;
        // DebouncingOnClickListener filters out near-simultaneous clicks, so rapid taps on an
        // arrow do not send several page requests at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        target.llCountdown = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'llCountdown'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.rvAnsweringStatus2 = Utils.findRequiredViewAsType(source, R.id.rv_answering_status2, "field 'rvAnsweringStatus2'", VerticalRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_answer_left, "field 'ivAnswerLeft' and method 'onClick'");
        target.ivAnswerLeft = Utils.castView(view, R.id.iv_answer_left, "field 'ivAnswerLeft'", ImageView.class);
        view7f080215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_answer_number, "field 'tvAnswerNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_answer_right, "field 'ivAnswerRight' and method 'onClick'");
        target.ivAnswerRight = Utils.castView(view, R.id.iv_answer_right, "field 'ivAnswerRight'", ImageView.class);
        view7f080216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookPaper2Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBackBar = null;
        target.tvTitleBar = null;
        target.llCountdown = null;
        target.tvName = null;
        target.tvNumber = null;
        target.tvType = null;
        target.rvAnsweringStatus2 = null;
        target.ivAnswerLeft = null;
        target.tvAnswerNumber = null;
        target.ivAnswerRight = null;
        target.tvTypeName = null;

        // Each anonymous listener holds the activity, so removing the listeners drops the views'
        // references to it.
        view7f08021a.setOnClickListener(null);
        view7f08021a = null;
        view7f080215.setOnClickListener(null);
        view7f080215 = null;
        view7f080216.setOnClickListener(null);
        view7f080216 = null;
    }
}
