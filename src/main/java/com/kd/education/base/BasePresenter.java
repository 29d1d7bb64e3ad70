/*
 * Keeps only a weak reference to its view, plus a CompositeDisposable. getView returns null before
 * attachView, after detachView, or once the view is collected, so callers check isViewAttached
 * first.
 */
package com.kd.education.base;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

public class BasePresenter<V> {

    //弱引用V
    WeakReference<V> mWeakRef;

    /**
     * 绑定
     */
    public void attachView(V view) {
        mWeakRef = new WeakReference<V>(view);
    }

    /**
     * 获取注册的View
     */
    protected V getView() {
        return mWeakRef == null ? null : mWeakRef.get();
    }

    protected boolean isViewAttached() {
        return mWeakRef != null && mWeakRef.get() != null;
    }

    /**
     * 当Activity或Fragment调用onDestroy(～～)时，解除绑定
     */
    public void detachView() {
        if (mWeakRef != null) {
            mWeakRef.clear();
            mWeakRef = null;
        }
        // clear() disposes the current subscriptions but leaves the container usable, so a
        // re-attached presenter can add new ones.
        mCompositeDisposable.clear();
    }

    //管理内存泄露
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
}
