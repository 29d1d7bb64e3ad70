/*
 * Shows a web page under a title and closes when the back view is tapped. init puts mName in the
 * title view and loads mPath into the WebView.
 */
package com.kd.education.ui.activity.school;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kd.education.R;
import com.kd.education.base.BaseActivity;
import com.kd.education.base.BasePresenter;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_name)
    TextView tvName;

    String mPath;
    String mName;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvName.setText(mName);
        webView.loadUrl(mPath);
        // Returning true after loading the URL into the same view keeps followed links inside this
        // WebView instead of handing them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
