/*
 * Connects LoginActivity's fields to views found under a root view, routes clicks on six of them
 * to the activity's handlers, and undoes both on unbind. The one-argument constructor uses the
 * window's decor view as that root, and the two-argument constructor does the lookups. Each
 * clickable view is stored in its own field so that unbind can later clear its listener. Every
 * lookup is required, so a layout that lacks any of these ids makes construction fail instead of
 * leaving a field null. unbind may run only once; a second call throws.
 */
package com.kd.education.ui.activity.school;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings were already
   * released.
   */
  private LoginActivity target;

  /**
   * These views are kept here only so that unbind can remove their click listeners after the
   * activity's fields are nulled.
   */
  private View ivCodeView;
  private View tvForgetPwView;
  private View ivLoginView;
  private View tvSelectSchoolView;
  private View tvFuWuXieYiView;
  private View tvYinSiXieYiView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPw = Utils.findRequiredViewAsType(source, R.id.ed_pw, "field 'edPw'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The same found view serves both the field and the listener. castView checks that it is an
    // ImageView, and the text names the field and method for the error message if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onClick'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    // DebouncingOnClickListener forwards the tap to doClick, which passes the tapped view to the
    // activity's shared onClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ckPw = Utils.findRequiredViewAsType(source, R.id.ck_pw, "field 'ckPw'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pw, "field 'tvForgetPw' and method 'onClick'");
    target.tvForgetPw = Utils.castView(view, R.id.tv_forget_pw, "field 'tvForgetPw'", TextView.class);
    tvForgetPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login, "field 'ivLogin' and method 'onClick'");
    target.ivLogin = Utils.castView(view, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    ivLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_school, "field 'tvSelectSchool' and method 'onClick'");
    target.tvSelectSchool = Utils.castView(view, R.id.tv_select_school, "field 'tvSelectSchool'", TextView.class);
    tvSelectSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other clickable views, this one calls the activity's no-argument onClick
        // overload, so no view is passed.
        target.onClick();
      }
    });
    // These fields have no click handler, so no view is stored for them: unbind has no listener to
    // remove.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.cbXieYi = Utils.findRequiredViewAsType(source, R.id.cb_xie_yi, "field 'cbXieYi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_fu_wu_xie_yi, "field 'tvFuWuXieYi' and method 'onClick'");
    target.tvFuWuXieYi = Utils.castView(view, R.id.tv_fu_wu_xie_yi, "field 'tvFuWuXieYi'", TextView.class);
    tvFuWuXieYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yin_si_xie_yi, "field 'tvYinSiXieYi' and method 'onClick'");
    target.tvYinSiXieYi = Utils.castView(view, R.id.tv_yin_si_xie_yi, "field 'tvYinSiXieYi'", TextView.class);
    tvYinSiXieYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target is cleared just below, so any later unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.edPw = null;
    target.etCode = null;
    target.ivCode = null;
    target.ckPw = null;
    target.tvForgetPw = null;
    target.ivLogin = null;
    target.tvSelectSchool = null;
    target.ivBg = null;
    target.ivLogo = null;
    target.tvSchoolName = null;
    target.cbXieYi = null;
    target.tvFuWuXieYi = null;
    target.tvYinSiXieYi = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity as target.
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvForgetPwView.setOnClickListener(null);
    tvForgetPwView = null;
    ivLoginView.setOnClickListener(null);
    ivLoginView = null;
    tvSelectSchoolView.setOnClickListener(null);
    tvSelectSchoolView = null;
    tvFuWuXieYiView.setOnClickListener(null);
    tvFuWuXieYiView = null;
    tvYinSiXieYiView.setOnClickListener(null);
    tvYinSiXieYiView = null;
  }
}
