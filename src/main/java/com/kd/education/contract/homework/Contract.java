/*
 * Homework-list contract. The presenter's getExamAndHomeworkList pairs with the model's
 * ExamAndHomeworkUndoneList, whose ExamAndHomeworkUndoneData reaches the view's OnSuccessView.
 */
package com.kd.education.contract.homework;

import com.kd.education.base.IBaseView;
import com.kd.education.bean.homework.ExamAndHomeworkUndoneData;

import io.reactivex.Observable;

public class Contract {
    public interface IHomeWorkPresenter {
        void getExamAndHomeworkList();
    }

    public interface IHomeWorkView extends IBaseView {
        void OnSuccessView(ExamAndHomeworkUndoneData data);
    }

    public interface IHomeWorkModel {
        Observable<ExamAndHomeworkUndoneData> ExamAndHomeworkUndoneList();
    }
}
