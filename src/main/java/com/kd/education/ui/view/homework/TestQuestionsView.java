/*
 * Displays one question while the student answers, in one of three ways. loadUrlExamStateOne takes
 * the first paper entry: a ".docx" url opens in an AgentWeb page through an online viewer under
 * the title "题目", and anything else goes to a photo ViewPager. loadUrlExamStateZero hides both of
 * those and renders the question's HTML text into htmlTextView with RichText, after showTopicType
 * has written the question type and score into tvTitle. Both loaders destroy any previous AgentWeb
 * first and set the visibility of all three areas so that only one shows. viewUnbind releases the
 * bindings and the web page.
 */
package com.kd.education.ui.view.homework;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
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
import com.kd.education.bean.homework.StartAnswerWorkBean;
import com.kd.education.model.adapter.PhotoAdapter;
import com.zzhoujay.richtext.RichText;

public class TestQuestionsView extends RelativeLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.html_text)
    TextView htmlTextView;
    @BindView(R.id.photos_viewpager)
    ViewPager photosViewpager;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    private Unbinder unbinder;
    @BindView(R.id.ll_web_view)
    LinearLayout llWebView;
    private AgentWeb agentWeb;
    /**
     * Replaced on each picture load in loadUrlExamStateOne, and given the full entry list.
     */
    PhotoAdapter photoAdapter;

    public TestQuestionsView(Context context) {
        super(context);
        init();
    }

    public TestQuestionsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TestQuestionsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        inflate(getContext(), R.layout.view_test_questions, this);
        unbinder = ButterKnife.bind(this);
    }

    public void viewUnbind() {
        // Call this once, because a second unbind on the same binding throws
        // IllegalStateException.
        if(unbinder != null)
            unbinder.unbind();
        if(agentWeb != null)
            agentWeb.getWebLifeCycle().onDestroy();
    }

    /**
     * Shared by every AgentWeb this view creates, so reloaded allows one retry of a failed page
     * for the whole life of the view, not one retry per load.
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

    public void loadUrlExamStateOne(StartAnswerWorkBean workBean) {
        // A null bean, or a null or empty paper list, makes this call do nothing; getData() must
        // be non-null.
        if (workBean != null && workBean.getData().getShijuantupian() != null && workBean.getData().getShijuantupian().size() > 0) {
            // Hidden before the branch because both outcomes show a different area.
            htmlTextView.setVisibility(View.GONE);
            if(agentWeb != null){
                agentWeb.getWebLifeCycle().onDestroy();
                agentWeb = null;
            }
            tvTitle.setText("题目");
            String url = workBean.getData().getShijuantupian().get(0).getUrl();
            // Example: ".../paper.docx" goes to the web page, while ".../paper.jpg" or
            // ".../paper.DOCX" goes to the pager, because endsWith is case-sensitive.
            if(url.endsWith(".docx")){
                llWebView.setVisibility(VISIBLE);
                rlPhoto.setVisibility(GONE);
                //后缀名为docx的方式
// certificateUrl 以 Office 在线预览地址为前缀，后面直接加上文档地址
                String certificateUrl = "https://view.officeapps.live.com/op/view.aspx?src="+url;
                // The cast needs an Activity context; the two -1 values are MATCH_PARENT, so the
                // page fills llWebView.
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
                                // Text at 120 percent, one step larger than the 110 that
                                // LookPaper1View uses.
                                getWebSettings().setTextZoom(120);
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
                photoAdapter = new PhotoAdapter(workBean.getData().getShijuantupian());
                photosViewpager.setAdapter(photoAdapter);
            }
        }
        }

    public void loadUrlExamStateZero(StartAnswerWorkBean workBean){
        // Returns with no change when the bean or its single question is null; getData() itself
        // must be non-null.
        if(workBean == null || workBean.getData().getUmsExaminationUrls() == null)
            return;
            // The old web page is destroyed because this mode shows only the HTML text.
            if(agentWeb != null){
                agentWeb.getWebLifeCycle().onDestroy();
                agentWeb = null;
            }
            htmlTextView.setVisibility(View.VISIBLE);
            llWebView.setVisibility(GONE);
            rlPhoto.setVisibility(GONE);
            // The status and score come from the same question whose topic is rendered below, so
            // the title and the body match.
            showTopicType(workBean.getData().getUmsExaminationUrls().getStatus(),workBean.getData().getUmsExaminationUrls().getScore());
            // RichText reads the topic string as HTML and fills htmlTextView, replacing the
            // previous question's text.
            RichText.from(workBean.getData().getUmsExaminationUrls().getTopic())
                    .autoPlay(true)
                    .singleLoad(false)
                    .into(htmlTextView);
    }

    /**
     * Maps status to a bracketed type label followed by the score: 1 is single choice, 2 multiple
     * choice, 3 true/false, 6 fill-in-the-blank, and any other value, such as 4 or 5, falls
     * through to subjective. Example: status 2 with score "5" gives "[多选题] （5分）".
     */
    private void showTopicType(int status,String score){
                switch (status){
                    case 1:
                        tvTitle.setText("[单选题]" + " （" + score + "分）");
                        break;
                    case 2:
                        tvTitle.setText("[多选题]" + " （" + score + "分）");
                        break;
                    case 3:
                        tvTitle.setText("[判断题]" + " （" + score + "分）");
                        break;
                    case 6:
                        tvTitle.setText("[填空题]" + " （" + score + "分）");
                        break;
                    default:
                        tvTitle.setText("[主观题]" + " （" + score + "分）");
                        break;
                }
    }

}
