/*
 * Lists the JPEG files saved in Pictures/<app name> in a grid with ads. Each onResume recomputes
 * the folder path, rebuilds the path list and a new adapter, and sets the adapter again, so files
 * saved or deleted elsewhere show up on return.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import com.dortavo.myselfiecameraphotoeffect.R;
import com.dortavo.myselfiecameraphotoeffect.util.FontApplier;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class CreatedImageList extends Activity {

	/**
	 * Static and public, and set only in onResume, so it is null until this screen has resumed
	 * once.
	 */
	public static String imagesDirectory;

	ArrayList<String> imagePaths;

	private GridView imageGrid;
	private ImageGridAdapter imageAdapter;

	@SuppressLint("DefaultLocale")
	private boolean isJpegFile(File file) {
		if (file.getName().toLowerCase().endsWith(".jpg"))
			return true;
		return false;
	}

	private void bindViews() {
		imageGrid = (GridView) findViewById(R.id.gvAllImage);
	}

	private void setupAdapter() {

		FontApplier.setFont(this, (TextView) findViewById(R.id.tvHeaderForSetting));

		// A fresh list per resume, so paths are never doubled across returns.
		imagePaths = new ArrayList<>();

		imageAdapter = new ImageGridAdapter(this, imagePaths);

	}

	private void loadImageFiles() {

		File dir = new File(imagesDirectory);
		// A folder that did not exist is created and the list stays empty for this pass.
		if (!dir.exists()) {
			dir.mkdirs();
		} else {
			File files[] = dir.listFiles();
			// A folder that cannot be listed gives null, and the list stays empty.
			for (File file : files == null ? new File[0] : files) {
				if (isJpegFile(file))
					imagePaths.add(file.getAbsolutePath());
			}
		}
	}

	public void initAds() {

		final InterstitialAd interstitialAd = new InterstitialAd(this);
		// Defined in res/values/strings.xml
		interstitialAd.setAdUnitId(getString(R.string.aminter));
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
		// Create an ad listener.
		interstitialAd.setAdListener(new CreatedImageAdListener(this));

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest1 = new AdRequest.Builder().build();

		// Load the banner ad.
		adView.loadAd(adRequest1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_image);

		initAds();
	}

	@Override
	protected void onResume() {
		super.onResume();

		imagesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + getString(R.string.app_name);
		bindViews();
		setupAdapter();
		loadImageFiles();

		imageGrid.setAdapter(imageAdapter);
		imageAdapter.notifyDataSetChanged();

	}

}
