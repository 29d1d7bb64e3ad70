/*
 * Attaches MyForgetPasswordView's seven fields to views found by id. It routes clicks on
 * tv_get_code, iv_sure and iv_cancel to the same onClick, which tells them apart by view id. The
 * three clickable views are kept in fields so unbind can remove their listeners. tv_get_code is
 * both a field and a click source, so it is found once and then cast.
 */
package com.kd.education.ui.view.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;

public class MyForgetPasswordView_ViewBinding implements Unbinder {
  private MyForgetPasswordView target;

  private View tvGetCodeView;

  private View ivSureView;

  private View ivCancelView;

  public MyForgetPasswordView_ViewBinding(MyForgetPasswordView target) {
    this(target, target);
  }

  public MyForgetPasswordView_ViewBinding(final MyForgetPasswordView target, View source) {
    this.target = target;

    View view;
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvNewPw = Utils.findRequiredViewAsType(source, R.id.tv_new_pw, "field 'tvNewPw'", TextView.class);
    target.etNewPw = Utils.findRequiredViewAsType(source, R.id.et_new_pw, "field 'etNewPw'", EditText.class);
    target.tvConfirmPw = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pw, "field 'tvConfirmPw'", TextView.class);
    target.etConfirmPw = Utils.findRequiredViewAsType(source, R.id.et_confirm_pw, "field 'etConfirmPw'", EditText.class);
    // One lookup serves both the field and the listener; the description string names both uses
    // for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled.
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
    MyForgetPasswordView target = this.target;
    // Only the first unbind works; a repeat throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.etCode = null;
    target.tvNewPw = null;
    target.etNewPw = null;
    target.tvConfirmPw = null;
    target.etConfirmPw = null;
    target.tvGetCode = null;

    // Listeners are removed as well as fields cleared, so a later tap no longer calls into the
    // target.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivSureView.setOnClickListener(null);
    ivSureView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
