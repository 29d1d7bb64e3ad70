/*
 * Two-pane list of papers or homework. The left pane lists courses, headed by a manually added
 * "全部" (all) entry; the right pane, a HomeWorkandExamListView, shows items. The presenter loads
 * the left list, and its response also carries the papers shown on the right under "全部". Tapping a
 * course marks it selected, remembers its name and id, and asks the presenter for that course's
 * right-hand list. onRightSuccess then displays that list under the remembered name. type is
 * passed on every request and to the right view, and "1" selects the paper title.
 */
package com.kd.education.ui.activity.homework;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.kd.education.R;
import com.kd.education.base.BaseStatusBarActivity;
import com.kd.education.bean.homework.HomeworkCourseBean;
import com.kd.education.bean.homework.HomeworkListLeftBean;
import com.kd.education.contract.homework.list.Contract;
import com.kd.education.model.adapter.HomeworkListCourseAdapter;
import com.kd.education.presenter.homework.HomeWorkListPresenter;
import com.kd.education.ui.view.VerticalRecyclerView;
import com.kd.education.ui.view.homework.HomeWorkandExamListView;
import com.lxj.easyadapter.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeworkListActivity extends BaseStatusBarActivity<Contract.IHomeWorkListView, HomeWorkListPresenter> implements Contract.IHomeWorkListView {


    @BindView(R.id.recy_course)
    VerticalRecyclerView recyCourse;
    @BindView(R.id.recy_homework)
    HomeWorkandExamListView recyHomework;

    //试卷默认为1
    @Autowired(name = "type")
    String type;
    /**
     * The adapter and courseStudents share one list. Changes to the list show only after
     * notifyDataSetChanged.
     */
    private HomeworkListCourseAdapter homeworkListCourseAdapter;
    private List<HomeworkListLeftBean.UmsCourseStudents> courseStudents;
    /**
     * The name and id of the last tapped course. onRightSuccess labels the right pane with
     * rightTitle when results arrive.
     */
    private String rightTitle="";
    private String rightId="";

    @Override
    protected void init(Bundle savedInstanceState) {

        // Only "1" gives the paper-list title; any other value gives the homework title.
        if(type.equals("1")){
            tvTitleBar.setText("试卷列表");
        }else{
            tvTitleBar.setText("作业列表");
        }
        courseStudents=new ArrayList<>();
        homeworkListCourseAdapter = new HomeworkListCourseAdapter(courseStudents, this);
        recyCourse.setAdapter(homeworkListCourseAdapter);
        // An empty id asks for the unfiltered left list.
        mPresenter.getLeftListData("", type);
        //选择的课程随之变化
        homeworkListCourseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                super.onItemClick(view, holder, position);
                //其他的课程全部置否
                for(int i=0;i<courseStudents.size();i++){
                    if(i==position){
                        courseStudents.get(i).setCheck(true);
                        rightTitle=courseStudents.get(i).getCoursename();
                        rightId=courseStudents.get(i).getId();
                    }else{
                        courseStudents.get(i).setCheck(false);
                    }
                }

                // The whole list is redrawn because the check flag can change on every row.
                homeworkListCourseAdapter.notifyDataSetChanged();
                //刷新右边的UI
                mPresenter.getRightListData(rightId, type);


            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return to the foreground. onLeftSuccess then rebuilds the list with "全部"
        // checked, so an earlier course selection is reset.
        mPresenter.getLeftListData("", type);
    }


    @Override
    protected HomeWorkListPresenter createPresenter() {
        return new HomeWorkListPresenter();
    }

    @Override
    public void onLeftSuccess(HomeworkListLeftBean homeworkListLeftBean) {
        // The list is rebuilt from scratch. Only the name and id of each course are copied, each
        // unchecked, behind a checked "全部" entry.
        courseStudents.clear();
        //手动添加全部第一项
        HomeworkListLeftBean.UmsCourseStudents umsCourseStudents = new HomeworkListLeftBean.UmsCourseStudents();
        umsCourseStudents.setCheck(true);
        umsCourseStudents.setCoursename("全部");
        umsCourseStudents.setId("");
        courseStudents.add(umsCourseStudents);
        // With a null response or no course list, only the "全部" entry remains.
        if(homeworkListLeftBean!=null&&homeworkListLeftBean.getData().getUmsCourseStudents()!=null){
            for (int i = 0; i < homeworkListLeftBean.getData().getUmsCourseStudents().size(); i++) {
                HomeworkListLeftBean.UmsCourseStudents courseStudent = new HomeworkListLeftBean.UmsCourseStudents();
                courseStudent.setCoursename(homeworkListLeftBean.getData().getUmsCourseStudents().get(i).getCoursename());
                courseStudent.setCheck(false);
                courseStudent.setId(homeworkListLeftBean.getData().getUmsCourseStudents().get(i).getId());
                courseStudents.add(courseStudent);
            }
        }
        homeworkListCourseAdapter.notifyDataSetChanged();
        //更新右侧的侧边栏
        recyHomework.refreshUI(homeworkListLeftBean!=null?homeworkListLeftBean.getData().getPaper():null,"全部",type);
    }

    @Override
    public void onRightSuccess(HomeworkCourseBean homeworkCourseBean) {
        // The label is the rightTitle captured at tap time, not anything read from the response.
        recyHomework.refreshUI(homeworkCourseBean.getData(),rightTitle,type);
    }

    @Override
    public void onLoading() {
        // The loading popup opens here and closes on either failure or success.
        mLoadingPopupView.show();
    }

    @Override
    public void onLoadFailed() {
        mLoadingPopupView.smartDismiss();

    }

    @Override
    public void onLoadSuccess() {
        mLoadingPopupView.smartDismiss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because the view field is cleared when bindings are released. viewUnbind
        // lets the list view release its own bindings.
        if (recyHomework!=null){
            recyHomework.viewUnbind();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_homework_list;
    }
}
