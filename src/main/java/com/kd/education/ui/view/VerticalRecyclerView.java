/*
 * A RecyclerView that comes preset with a vertical linear list layout. Its setupDivider method
 * adds a thin colored line between items, in either a dark or a light shade.
 */
package com.kd.education.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kd.education.R;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.SmartDivider;

public class VerticalRecyclerView extends RecyclerView {
    public VerticalRecyclerView(Context context) {
        this(context, null);
    }
    public VerticalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public VerticalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set in the constructor that the other two delegate to, so every construction path gets
        // the list layout without further setup.
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Each call adds another decoration, so calling it twice stacks two dividers; a null isDark
     * throws when it is unboxed for the color choice.
     */
    public void setupDivider(Boolean isDark) {
        SmartDivider divider = new SmartDivider(getContext(), LinearLayout.VERTICAL);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(getResources().getColor(isDark ? R.color._xpopup_list_dark_divider : R.color._xpopup_list_divider));
        // The drawable is 10 px wide and half a dp tall, with XPopupUtils converting that half dp
        // to pixels.
        drawable.setSize(10, XPopupUtils.dp2px(getContext(),1 / 2f));
        divider.setDrawable(drawable);
        addItemDecoration(divider);
    }

}
