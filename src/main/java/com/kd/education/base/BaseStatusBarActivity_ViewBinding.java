/*
 * Binds a BaseStatusBarActivity's title TextView field and its back view's click handler to views
 * looked up in a source view, and unbind clears both. The one-argument constructor uses the
 * window's decor view as that source. unbind works only once: a second call throws
 * IllegalStateException.
 */
package com.kd.education.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;

public class BaseStatusBarActivity_ViewBinding implements Unbinder {
  private BaseStatusBarActivity target;

  private View view7f08021a;

  public BaseStatusBarActivity_ViewBinding(BaseStatusBarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseStatusBarActivity_ViewBinding(final BaseStatusBarActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_bar, "method 'onClick'");
    view7f08021a = view;
    // Debounced clicks on the back view are forwarded to the activity's onClick with the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaseStatusBarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;

    view7f08021a.setOnClickListener(null);
    view7f08021a = null;
  }
}
