/*
 * Assigns MyPersonDetailView's six fields from its inflated layout and clears them on unbind. No
 * click listeners are set, so there is nothing else to detach. Each lookup throws if its id is
 * missing or the view is of another type.
 */
package com.kd.education.ui.view.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.education.R;

public class MyPersonDetailView_ViewBinding implements Unbinder {
  private MyPersonDetailView target;

  public MyPersonDetailView_ViewBinding(MyPersonDetailView target) {
    this(target, target);
  }

  public MyPersonDetailView_ViewBinding(MyPersonDetailView target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhone'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPersonDetailView target = this.target;
    // A null target means unbind already ran, so the second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvType = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvClass = null;
  }
}
