/*
 * Pages through a list of photos with one ImageView per page, loading each URL with ImageService's
 * banner options and banner thumbnail. The page count is simply the size of the list.
 */
package com.kd.education.model.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kd.education.bean.homework.LookPaperBean;
import com.kd.education.utils.ImageService;
import com.kd.education.viewpager.RecyclPagerAdapter;

import java.util.List;

public class LookAnswerStatus1PhotoAdapter extends RecyclPagerAdapter {
    private final List<LookPaperBean.DataDTO.TupianurlDTO> photoList;

    public LookAnswerStatus1PhotoAdapter(List<LookPaperBean.DataDTO.TupianurlDTO> photoList) {
        this.photoList = photoList;
    }


    @Override
    public View getView(final int position, View view, ViewGroup container) {
        // A null view is replaced by a new ImageView. Any view that is passed in is cast to
        // ImageView below, so it must be one.
        if (view == null) {
            view = new ImageView(container.getContext());
        }
        // A position past the end of the list returns the view without loading anything.
        if (position < photoList.size()) {
            ImageService.loadImage(view.getContext(), photoList.get(position).getUrl(), ImageService.getBannerOptions(), (ImageView) view, ImageService.getBannerThumbnail(view.getContext()));
        }
        return view;
    }

    @Override
    public int getCount() {
        return photoList.size();
    }
}
