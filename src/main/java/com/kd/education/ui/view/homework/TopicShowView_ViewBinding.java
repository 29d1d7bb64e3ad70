/*
 * Binds TopicShowView's horizontal list to rvTopic and routes clicks on rl_all to its onClick. The
 * clicked view is kept in a field so unbind can detach the listener. Clicks go through a
 * debouncing listener, which drops a click that arrives before the previous one has been handled.
 */
package com.kd.education.ui.view.homework;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;
import com.kd.education.ui.view.HorizontalRecyclerView;

public class TopicShowView_ViewBinding implements Unbinder {
  private TopicShowView target;

  private View rlAll;

  public TopicShowView_ViewBinding(TopicShowView target) {
    this(target, target);
  }

  public TopicShowView_ViewBinding(final TopicShowView target, View source) {
    this.target = target;

    View view;
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic_show, "field 'rvTopic'", HorizontalRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'onClick'");
    rlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicShowView target = this.target;
    // Only the first unbind works, clearing the field and removing the click listener; a repeat
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopic = null;

    rlAll.setOnClickListener(null);
    rlAll = null;
  }
}
