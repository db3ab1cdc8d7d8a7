/*
 * When the gallery's interstitial is closed, opens the image list if the last clicked view was the
 * image list button; any other id does nothing.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import com.dortavo.myselfiecameraphotoeffect.R;
import com.google.android.gms.ads.AdListener;

class GalleryAdListener extends AdListener {
    final ActivityGallery activity;

    GalleryAdListener(ActivityGallery activity){
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        switch (activity.lastClickedId) {
            case R.id.img_list:
                activity.openImageList();
                break;
        }
    }
}
