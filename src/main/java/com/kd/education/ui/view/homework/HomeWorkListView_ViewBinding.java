/*
 * Connects a HomeWorkListView to its inflated children: it assigns the title, recycler and both
 * arrow fields by id and sends clicks on either arrow to the view's onClick through a debouncing
 * listener. It has to run after inflation, because each required lookup throws when its id is
 * missing or has the wrong type. unbind nulls those fields and detaches the listeners once; a
 * repeat call throws.
 */
package com.kd.education.ui.view.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;
import com.kd.education.ui.view.VerticalRecyclerView;

public class HomeWorkListView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private HomeWorkListView target;

    /**
     * Up arrow view, kept so unbind can remove its click listener.
     */
    private View view7f08023c;

    /**
     * Down arrow view, kept for the same reason.
     */
    private View view7f080224;

    public HomeWorkListView_ViewBinding(HomeWorkListView target) {
        // The one-argument form looks up children within the target itself.
        this(target, target);
    }

    public HomeWorkListView_ViewBinding(HomeWorkListView target, View source) {
        this.target = target;

        View view;
        target.tvUndoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_undone_title, "field 'tvUndoneTitle'", TextView.class);
        target.undoneRecyclerView = Utils.findRequiredViewAsType(source, R.id.undone_recycler_view, "field 'undoneRecyclerView'", VerticalRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_up, "field 'ivUp' and method 'onClick'");
        target.ivUp = Utils.castView(view, R.id.iv_up, "field 'ivUp'", ImageView.class);
        view7f08023c = view;
        // The debouncing listener ignores a click that comes in while an earlier one is still
        // being handled, so one quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClick'");
        target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
        view7f080224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeWorkListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Works on the local copy since this.target is already null; the fields are cleared, then
        // both listeners.
        target.tvUndoneTitle = null;
        target.undoneRecyclerView = null;
        target.ivUp = null;
        target.ivDown = null;

        view7f08023c.setOnClickListener(null);
        view7f08023c = null;
        view7f080224.setOnClickListener(null);
        view7f080224 = null;
    }
}
