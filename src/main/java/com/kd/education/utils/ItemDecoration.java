package com.kd.education.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the items of a vertical list or grid (none at the outer edges).
 * With orientation LinearLayout.HORIZONTAL the first gap lies between columns and the second
 * between rows; otherwise the other way round. Gaps are in dp.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int columnGap;
    private final int rowGap;

    public ItemDecoration(Context context, int orientation, int gap1Dp, int gap2Dp) {
        int gap1 = DensityUtils.dip2px(context, gap1Dp);
        int gap2 = DensityUtils.dip2px(context, gap2Dp);
        columnGap = orientation == LinearLayout.HORIZONTAL ? gap1 : gap2;
        rowGap = orientation == LinearLayout.HORIZONTAL ? gap2 : gap1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // Every column gives up the same width: (spanCount - 1) gaps shared by spanCount items.
        int column = position % spanCount;
        outRect.left = column * columnGap / spanCount;
        outRect.right = columnGap - (column + 1) * columnGap / spanCount;
        if (position >= spanCount) {
            outRect.top = rowGap;
        }
    }
}
