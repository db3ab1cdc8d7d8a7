/*
 * Countdown for the loading screen: each tick is only logged, and when time runs out the activity
 * shows its interstitial or continues.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.os.CountDownTimer;

import com.dortavo.myselfiecameraphotoeffect.util.Logger;

class LoadingCountDownTimer extends CountDownTimer {
    final LoadingAppActivity activity;
    LoadingCountDownTimer(LoadingAppActivity activity, long millisInFuture, long countDownInterval){
        // The total duration and the tick interval, both in milliseconds, go to CountDownTimer
        // unchanged.
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Logger.log("LOAD", "onFinish");
        activity.showInterstitialOrContinue();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Logger.log("LOAD", "onTick "
                + millisUntilFinished);
    }
}
