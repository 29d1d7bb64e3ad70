package com.kd.education.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps (dp) between the items of a vertical list or grid, none at the outer edges: the
 * first between columns, the second between rows.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int columnGap;
    private final int rowGap;

    public ItemDecoration(Context context, int orientation, int columnGapDp, int rowGapDp) {
        columnGap = DensityUtils.dip2px(context, columnGapDp);
        rowGap = DensityUtils.dip2px(context, rowGapDp);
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
