/*
 * Declares the view, presenter and model interfaces for reading a test paper one page at a time.
 * Both the paper load and the operator load take a paper id and a page number, and each produces a
 * LookPaperBean that the view receives through OnLookPaper.
 */
package com.kd.education.contract.homework.look;

import com.kd.education.base.IBaseView;
import com.kd.education.bean.homework.LookPaperBean;

import io.reactivex.Observable;

public class Contract {

    public interface ILookPaperView extends IBaseView {
        void OnLookPaper(LookPaperBean bean);
    }

    public interface ILookPaperPresenter {
        void getLookPaper(String paperId,int pageNum);
        void getLookOperator(String paperId,int pageNum);
    }

    public interface ILookPaperModel {
        Observable<LookPaperBean> loadLookPaper(String testPaperId,int pageNum);
        Observable<LookPaperBean> loadLookOperator(String testPaperId,int pageNum);
    }
}
