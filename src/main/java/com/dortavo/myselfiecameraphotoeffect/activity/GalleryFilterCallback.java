/*
 * Passes each filter it receives to the gallery activity's applyFilter, so filter pickers can
 * apply a choice to the gallery photo.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import com.dortavo.myselfiecameraphotoeffect.filteradjust.FilterCallback;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

class GalleryFilterCallback implements FilterCallback {
    final ActivityGallery activity;

    GalleryFilterCallback(ActivityGallery activity){
        this.activity = activity;
    }
    @Override
    public void accept(GPUImageFilter filter) {
        activity.applyFilter(filter);
    }

}
