/*
 * Drop-down popup listing question numbers 1 to count in a four-column grid, with the current one
 * passed to the adapter as selected. The constructor stores the count, the selection and the
 * callback. onCreate finds the RecyclerView in the layout that getImplLayoutId supplies and builds
 * the list. A tap marks the tapped number as selected and reports its zero-based position, which
 * matches what LookAnswerView.selectNum takes.
 */
package com.kd.education.ui.view.homework;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kd.education.R;
import com.kd.education.model.adapter.AnswerPOpChooseAdapter;
import com.kd.education.utils.ItemDecoration;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class PopSelectNum extends PartShadowPopupView {
    private RecyclerView recyclerView;
    int mSelectNum=0;
    /**
     * Number of cells to show; 0 gives an empty grid.
     */
    int mCount=0;
    private InCallBack inCallBack;


    public PopSelectNum(@NonNull Context context,int count,int selectNum,InCallBack inCallBack) {
        super(context);
        mCount=count;
        mSelectNum=selectNum;
        this.inCallBack = inCallBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recycler_view);
        // loadData uses recyclerView, so it must run after the findViewById call above.
        loadData();
    }

    public void loadData() {
        // Example: a count of 3 gives the list [1, 2, 3].
        List<Integer> numbers = new ArrayList<Integer>();
        for (int i = 0; i <  mCount; i++) {
            numbers.add(i + 1);
        }
        AnswerPOpChooseAdapter answerPOpChooseAdapter = new AnswerPOpChooseAdapter(numbers);
        answerPOpChooseAdapter.setSelectNum(mSelectNum);
        recyclerView.addItemDecoration(new ItemDecoration(getContext(), LinearLayout.HORIZONTAL, 15, 15));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        recyclerView.setAdapter(answerPOpChooseAdapter);
        answerPOpChooseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if(null!=inCallBack){
                    // The adapter gets the shown number and the callback gets the index: tapping
                    // the third cell calls setSelectNum(3) and onCallBack(2). With no callback
                    // set, a tap changes nothing.
                    answerPOpChooseAdapter.setSelectNum(answerPOpChooseAdapter.getData().get(position));
                    inCallBack.onCallBack(position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_select;
    }

    public interface InCallBack{
        void onCallBack(int pos);
    }
}
