/*
 * Sends the home screen on once its interstitial closes. It reads the selectedButtonId that
 * ActivityMain stored when the button was tapped, and maps the gallery, list and get-more buttons
 * to one ActivityMain method each.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import com.dortavo.myselfiecameraphotoeffect.R;
import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final ActivityMain activity;

    MainAdListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The button clicked before the interstitial showed decides where the home screen goes.
        switch (activity.selectedButtonId) {
            case R.id.button_gallery:
                activity.openGallery();
                break;
            case R.id.button_list:
                activity.openImageList();
                break;
            case R.id.button_getmore:
                activity.openMarket();
                break;
        }
    }
}
