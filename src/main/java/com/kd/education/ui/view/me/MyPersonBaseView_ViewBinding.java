/*
 * Binds MyPersonBaseView's avatar, name, account and sex views by id. Taps on iv_log_out go to its
 * onClick through a debouncing listener, which drops a click arriving before the previous one is
 * handled. The log-out view is kept in a field so unbind can detach its listener.
 */
package com.kd.education.ui.view.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;

public class MyPersonBaseView_ViewBinding implements Unbinder {
  private MyPersonBaseView target;

  private View ivLogOutView;

  /**
   * Searches for the ids inside the target itself.
   */
  public MyPersonBaseView_ViewBinding(MyPersonBaseView target) {
    this(target, target);
  }

  public MyPersonBaseView_ViewBinding(final MyPersonBaseView target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStudentAccount = Utils.findRequiredViewAsType(source, R.id.tv_student_account, "field 'tvStudentAccount'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_log_out, "method 'onClick'");
    ivLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPersonBaseView target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvStudentAccount = null;
    target.ivSex = null;

    // Detaching the listener stops a late tap from reaching a target whose fields are now null.
    ivLogOutView.setOnClickListener(null);
    ivLogOutView = null;
  }
}
