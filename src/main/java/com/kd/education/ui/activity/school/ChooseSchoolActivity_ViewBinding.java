/*
 * Connects ChooseSchoolActivity's fields to the views in its layout. Clicks on the school label
 * and on the enter button are sent to the activity's onClick through a debouncing listener. The
 * one-argument constructor looks the views up in the window's decor view. unbind nulls the fields
 * and removes both listeners, and it can run only once.
 */
package com.kd.education.ui.activity.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;

public class ChooseSchoolActivity_ViewBinding implements Unbinder {
  private ChooseSchoolActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View tvChoseSchoolView;

  private View ivEnterSchoolView;

  public ChooseSchoolActivity_ViewBinding(ChooseSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseSchoolActivity_ViewBinding(final ChooseSchoolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_chose_school, "field 'tvChoseSchool' and method 'onClick'");
    target.tvChoseSchool = Utils.castView(view, R.id.tv_chose_school, "field 'tvChoseSchool'", TextView.class);
    tvChoseSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enter_school, "field 'ivEnterSchool' and method 'onClick'");
    target.ivEnterSchool = Utils.castView(view, R.id.iv_enter_school, "field 'ivEnterSchool'", ImageView.class);
    ivEnterSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only bound to the field; this view gets no click listener.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseSchoolActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChoseSchool = null;
    target.ivEnterSchool = null;
    target.ivBg = null;

    tvChoseSchoolView.setOnClickListener(null);
    tvChoseSchoolView = null;
    ivEnterSchoolView.setOnClickListener(null);
    ivEnterSchoolView = null;
  }
}
