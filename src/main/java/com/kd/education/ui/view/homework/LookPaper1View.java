/*
 * Shows the attached material of a checked paper in one of two ways, chosen by the first entry of
 * the bean's picture list. A url ending in ".docx" opens in an AgentWeb page inside llWebView
 * through an online viewer. Anything else is paged as pictures in a ViewPager with an "n/total"
 * counter. Each load first destroys any previous AgentWeb, so at most one web page lives in the
 * view. viewUnbind releases the bindings and the web page and belongs at the end of the host's
 * life.
 */
package com.kd.education.ui.view.homework;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.kd.education.R;
import com.kd.education.bean.homework.LookPaperBean;
import com.kd.education.model.adapter.LookAnswerStatus1PhotoAdapter;

public class LookPaper1View extends RelativeLayout {
    private Unbinder unbinder;
    private AgentWeb agentWeb;
    @BindView(R.id.ll_web_view)
    LinearLayout llWebView;
    @BindView(R.id.photos_viewpager)
    ViewPager photosViewpager;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.tv_pos)
    TextView tvPos;
    /**
     * Built anew on each picture load; the page listener reads its count to draw the counter.
     */
    LookAnswerStatus1PhotoAdapter photoAdapter;

    public LookPaper1View(Context context) {
        super(context);
        init();
    }

    public LookPaper1View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LookPaper1View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        inflate(getContext(), R.layout.view_look_questions1, this);
        unbinder = ButterKnife.bind(this);
    }

    public void viewUnbind() {
        // Call this once, because the binding's unbind throws IllegalStateException when it runs a
        // second time.
        if(unbinder != null)
            unbinder.unbind();
        if(agentWeb != null)
            agentWeb.getWebLifeCycle().onDestroy();
    }

    /**
     * One client serves every AgentWeb this view creates, so its reloaded flag is shared: after
     * one retry, later failed page loads in this view are not retried.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        private boolean reloaded;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // A page that fails to load (not one of its parts) is loaded once more. This overload
            // only exists on API 23 and above.
            if (request.isForMainFrame() && !reloaded) {
                reloaded = true;
                view.reload();
            }
        }


    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }
    };

    public void loadUrlExamStateOne(LookPaperBean answerBean) {
        // A null bean, or a null or empty picture list, leaves the view as it was; getData()
        // itself must not be null.
        if (answerBean != null && answerBean.getData().getTupianurl() != null && answerBean.getData().getTupianurl().size() > 0) {
            if(agentWeb != null){
                // Destroying the old page before building another keeps two web views from living
                // in llWebView at once.
                agentWeb.getWebLifeCycle().onDestroy();
                agentWeb = null;
            }
            rlPhoto.setVisibility(GONE);
            llWebView.setVisibility(VISIBLE);
            // Only the first entry decides the mode; when the first entry is a ".docx", the other
            // entries are not shown.
            String url = answerBean.getData().getTupianurl().get(0).getUrl();
            // endsWith is case-sensitive, so a url ending in ".DOCX" goes to the picture pager.
            if(url.endsWith(".docx")){
                //后缀名为docx的方式
// certificateUrl 以 Office 在线预览地址为前缀，后面直接加上文档地址
                String certificateUrl = "https://view.officeapps.live.com/op/view.aspx?src="+url;
                // The cast needs the view's context to be an Activity, otherwise it throws
                // ClassCastException; the -1 values in the layout params are MATCH_PARENT for
                // width and height.
                agentWeb = AgentWeb.with((Activity) getContext())
                        .setAgentWebParent( llWebView, new LinearLayout.LayoutParams(-1,-1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,
                        .useDefaultIndicator()// 使用默认进度条
                        .setWebChromeClient(mWebChromeClient) //设置WebChromeClient
                        .setWebViewClient(mWebViewClient) //设置WebViewClient
                        .setAgentWebWebSettings(new AbsAgentWebSettings() {
                            @Override
                            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                            }

                            /**
                             *  AgentWebSettings  实现了IAgentWebSettings，然后使用toSetting()方法，return IAgentWebSettings getAgentWebSettings();
                             *  就可以可以全权控制 AgentWeb 内部默认的setting,
                             */
                            @Override
                            public IAgentWebSettings toSetting(WebView webView) {
                                super.toSetting(webView);
                                // 110 means text at 110 percent of its normal size.
                                getWebSettings().setTextZoom(110);
                                getWebSettings().setUseWideViewPort (true);//将图片调整到适合webView大小
                                getWebSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
                                getWebSettings().setBuiltInZoomControls(true);//设置内置的缩放控件
                                return this;
                            }
                        })
                        .createAgentWeb()//创建 AgentWeb
                        .ready()//设置 WebSettings
                        .go(certificateUrl);
            }else{
                llWebView.setVisibility(GONE);
                rlPhoto.setVisibility(VISIBLE);
                // The whole list goes to the adapter, so every entry becomes a page.
                photoAdapter = new LookAnswerStatus1PhotoAdapter(answerBean.getData().getTupianurl());
                // Example: three pictures start as "1/3".
                tvPos.setText("1/" + photoAdapter.getCount());
                photosViewpager.setAdapter(photoAdapter);
                photosViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Example: selecting page index 2 of 3 shows "3/3".
                        tvPos.setText((position+1)+ "/" + photoAdapter.getCount());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

            }
        }

    }

}
