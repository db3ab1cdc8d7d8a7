package com.dortavo.myselfiecameraphotoeffect.activity;

import com.dortavo.myselfiecameraphotoeffect.utils.LogUtils;
import com.google.android.gms.ads.AdListener;

class LoadingAdListener extends AdListener {
    final LoadingAppActivity activity;
    LoadingAdListener(LoadingAppActivity activity){
        this.activity = activity;
    }
    @Override
    public void onAdClosed() {
        LogUtils.info("LOAD", "onAdClosed");
        // Closing the interstitial is what moves the loading screen on to the main activity.
        activity.openMainActivity();
    }
}
