/*
 * Attaches debouncing click listeners to the two category images of a HomeWorkCateView, each
 * forwarding to that view's onClick. No fields are assigned, because the view only needs the
 * clicks. The constructor throws if either id is absent from the inflated layout, and unbind
 * detaches both listeners, throwing if it is called again.
 */
package com.kd.education.ui.view.homework;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.education.R;

public class HomeWorkCateView_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value here marks the binding as already released.
     */
    private HomeWorkCateView target;

    /**
     * Test list image, kept only so unbind can clear its listener.
     */
    private View view7f08023a;

    /**
     * Operation list image, kept for the same reason.
     */
    private View view7f08022f;

    public HomeWorkCateView_ViewBinding(HomeWorkCateView target) {
        this(target, target);
    }

    public HomeWorkCateView_ViewBinding(HomeWorkCateView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_test_list, "method 'onClick'");
        view7f08023a = view;
        // Both listeners call the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_operation_list, "method 'onClick'");
        view7f08022f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeWorkCateView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail with the exception above instead of
        // touching listeners that are already cleared.
        this.target = null;

        view7f08023a.setOnClickListener(null);
        view7f08023a = null;
        view7f08022f.setOnClickListener(null);
        view7f08022f = null;
    }
}
