/*
 * Loads the school list for the view. schoolList shows the loading state, requests the list from
 * SchoolModel on the io scheduler and delivers it on the main thread. Unlike LoginPresenter and
 * MyPresenter, it checks isViewAttached before starting and again in each callback. A reply that
 * arrives after the view has detached is therefore ignored instead of being sent to a missing
 * view.
 */
package com.kd.education.presenter.schoolList;

import com.kd.education.base.BasePresenter;
import com.kd.education.bean.login.SchoolListData;
import com.kd.education.contract.schoollist.Contract;
import com.kd.education.model.SchoolModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SchoolPresenter extends BasePresenter<Contract.ISchoolView> implements Contract.ISchoolPresenter {

    Contract.ISchoolModel iSchoolModel = new SchoolModel();

    @Override
    public void schoolList() {
        // Returning here also skips onLoading, so no request is made and no indicator is shown
        // without a view.
        if (!isViewAttached()) return;
        getView().onLoading();
        Observable<SchoolListData> observable = iSchoolModel.schoolList();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SchoolListData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SchoolListData schoolListData) {
                        if (!isViewAttached()) return;
                        // For a null reply, neither onSchoolList nor onLoadSuccess runs, so the
                        // loading state is left as it was.
                        if (schoolListData != null) {
                            getView().onSchoolList(schoolListData);
                            getView().onLoadSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) return;
                        // The attach check above comes first, so onLoadFailed reaches only a view
                        // that is still attached.
                        getView().onLoadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
