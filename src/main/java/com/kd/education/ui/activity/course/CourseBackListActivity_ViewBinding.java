/*
 * Connects CourseBackListActivity's views with ButterKnife. The constructor looks up ivBack and
 * recyclerView in the source view and routes ivBack clicks to onClick through a debouncing
 * listener. unbind clears those fields and the click listener, so the binding no longer holds the
 * activity.
 */
package com.kd.education.ui.activity.course;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;

public class CourseBackListActivity_ViewBinding implements Unbinder {
  private CourseBackListActivity target;

  private View view7f080219;

  @UiThread
  public CourseBackListActivity_ViewBinding(CourseBackListActivity target) {
    // This form searches the window's whole decor view, so the activity's layout must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseBackListActivity_ViewBinding(final CourseBackListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clicked view is kept so unbind can remove its listener later.
    view7f080219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBackListActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerView = null;

    view7f080219.setOnClickListener(null);
    view7f080219 = null;
  }
}
