/*
 * When the loading screen's interstitial is closed, logs the event and moves on to the main
 * activity.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import com.dortavo.myselfiecameraphotoeffect.util.Logger;
import com.google.android.gms.ads.AdListener;

class LoadingAdListener extends AdListener {
    final LoadingAppActivity activity;
    LoadingAdListener(LoadingAppActivity activity){
        this.activity = activity;
    }
    @Override
    public void onAdClosed() {
        Logger.log("LOAD", "onAdClosed");
        activity.openMainActivity();
    }
}
