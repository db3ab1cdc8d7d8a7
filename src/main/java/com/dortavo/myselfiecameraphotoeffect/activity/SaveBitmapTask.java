/*
 * Writes a bitmap as a JPEG at quality 90 to the given directory and file name, running it through
 * the gallery's current filter first when one is set, then asks the media scanner to index the
 * file. Whatever happens, it ends by sending empty message 0 to the gallery's UI handler.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.cyberagent.android.gpuimage.ar;
import jp.co.cyberagent.android.gpuimage.bz;

/**
 * Task to asynchronously save bitmap to specified directory.
 */
class SaveBitmapTask implements Runnable {
    /**
     * The gallery supplies the current filter, the scanner context and the UI handler.
     */
    final ActivityGallery activity;
    /**
     * @param bitmap    Bitmap to save
     * @param directory Target directory
     * @param fileName  Target filename
     */
    SaveBitmapTask(ActivityGallery activity, String directory, String fileName, Bitmap bitmap) {
        this.activity = activity;
        fileDirectory = directory;
        this.fileName = fileName;
        this.bitmap = bitmap;
    }

    private final String fileDirectory;
    private final String fileName;
    private final Bitmap bitmap;

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // Save bitmap to specified directory
        try {
            // Process image throught fx
            File file = new File(fileDirectory, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            // A null currentFilter skips filtering, and the bitmap is compressed as it is.
            if (activity.currentFilter != null) {
                ar gpuImage = new ar(activity.currentFilter);
                gpuImage.a(bitmap, false);
                bz renderer = new bz(bitmap.getWidth(), bitmap.getHeight());
                renderer.a(gpuImage);
                // With a filter set, the compressed image comes from the renderer's output rather
                // than straight from the source bitmap.
                renderer.a().compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
                gpuImage.a();
                renderer.b();
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
            }
            // Only reached after a successful write; the listener ignores the scan result.
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, new MediaScanListener(this));
        } catch (Exception ex) {
            // Any failure, including opening the file, is only printed; the handler below is still
            // signalled, so completion is reported even when no file was written.
            ex.printStackTrace();
        }

        // Update UI
        activity.uiHandler.sendEmptyMessage(0);
    }
}
