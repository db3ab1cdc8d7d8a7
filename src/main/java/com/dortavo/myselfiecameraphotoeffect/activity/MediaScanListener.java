/*
 * Receives the media scanner's completion callback for a file saved by SaveBitmapTask, and does
 * nothing with the path or uri.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final SaveBitmapTask task;
    MediaScanListener(SaveBitmapTask task){
        this.task = task;
    }
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
