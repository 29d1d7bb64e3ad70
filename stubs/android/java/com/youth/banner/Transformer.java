package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the Banner 1.x library's Transformer: only the page transform this app uses.
 */
public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Tablet = TabletTransformer.class;

    private Transformer() {
    }

    /** Turns each page about its vertical centre line as it slides. */
    static class TabletTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setPivotX(page.getWidth() / 2f);
            page.setPivotY(page.getHeight() / 2f);
            page.setRotationY(-30f * position);
        }
    }
}
