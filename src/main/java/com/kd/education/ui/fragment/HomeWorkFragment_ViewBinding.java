/*
 * Binds HomeWorkFragment's three custom view fields to their layout ids and sets them back to null
 * on unbind. findRequiredViewAsType throws if an id is missing or has the wrong type. After one
 * unbind the target is cleared, so calling unbind again throws IllegalStateException.
 */
package com.kd.education.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.education.R;
import com.kd.education.ui.view.homework.ExamListView;
import com.kd.education.ui.view.homework.HomeWorkCateView;
import com.kd.education.ui.view.homework.HomeWorkListView;

public class HomeWorkFragment_ViewBinding implements Unbinder {
  private HomeWorkFragment target;

  public HomeWorkFragment_ViewBinding(HomeWorkFragment target, View source) {
    this.target = target;

    target.homeWorkCate = Utils.findRequiredViewAsType(source, R.id.home_work_cate, "field 'homeWorkCate'", HomeWorkCateView.class);
    target.homeWorkList = Utils.findRequiredViewAsType(source, R.id.home_work_list, "field 'homeWorkList'", HomeWorkListView.class);
    target.examList = Utils.findRequiredViewAsType(source, R.id.exam_list, "field 'examList'", ExamListView.class);
  }

  @Override
  public void unbind() {
    HomeWorkFragment target = this.target;
    // The check guards against a repeat unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeWorkCate = null;
    target.homeWorkList = null;
    target.examList = null;
  }
}
