/*
 * Bottom sheet that lists the options the caller passes in by display name and hands back the one
 * tapped. onCreate finds the popup's views, hides OK, sets the title, and attaches a list adapter
 * over the same list the caller passed. A tap dismisses the sheet and calls InCallBack only once
 * dismissal completes. Cancel dismisses without any callback.
 */
package com.kd.education.ui.view.me;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kd.education.R;
import com.kd.education.bean.homework.TopicShowBean;
import com.kd.education.ui.view.VerticalRecyclerView;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class SexPop extends BottomPopupView {

    private VerticalRecyclerView recyclerView;
    private EasyAdapter<TopicShowBean> commonAdapter;
    private TextView tv_choose;
    private TextView tvOk;
    private TextView tvCancel;
    private List<TopicShowBean> mData;
    private InCallBack inCallBack;

    /**
     * The list is kept by reference, so changes the caller makes before onCreate show up in the
     * sheet.
     */
    public SexPop(Context context, List<TopicShowBean> data, InCallBack inCallBack) {
        super(context);
        mData = data;
        this.inCallBack = inCallBack;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface InCallBack {
        void onItemClick(TopicShowBean topicShowBean);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recycler_view);
        tvOk = findViewById(R.id.tv_ok);
        tvOk.setVisibility(GONE);
        tv_choose = findViewById(R.id.tv_choose);
        tv_choose.setText("选择性别");
        tvCancel = findViewById(R.id.tv_cancel);
        // The empty completion means cancel closes the sheet with no result.
        tvCancel.setOnClickListener(v -> {
            dismissWith(() -> {
            });
        });
        commonAdapter = new EasyAdapter<TopicShowBean>(mData, R.layout.item_pop_school) {
            @Override
            protected void bind(ViewHolder holder, TopicShowBean o, int position) {
                holder.setText(R.id.tv_school_name, o.getDisplayName());
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                super.onItemClick(view, holder, position);
                // 弹窗关闭后再回调所选项
                dismissWith(() -> {
                    if (SexPop.this.inCallBack != null)
                        SexPop.this.inCallBack.onItemClick(mData.get(position));
                });
            }
        });
        recyclerView.setAdapter(commonAdapter);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_school_list;
    }


}
