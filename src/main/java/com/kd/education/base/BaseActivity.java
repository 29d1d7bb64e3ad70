/*
 * Provides shared setup and teardown for activities paired with a presenter. onCreate sets the
 * status bar, layout, ARouter injection, ButterKnife binding, a loading popup and the presenter
 * before calling the subclass's init, and onDestroy undoes them. Font scale is pinned to 1.0 and
 * AutoSize scales by height, so layouts keep one size whatever the user's font setting. Each
 * created activity stays registered on ActivityStack until destroyed.
 */
package com.kd.education.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kd.education.R;
import com.kd.education.utils.ActivityStack;
import com.kd.education.utils.DispUtil;
import com.kd.education.utils.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity implements CustomAdapt {

    protected Unbinder unbinder;
    protected LoadingPopupView mLoadingPopupView;
    protected Context mContext;

    public P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // The layout must be set before binding, because ButterKnife looks views up in the content
        // view. Injection comes before init, so @Autowired extras are already filled when init
        // runs.
        setContentView(getContentViewId());
        ARouter.getInstance().inject(this);

        //返回的View自动调用ButterKnife.bind(this)
        unbinder = ButterKnife.bind(this);

        mLoadingPopupView = new XPopup.Builder(this)
                .asLoading();

        mContext = this;

        mPresenter = createPresenter();

        // createPresenter may return null. The cast to V is unchecked, so a subclass that does not
        // implement V only fails later, when the presenter uses its view.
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
    protected void attachBaseContext(Context newBase) {
        Configuration newConfig = newBase.getResources().getConfiguration();
        // Setting fontScale to 1.0 before the base context is attached makes sp text ignore the
        // system font size.
        newConfig.fontScale = 1.0f;

        Context newContext = newBase.createConfigurationContext(newConfig);
        //关键，用新的 Context 替换
        super.attachBaseContext(newContext != null ? newContext : newBase);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑定ButterKnife
        if (unbinder != null) {
            unbinder.unbind();
        }
        //解除绑定
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ActivityStack.getScreenManager().popActivity(this);
    }

    public void toast(String data) {
        Toast.makeText(getBaseContext(), data, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isBaseOnWidth() {
        // AutoSize adapts by height, with 667 dp as the design height; changing either value
        // rescales every subclass layout.
        return false; // 或者 true，根据需求选择
    }

    @Override
    public float getSizeInDp() {
        return 667; // 请根据实际UI设计图的高度调整此值
    }

    protected abstract P createPresenter();
}
