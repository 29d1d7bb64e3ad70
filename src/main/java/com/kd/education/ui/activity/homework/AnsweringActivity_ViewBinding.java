/*
 * Binds AnsweringActivity's view fields to views found under a source view, and sends clicks on
 * the number text and the back icon to the activity's onClick. unbind undoes this. It clears the
 * fields and detaches the listeners, then lets the base binding release its own views. Every
 * lookup is required, so the layout must be set before construction, and unbind may run only once.
 */
package com.kd.education.ui.activity.homework;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;
import com.kd.education.base.BaseStatusBarActivity_ViewBinding;
import com.kd.education.ui.view.homework.ChooseAnswerView;
import com.kd.education.ui.view.homework.TestQuestionsView;
import com.kd.education.ui.view.homework.TopicShowView;

public class AnsweringActivity_ViewBinding extends BaseStatusBarActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; null afterwards marks the binding as released.
   */
  private AnsweringActivity target;

  private View tvNumberClickView;
  private View ivBackBarClickView;

  @UiThread
  public AnsweringActivity_ViewBinding(AnsweringActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnsweringActivity_ViewBinding(final AnsweringActivity target, View source) {
    // The base binding attaches its shared views first; this class then fills in the
    // answering-screen fields.
    super(target, source);

    this.target = target;

    View view;
    target.chooseAnswerView = Utils.findRequiredViewAsType(source, R.id.view_choose_answer, "field 'chooseAnswerView'", ChooseAnswerView.class);
    target.testQuestionsView = Utils.findRequiredViewAsType(source, R.id.view_test_questions, "field 'testQuestionsView'", TestQuestionsView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // One lookup serves both the field cast and the click listener; the view is also kept so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onClick'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    tvNumberClickView = view;
    // The debouncing listener drops a second tap that lands before the first has been handled, so
    // onClick is not run twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topicShowView = Utils.findRequiredViewAsType(source, R.id.view_topic_show, "field 'topicShowView'", TopicShowView.class);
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
    AnsweringActivity target = this.target;
    // A second unbind fails loudly here instead of hitting null fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseAnswerView = null;
    target.testQuestionsView = null;
    target.tvTitleBar = null;
    target.tvCountdown = null;
    target.tvName = null;
    target.tvNumber = null;
    target.topicShowView = null;

    // Detaching the listeners drops the views' hold on the activity through the anonymous listener
    // classes.
    tvNumberClickView.setOnClickListener(null);
    tvNumberClickView = null;
    ivBackBarClickView.setOnClickListener(null);
    ivBackBarClickView = null;

    super.unbind();
  }
}
