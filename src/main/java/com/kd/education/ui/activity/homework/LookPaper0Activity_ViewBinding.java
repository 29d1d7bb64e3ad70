/*
 * Connects LookPaper0Activity's bound fields to views found by id under a root view. It also
 * routes clicks on the back icon and the question-number label to the activity's onClick. The
 * constructor looks up every view as required and casts it, so a missing id or wrong view class
 * fails at bind time, and the error message names the quoted field. unbind reverses all of this
 * once, clearing the fields and listeners, and a second call throws.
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
import com.kd.education.ui.view.HorizontalRecyclerView;
import com.kd.education.ui.view.homework.LookAnswerView;

public class LookPaper0Activity_ViewBinding implements Unbinder {
  private LookPaper0Activity target;

  /**
   * The two clickable views are kept so that unbind can remove the listeners set on them.
   */
  private View ivBackBarView;
  private View tvNumberView;

  @UiThread
  public LookPaper0Activity_ViewBinding(LookPaper0Activity target) {
    // With no root given, the search starts at the window's decor view, which contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookPaper0Activity_ViewBinding(final LookPaper0Activity target, View source) {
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
    // Each lookup throws if the id is missing from the layout or the view isn't of the given
    // class.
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
    target.viewChooseAnswer = Utils.findRequiredViewAsType(source, R.id.view_choose_answer, "field 'viewChooseAnswer'", LookAnswerView.class);
    target.viewLookRec = Utils.findRequiredViewAsType(source, R.id.view_look_rec, "field 'viewLookRec'", HorizontalRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookPaper0Activity target = this.target;
    // Clearing target first makes this a one-time call; the null check turns a second call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBar = null;
    target.tvTitleBar = null;
    target.tvTypeName = null;
    target.llCountdown = null;
    target.tvName = null;
    target.tvNumber = null;
    target.viewChooseAnswer = null;
    target.viewLookRec = null;

    // The listeners capture target, so they are removed to stop later clicks from reaching the
    // activity's onClick after unbinding.
    ivBackBarView.setOnClickListener(null);
    ivBackBarView = null;
    tvNumberView.setOnClickListener(null);
    tvNumberView = null;
  }
}
