/*
 * Assigns the title, recycler and bottom bar fields of a HomeWorkandExamListView from its inflated
 * layout, throwing if any id is missing or has the wrong type. It sets no click listeners, since
 * that view handles taps through its adapter. unbind nulls the three fields once and throws on a
 * repeat call.
 */
package com.kd.education.ui.view.homework;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.education.R;
import com.kd.education.ui.view.VerticalRecyclerView;

public class HomeWorkandExamListView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private HomeWorkandExamListView target;

    public HomeWorkandExamListView_ViewBinding(HomeWorkandExamListView target) {
        // The one-argument form searches the target's own hierarchy.
        this(target, target);
    }

    public HomeWorkandExamListView_ViewBinding(HomeWorkandExamListView target, View source) {
        this.target = target;

        target.tvUndoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_undone_title, "field 'tvUndoneTitle'", TextView.class);
        target.undoneRecyclerView = Utils.findRequiredViewAsType(source, R.id.undone_recycler_view, "field 'undoneRecyclerView'", VerticalRecyclerView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeWorkandExamListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUndoneTitle = null;
        target.undoneRecyclerView = null;
        target.llBottom = null;
    }
}
