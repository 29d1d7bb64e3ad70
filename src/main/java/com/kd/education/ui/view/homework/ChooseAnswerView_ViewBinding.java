/*
 * Connects ChooseAnswerView's annotated fields and its click handler to the views of its inflated
 * layout, and releases them again. The constructor finds each view by id in source and stores it
 * in the target's field. For the four clickable views it also installs a listener that forwards to
 * target.onClick, and it keeps those views so unbind can remove the listeners. unbind nulls every
 * field, so it must come after the view is no longer used, and a second call throws.
 */
package com.kd.education.ui.view.homework;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;
import com.kd.education.ui.view.HorizontalRecyclerView;

public class ChooseAnswerView_ViewBinding implements Unbinder {
  private ChooseAnswerView target;

  private View view2131231837;

  private View view2131231252;

  private View view2131231253;

  private View view2131231254;

  /**
   * With one argument, the target itself is the root searched for views.
   */
  public ChooseAnswerView_ViewBinding(ChooseAnswerView target) {
    this(target, target);
  }

  public ChooseAnswerView_ViewBinding(final ChooseAnswerView target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here, and the string names the field in the error.
    target.rvChoose = Utils.findRequiredViewAsType(source, R.id.rv_choose, "field 'rvChoose'", HorizontalRecyclerView.class);
    target.llWrite = Utils.findRequiredView(source, R.id.ll_write, "field 'llWrite'");
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_photo, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload_photo, "field 'tvUpload'", TextView.class);
    view2131231837 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly and passes the view
    // on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer, "field 'ivAnswer' and method 'onClick'");
    target.ivAnswer = Utils.castView(view, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    view2131231252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAnswerType = Utils.findRequiredViewAsType(source, R.id.tv_answer_type, "field 'tvAnswerType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_answer_left, "method 'onClick'");
    view2131231253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer_right, "method 'onClick'");
    view2131231254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAnswerView target = this.target;
    // The target is cleared first, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChoose = null;
    target.llWrite = null;
    target.etContent = null;
    target.tvUpload = null;
    target.ivAnswer = null;
    target.tvAnswerType = null;

    // Removing the listeners keeps the views from calling back into the target.
    view2131231837.setOnClickListener(null);
    view2131231837 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
    view2131231253.setOnClickListener(null);
    view2131231253 = null;
    view2131231254.setOnClickListener(null);
    view2131231254 = null;
  }
}
