/*
 * Fetches the school list by calling the inherited mApiServer directly, with no parameters and no
 * mapping of the result.
 */
package com.kd.education.model;

import com.kd.education.base.BaseModel;
import com.kd.education.bean.login.SchoolListData;
import com.kd.education.contract.schoollist.Contract;

import io.reactivex.Observable;

public class SchoolModel extends BaseModel implements Contract.ISchoolModel {
    @Override
    public Observable<SchoolListData> schoolList() {
        return mApiServer.loadSchoolList();
    }
}
