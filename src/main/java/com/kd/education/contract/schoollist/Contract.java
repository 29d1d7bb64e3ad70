/*
 * Declares the interfaces for loading the school list: the presenter's schoolList takes no
 * arguments, and the model's Observable yields the SchoolListData that is handed to the view's
 * onSchoolList.
 */
package com.kd.education.contract.schoollist;

import com.kd.education.base.IBaseView;
import com.kd.education.bean.login.SchoolListData;

import io.reactivex.Observable;

public class Contract {

    public interface ISchoolView extends IBaseView {
        void onSchoolList(SchoolListData data);
    }

    public interface ISchoolPresenter {
        void schoolList();
    }

    public interface ISchoolModel {
        Observable<SchoolListData> schoolList();
    }
}
