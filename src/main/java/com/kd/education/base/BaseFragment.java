/*
 * Gives fragments the same presenter-and-binding lifecycle as the activity base, but tied to the
 * fragment's view rather than the fragment. onCreateView inflates the view once, injects, binds,
 * attaches the presenter and runs init. onDestroyView unbinds and detaches.
 */
package com.kd.education.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment {

    protected Unbinder unbinder;
    protected LoadingPopupView mLoadingPopupView;
    protected View mRootView;

    protected P mPresenter;

    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mContext = getContext();

        // The root view is kept in a field and inflated only on the first call. A fragment whose
        // view is rebuilt therefore reuses the same view tree, and ButterKnife rebinds to it.
        if (mRootView == null) {
            mRootView = inflater.inflate(getContentViewId(), container, false);
        }

        mLoadingPopupView = new XPopup.Builder(getActivity())
                .asLoading();

        // A new presenter is created on every onCreateView, after the previous one was detached in
        // onDestroyView.
        mPresenter = createPresenter();

        ARouter.getInstance().inject(this);

        //返回的View自动调用ButterKnife.bind(this, mRootView)
        unbinder = ButterKnife.bind(this, mRootView);

        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }

        init();
        return mRootView;
    }

    /**
     * The binding and the presenter of a view go with that view, so a view made again (e.g. back
     * from the back stack) starts with none left over.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //卸载绑定的ButterKnife
        if (unbinder != null) {
            unbinder.unbind();
        }
        //解除绑定
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    //init Contet
    protected abstract void init();

    protected abstract int getContentViewId();

    protected abstract P createPresenter();
}
