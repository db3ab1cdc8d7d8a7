/*
 * Runs after the GPU image library reports the filtered camera picture saved. It deletes the
 * temporary unfiltered file, closes the progress dialog and sets the preview surface back to
 * continuous rendering. It then replaces the camera screen with the created image list.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;

class ImageSaveListener implements GPUImage.OnPictureSavedListener {
    final PictureSaveCallback pictureCallback;
    private final File pictureFile;
    private final GLSurfaceView surfaceView;

    ImageSaveListener(PictureSaveCallback pictureCallback, File pictureFile, GLSurfaceView surfaceView) {
        this.pictureCallback = pictureCallback;
        this.pictureFile = pictureFile;
        this.surfaceView = surfaceView;
    }

    /*
     * (non-Javadoc)
     * @see jp.co.cyberagent.android.gpuimage.GPUImage.OnPictureSavedListener#onPictureSaved(android.net.Uri)
     */
    @Override
    public void onPictureSaved(Uri path) {
        // Delete the temp file with unmodified bitmap
        pictureFile.delete();

        // The camera activity is reached through the picture callback that created this listener.
        pictureCallback.activity.progressDialog.dismiss();
        // Undoes the switch to when-dirty rendering that the picture callback makes before saving.
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

        Intent intent = new Intent(pictureCallback.activity, CreatedImageList.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        pictureCallback.activity.startActivity(intent);
        // Passing 0, 0 turns off the transition animation.
        pictureCallback.activity.overridePendingTransition(0, 0);
        pictureCallback.activity.finish();
    }
}
