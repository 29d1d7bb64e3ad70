/*
 * Static helpers that load images into ImageViews with Glide and supply preset RequestOptions. The
 * loadImage overloads take a String or Uri source, apply the given options and an optional
 * thumbnail, and start the request into the target view. Most option getters build their
 * RequestOptions on the first call and then hand back the same static instance.
 * getCenterCropOption, getCenterFitOption and getBannerThumbnail instead build new objects on each
 * call.
 */
package com.kd.education.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kd.education.R;

public class ImageService
{
    private static String TAG = "IMAGESERVICE";
    private static RequestOptions squareOptions;
    /**
     * 员工头像
     */
    private static RequestOptions profilecircleOptions;
    private static RequestOptions circleOptions;
    /**
     * Banner展示
     */
    private static RequestOptions bannerOptions;
    private static RequestOptions topCircleOptions;
    private static RequestOptions announcementOptions;

    public static void loadImage(Context context, String source, RequestOptions options, ImageView target)
    {
        // Any exception raised while building or starting the request is logged under TAG and not
        // rethrown, so callers get no failure signal. One example is Glide refusing a context
        // whose activity is already destroyed.
        try {
            Glide.with(context).load(source).apply(options).into(target);
        }
        catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 图片拉取 带缩略图
     */
    public static void loadImage(Context context, String source, RequestOptions options, ImageView target, RequestBuilder<Drawable> thumbnail)
    {
        // The thumbnail request shows first and is replaced when the full image arrives;
        // getBannerThumbnail supplies one built from the default image.
        try {
            Glide.with(context).load(source).apply(options).thumbnail(thumbnail).into(target);
        }
        catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public static void loadImage(Context context, Uri source, RequestOptions options, ImageView target)
    {
        try {
            Glide.with(context).load(source).apply(options).into(target);
        }
        catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public static RequestOptions getAnnouncementOptions()
    {
        if (announcementOptions == null) {
            announcementOptions = new RequestOptions()
                    .centerCrop();
        }
        return announcementOptions;
    }

    public static RequestBuilder<Drawable> getBannerThumbnail(Context context)
    {
        // Not cached: each call binds a new request to the given context, loading the bundled
        // default drawable center-cropped for use as a thumbnail.
        return Glide.with(context)
                .load(R.drawable.image_default).apply(getCenterCropOption());
    }
    private static RequestOptions getCenterCropOption() {
        return new RequestOptions()
                .centerCrop();
    }

    public static RequestOptions getCenterFitOption() {
        return new RequestOptions()
                .fitCenter();
    }

    public static RequestOptions getBannerOptions()
    {
        // Uses CustomCenterCropTransformation, so portrait banners are fitted whole and others are
        // cropped to fill, with the default image shown while loading.
        if (bannerOptions == null) {
            bannerOptions = new RequestOptions()
                    .transform(new CustomCenterCropTransformation())
                    .placeholder(R.drawable.image_default);
        }
        return bannerOptions;
    }

    public static RequestOptions getTopCircleOptions()
    {
        if (topCircleOptions == null) {
            topCircleOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.image_default);
        }
        return topCircleOptions;
    }

    public static RequestOptions getSquarePictureOptions()
    {
        if (squareOptions == null) {
            // Skips both the disk and memory caches, so each load refetches the source; the
            // default image shows while loading and on failure.
            squareOptions = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .error(R.drawable.image_default)
                    .error(R.drawable.image_default)
                    .placeholder(R.drawable.image_default);
        }
        return squareOptions;
    }

    public static RequestOptions getSquarePictureGreyOptions()
    {
        if (squareOptions == null) {
            squareOptions = new RequestOptions()
                    .centerCrop();
        }
        return squareOptions;
    }

    public static RequestOptions getCirclePictureOptions()
    {
        // Same settings as getCircleProfileOptions but held in its own field, so the two shared
        // instances stay separate.
        if (circleOptions == null) {
            circleOptions = new RequestOptions()
                    .circleCrop()
                    .placeholder(R.drawable.image_default);
        }
        return circleOptions;
    }

    public static RequestOptions getCircleProfileOptions()
    {
        if (profilecircleOptions == null) {
            profilecircleOptions = new RequestOptions()
                    .circleCrop()
                    .placeholder(R.drawable.image_default);
        }
        return profilecircleOptions;
    }
}
