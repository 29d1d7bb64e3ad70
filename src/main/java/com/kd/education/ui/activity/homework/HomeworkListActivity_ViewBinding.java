/*
 * Binds the course list and the homework/exam list view of HomeworkListActivity on top of the base
 * status-bar binding. unbind clears both fields before the base unbind runs.
 */
package com.kd.education.ui.activity.homework;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.kd.education.R;
import com.kd.education.base.BaseStatusBarActivity_ViewBinding;
import com.kd.education.ui.view.VerticalRecyclerView;
import com.kd.education.ui.view.homework.HomeWorkandExamListView;

public class HomeworkListActivity_ViewBinding extends BaseStatusBarActivity_ViewBinding {
  private HomeworkListActivity target;

  @UiThread
  public HomeworkListActivity_ViewBinding(HomeworkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkListActivity_ViewBinding(HomeworkListActivity target, View source) {
    // The base binding attaches its shared views, such as the title text, first, and this class
    // then adds the two lists.
    super(target, source);

    this.target = target;

    // Both views are required; a layout without either id, or with a different view type, fails
    // here.
    target.recyCourse = Utils.findRequiredViewAsType(source, R.id.recy_course, "field 'recyCourse'", VerticalRecyclerView.class);
    target.recyHomework = Utils.findRequiredViewAsType(source, R.id.recy_homework, "field 'recyHomework'", HomeWorkandExamListView.class);
  }

  @Override
  public void unbind() {
    HomeworkListActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyCourse = null;
    target.recyHomework = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
