/*
 * Splash screen that starts loading an interstitial and runs a 5-second countdown ticking every 50
 * ms. showInterstitialOrContinue stops the timer, then shows the ad if loaded or else opens the
 * home screen and finishes. The timer is also cancelled in onDestroy.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.dortavo.myselfiecameraphotoeffect.R;
import com.dortavo.myselfiecameraphotoeffect.util.Logger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class LoadingAppActivity extends Activity {

	private InterstitialAd interstitialAd;

	private CountDownTimer countDownTimer;

	/**
	 * Cancels any running timer first so only one countdown is active.
	 */
	private void startCountdown(long startTime) {

		Logger.log("LOAD", "createTimer");
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}

		countDownTimer = new LoadingCountDownTimer(this, startTime, 50L);
		countDownTimer.start();
	}

	final void showInterstitialOrContinue() {

		Logger.log("LOAD", "onShowInter");

		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		if (interstitialAd != null && interstitialAd.isLoaded()) {

			interstitialAd.show();
			Logger.log("LOAD", "if show");
		} else {
			Logger.log("LOAD", "else show");
			openMainActivity();
		}

	}

	/**
	 * Finishing the splash keeps it off the back stack.
	 */
	protected void openMainActivity() {

		Logger.log("LOAD", "onStart");

		startActivity(new Intent(this, ActivityMain.class));

		finish();

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.apploading);

		Logger.log("LOAD", "onCreate");

		interstitialAd = new InterstitialAd(this);
		// Defined in res/values/strings.xml
		interstitialAd.setAdUnitId(getString(R.string.aminter));
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
		// Create an ad listener.
		interstitialAd.setAdListener(new LoadingAdListener(this));

		startCountdown(5000);

	}

	@Override
	protected void onDestroy() {
		// A splash left before its countdown ends opens nothing later.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
}
