/*
 * Connects LookAnswerView's annotated fields to the views in its inflated layout and routes both
 * arrow clicks to its onClick. ButterKnife.bind(this) in that view creates this object, and its
 * viewUnbind calls unbind. Keeping the two arrow views lets unbind detach their listeners later.
 */
package com.kd.education.ui.view.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;
import com.kd.education.ui.view.HorizontalRecyclerView;

public class LookAnswerView_ViewBinding implements Unbinder {
  private LookAnswerView target;

  private View viewAnswerLeft;

  private View viewAnswerRight;

  @UiThread
  public LookAnswerView_ViewBinding(LookAnswerView target) {
    this(target, target);
  }

  @UiThread
  public LookAnswerView_ViewBinding(final LookAnswerView target, View source) {
    this.target = target;

    View view;
    target.tvAnswerType = Utils.findRequiredViewAsType(source, R.id.tv_answer_type, "field 'tvAnswerType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_answer_left, "field 'ivAnswerLeft' and method 'onClick'");
    target.ivAnswerLeft = Utils.castView(view, R.id.iv_answer_left, "field 'ivAnswerLeft'", ImageView.class);
    viewAnswerLeft = view;
    // DebouncingOnClickListener drops a click that arrives before its posted reset runs, so two
    // clicks handled in the same main-thread pass reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvChoose = Utils.findRequiredViewAsType(source, R.id.rv_choose, "field 'rvChoose'", HorizontalRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_answer_right, "field 'ivAnswerRight' and method 'onClick'");
    target.ivAnswerRight = Utils.castView(view, R.id.iv_answer_right, "field 'ivAnswerRight'", ImageView.class);
    viewAnswerRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_answer_number, "field 'tvAnswerNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookAnswerView target = this.target;
    // unbind may run only once per binding; a second call, for example viewUnbind called twice,
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the view's bound fields are null, so its methods that use them, such as
    // setScore, must not run afterwards.
    target.tvAnswerType = null;
    target.ivAnswerLeft = null;
    target.rvChoose = null;
    target.ivAnswerRight = null;
    target.tvAnswerNumber = null;

    viewAnswerLeft.setOnClickListener(null);
    viewAnswerLeft = null;
    viewAnswerRight.setOnClickListener(null);
    viewAnswerRight = null;
  }
}
