/*
 * Sets up title-bar activities the same way as BaseActivity and adds one back path. Both the back
 * icon and the hardware back key cancel an optional countDownTimer that a subclass may start, so
 * its ticks stop with the screen. onDestroy unbinds ButterKnife, detaches the presenter and
 * removes the activity from ActivityStack.
 */
package com.kd.education.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kd.education.R;
import com.kd.education.utils.ActivityStack;
import com.kd.education.utils.DispUtil;
import com.kd.education.utils.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * Like BaseActivity, but without the fontScale override or AutoSize. Every layout must contain
 * tv_title_bar and iv_back_bar, because ButterKnife throws on a missing required view.
 */
public abstract class BaseStatusBarActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {

    protected Unbinder unbinder;
    protected LoadingPopupView mLoadingPopupView;

    protected Context mContext;

    protected P mPresenter;

    /**
     * Left null by this class. A subclass that sets it gets it cancelled on the back icon or back
     * key, and nothing here restarts it.
     */
    protected CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        setContentView(getContentViewId());
        ARouter.getInstance().inject(this);

        mLoadingPopupView = new XPopup.Builder(this)
                .asLoading();

        //返回的View自动调用ButterKnife.bind(this)
        unbinder = ButterKnife.bind(this);

        mContext = this;

        mPresenter = createPresenter();

        if (mPresenter != null) {
            //mPresenter必须createPresenter简历关联
            mPresenter.attachView((V) this);
        }

        init(savedInstanceState);

        ActivityStack.getScreenManager().pushActivity(this);
    }

    @Override
    public Resources getResources() {
        //调用禁止系统字体变化的方法
        return DispUtil.disabledDisplayDpiChange(super.getResources());
    }

    //init Contet
    protected abstract void init(Bundle savedInstanceState);

    //绑定布局文件
    protected abstract int getContentViewId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑定ButterKnife
        unbinder.unbind();
        //解除绑定
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ActivityStack.getScreenManager().popActivity(this);
    }

    /**
     * Bound during onCreate by ButterKnife.bind, before init runs, so subclasses can set the title
     * in init.
     */
    public @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;

    @OnClick({R.id.iv_back_bar})
    public void onClick(View view) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The timer is cancelled first because finish() does not stop a CountDownTimer; its
        // callbacks would keep running on the finished activity.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key cancels the timer. Every key, back included, still goes to super, so
        // back keeps its default finishing behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected abstract P createPresenter();
}
