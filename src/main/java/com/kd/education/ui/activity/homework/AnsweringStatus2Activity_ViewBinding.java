/*
 * Binds the views of AnsweringStatus2Activity: the header texts, a recycler list, a writing area
 * with a text field, and the answer-image controls. Five views send their clicks to the activity's
 * single onClick, which must tell them apart by view id. The constructor fills the activity's
 * fields from a root view after the base binding has attached its own. unbind clears those fields,
 * removes the five listeners and then calls the base unbind. Any missing id makes construction
 * fail, so the layout has to contain every one of them.
 */
package com.kd.education.ui.activity.homework;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;
import com.kd.education.base.BaseStatusBarActivity_ViewBinding;
import com.kd.education.ui.view.VerticalRecyclerView;

public class AnsweringStatus2Activity_ViewBinding extends BaseStatusBarActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to reach the fields it must
   * clear.
   */
  private AnsweringStatus2Activity target;

  /**
   * These five fields hold only the clickable views, so unbind can detach their listeners even
   * where the activity keeps no field, as with the back icon.
   */
  private View tvUploadPhotoClickView;
  private View ivAnswerClickView;
  private View ivAnswerLeftClickView;
  private View ivAnswerRightClickView;
  private View ivBackBarClickView;

  @UiThread
  public AnsweringStatus2Activity_ViewBinding(AnsweringStatus2Activity target) {
    // The decor view is the root, so the search covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnsweringStatus2Activity_ViewBinding(final AnsweringStatus2Activity target, View source) {
    // The base class binds first; this class then adds the status-2 answering views.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // Looked up as a VerticalRecyclerView, so the layout element with this id must be that type or
    // the cast fails.
    target.rvAnsweringStatus2 = Utils.findRequiredViewAsType(source, R.id.rv_answering_status2, "field 'rvAnsweringStatus2'", VerticalRecyclerView.class);
    target.llWrite = Utils.findRequiredViewAsType(source, R.id.ll_write, "field 'llWrite'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The upload-photo text is both a field and a click source. The same found view is cast for
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_upload_photo, "field 'tvUploadPhoto' and method 'onClick'");
    target.tvUploadPhoto = Utils.castView(view, R.id.tv_upload_photo, "field 'tvUploadPhoto'", TextView.class);
    tvUploadPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The answer image and its left and right arrows all route to the same onClick, so the handler
    // must branch on the view id.
    view = Utils.findRequiredView(source, R.id.iv_answer, "field 'ivAnswer' and method 'onClick'");
    target.ivAnswer = Utils.castView(view, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    ivAnswerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer_left, "field 'ivAnswerLeft' and method 'onClick'");
    target.ivAnswerLeft = Utils.castView(view, R.id.iv_answer_left, "field 'ivAnswerLeft'", ImageView.class);
    ivAnswerLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer_right, "field 'ivAnswerRight' and method 'onClick'");
    target.ivAnswerRight = Utils.castView(view, R.id.iv_answer_right, "field 'ivAnswerRight'", ImageView.class);
    ivAnswerRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The answer, count and score texts are display-only and get no listener.
    target.tvAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_answer_number, "field 'tvAnswerNumber'", TextView.class);
    target.tvZhuNumber = Utils.findRequiredViewAsType(source, R.id.tv_zhu_number, "field 'tvZhuNumber'", TextView.class);
    target.tvAnswerScore = Utils.findRequiredViewAsType(source, R.id.tv_answer_score, "field 'tvAnswerScore'", TextView.class);
    // The back icon is only a click source; the activity has no field for it, so only the
    // click-view reference keeps it.
    view = Utils.findRequiredView(source, R.id.iv_back_bar, "method 'onClick'");
    ivBackBarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnsweringStatus2Activity target = this.target;
    // Throws if unbind already ran, because this.target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.tvCountdown = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvType = null;
    target.rvAnsweringStatus2 = null;
    target.llWrite = null;
    target.etContent = null;
    target.tvUploadPhoto = null;
    target.ivAnswer = null;
    target.ivAnswerLeft = null;
    target.ivAnswerRight = null;
    target.tvAnswerNumber = null;
    target.tvZhuNumber = null;
    target.tvAnswerScore = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing back at
    // the activity.
    tvUploadPhotoClickView.setOnClickListener(null);
    tvUploadPhotoClickView = null;
    ivAnswerClickView.setOnClickListener(null);
    ivAnswerClickView = null;
    ivAnswerLeftClickView.setOnClickListener(null);
    ivAnswerLeftClickView = null;
    ivAnswerRightClickView.setOnClickListener(null);
    ivAnswerRightClickView = null;
    ivBackBarClickView.setOnClickListener(null);
    ivBackBarClickView = null;

    // The base unbind runs last, after this class has released everything it set.
    super.unbind();
  }
}
