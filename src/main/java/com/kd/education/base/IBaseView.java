/*
 * Loading-state callbacks for start, success and failure, shared by every view interface that
 * extends it.
 */
package com.kd.education.base;

public interface IBaseView {
    void onLoading();

    void onLoadSuccess();

    void onLoadFailed();
}
