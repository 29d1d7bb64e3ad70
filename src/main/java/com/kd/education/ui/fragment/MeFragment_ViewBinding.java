/*
 * Wires MeFragment's views to its fields and click handler by looking each one up by id in the
 * given root view, and undoes those links in unbind. The constructor must run after the layout is
 * inflated, because every lookup is required and fails when the id is absent; the quoted field
 * text goes into that error message. Three text views share one path into target.onClick, so that
 * method has to tell them apart by the clicked view. The stored click views exist so that unbind
 * can detach their listeners.
 */
package com.kd.education.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;
import com.kd.education.ui.view.me.MyForgetPasswordView;
import com.kd.education.ui.view.me.MyPersonBaseView;
import com.kd.education.ui.view.me.MyPersonDetailEditView;
import com.kd.education.ui.view.me.MyPersonDetailView;
import com.kd.education.ui.view.me.MyUpdatePasswordView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binding as already cleared.
   */
  private MeFragment target;

  /**
   * Kept apart from target.tvEditBtn so that unbind can still remove this view's listener after
   * the target's fields have been nulled.
   */
  private View tvEditBtnView;

  private View tvXieYiView;

  private View tvCeView;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.personBaseView = Utils.findRequiredViewAsType(source, R.id.person_base, "field 'personBaseView'", MyPersonBaseView.class);
    target.personDetailView = Utils.findRequiredViewAsType(source, R.id.person_detail, "field 'personDetailView'", MyPersonDetailView.class);
    target.personDetailEditView = Utils.findRequiredViewAsType(source, R.id.person_detail_edit, "field 'personDetailEditView'", MyPersonDetailEditView.class);
    target.updatePasswordView = Utils.findRequiredViewAsType(source, R.id.update_password, "field 'updatePasswordView'", MyUpdatePasswordView.class);
    target.forgetPasswordView = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forgetPasswordView'", MyForgetPasswordView.class);
    // Looked up as a plain View first because the same view fills a field and also gets a
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_edit_btn, "field 'tvEditBtn' and method 'onClick'");
    target.tvEditBtn = Utils.castView(view, R.id.tv_edit_btn, "field 'tvEditBtn'", TextView.class);
    tvEditBtnView = view;
    // The debouncing listener collapses rapid repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_xie_yi, "field 'tvXieYi' and method 'onClick'");
    target.tvXieYi = Utils.castView(view, R.id.tv_xie_yi, "field 'tvXieYi'", TextView.class);
    tvXieYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ce, "field 'tvCe' and method 'onClick'");
    target.tvCe = Utils.castView(view, R.id.tv_ce, "field 'tvCe'", TextView.class);
    tvCeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personBaseView = null;
    target.personDetailView = null;
    target.personDetailEditView = null;
    target.updatePasswordView = null;
    target.forgetPasswordView = null;
    target.tvEditBtn = null;
    target.scrollView = null;
    target.tvXieYi = null;
    target.tvCe = null;

    // Clearing the listeners drops the anonymous listeners' references to target, so these views
    // no longer reach the fragment.
    tvEditBtnView.setOnClickListener(null);
    tvEditBtnView = null;
    tvXieYiView.setOnClickListener(null);
    tvXieYiView = null;
    tvCeView.setOnClickListener(null);
    tvCeView = null;
  }
}
