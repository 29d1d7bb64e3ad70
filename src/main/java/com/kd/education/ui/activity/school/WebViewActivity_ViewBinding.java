/*
 * Binds WebViewActivity's WebView and title view from a root view and routes taps on the back view
 * to the activity's no-argument onClick. The one-argument constructor uses the window's decor view
 * as that root. unbind releases everything once.
 */
package com.kd.education.ui.activity.school;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View ivBackView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The back view has no field in the activity, so it is held here only so that unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvName = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
