package com.dortavo.myselfiecameraphotoeffect.activity;

import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.view.View;

import com.dortavo.myselfiecameraphotoeffect.utils.CameraInfoHolder;

/**
 * Owns the open Camera. resume and pause must alternate, because startPreview replaces camera
 * without releasing it. camera stays null while no camera could be opened.
 */
class CameraController {
    Camera camera;
    final ActivityCamera activity;

    CameraController(ActivityCamera activity) {
        this.activity = activity;
    }

    @SuppressLint("InlinedApi")
    private void startPreview(int cameraId) {
        camera = openCamera(cameraId);
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        params.setPreviewSize(640, 480);
        if(params.getSupportedFocusModes()
                .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // The maximum zoom comes from this camera. The seek bar keeps the earlier zoomLevel, so a
        // resumed or switched camera starts at that level.
        if(params.isZoomSupported()) {
            activity.maxZoom = params.getMaxZoom();
            activity.zoomSeekBar.setMax(activity.maxZoom);
            activity.zoomSeekBar.setProgress(activity.zoomLevel);
            activity.zoomSeekBar.setVisibility(View.VISIBLE);
        } else {
            activity.zoomSeekBar.setVisibility(View.GONE);
        }
        camera.setParameters(params);

        // Hand the camera to the renderer with its orientation, flipped for the front camera
        int orientation = activity.cameraHelper.getOrientation(activity, activity.cameraId);
        CameraInfoHolder holder = new CameraInfoHolder();
        activity.cameraHelper.getCameraInfo(activity.cameraId, holder);
        boolean flipHorizontally = holder.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        activity.gpuImage.a(camera, orientation, flipHorizontally, false);
    }

    /**
     * Returns null if opening or orienting the camera throws; the exception is only printed.
     */
    private Camera openCamera(int id) {
        Camera camera = null;
        try {
            camera = activity.cameraHelper.getCamera(id);
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }

    private void releaseCamera() {
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(null);
        camera.release();
        camera = null;
    }

    public void resume() {
        startPreview(activity.cameraId);
    }

    public void pause() {
        releaseCamera();
    }

    public void switchCamera() {
        releaseCamera();
        // cameraId cycles through all cameras. With two cameras, 0 goes to 1 and 1 goes back to 0.
        activity.cameraId = (activity.cameraId + 1) % activity.cameraHelper.getCameraCount();
        startPreview(activity.cameraId);
    }
}
