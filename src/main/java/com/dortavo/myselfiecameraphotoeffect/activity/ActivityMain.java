/*
 * Home screen with four buttons and a banner ad. Camera opens directly. Gallery, the saved-image
 * list and the store search first show the interstitial when one is loaded, and otherwise open
 * their screen at once. Before showing the ad, the handler stores which button was pressed in
 * selectedButtonId.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.dortavo.myselfiecameraphotoeffect.R;
import com.dortavo.myselfiecameraphotoeffect.util.FontApplier;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ActivityMain extends Activity implements View.OnClickListener {

	/**
	 * Written only by the three ad-gated buttons, just before the interstitial may show; the
	 * camera button leaves it unchanged.
	 */
	int selectedButtonId;

	private InterstitialAd interstitialAd;

	private void prepareLayout() {

	}

	private void setupHeaderFont() {
		FontApplier.setFontById(this, R.id.tvHeaderForSetting);
	}

	private void setListeners() {
		findViewById(R.id.button_gallery).setOnClickListener(this);
		findViewById(R.id.button_camera).setOnClickListener(this);
		findViewById(R.id.button_list).setOnClickListener(this);
		findViewById(R.id.button_getmore).setOnClickListener(this);

	}

	/**
	 * Opens a store search through a market: URI, so a device must have an app that handles that
	 * scheme.
	 */
	final void openMarket() {
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://search?q=pub:Example Publisher"));
		startActivity(intent);

	}

	/**
	 * Unlike the gallery's version, this does not finish the home screen, so Back returns here.
	 */
	final void openImageList() {
		Intent intent = new Intent(this, CreatedImageList.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
		overridePendingTransition(0, 0);
	}

	final void openGallery() {
		Intent intent = new Intent(this, ActivityGallery.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
		overridePendingTransition(0, 0);
	}

	/**
	 * One interstitial is loaded for the whole screen, and its listener gets this activity. The
	 * banner needs the layout, so this must run after setContentView.
	 */
	public void initAds() {

		interstitialAd = new InterstitialAd(this);
		// Defined in res/values/strings.xml
		interstitialAd.setAdUnitId(getString(R.string.aminter));
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
		// Create an ad listener.
		interstitialAd.setAdListener(new MainAdListener(this));

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest1 = new AdRequest.Builder().build();

		// Load the banner ad.
		adView.loadAd(adRequest1);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_camera:
			Intent intent = new Intent(this, ActivityCamera.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(intent);
			overridePendingTransition(0, 0);
			break;

		// The isLoaded check keeps an unready ad from blocking the tap; the screen opens at once
		// instead.
		case R.id.button_gallery:
			selectedButtonId = R.id.button_gallery;
			if (interstitialAd != null && interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				openGallery();
			}

			break;
		case R.id.button_list:
			selectedButtonId = R.id.button_list;

			if (interstitialAd != null && interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				openImageList();
			}

			break;
		case R.id.button_getmore:
			selectedButtonId = R.id.button_getmore;

			if (interstitialAd != null && interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				openMarket();
			}
			break;
		}

	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The title feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		initAds();
		prepareLayout();
		setupHeaderFont();
		setListeners();
	}
}
