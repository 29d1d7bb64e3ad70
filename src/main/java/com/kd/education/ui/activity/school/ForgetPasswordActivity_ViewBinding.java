/*
 * Connects ForgetPasswordActivity's ten fields to the views in its layout. Clicks on the code text
 * and on the confirm image go to the activity's onClick through debouncing listeners. Every lookup
 * is required, so a layout without one of these ids fails when the binding is built. The
 * one-argument constructor searches the window's decor view. unbind nulls every field and both
 * listeners, and it can run only once.
 */
package com.kd.education.ui.activity.school;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View tvCodeView;

  private View ivConfirmView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText.
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // This view is bound to a field and also wired to onClick, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // The debouncing listener drops extra taps that come in quick succession, then calls the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edPw = Utils.findRequiredViewAsType(source, R.id.ed_pw, "field 'edPw'", EditText.class);
    target.edPwTwo = Utils.findRequiredViewAsType(source, R.id.ed_pw_two, "field 'edPwTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onClick'");
    target.ivConfirm = Utils.castView(view, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
    ivConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound to fields only and get no click listener.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edNum = null;
    target.etPhone = null;
    target.edCode = null;
    target.tvCode = null;
    target.edPw = null;
    target.edPwTwo = null;
    target.ivConfirm = null;
    target.ivBg = null;
    target.tvSchoolName = null;
    target.ivLogo = null;

    // Removing the listeners stops the views from calling back into an activity whose bindings are
    // cleared.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ivConfirmView.setOnClickListener(null);
    ivConfirmView = null;
  }
}
