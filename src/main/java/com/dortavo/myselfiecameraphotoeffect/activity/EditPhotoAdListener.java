/*
 * Ad listener for the photo editing screen that shows the interstitial as soon as it has loaded. A
 * failed load is ignored, so nothing is shown.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class EditPhotoAdListener extends AdListener {
    final EditPhotoPagerActivity activity;
    private final InterstitialAd interstitialAd;

    EditPhotoAdListener(EditPhotoPagerActivity activity, InterstitialAd interstitialAd){
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        // The null and isLoaded checks keep show from being called on an absent or unready ad.
        if(interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
