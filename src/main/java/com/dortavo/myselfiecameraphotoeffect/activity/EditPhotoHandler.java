package com.dortavo.myselfiecameraphotoeffect.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class EditPhotoHandler extends Handler {
    final EditPhotoPagerActivity activity;
    EditPhotoHandler(EditPhotoPagerActivity activity){
        this.activity = activity;
    }
    /* (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message msg) {

        // RotatePhotoTask sends what 1 when the rotated bitmap is ready. Handling it hides the
        // progress bar, releases the lock and shows currentBitmap. What 0 does the same but shows
        // nothing new.
        switch (msg.what) {
            // Rotate Photo
            case 1:
                activity.progressBar.setVisibility(View.GONE);
                activity.isLocked = false;
                activity.currentImageView.setImageBitmap(activity.currentBitmap);
                break;

            // The photo could not be rotated: the page keeps its picture
            case 0:
                activity.progressBar.setVisibility(View.GONE);
                activity.isLocked = false;
                break;

            default:
                break;
        }
        super.handleMessage(msg);
    }
}
