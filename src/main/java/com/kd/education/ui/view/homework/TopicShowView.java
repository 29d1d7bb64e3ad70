/*
 * Shows a collapsible strip of numbered question cells for the paper being answered, and turns a
 * tap on a cell into a navigation request. loadData records the question count and the
 * answered-question list, then commentNotify rebuilds one TopicShowBean per question, marks the
 * answered and current ones, and creates or refreshes the adapter. Tapping a cell packs the
 * current answer from the ChooseAnswerView into a NextQuestionBean and posts it on the default
 * EventBus. The view starts hidden; showView toggles it, and a tap on the rl_all area hides it.
 */
package com.kd.education.ui.view.homework;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kd.education.R;
import com.kd.education.bean.homework.NextQuestionBean;
import com.kd.education.bean.homework.StartAnswerWorkBean;
import com.kd.education.bean.homework.TopicShowBean;
import com.kd.education.model.adapter.TopicShowAdapter;
import com.kd.education.ui.view.HorizontalRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * 试题预览
 */

public class TopicShowView extends RelativeLayout {

    @BindView(R.id.rv_topic_show)
    HorizontalRecyclerView rvTopic;
    private Unbinder unbinder;
    private List<TopicShowBean> topicShowBeans;
    private TopicShowAdapter topicShowAdapter;
    private List<StartAnswerWorkBean.SelectSum> selectSums;
    /**
     * Number of cells to build. It stays 0 until a bean with both a paper and a selection list
     * arrives, and while it is 0 commentNotify builds no cells.
     */
    private  int countQuestion=0;
    /**
     * Id sent with each tap, either as the paper id or as the operator id depending on type.
     */
    String paperId="0";
    public TopicShowView(Context context) {
        super(context);
        init();
    }

    public TopicShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopicShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_topic_show, this);
        unbinder = ButterKnife.bind(this);
        //隐藏视图
        hideView();
        topicShowBeans = new ArrayList<>();
        rvTopic.setItemNumber(5);
    }

    /**
     * Nothing happens for a null bean. The count is taken from the paper only when the paper and
     * its selection list are both present. Either way, selectSums is then replaced by the list
     * from chooseAnswerView before the cells are rebuilt.
     */
    public void loadData(StartAnswerWorkBean startAnswerWorkBean,String type,ChooseAnswerView chooseAnswerView,String paperId) {
        if (startAnswerWorkBean != null) {
            if (startAnswerWorkBean.getData().getUmsExaminationPaper1() != null&&startAnswerWorkBean.getData().getSelectSum()!=null) {
                selectSums=startAnswerWorkBean.getData().getSelectSum();
                 countQuestion=startAnswerWorkBean.getData().getUmsExaminationPaper1().getCountTi();
            }
            selectSums=chooseAnswerView.getSelectSums();
            this.paperId=paperId;
            commentNotify(startAnswerWorkBean,type,chooseAnswerView);
        }

    }

    /**
     * Does nothing while selectSums is null. Every cell starts at type 3, each answered question
     * is set to 1, and the current question is set to 2 last, so it overrides 1. For example, 5
     * questions with 1 and 3 answered and 4 current gives types [1,3,1,2,3]. Question numbers are
     * 1-based, so a number below 1 or above countQuestion throws IndexOutOfBoundsException.
     */
    private void commentNotify(StartAnswerWorkBean startAnswerWorkBean,String type,ChooseAnswerView chooseAnswerView){
            if(selectSums!=null) {
                topicShowBeans.clear();
                //试题预览对号的展示
                for (int i = 0; i < countQuestion; i++) {
                    TopicShowBean topicShowBean = new TopicShowBean();
                    topicShowBean.setDisplayName(String.valueOf(i+1));
                    topicShowBean.setType(3);
                    topicShowBeans.add(topicShowBean);
                }
                for (int i = 0; i < selectSums.size(); i++) {
                    topicShowBeans.get(selectSums.get(i).getQuestion()-1).setType(1);
                }
                // Without a current question the list is rebuilt and an existing adapter is
                // notified, but none is created and no click listener is set.
                if(startAnswerWorkBean.getData().getUmsExaminationUrls()==null){
                    if (topicShowAdapter != null) {
                        topicShowAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                topicShowBeans.get(startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion()-1).setType(2);

                if (topicShowAdapter == null) {
                    // The adapter is built once from topicShowBeans. Later calls clear and refill
                    // that same list in place and only notify the adapter.
                    topicShowAdapter = new TopicShowAdapter(topicShowBeans);
                    rvTopic.setAdapter(topicShowAdapter);
                } else {
                    topicShowAdapter.notifyDataSetChanged();
                }
                // The listener is set again on every call, so it always captures the latest bean,
                // type and chooseAnswerView.
                topicShowAdapter.setOnItemClickListener((adapter, view, position) -> {
                    NextQuestionBean nextQuestionBean = new NextQuestionBean();
                    String answer = chooseAnswerView.getAnswer();
                    String content = chooseAnswerView.etContent.getText().toString();
                    int status = startAnswerWorkBean.getData().getUmsExaminationUrls().getStatus();
                    // Status 1, 2 or 3 takes the choice from getAnswer(); any other status takes
                    // the typed text from etContent.
                    if (status == 1 || status == 2 || status == 3) {
                        nextQuestionBean.setAnswer(answer);
                    } else {
                        nextQuestionBean.setAnswer(content);
                    }
                    nextQuestionBean.setAnswerId(startAnswerWorkBean.getData().getUmsExaminationUrls().getId());
                    // type "1" sends paperId as the paper id; any other value sends it as the
                    // operator id.
                    if(type.equals("1")){
                        nextQuestionBean.setPaperId(paperId);
                    }else {
                        nextQuestionBean.setOperatorId(paperId);
                    }
                    // A non-empty answer or text adds the current question to selectSums, so the
                    // next rebuild marks its cell with type 1. A duplicate entry only sets the
                    // same cell to 1 again.
                    if (!answer.isEmpty() || !content.isEmpty()) {
                        StartAnswerWorkBean.SelectSum selectSum = new StartAnswerWorkBean.SelectSum();
                        selectSum.setQuestion(startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion());
                        selectSums.add(selectSum);
                    }
                    nextQuestionBean.setQuestion(startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion());
                    // sun carries the tapped cell's 1-based number (position 0 sends 1), while
                    // question carries the question being left.
                    nextQuestionBean.setSun(position + 1);
                    nextQuestionBean.setUrl(chooseAnswerView.getImagePath());
                    nextQuestionBean.setSubmittheanswer("0");
                    EventBus.getDefault().post(nextQuestionBean);
                });

            }
    }

    /**
     * Releases the bound views. After this rvTopic is null, so a later commentNotify that still
     * has to create the adapter would reach a null list.
     */
    public void viewUnbind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 显示视图
     */
    public void showView() {
        // Acts as a toggle: a visible strip is hidden, and a hidden or invisible one is shown.
        if (getVisibility() == VISIBLE) {
            hideView();
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏视图
     */
    public void hideView() {
        setVisibility(GONE);
    }

    /**
     * A tap on the rl_all area closes the strip.
     */
    @OnClick(R.id.rl_all)
    public void onClick(View view) {
        hideView();
    }
}
