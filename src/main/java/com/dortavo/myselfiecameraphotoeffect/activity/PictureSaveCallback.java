package com.dortavo.myselfiecameraphotoeffect.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.dortavo.myselfiecameraphotoeffect.R;
import com.dortavo.myselfiecameraphotoeffect.utils.BitmapUtils;
import com.dortavo.myselfiecameraphotoeffect.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class PictureSaveCallback implements Camera.PictureCallback {
    final ActivityCamera activity;

    PictureSaveCallback(ActivityCamera activity) {
        this.activity = activity;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    /* Picture Callback */
    public void onPictureTaken(byte[] data, Camera camera) {
        // Get the media file
        File pictureFile = activity.createOutputFile(1);
        // Check whether the media file can be created or Not
        if (pictureFile == null) {
            Logger.error("TAG", "Error creating media file, check storage permissions");
            // Returning here, before the progress dialog opens, leaves no dialog for
            // ImageSaveListener to dismiss.
            return;
        }
        // Get the media file path
        String exifFile = pictureFile.getAbsolutePath();
        try {
            // ImageSaveListener dismisses this dialog once the filtered copy is saved.
            activity.progressDialog = ProgressDialog.show(activity, "", "Save Picture...");

            // The stream is closed however the write ends.
            try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                fos.write(data);
                activity.scanFile(pictureFile);
                fos.flush();
            }
        } catch (IOException e) {
            // Nothing whole was stored, so there is no picture to decode and save.
            Logger.error("TAG", "Error writing media file: " + e.getMessage());
            activity.progressDialog.dismiss();
            return;
        }
        // Get the orientation value of media file
        float rotation = activity.getExifRotation(exifFile);
        Bitmap decodePhoto = BitmapUtils.decodeFile(pictureFile.getAbsolutePath());
        // Rotate the image depend on orientation value
        decodePhoto = ActivityCamera.rotateBitmap(decodePhoto, rotation);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String strDate = dateFormat.format(new Date());
        // Names have one-second resolution, so two saves within the same second get the same name.
        String fileName = "IMG_" + strDate + ".jpg";

        GLSurfaceView surfaceView = (GLSurfaceView) activity.findViewById(R.id.surfaceView);
        // On-demand rendering pauses the continuous preview while the photo is processed.
        // ImageSaveListener switches it back.
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        activity.gpuImage.a(decodePhoto, activity.getString(R.string.app_name), fileName, new ImageSaveListener(this, pictureFile, surfaceView));
    }
}
