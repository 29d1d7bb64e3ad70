/*
 * Groups the view, presenter and model interfaces for a screen with a left and a right homework
 * list. Each list is requested with a course id and a sun value. The model returns an Observable,
 * and the view receives a HomeworkCourseBean for the right list and a HomeworkListLeftBean for the
 * left.
 */
package com.kd.education.contract.homework.list;

import com.kd.education.base.IBaseView;
import com.kd.education.bean.homework.HomeworkCourseBean;
import com.kd.education.bean.homework.HomeworkListLeftBean;

import io.reactivex.Observable;

public class Contract {

    public interface IHomeWorkListView  extends IBaseView {
        void onRightSuccess(HomeworkCourseBean bean);
        void onLeftSuccess(HomeworkListLeftBean bean);
    }

    public interface IHomeWorkListPresenter {
        void getRightListData(String courseId,String sun);
        void getLeftListData(String courseId,String sun);
    }

    public interface IHomeWorkListModel {
        Observable<HomeworkCourseBean> homeworkCourseList(String courseId,String sun);
        Observable<HomeworkListLeftBean> homeworkListLeft(String courseId,String sun);
    }
}
