/*
 * Passes each filter it receives to the camera activity's setFilter, so filter pickers can apply a
 * choice to the camera without knowing the activity.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import com.dortavo.myselfiecameraphotoeffect.filteradjust.FilterCallback;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

class CameraFilterCallback implements FilterCallback {
    final ActivityCamera activity;

    CameraFilterCallback(ActivityCamera activity) {
        this.activity = activity;
    }

    @Override
    public void accept(GPUImageFilter filter) {
        activity.setFilter(filter);
    }
}
