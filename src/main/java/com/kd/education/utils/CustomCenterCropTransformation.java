/*
 * Glide bitmap transformation that picks its scaling by orientation. Its cache key and its
 * equality both come from one fixed identifier, so all instances are interchangeable for Glide's
 * caches.
 */
package com.kd.education.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Objects;

public class CustomCenterCropTransformation extends BitmapTransformation {

    private String ID = "com.bumptech.glide.transformations.CustomCenterCropTransformation";
    private byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The comparison is strict: a 400x800 portrait is fit-centered whole inside the target,
        // while squares and landscapes such as 800x400 are center-cropped to fill it.
        if(toTransform.getWidth() < toTransform.getHeight()){
            return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
        }else{
            return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Every instance writes the same bytes, so changing the branching in transform without
        // changing ID leaves previously disk-cached results in use.
        messageDigest.update(ID_BYTES);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CustomCenterCropTransformation that = (CustomCenterCropTransformation)o;
        return Objects.equals(this.ID, that.ID) &&
                Arrays.equals(this.ID_BYTES, that.ID_BYTES);
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(this.ID);
        result = 31 * result + Arrays.hashCode(ID_BYTES);
        return result;
    }
}
