/*
 * Connects LookPaper1Activity's bound fields, including the LookPaper1View question area, to views
 * found by id under a root view. It also routes clicks on the back icon and the question-number
 * label to the activity's onClick. Every view is looked up as required and cast, so a missing id
 * or wrong class fails at bind time with the quoted field name. unbind clears the fields and
 * listeners once, and a repeat call throws.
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
import com.kd.education.ui.view.homework.LookAnswerView;
import com.kd.education.ui.view.homework.LookPaper1View;

public class LookPaper1Activity_ViewBinding implements Unbinder {
  private LookPaper1Activity target;

  /**
   * The clickable views are kept so unbind can detach their listeners later.
   */
  private View ivBackBarView;
  private View tvNumberView;

  @UiThread
  public LookPaper1Activity_ViewBinding(LookPaper1Activity target) {
    // Without an explicit root, lookups search the window's decor view, which contains the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookPaper1Activity_ViewBinding(final LookPaper1Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_bar, "field 'ivBackBar' and method 'onClick'");
    target.ivBackBar = Utils.castView(view, R.id.iv_back_bar, "field 'ivBackBar'", ImageView.class);
    ivBackBarView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, then passes the view to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.llCountdown = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'llCountdown'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onClick'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    tvNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Throws if view_look_questions is missing or isn't a LookPaper1View, so the activity's layout
    // must contain one.
    target.viewLookQuestions = Utils.findRequiredViewAsType(source, R.id.view_look_questions, "field 'viewLookQuestions'", LookPaper1View.class);
    target.viewChooseAnswer = Utils.findRequiredViewAsType(source, R.id.view_choose_answer, "field 'viewChooseAnswer'", LookAnswerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookPaper1Activity target = this.target;
    // target is set to null before the fields are cleared, so the check here makes a second unbind
    // fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBar = null;
    target.tvTitleBar = null;
    target.tvTypeName = null;
    target.llCountdown = null;
    target.tvName = null;
    target.tvNumber = null;
    target.viewLookQuestions = null;
    target.viewChooseAnswer = null;

    // The anonymous listeners hold target, so they are detached to keep later clicks from reaching
    // the activity after unbinding.
    ivBackBarView.setOnClickListener(null);
    ivBackBarView = null;
    tvNumberView.setOnClickListener(null);
    tvNumberView = null;
  }
}
