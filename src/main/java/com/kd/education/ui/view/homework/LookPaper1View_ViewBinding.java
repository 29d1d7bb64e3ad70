/*
 * Fills LookPaper1View's four bound fields from its inflated layout when ButterKnife.bind(this)
 * runs in init, and clears them again on unbind; it attaches no click listeners.
 */
package com.kd.education.ui.view.homework;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.education.R;

public class LookPaper1View_ViewBinding implements Unbinder {
  private LookPaper1View target;

  @UiThread
  public LookPaper1View_ViewBinding(LookPaper1View target) {
    this(target, target);
  }

  @UiThread
  public LookPaper1View_ViewBinding(LookPaper1View target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from the
    // layout or the view has a different type.
    target.llWebView = Utils.findRequiredViewAsType(source, R.id.ll_web_view, "field 'llWebView'", LinearLayout.class);
    target.photosViewpager = Utils.findRequiredViewAsType(source, R.id.photos_viewpager, "field 'photosViewpager'", ViewPager.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.tvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tvPos'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookPaper1View target = this.target;
    // A binding can unbind only once; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view's bound fields are null from here on, so loadUrlExamStateOne must not run after
    // viewUnbind.
    target.llWebView = null;
    target.photosViewpager = null;
    target.rlPhoto = null;
    target.tvPos = null;
  }
}
