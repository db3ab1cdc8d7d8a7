package com.dortavo.myselfiecameraphotoeffect.activity;

import android.os.CountDownTimer;

import com.dortavo.myselfiecameraphotoeffect.utils.LogUtils;

class LoadingCountDownTimer extends CountDownTimer {
    final LoadingAppActivity activity;
    LoadingCountDownTimer(LoadingAppActivity activity, long totalTimes, long perTime){
        super(totalTimes, perTime);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LogUtils.info("LOAD", "onFinish");
        // When the countdown ends, the activity chooses between showing the interstitial and
        // continuing. Ticks are only logged.
        activity.showInterstitialOrContinue();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        LogUtils.info("LOAD", "onTick "
                + millisUntilFinished);
    }
}
