/*
 * Binds CourseFragment's two RecyclerViews from the fragment's root view and nulls them on unbind.
 * Construction fails if either id is absent, and a second unbind throws. No click handlers are
 * bound, so unbind only clears the fields.
 */
package com.kd.education.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.education.R;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    target.recCourse = Utils.findRequiredViewAsType(source, R.id.rec_course, "field 'recCourse'", RecyclerView.class);
    target.recyclerCourseStart = Utils.findRequiredViewAsType(source, R.id.recycler_course_start, "field 'recyclerCourseStart'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recCourse = null;
    target.recyclerCourseStart = null;
  }
}
