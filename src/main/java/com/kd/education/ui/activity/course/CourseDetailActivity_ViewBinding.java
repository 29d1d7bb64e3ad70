/*
 * Binds CourseDetailActivity's views to its fields and wires the back button. The two-argument
 * constructor looks up each required view in source and casts it to its field's type. The
 * one-argument form uses the window's decor view as source. unbind reverses every assignment and
 * removes the click listener; calling it a second time throws.
 */
package com.kd.education.ui.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * Keeps the back button so unbind can clear its listener after the target's fields are nulled.
   */
  private View view7f080219;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivBack field and the click binding, so the same view gets both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080219 = view;
    // Debouncing drops repeat taps that come very close together before target.onClick runs
    // finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvCourseDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_num, "field 'tvCourseDetailNum'", TextView.class);
    target.tvCourseDetailTimer = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_timer, "field 'tvCourseDetailTimer'", TextView.class);
    target.tvCourseDetailDec = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_dec, "field 'tvCourseDetailDec'", TextView.class);
    target.llCourseDetail = Utils.findRequiredViewAsType(source, R.id.ll_course_detail, "field 'llCourseDetail'", LinearLayout.class);
    target.tvCourseRoomDetailName = Utils.findRequiredViewAsType(source, R.id.tv_course_room_detail_name, "field 'tvCourseRoomDetailName'", TextView.class);
    target.recRoomDetail = Utils.findRequiredViewAsType(source, R.id.rec_room_detail, "field 'recRoomDetail'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // target is nulled on the first call, so this check makes a second unbind fail at once instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCourseDetailNum = null;
    target.tvCourseDetailTimer = null;
    target.tvCourseDetailDec = null;
    target.llCourseDetail = null;
    target.tvCourseRoomDetailName = null;
    target.recRoomDetail = null;
    target.swipeRefreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity through the
    // final target parameter.
    view7f080219.setOnClickListener(null);
    view7f080219 = null;
  }
}
