/*
 * Shows one image per page from a list of Shijuantupian entries. Each page is an ImageView that
 * ImageService fills from the entry's URL, using the banner options and banner thumbnail. The page
 * count is simply the list size.
 */
package com.kd.education.model.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kd.education.bean.homework.StartAnswerWorkBean;
import com.kd.education.utils.ImageService;
import com.kd.education.viewpager.RecyclPagerAdapter;

import java.util.List;

public class PhotoAdapter extends RecyclPagerAdapter {



    /**
     * Kept by reference, so getCount reports the list's size at the moment it is called.
     */
    private final List<StartAnswerWorkBean.Shijuantupian> photoList;

    public PhotoAdapter(List<StartAnswerWorkBean.Shijuantupian> photoList) {

        this.photoList=photoList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // A new view is made only when no recycled one is passed in. It is always an ImageView,
        // which the cast below relies on.
        if (convertView==null){
            convertView=new ImageView(container.getContext());
        }
        // Positions past the end of the list skip loading and return the view unchanged.
        if (position < photoList.size()) {
            ImageService.loadImage(
                    convertView.getContext(), photoList.get(position).getUrl(),
                    ImageService.getBannerOptions(),
                    (ImageView)convertView, ImageService.getBannerThumbnail(convertView.getContext())
            );
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return  photoList.size();
    }
}
