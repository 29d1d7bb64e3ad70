/*
 * Homework tab that holds three custom views: a category view, a homework list and an exam list.
 * One presenter call fetches the unfinished exams and homework in onResume and again whenever the
 * fragment is shown after being hidden. Each reply is passed by OnSuccessView to both list views
 * to redraw. onDestroy asks each of the three views to release its own bindings.
 */
package com.kd.education.ui.fragment;

import butterknife.BindView;

import com.kd.education.R;
import com.kd.education.base.BaseFragment;
import com.kd.education.bean.homework.ExamAndHomeworkUndoneData;
import com.kd.education.contract.homework.Contract;
import com.kd.education.presenter.homework.HomeWorkPresenter;
import com.kd.education.ui.view.homework.ExamListView;
import com.kd.education.ui.view.homework.HomeWorkCateView;
import com.kd.education.ui.view.homework.HomeWorkListView;

public class HomeWorkFragment extends BaseFragment<Contract.IHomeWorkView, HomeWorkPresenter> implements Contract.IHomeWorkView {

    @BindView(R.id.home_work_cate)
    HomeWorkCateView homeWorkCate;
    @BindView(R.id.home_work_list)
    HomeWorkListView homeWorkList;
    @BindView(R.id.exam_list)
    ExamListView examList;

    public static HomeWorkFragment getInstance() {
        return new HomeWorkFragment();
    }

    /**
     * Left empty because loading happens in onResume, which also runs on the first display.
     */
    @Override
    protected void init() {

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getExamAndHomeworkList();
    }


    @Override
    protected HomeWorkPresenter createPresenter() {
        return new HomeWorkPresenter();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onLoadSuccess() {
    }

    @Override
    public void OnSuccessView(ExamAndHomeworkUndoneData bean) {
        // The same bean feeds both lists, and each view picks out its own part.
        examList.refreshUI(bean);
        homeWorkList.refreshUI(bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks skip views whose bindings are already gone.
        if (homeWorkCate != null)
            homeWorkCate.viewUnbind();
        if (homeWorkList != null)
            homeWorkList.viewUnbind();
        if (examList != null)
            examList.viewUnbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only on show, since onResume does not fire when a fragment is shown again with
        // hide/show.
        if (!hidden){
            mPresenter.getExamAndHomeworkList();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragmen_homework;
    }


}
