/*
 * When an autofocus run ends, asks the camera activity to take its photo.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.hardware.Camera;

class AutoFocusListener implements Camera.AutoFocusCallback {
    final ActivityCamera activity;

    AutoFocusListener(ActivityCamera activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // Runs even when success is false, so a failed focus still takes the photo.
        activity.takePhoto();
    }
}
