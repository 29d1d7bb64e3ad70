/*
 * Attaches MyUpdatePasswordView's three labels and three inputs, and routes taps on forgot,
 * confirm and cancel to its onClick through debouncing listeners. ButterKnife.bind(this) builds
 * this class with the view as both target and source. unbind nulls the fields and detaches the
 * three listeners, and it may run only once.
 */
package com.kd.education.ui.view.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;

public class MyUpdatePasswordView_ViewBinding implements Unbinder {
  private MyUpdatePasswordView target;

  /**
   * Held so unbind can remove its listener; the target has no field for these three clickable
   * views.
   */
  private View tvForgetPwView;

  private View ivSureView;

  private View ivCancelView;

  public MyUpdatePasswordView_ViewBinding(MyUpdatePasswordView target) {
    this(target, target);
  }

  public MyUpdatePasswordView_ViewBinding(final MyUpdatePasswordView target, View source) {
    this.target = target;

    View view;
    target.tvOldPw = Utils.findRequiredViewAsType(source, R.id.tv_old_pw, "field 'tvOldPw'", TextView.class);
    target.etOldPw = Utils.findRequiredViewAsType(source, R.id.et_old_pw, "field 'etOldPw'", EditText.class);
    target.tvNewPw = Utils.findRequiredViewAsType(source, R.id.tv_new_pw, "field 'tvNewPw'", TextView.class);
    target.etNewPw = Utils.findRequiredViewAsType(source, R.id.et_new_pw, "field 'etNewPw'", EditText.class);
    target.tvConfirmPw = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pw, "field 'tvConfirmPw'", TextView.class);
    target.etConfirmPw = Utils.findRequiredViewAsType(source, R.id.et_confirm_pw, "field 'etConfirmPw'", EditText.class);
    // findRequiredView throws, naming 'onClick', if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_forget_pw, "method 'onClick'");
    tvForgetPwView = view;
    // Debouncing collapses rapid repeat taps, so a double tap on confirm posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sure, "method 'onClick'");
    ivSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyUpdatePasswordView target = this.target;
    // A cleared target means unbind already ran; throwing keeps the null views below from being
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOldPw = null;
    target.etOldPw = null;
    target.tvNewPw = null;
    target.etNewPw = null;
    target.tvConfirmPw = null;
    target.etConfirmPw = null;

    tvForgetPwView.setOnClickListener(null);
    tvForgetPwView = null;
    ivSureView.setOnClickListener(null);
    ivSureView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
