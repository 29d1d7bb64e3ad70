package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the XPopup library's SmartDivider: only the members this app calls. Draws the
 * drawable between rows (VERTICAL) or columns (HORIZONTAL), not after the last item.
 */
public class SmartDivider extends RecyclerView.ItemDecoration {
    private final boolean vertical;
    private Drawable drawable;

    public SmartDivider(Context context, int orientation) {
        vertical = orientation == RecyclerView.VERTICAL;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    private boolean isLast(View child, RecyclerView parent, RecyclerView.State state) {
        return parent.getChildAdapterPosition(child) == state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null || isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (vertical) {
            outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, drawable.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            if (vertical) {
                int top = child.getBottom() + Math.round(child.getTranslationY());
                drawable.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + drawable.getIntrinsicHeight());
            } else {
                int left = child.getRight() + Math.round(child.getTranslationX());
                drawable.setBounds(left, parent.getPaddingTop(),
                        left + drawable.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            drawable.draw(c);
        }
    }
}
