/*
 * Binds HomeFragment's five view fields to views found by id in the inflated layout, and sets them
 * back to null on unbind. Utils.findRequiredViewAsType throws if an id is absent or the view has
 * another type, so the layout must contain all five. The held target is cleared on the first
 * unbind, so a second call throws IllegalStateException.
 */
package com.kd.education.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.education.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.ivNameIcon = Utils.findRequiredViewAsType(source, R.id.iv_name_icon, "field 'ivNameIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recLearning = Utils.findRequiredViewAsType(source, R.id.rec_learning, "field 'recLearning'", RecyclerView.class);
    target.recCurriculum = Utils.findRequiredViewAsType(source, R.id.rec_curriculum, "field 'recCurriculum'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNameIcon = null;
    target.tvName = null;
    target.banner = null;
    target.recLearning = null;
    target.recCurriculum = null;
  }
}
