/*
 * Binds BeforeAnswerActivity's eight text fields and wires the back icon, the start image and the
 * cancel text to its onClick. The activity extends BaseActivity, not the status-bar base, so there
 * is no base binding. This class implements Unbinder itself and binds every view, the title text
 * included. unbind clears the fields and detaches the three listeners, and it may run only once.
 */
package com.kd.education.ui.activity.homework;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;

public class BeforeAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null marks the binding as released.
   */
  private BeforeAnswerActivity target;

  /**
   * Three click-only views, kept so unbind can remove their listeners; the activity stores none of
   * them in a field.
   */
  private View ivBackBarClickView;
  private View ivStartAnswerClickView;
  private View tvCancelClickView;

  @UiThread
  public BeforeAnswerActivity_ViewBinding(BeforeAnswerActivity target) {
    // Searches from the decor view, so every view set by the content layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeforeAnswerActivity_ViewBinding(final BeforeAnswerActivity target, View source) {
    // With no superclass binding there is no super call, so the title bar must be bound here as
    // well.
    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tvExamType'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tvAnswerTime'", TextView.class);
    target.tvAnswerKnow = Utils.findRequiredViewAsType(source, R.id.tv_answer_know, "field 'tvAnswerKnow'", TextView.class);
    // Each click view is looked up as required, so a layout missing any of these ids fails at
    // construction.
    view = Utils.findRequiredView(source, R.id.iv_back_bar, "method 'onClick'");
    ivBackBarClickView = view;
    // Debouncing ignores a repeat tap that arrives before the first is handled, which stops the
    // start button from opening two answering screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_answer, "method 'onClick'");
    ivStartAnswerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BeforeAnswerActivity target = this.target;
    // A repeated unbind throws here instead of reaching the null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.tvName = null;
    target.tvExamType = null;
    target.tvOpenTime = null;
    target.tvNumber = null;
    target.tvTotal = null;
    target.tvAnswerTime = null;
    target.tvAnswerKnow = null;

    // Listeners are removed before the references are dropped, so no view keeps the activity
    // alive. Unlike the status-bar bindings, nothing runs after this.
    ivBackBarClickView.setOnClickListener(null);
    ivBackBarClickView = null;
    ivStartAnswerClickView.setOnClickListener(null);
    ivStartAnswerClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
  }
}
