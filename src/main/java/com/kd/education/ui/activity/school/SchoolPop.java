/*
 * Shows a bottom popup that lists schools and hands the tapped school to a callback supplied by
 * the caller. The constructor only stores the list and the callback. onCreate finds the views in
 * the layout returned by getImplLayoutId, builds an adapter over that same list, and wires up the
 * cancel and item clicks.
 */
package com.kd.education.ui.activity.school;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kd.education.R;
import com.kd.education.bean.login.SchoolListData;
import com.kd.education.ui.view.VerticalRecyclerView;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class SchoolPop extends BottomPopupView {
    private EasyAdapter<SchoolListData.DataDTO> commonAdapter;
    private List<SchoolListData.DataDTO> mData;
    private TextView tvCancel,tvOk;
    private VerticalRecyclerView recyclerView;

    private InCallBack inCallBack;

    public SchoolPop(Context context, List<SchoolListData.DataDTO>list, InCallBack callBack) {
        super(context);
        mData=list;
        inCallBack=callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recycler_view);
        tvOk=findViewById(R.id.tv_ok);
        tvCancel=findViewById(R.id.tv_cancel);
        // Cancel closes the popup with an empty end action, so no callback fires.
        tvCancel.setOnClickListener(view -> dismissWith(()->{}));
        commonAdapter=new EasyAdapter<SchoolListData.DataDTO>(mData,R.layout.item_pop_school) {
            @Override
            protected void bind(ViewHolder holder, SchoolListData.DataDTO dataDTO, int i) {
                holder.setText(R.id.tv_school_name,dataDTO.getSchoolName());
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener(){
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                super.onItemClick(view, holder, position);
                // The callback runs in the dismiss end action, after the popup has closed. The
                // position indexes mData, which is the list the adapter shows. With a null
                // callback the popup simply closes.
                dismissWith(()->{
                    if (inCallBack!=null)
                        inCallBack.onItemClick(mData.get(position));
                });
            }
        });
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_school_list;
    }
    /**
     * Callers implement this to receive the school picked from the list.
     */
    interface InCallBack{
        void onItemClick(SchoolListData.DataDTO dataDTO);
    }
}
