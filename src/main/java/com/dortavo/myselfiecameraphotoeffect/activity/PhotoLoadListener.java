package com.dortavo.myselfiecameraphotoeffect.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.dortavo.myselfiecameraphotoeffect.utils.BitmapUtils;

class PhotoLoadListener extends com.a.a.b.f.c {
    final EditPhotoPagerAdapter adapter;

    PhotoLoadListener(EditPhotoPagerAdapter adapter){
        this.adapter = adapter;
    }

    // LISTENER WHEN LOADING PHOTOS INTO IMAGEVIEW
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {

        // Set cachedBitmap after loading is completed
        adapter.activity.cachedBitmap = loadedImage;
        // The scaled copy leaves an 80 px horizontal and 120 px vertical margin; on a 1080x1920
        // screen the target is 1000x1800.
        adapter.activity.currentBitmap = BitmapUtils.scaleBitmap(adapter.activity.cachedBitmap, adapter.activity.screenWidth - 80, adapter.activity.screenHeight - 120);
    }

    @Override
    public void a(String imageUri, View view, com.a.a.b.a.b failReason) {
    }

    @Override
    public void a(String imageUri, View view) {
    }
}
