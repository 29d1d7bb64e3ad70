/*
 * Binds the views of TestQuestionsView to its fields and releases them again. The two-argument
 * constructor looks up five required views by id in the source view, casts each to its declared
 * type and stores it on the target. unbind later sets those same five fields to null. Each binding
 * object can be unbound only once.
 */
package com.kd.education.ui.view.homework;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.education.R;

public class TestQuestionsView_ViewBinding implements Unbinder {
  private TestQuestionsView target;

  /**
   * Uses the target itself as the view in which the ids are searched.
   */
  public TestQuestionsView_ViewBinding(TestQuestionsView target) {
    this(target, target);
  }

  public TestQuestionsView_ViewBinding(TestQuestionsView target, View source) {
    this.target = target;

    target.llWebView = Utils.findRequiredViewAsType(source, R.id.ll_web_view, "field 'llWebView'", LinearLayout.class);
    target.htmlTextView = Utils.findRequiredViewAsType(source, R.id.html_text, "field 'htmlTextView'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.photosViewpager = Utils.findRequiredViewAsType(source, R.id.photos_viewpager, "field 'photosViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TestQuestionsView target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebView = null;
    target.htmlTextView = null;
    target.tvTitle = null;
    target.rlPhoto = null;
    target.photosViewpager = null;
  }
}
