package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the Banner 1.x library's Transformer: only the page transform this app uses.
 */
public class Transformer {
    /** Turns each page about its vertical centre line as it slides. */
    public static final ViewPager.PageTransformer Tablet = (page, position) -> {
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        page.setRotationY(-30f * position);
    };

    private Transformer() {
    }
}
