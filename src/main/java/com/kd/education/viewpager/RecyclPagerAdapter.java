package com.kd.education.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.LinkedList;

/**
 * PagerAdapter that keeps the views of removed pages and hands them back to getView as
 * convertView, like a ListView adapter.
 */
public abstract class RecyclPagerAdapter extends PagerAdapter {

    private final LinkedList<View> recycledViews = new LinkedList<>();

    /**
     * convertView is a recycled page view, or null when a new one has to be made.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getView(position, recycledViews.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        recycledViews.add(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
