/*
 * Image loader listener for the photo pager. When an image finishes loading, it stores the full
 * bitmap as the activity's cached bitmap and a scaled copy as the current bitmap; start and
 * failure events are ignored.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.dortavo.myselfiecameraphotoeffect.utils.BitmapUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PhotoLoadListener extends SimpleImageLoadingListener {
    final EditPhotoPagerAdapter adapter;

    PhotoLoadListener(EditPhotoPagerAdapter adapter){
        this.adapter = adapter;
    }

    // LISTENER WHEN LOADING PHOTOS INTO IMAGEVIEW
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        // Set cachedBitmap after loading is completed
        adapter.activity.cachedBitmap = loadedImage;
        // Bounds are the screen less 80 and 120 pixels: a 1080 by 1920 screen gives 1000 by 1800.
        // Each load overwrites both fields, so they hold whichever page finished loading last.
        adapter.activity.currentBitmap = BitmapUtils.scaleBitmap(adapter.activity.cachedBitmap, adapter.activity.screenWidth - 80, adapter.activity.screenHeight - 120);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
}
