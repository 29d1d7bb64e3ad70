/*
 * Shows one homework or exam question as a compound view and turns the learner's input into
 * navigation events. A host calls loadData for each question. It fills the header, the edit box
 * and the photo slot from the bean, then shows either a row of selectable options or the free-text
 * area, depending on the question's status. Option state lives in choiceQuestionBeans, which all
 * three option adapters are built on and which getAnswer joins into a comma string. The left and
 * right arrows pack that answer, the paper id and imagePath into a NextQuestionBean posted on
 * EventBus. Photo taps post AnsweringGetImagePathEvent, and a picked image enters through
 * handleImageOnKitKat.
 */
package com.kd.education.ui.view.homework;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kd.education.R;
import com.kd.education.bean.homework.ChoiceQuestionBean;
import com.kd.education.bean.homework.NextQuestionBean;
import com.kd.education.bean.homework.StartAnswerWorkBean;
import com.kd.education.model.adapter.AnswerChooseAdapter;
import com.kd.education.model.events.AnsweringGetImagePathEvent;
import com.kd.education.model.events.AnsweringUploadImageEvent;
import com.kd.education.ui.view.HorizontalRecyclerView;
import com.kd.education.utils.ImagePathUtils;
import com.kd.education.utils.ImageService;
import com.lxj.easyadapter.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The arrows do nothing until loadData has run, because startAnswerWorkBean stays null and both
 * arrow branches are skipped.
 */
public class ChooseAnswerView extends LinearLayout {

    /**
     * Kept from init so viewUnbind can release the bound views and click listeners.
     */
    private Unbinder unbinder;
    /**
     * Option row, shown for statuses 1, 2 and 3 and hidden for written questions.
     */
    @BindView(R.id.rv_choose)
    HorizontalRecyclerView rvChoose;
    /**
     * Written-answer area, shown for status 6 and every status that is not a choice kind.
     */
    @BindView(R.id.ll_write)
    View llWrite;
    /**
     * loadData pre-fills this box with the stored answer for every kind of question, and the
     * arrows read it for non-choice statuses.
     */
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Shown while no image is set; a tap requests a photo only while it is visible.
     */
    @BindView(R.id.tv_upload_photo)
    TextView tvUpload;
    /**
     * Takes the place of tvUpload once a stored url or a picked photo exists; tapping it requests
     * a replacement photo.
     */
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;

    @BindView(R.id.tv_answer_type)
    TextView tvAnswerType;

    /**
     * One adapter per choice kind, created on first use and reused on later loads, so each click
     * listener is set only once.
     */
    private AnswerChooseAdapter judgeAdapter;
    private AnswerChooseAdapter singleChoiceAdapter;
    private AnswerChooseAdapter multipleChoiceAdapter;
    /**
     * Backing list handed to every adapter: loadData clears and refills it in place, clicks change
     * isCheck, and getAnswer reads it back.
     */
    private List<ChoiceQuestionBean> choiceQuestionBeans = new ArrayList<>();
    /**
     * Option letters by index; a question with number n uses the first n, so the option at index 2
     * is shown and uploaded as C.
     */
    private String[] displayStrs = {"A", "B", "C", "D", "E","F","G","H","I"};
    /**
     * Labels of the two judgement options, uploaded as "0" and "1" in this order.
     */
    private String[] judgeStrs = {"对", "错"};

    /**
     * Question entries counted as answered: replaced by the server's list when loadData gets one,
     * and appended to by the arrows.
     */
    private List<StartAnswerWorkBean.SelectSum> mSelectSums = new ArrayList<>();

    /**
     * Returns the field itself, so callers see entries the arrows append later.
     */
    public List<StartAnswerWorkBean.SelectSum> getSelectSums() {
        return mSelectSums;
    }

    public String getImagePath() {
        return imagePath;
    }
    /**
     * Null for each newly loaded question until a photo is picked. Navigation turns null into "" so
     * the posted url is never null.
     */
    String imagePath = null;
    /**
     * Total question count of the paper; the right arrow requests submission when the current
     * question number equals it.
     */
    int countQuestion = 0;
    /**
     * "0" until a paper is loaded; posted either as paperId or as operatorId, depending on type.
     */
    String paperId = "0";
    /**
     * "1" makes the arrows fill paperId; any other value fills operatorId.
     */
    String type = "";
    /**
     * When true, option taps and photo taps are ignored and the answer box is made unfocusable.
     */
    boolean isSub = false;

    public ChooseAnswerView(Context context) {
        super(context);
        init();
    }

    public ChooseAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChooseAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor ends here, so the bound views exist before loadData touches them.
     */
    private void init() {
        inflate(getContext(), R.layout.view_choose_answer, this);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * The question currently shown; the arrows read its status, id and number from it.
     */
    StartAnswerWorkBean startAnswerWorkBean;

    /**
     * Resets the view for a new question and redraws it from the bean; isSub also governs later
     * clicks, because the listeners read the field at click time.
     */
    public void loadData(StartAnswerWorkBean startAnswerWorkBean, String type, boolean isSub, int state) {
        // When the bean carries no list, the list from earlier loads and arrow taps is kept.
        if (startAnswerWorkBean.getData().getSelectSum() != null)
            mSelectSums = startAnswerWorkBean.getData().getSelectSum();

        this.startAnswerWorkBean = startAnswerWorkBean;
        this.type = type;
        this.isSub = isSub;

        // Clears what the previous question left behind before any stored answer is written back.
        etContent.setText("");

        // The photo slot starts empty, and a stored url below can switch it to the image.
        // imagePath stays null even then, so the arrows send "" unless a new photo is picked.
        tvUpload.setVisibility(View.VISIBLE);
        ivAnswer.setVisibility(View.GONE);
        imagePath = null;

        if (startAnswerWorkBean != null) {
            // Blocks typing into the answer box for a read-only view.
            if (isSub) {
                etContent.setFocusable(false);
            }

            // Without a paper object, countQuestion and paperId keep their values from the last
            // load.
            if (startAnswerWorkBean.getData().getUmsExaminationPaper1() != null) {
                countQuestion = startAnswerWorkBean.getData().getUmsExaminationPaper1().getCountTi();
                paperId = startAnswerWorkBean.getData().getUmsExaminationPaper1().getId();
            }

            // Stored answer used to pre-check options; it stays "" when neither question object is
            // present.
            String answer = "";
            // The operator question is read first; if the examination question is also present, it
            // overwrites the answer, the text and the image below.
            if (startAnswerWorkBean.getData().getUnmsOperatorQuestion() != null) {
                answer = startAnswerWorkBean.getData().getUnmsOperatorQuestion().getAnswer();
                etContent.setText(startAnswerWorkBean.getData().getUnmsOperatorQuestion().getAnswer());

                // A null or empty url keeps the upload prompt; any other url is loaded into
                // ivAnswer.
                if (startAnswerWorkBean.getData().getUnmsOperatorQuestion().getUrl() == null || startAnswerWorkBean.getData().getUnmsOperatorQuestion().getUrl().isEmpty()) {
                    tvUpload.setVisibility(View.VISIBLE);
                    ivAnswer.setVisibility(View.GONE);
                } else {
                    tvUpload.setVisibility(View.GONE);
                    ivAnswer.setVisibility(View.VISIBLE);
                    ImageService.loadImage(getContext(), startAnswerWorkBean.getData().getUnmsOperatorQuestion().getUrl(), ImageService.getBannerOptions(), ivAnswer);
                }
            }

            if (startAnswerWorkBean.getData().getUmsExaminationQuestion() != null) {
                answer = startAnswerWorkBean.getData().getUmsExaminationQuestion().getAnswer();
                etContent.setText(startAnswerWorkBean.getData().getUmsExaminationQuestion().getAnswer());

                if (startAnswerWorkBean.getData().getUmsExaminationQuestion().getUrl() == null || (startAnswerWorkBean.getData().getUmsExaminationQuestion().getUrl().isEmpty())) {
                    tvUpload.setVisibility(View.VISIBLE);
                    ivAnswer.setVisibility(View.GONE);
                } else {
                    tvUpload.setVisibility(View.GONE);
                    ivAnswer.setVisibility(View.VISIBLE);
                    ImageService.loadImage(getContext(), startAnswerWorkBean.getData().getUmsExaminationQuestion().getUrl(), ImageService.getBannerOptions(), ivAnswer);
                }
            }

            // Status picks the layout: 1 single choice, 2 multiple choice, 3 judgement, 6 fill-in,
            // and every other value a subjective question.
            if (startAnswerWorkBean.getData().getUmsExaminationUrls() != null) {
                switch (startAnswerWorkBean.getData().getUmsExaminationUrls().getStatus()) {
                    case 1:
                        rvChoose.setVisibility(View.VISIBLE);
                        llWrite.setVisibility(View.GONE);
                        // The header shows the question number, the kind and the score, built from
                        // the url object's fields.
                        tvAnswerType.setText("第" + startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion() + "题 单选题 " + startAnswerWorkBean.getData().getUmsExaminationUrls().getScore() + "分");

                        // A count of 0 still gives the row 4 item slots, while the loop below then
                        // builds no options.
                        if (startAnswerWorkBean.getData().getUmsExaminationUrls().getNumber() == 0) {
                            rvChoose.setItemNumber(4);
                        } else {
                            rvChoose.setItemNumber(startAnswerWorkBean.getData().getUmsExaminationUrls().getNumber());
                        }

                        choiceQuestionBeans.clear();
                        // Pre-checks by substring: with answer "A,C" and number 4, options A and C
                        // start checked while B and D do not.
                        for (int i = 0; i < startAnswerWorkBean.getData().getUmsExaminationUrls().getNumber(); i++) {
                            ChoiceQuestionBean choiceQuestionBean = new ChoiceQuestionBean();
                            choiceQuestionBean.setCheck(answer.contains(displayStrs[i]));
                            choiceQuestionBean.setDisplayName(displayStrs[i]);
                            choiceQuestionBean.setUploadName(displayStrs[i]);
                            choiceQuestionBeans.add(choiceQuestionBean);
                        }

                        // The first single-choice load builds the adapter and its listener. Later
                        // loads set it again, because rvChoose may hold another kind's adapter,
                        // and then refresh it from the refilled list.
                        if (singleChoiceAdapter == null) {
                            singleChoiceAdapter = new AnswerChooseAdapter(choiceQuestionBeans);
                            rvChoose.setAdapter(singleChoiceAdapter);
                            singleChoiceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    super.onItemClick(view, holder, position);
                                    // Checks only the tapped option and unchecks all others, so at
                                    // most one stays selected.
                                    if (!ChooseAnswerView.this.isSub) {
                                        for (int i = 0; i < choiceQuestionBeans.size(); i++) {
                                            if (i == position) {
                                                choiceQuestionBeans.get(i).setCheck(true);
                                            } else {
                                                choiceQuestionBeans.get(i).setCheck(false);
                                            }
                                        }
                                        singleChoiceAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        } else {
                            rvChoose.setAdapter(singleChoiceAdapter);
                            singleChoiceAdapter.notifyDataSetChanged();
                        }

                        break;
                    case 2:
                        rvChoose.setVisibility(View.VISIBLE);
                        llWrite.setVisibility(View.GONE);
                        tvAnswerType.setText("第" + startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion() + "题 多选题 " + startAnswerWorkBean.getData().getUmsExaminationUrls().getScore() + "分");

                        if (startAnswerWorkBean.getData().getUmsExaminationUrls().getNumber() == 0) {
                            rvChoose.setItemNumber(4);
                        } else {
                            rvChoose.setItemNumber(startAnswerWorkBean.getData().getUmsExaminationUrls().getNumber());
                        }

                        choiceQuestionBeans.clear();
                        for (int i = 0; i < startAnswerWorkBean.getData().getUmsExaminationUrls().getNumber(); i++) {
                            ChoiceQuestionBean choiceQuestionBean = new ChoiceQuestionBean();
                            choiceQuestionBean.setCheck(answer.contains(displayStrs[i]));
                            choiceQuestionBean.setDisplayName(displayStrs[i]);
                            choiceQuestionBean.setUploadName(displayStrs[i]);
                            choiceQuestionBeans.add(choiceQuestionBean);
                        }

                        if (multipleChoiceAdapter == null) {
                            multipleChoiceAdapter = new AnswerChooseAdapter(choiceQuestionBeans);
                            rvChoose.setAdapter(multipleChoiceAdapter);
                            multipleChoiceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    super.onItemClick(view, holder, position);
                                    // Toggles only the tapped option; the loop stops there and
                                    // leaves the other choices as they are.
                                    if (!ChooseAnswerView.this.isSub) {
                                        for (int i = 0; i < choiceQuestionBeans.size(); i++) {
                                            if (i == position) {
                                                choiceQuestionBeans.get(i).setCheck(!choiceQuestionBeans.get(i).isCheck());
                                                break;
                                            }
                                        }
                                        multipleChoiceAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        } else {
                            rvChoose.setAdapter(multipleChoiceAdapter);
                            multipleChoiceAdapter.notifyDataSetChanged();
                        }

                        break;
                    case 3:
                        rvChoose.setVisibility(View.VISIBLE);
                        llWrite.setVisibility(View.GONE);
                        tvAnswerType.setText("第" + startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion() + "题 判断题 " + startAnswerWorkBean.getData().getUmsExaminationUrls().getScore() + "分");

                        // A judgement question always has exactly two options.
                        rvChoose.setItemNumber(2);

                        choiceQuestionBeans.clear();
                        for (int i = 0; i < 2; i++) {
                            ChoiceQuestionBean choiceQuestionBean = new ChoiceQuestionBean();
                            // Option 对 starts checked only when the stored answer is exactly "0",
                            // and 错 only when it is "1"; any other answer leaves both unchecked.
                            choiceQuestionBean.setCheck(answer.equals(judgeStrs[i].equals("对") ? "0" : "1"));
                            choiceQuestionBean.setDisplayName(judgeStrs[i]);
                            choiceQuestionBean.setUploadName(judgeStrs[i].equals("对") ? "0" : "1");
                            choiceQuestionBeans.add(choiceQuestionBean);
                        }

                        if (judgeAdapter == null) {
                            judgeAdapter = new AnswerChooseAdapter(choiceQuestionBeans);
                            rvChoose.setAdapter(judgeAdapter);
                            judgeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    super.onItemClick(view, holder, position);
                                    // Same single-pick rule as single choice; what gets sent is
                                    // the option's upload name, not its label.
                                    if (!ChooseAnswerView.this.isSub) {
                                        for (int i = 0; i < choiceQuestionBeans.size(); i++) {
                                            if (i == position) {
                                                choiceQuestionBeans.get(i).setCheck(true);
                                            } else {
                                                choiceQuestionBeans.get(i).setCheck(false);
                                            }
                                        }
                                        judgeAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        } else {
                            rvChoose.setAdapter(judgeAdapter);
                            judgeAdapter.notifyDataSetChanged();
                        }
                        break;
                    // Written kinds hide the option row and show the text area; the arrows then
                    // send etContent's text.
                    case 6:
                        rvChoose.setVisibility(View.GONE);
                        llWrite.setVisibility(View.VISIBLE);
                        tvAnswerType.setText("第" + startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion() + "题 填空题 " + startAnswerWorkBean.getData().getUmsExaminationUrls().getScore() + "分");
                        break;
                    default:
                        rvChoose.setVisibility(View.GONE);
                        llWrite.setVisibility(View.VISIBLE);
                        tvAnswerType.setText("第" + startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion() + "题 主观题 " + startAnswerWorkBean.getData().getUmsExaminationUrls().getScore() + "分");
                        break;
                }
            }

            // A paper of state 0 shows no title, whatever the switch set.
            if (state == 0) {
                tvAnswerType.setText("");
            }
        }
    }

    /**
     * Calling this twice throws, because the binding refuses a second clear; afterwards the bound
     * fields are null.
     */
    public void viewUnbind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * One handler serves both arrows and both photo targets.
     */
    @OnClick({R.id.iv_answer_left, R.id.tv_upload_photo, R.id.iv_answer_right, R.id.iv_answer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_answer_left:
                // Nothing happens before loadData, or when the question has no url object.
                if (startAnswerWorkBean != null && startAnswerWorkBean.getData().getUmsExaminationUrls() != null) {
                    // Question numbers start at 1, so question 1 cannot go back and only a toast
                    // is shown.
                    if (startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion() < 2) {
                        Toast.makeText(getContext(), "当前已是第一题", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    NextQuestionBean nextQuestionBean = new NextQuestionBean();

                    // Choice kinds send the joined option string; every other kind sends the typed
                    // text.
                    switch (startAnswerWorkBean.getData().getUmsExaminationUrls().getStatus()) {
                        case 1:
                        case 2:
                        case 3:
                            nextQuestionBean.setAnswer(getAnswer());
                            break;
                        default:
                            nextQuestionBean.setAnswer(etContent.getText().toString());
                            break;
                    }
                    nextQuestionBean.setAnswerId(startAnswerWorkBean.getData().getUmsExaminationUrls().getId());

                    // Both branches send the same paperId value, only under a different field.
                    if (type.equals("1")) {
                        nextQuestionBean.setPaperId(paperId);
                    } else {
                        nextQuestionBean.setOperatorId(paperId);
                    }

                    nextQuestionBean.setQuestion(startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion());
                    // Target question: going back from question 5 asks for question 4.
                    nextQuestionBean.setSun(startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion() - 1);

                    // Written back to the field, so later posts for this question also send "".
                    if (imagePath == null) {
                        imagePath = "";
                    }

                    // A question counts as answered when any option is checked or the box holds
                    // text. Each tap appends a new entry, even when the same question is already
                    // in the list.
                    if ((getAnswer() != null && !getAnswer().isEmpty()) || !etContent.getText().toString().isEmpty()) {
                        StartAnswerWorkBean.SelectSum selectSum = new StartAnswerWorkBean.SelectSum();
                        selectSum.setQuestion(startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion());
                        mSelectSums.add(selectSum);
                    }

                    nextQuestionBean.setUrl(imagePath);
                    // Going back never requests submission.
                    nextQuestionBean.setSubmittheanswer("0");

                    EventBus.getDefault().post(nextQuestionBean);
                }
                break;
            case R.id.iv_answer_right:
                if (startAnswerWorkBean != null && startAnswerWorkBean.getData().getUmsExaminationUrls() != null) {
                    NextQuestionBean nextQuestionBean = new NextQuestionBean();

                    switch (startAnswerWorkBean.getData().getUmsExaminationUrls().getStatus()) {
                        case 1:
                        case 2:
                        case 3:
                            nextQuestionBean.setAnswer(getAnswer());
                            break;
                        default:
                            nextQuestionBean.setAnswer(etContent.getText().toString());
                            break;
                    }
                    nextQuestionBean.setAnswerId(startAnswerWorkBean.getData().getUmsExaminationUrls().getId());

                    if (type.equals("1")) {
                        nextQuestionBean.setPaperId(paperId);
                    } else {
                        nextQuestionBean.setOperatorId(paperId);
                    }

                    nextQuestionBean.setQuestion(startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion());
                    // Going forward from question 5 asks for question 6.
                    nextQuestionBean.setSun(startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion() + 1);

                    if (imagePath == null) {
                        imagePath = "";
                    }

                    nextQuestionBean.setUrl(imagePath);

                    // On the last question the same tap requests submission: with countTi 10,
                    // question 10 sends "1" and question 9 sends "0".
                    if (startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion() == countQuestion) {
                        nextQuestionBean.setSubmittheanswer("1");
                    } else {
                        nextQuestionBean.setSubmittheanswer("0");
                    }

                    if ((getAnswer() != null && !getAnswer().isEmpty()) || !etContent.getText().toString().isEmpty()) {
                        StartAnswerWorkBean.SelectSum selectSum = new StartAnswerWorkBean.SelectSum();
                        selectSum.setQuestion(startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion());
                        mSelectSums.add(selectSum);
                    }

                    EventBus.getDefault().post(nextQuestionBean);
                }
                break;
            case R.id.tv_upload_photo:
                // Either target opens the picker: the prompt when no image is shown, and the image
                // itself when one should be replaced.
                if (tvUpload.getVisibility() == View.VISIBLE) {
                    if (!isSub) {
                        EventBus.getDefault().post(new AnsweringGetImagePathEvent());
                    }
                }
                break;
            case R.id.iv_answer:
                if (ivAnswer.getVisibility() == View.VISIBLE) {
                    if (!isSub) {
                        EventBus.getDefault().post(new AnsweringGetImagePathEvent());
                    }
                }
                break;
        }
    }

    /**
     * Turns the picked-image intent into a file path by asking the providing content provider.
     * imagePath is replaced, so a failed lookup leaves null rather than the previous photo.
     */
    public void handleImageOnKitKat(Intent data) {
        imagePath = ImagePathUtils.getImagePath(getContext(), data.getData());
        // No path: nothing to show or upload.
        if (imagePath == null) {
            return;
        }
        displayImage(imagePath); // 根据图片路径显示图片

        // The local file is shown first, then listeners are asked to upload it, using the same
        // path.
        EventBus.getDefault().post(new AnsweringUploadImageEvent(imagePath));
    }

    /**
     * 通过图片路径显示图片
     */
    private void displayImage(String imagePath) {
        ivAnswer.setVisibility(View.VISIBLE);
        tvUpload.setVisibility(View.GONE);
        ImageService.loadImage(getContext(), imagePath, ImageService.getBannerOptions(), ivAnswer);
    }


    /**
     * Joins the upload names of the checked options in list order, with commas: A and C checked
     * gives "A,C", the judgement option 错 gives "1", and nothing checked gives "". The final comma
     * is cut off.
     */
    public String getAnswer() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < choiceQuestionBeans.size(); i++) {
            if (choiceQuestionBeans.get(i).isCheck()) {
                stringBuilder.append(choiceQuestionBeans.get(i).getUploadName()).append(",");
            }
        }
        return stringBuilder.toString().endsWith(",") ? stringBuilder.substring(0, stringBuilder.length() - 1) : stringBuilder.toString();
    }

    /**
     * Overwrites the path the arrows post; passing null makes the next arrow tap send "" again.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
