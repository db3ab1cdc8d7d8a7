/*
 * Handler that ends the gallery's save flow when signalled. It dismisses the progress dialog,
 * drops the processed bitmap and replaces the gallery with the created image list screen.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class GalleryDoneHandler extends Handler {

    final ActivityGallery activity;

    GalleryDoneHandler(ActivityGallery activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.progressDialog.dismiss();
        activity.processedBitmap = null;

        Intent intent = new Intent(activity, CreatedImageList.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        // Passing 0, 0 together with the NO_ANIMATION flag shows the switch without a transition.
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }
}
