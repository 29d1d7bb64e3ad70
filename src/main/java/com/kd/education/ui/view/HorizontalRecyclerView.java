/*
 * A RecyclerView whose only addition is setItemNumber, which installs a grid layout with the given
 * column count. Until that method is called, no layout manager is set.
 */
package com.kd.education.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {
    public HorizontalRecyclerView(Context context) {
        this(context, null);
    }
    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * spanCount must be at least 1 or GridLayoutManager throws. Each call replaces the previous
     * layout manager.
     */
    public void setItemNumber(int spanCount) {
        // GridLayoutManager scrolls vertically by default, so setItemNumber(3) lays the items out
        // in rows of three columns.
        setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

}
