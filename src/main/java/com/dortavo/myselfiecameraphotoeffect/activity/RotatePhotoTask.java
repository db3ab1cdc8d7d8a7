package com.dortavo.myselfiecameraphotoeffect.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Message;

import com.dortavo.myselfiecameraphotoeffect.utils.BitmapUtils;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Rotates the current photo 90 degrees, overwrites its file, then sends what 1 to the handler. A
 * photo that cannot be read or rewritten is left as it was, and what 0 is sent instead. isLocked
 * stays true until that message is handled.
 */
class RotatePhotoTask implements Runnable {
    final EditPhotoPagerActivity activity;

    RotatePhotoTask(EditPhotoPagerActivity activity){
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {

        // Set up the flag for locking this handler
        activity.isLocked = true;

        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // currentPosition is 1-based, hence the minus one when indexing imagePaths.
        Bitmap source = BitmapFactory.decodeFile(activity.imagePaths.get(activity.currentPosition - 1));
        if (source == null) {
            activity.handler.sendEmptyMessage(0);
            return;
        }
        activity.cachedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        final File photoFile = new File(activity.imagePaths.get(activity.currentPosition - 1));
        // The rotated copy is written beside the photo and replaces it only once it is whole.
        final File rotatedFile = new File(photoFile.getPath() + ".tmp");

        boolean written = false;
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(rotatedFile))) {
            // Quality 100 keeps re-encoding loss low, since each rotation rewrites the same JPEG.
            written = activity.cachedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            written = false;
            e.printStackTrace();
        }

        // Only the source is recycled, because cachedBitmap is still needed for the scaled copy
        // below.
        source.recycle();
        if (!written || !rotatedFile.renameTo(photoFile)) {
            rotatedFile.delete();
            activity.handler.sendEmptyMessage(0);
            return;
        }

        // Scale the image for the sake of saving memory
        activity.currentBitmap = BitmapUtils.scaleBitmap(activity.cachedBitmap, activity.screenWidth - 80, activity.screenHeight - 120);
        // Drop the stale cached copies of this image
        MemoryCacheUtils.removeFromCache("file://" + activity.imagePaths.get(activity.currentPosition - 1), activity.imageLoader.getMemoryCache());
        DiskCacheUtils.removeFromCache("file://" + activity.imagePaths.get(activity.currentPosition - 1), activity.imageLoader.getDiskCache());
        // Send a message to handler when finished
        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
