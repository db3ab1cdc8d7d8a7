package com.dortavo.myselfiecameraphotoeffect.activity;

import com.google.android.gms.ads.AdListener;

/**
 * The image list never shows its interstitial, so nothing here reacts to it.
 */
class CreatedImageAdListener extends AdListener {
    final CreatedImageList activity;

    CreatedImageAdListener(CreatedImageList activity) {
        this.activity = activity;
    }
}
