/*
 * Spaces and draws a divider under every row; the constructor ignores both arguments, unlike the
 * library, so orientation has no effect and only vertical lists are handled.
 */
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the XPopup library's SmartDivider: only the members this app calls. Draws the
 * drawable below each row of a vertical list.
 */
public class SmartDivider extends RecyclerView.ItemDecoration {
    private Drawable drawable;

    public SmartDivider(Context context, int orientation) {
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + Math.round(child.getTranslationY());
            drawable.setBounds(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), top + drawable.getIntrinsicHeight());
            drawable.draw(c);
        }
    }
}
