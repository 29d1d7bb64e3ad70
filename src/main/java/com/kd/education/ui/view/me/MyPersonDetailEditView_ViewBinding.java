/*
 * Connects MyPersonDetailEditView's annotated fields and its click handler to the views in its
 * inflated layout; ButterKnife.bind(this) in that view finds and builds this class. The
 * constructor looks up each required id and casts it into the matching field. It gives four views
 * a debouncing listener that forwards to the view's onClick, and keeps those four views so unbind
 * can detach them. unbind clears the fields and listeners and throws if run twice.
 */
package com.kd.education.ui.view.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;

public class MyPersonDetailEditView_ViewBinding implements Unbinder {
  private MyPersonDetailEditView target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor.
   */
  private View ivAvatarEditView;

  private View tvSexEditView;

  private View ivSureView;

  private View ivEditCancelView;

  public MyPersonDetailEditView_ViewBinding(MyPersonDetailEditView target) {
    // The target is also its own layout root, since the panel inflates into itself.
    this(target, target);
  }

  public MyPersonDetailEditView_ViewBinding(final MyPersonDetailEditView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_avatar_edit, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar_edit, "field 'ivAvatar'", ImageView.class);
    ivAvatarEditView = view;
    // Debouncing drops clicks that follow in quick succession, so a double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sex_edit, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex_edit, "field 'tvSex'", TextView.class);
    tvSexEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'editPhone'", EditText.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    // iv_sure and iv_edit_cancel have a click handler but no field, so they are found and not
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_sure, "method 'onClick'");
    ivSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_cancel, "method 'onClick'");
    ivEditCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPersonDetailEditView target = this.target;
    // Nulling target marks the binding as used, so a second call fails here before touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvType = null;
    target.tvName = null;
    target.tvSex = null;
    target.editPhone = null;
    target.tvClass = null;

    ivAvatarEditView.setOnClickListener(null);
    ivAvatarEditView = null;
    tvSexEditView.setOnClickListener(null);
    tvSexEditView = null;
    ivSureView.setOnClickListener(null);
    ivSureView = null;
    ivEditCancelView.setOnClickListener(null);
    ivEditCancelView = null;
  }
}
