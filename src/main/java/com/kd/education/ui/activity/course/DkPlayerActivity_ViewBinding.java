/*
 * Binds DkPlayerActivity's eight view fields to views looked up by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root.
 */
package com.kd.education.ui.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.education.R;

import xyz.doikki.videoplayer.player.VideoView;

public class DkPlayerActivity_ViewBinding implements Unbinder {
  private DkPlayerActivity target;

  public DkPlayerActivity_ViewBinding(DkPlayerActivity target) {
    // The decor view is the activity window's whole view tree, so every id in the content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public DkPlayerActivity_ViewBinding(DkPlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted field name appears in that error.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
  }

  @Override
  public void unbind() {
    DkPlayerActivity target = this.target;
    // Binding can be cleared only once; a second unbind throws because target was set to null by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.tvType = null;
    target.tvCourseName = null;
    target.tvName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivCover = null;
    target.tvDec = null;
  }
}
