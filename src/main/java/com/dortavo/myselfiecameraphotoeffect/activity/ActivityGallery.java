/*
 * Lets the user pick one image, preview it in a GPU-filtered view, tune the filter, and save the
 * result to the app's Pictures folder. onCreate starts the picker at once with request code 1, and
 * each successful result replaces the preview view while currentFilter is kept and put on the new
 * image again. The filter button toggles a side bar of 45 items, rebuilt each time it opens.
 * applyFilter installs a filter and a fresh adjuster, and the seek bar then feeds that adjuster.
 * Saving uses a held bitmap, a bitmap decoded from the picked file, or the view's own rendering,
 * with a progress dialog while a background thread runs.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavo.myselfiecameraphotoeffect.R;
import com.dortavo.myselfiecameraphotoeffect.filteradjust.FilterAdjuster;
import com.dortavo.myselfiecameraphotoeffect.filteradjust.FilterCallback;
import com.dortavo.myselfiecameraphotoeffect.filteradjust.FilterFactory;
import com.dortavo.myselfiecameraphotoeffect.filteradjust.FilterRegistry;
import com.dortavo.myselfiecameraphotoeffect.util.FontApplier;
import com.dortavo.myselfiecameraphotoeffect.utils.BitmapUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ActivityGallery extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, GPUImageView.OnPictureSavedListener {

	private ImageButton chooseFilterButton;
	private Button saveButton;
	private Button imageListButton;
	private SeekBar intensitySeekBar;

	/**
	 * Set just before the interstitial is shown for the image-list button, which is the only
	 * writer in this class.
	 */
	protected int lastClickedId;

	/**
	 * File behind the picked image; it stays null when the pick gave no usable path.
	 */
	private File sourceFile = null;

	private FilterAdjuster filterAdjuster;
	private InterstitialAd interstitialAd;
	private FrameLayout gpuImageContainer;
	/**
	 * Static, so the choice is shared by every instance; applyFilter reads it to show or hide the
	 * seek bar.
	 */
	public static boolean showIntensityBar = true;

	/**
	 * Zero-based index into fxItemViews, or -1 for none; populateFxBar highlights it again after a
	 * rebuild, so it must stay below 45.
	 */
	int selectedFxIndex = -1; // used to determine recently selected filter

	/**
	 * Survives image reloads so a newly picked image gets the same filter.
	 */
	GPUImageFilter currentFilter;

	static final int[] fxDrawableIds = new int[] { R.drawable.fx_1, R.drawable.fx_2, R.drawable.fx_3, R.drawable.fx_4, R.drawable.fx_5, R.drawable.fx_6,
			R.drawable.fx_7, R.drawable.fx_8, R.drawable.fx_9, R.drawable.fx_10, R.drawable.fx_11, R.drawable.fx_12, R.drawable.fx_13, R.drawable.fx_14,
			R.drawable.fx_15, R.drawable.fx_16, R.drawable.fx_17, R.drawable.fx_18, R.drawable.fx_19, R.drawable.fx_20, R.drawable.fx_1, R.drawable.fx_2,
			R.drawable.fx_3, R.drawable.fx_4, R.drawable.fx_5, R.drawable.fx_6, R.drawable.fx_7, R.drawable.fx_8, R.drawable.fx_9, R.drawable.fx_10,
			R.drawable.fx_11, R.drawable.fx_12, R.drawable.fx_13, R.drawable.fx_14, R.drawable.fx_15, R.drawable.fx_16, R.drawable.fx_17, R.drawable.fx_18,
			R.drawable.fx_19, R.drawable.fx_20, R.drawable.fx_1, R.drawable.fx_2, R.drawable.fx_3, R.drawable.fx_4, R.drawable.fx_5 };

	GPUImageView imageView;
	/**
	 * Filled only by saveImage from the source file and cleared on each load, so a later save
	 * reuses the decoded bitmap of the current image.
	 */
	Bitmap processedBitmap = null;
	ArrayList<LinearLayout> fxItemViews;

	ProgressDialog progressDialog;
	/**
	 * True until the first picker result arrives, so only a cancelled first pick closes the
	 * screen.
	 */
	private boolean finishOnCancel = true;

	@SuppressLint("HandlerLeak")
	Handler uiHandler = new GalleryDoneHandler(this);

	/**
	 * Loads the picked image into a new GPUImageView
	 */
	private void loadImageFromIntent(Intent intent) {

		// Cleared first so a save after a new pick cannot write the previous image's bitmap.
		processedBitmap = null;

		// The container holds one preview at a time; each pick builds a new GPUImageView rather
		// than reusing the old one.
		gpuImageContainer.removeAllViews();
		if (imageView != null) {
			imageView.destroyDrawingCache();
		}
		imageView = new GPUImageView(this);
		// A pick without a file path (a result with a MIME type, or no data column value) leaves
		// sourceFile null, so saveImage saves the view's own rendering.
		String path = getPathFromIntent(intent);
		sourceFile = TextUtils.isEmpty(path) ? null : new File(path);
		// The view loads from the content Uri itself, so the preview works even when no file path
		// was found.
		imageView.setImage(intent.getData());
		imageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
		gpuImageContainer.addView(imageView);
		// re-apply the current filter to the new image
		if (currentFilter != null)
		{
			applyFilter(currentFilter);
		}
	}

	private void saveBitmap(Bitmap saveBitmap) {
		// Files go to Pictures/<app name>/IMG_<current millis>.jpg; the directory is created
		// before the worker thread starts writing.
		String saveDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + getString(R.string.app_name);
		String imageName = "IMG_" + System.currentTimeMillis() + ".jpg";
		progressDialog = ProgressDialog.show(this, "", "Save Image...");
		new File(saveDirectory).mkdirs();
		Thread saveThread = new Thread(new SaveBitmapTask(this, saveDirectory, imageName, saveBitmap));
		saveThread.start();
	}

	/**
	 * Rebuilds every item on each call: i runs 1 to 45 as the view tag, and i - 1 indexes the
	 * drawable and name lists, so both must hold at least 45 entries.
	 */
	private void populateFxBar(FilterCallback filterCallback) {
		LinearLayout list = (LinearLayout) findViewById(R.id.fx_bar_container);
		list.removeAllViews();

		fxItemViews = new ArrayList<>();
		fxItemViews.clear();

		FilterRegistry filterRegistry = FilterFactory.getRegistry();
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 1; i <= 45; i++) {
			View view = inflater.inflate(R.layout.item_fx, null);
			LinearLayout listitem = (LinearLayout) view.findViewById(R.id.list_container);

			// Overwritten on every pass, so the container ends with the tag 45.
			list.setTag(i);
			view.setTag(i);
			// Each item's listener gets this activity, the callback, the registry and its
			// zero-based index.
			view.setOnClickListener(new GalleryFilterClickListener(this, listitem, filterCallback, filterRegistry, i - 1));

			ImageView iv = (ImageView) view.findViewById(R.id.list_item_img);
			iv.setImageResource(ActivityCamera.fxDrawableIds[i - 1]);

			TextView tv = (TextView) view.findViewById(R.id.list_item_txt);
			tv.setText(FilterRegistry.names.get(i - 1));
			FontApplier.setFont(this, (TextView) view.findViewById(R.id.list_item_txt));

			list.addView(view);
			fxItemViews.add(listitem);
		}

		// Restores the highlight lost when the old item views were removed.
		if (selectedFxIndex >= 0) {
			fxItemViews.get(selectedFxIndex).setSelected(true);
		}
	}

	/**
	 * A null filter is ignored once a filter is set. Otherwise each call makes a new adjuster and
	 * resets intensity to 20, so the previous slider value is not carried over to the new filter.
	 */
	void applyFilter(GPUImageFilter filter) {

		if (currentFilter != null && filter == null) {
			return;
		}

		currentFilter = filter;
		imageView.setFilter(currentFilter);

		filterAdjuster = new FilterAdjuster(currentFilter);

		if (showIntensityBar) {
			intensitySeekBar.setVisibility(View.VISIBLE);
			filterAdjuster.adjust(20);
			// Setting the same value on the bar keeps it in step with the adjuster; if the value
			// changes, onProgressChanged adjusts to 20 again.
			intensitySeekBar.setProgress(20);
		} else {
			intensitySeekBar.setVisibility(View.INVISIBLE);
		}
	}

	@SuppressWarnings("deprecation")
	private String getPathFromIntent(Intent data) {
		String result = "";

		Uri selectedImage = data.getData();
		if (data.getType() == null) {
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			boolean hasRow = cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			// An empty cursor or a missing data column gives no path.
			String picturePath = hasRow && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
			cursor.close();

			result = picturePath;
		} else {
			result = "";
		}
		return result;
	}

	private void bindViews() {
		gpuImageContainer = (FrameLayout) findViewById(R.id.flMainGPUImage);
		chooseFilterButton = (ImageButton) findViewById(R.id.button_choose_filter);
		saveButton = (Button) findViewById(R.id.button_save);
		imageListButton = (Button) findViewById(R.id.img_list);
		intensitySeekBar = (SeekBar) findViewById(R.id.seekBar);
		libraryButton = (Button) findViewById(R.id.btnLibray);
	}

	private void pickImage() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		// Request code 1 is the one onActivityResult handles.
		startActivityForResult(intent, 1);
	}

	private void setListeners() {
		chooseFilterButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		intensitySeekBar.setOnSeekBarChangeListener(this);
		imageListButton.setOnClickListener(this);
		libraryButton.setOnClickListener(this);
	}

	/**
	 * Finishes the gallery, so leaving for the list does not return here with Back.
	 */
	final void openImageList() {
		Intent intent = new Intent(this, CreatedImageList.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
	}

	/**
	 * Used when the view saves its own rendering; SaveDelayTask runs on its own thread while the
	 * dialog shows.
	 */
	private void saveInBackground() {
		progressDialog = ProgressDialog.show(this, "", "Save Image...");

		Thread saveThread = new Thread(new SaveDelayTask(this));
		saveThread.start();
	}

	/**
	 * The order is held bitmap, then a bitmap decoded from sourceFile, then the live view. For
	 * example, on a second save after a file-backed pick, processedBitmap is already set and the
	 * first branch runs.
	 */
	private void saveImage() {
		String saveDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + getString(R.string.app_name);
		File dir = new File(saveDirectory);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		String imageName = "IMG_" + System.currentTimeMillis() + ".jpg";

		if (processedBitmap != null) {
			saveBitmap(processedBitmap);
		} else if (sourceFile != null) {
			processedBitmap = BitmapUtils.decodeFile(sourceFile.getAbsolutePath());
			saveBitmap(processedBitmap);
		} else {
			// Passing this makes onPictureSaved show the resulting Uri in a toast once GPUImage
			// finishes writing.
			imageView.saveToPictures(getString(R.string.app_name), imageName, this);
			saveInBackground();
		}
	}

	/**
	 * The listener is attached after loading starts and gets this activity.
	 */
	public void initAds() {

		interstitialAd = new InterstitialAd(this);
		// Defined in res/values/strings.xml
		interstitialAd.setAdUnitId(getString(R.string.aminter));

		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
		// Create an ad listener.
		interstitialAd.setAdListener(new GalleryAdListener(this));
	}

	@Override
	public void onPictureSaved(Uri uri) {
		Toast.makeText(this, "Saved: " + uri.toString(), Toast.LENGTH_SHORT).show();
	}

	/**
	 * finishOnCancel is cleared after any code-1 result. A cancelled first pick finishes the
	 * screen, but a later cancel from the library button only returns to the current image.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				loadImageFromIntent(data);
			} else {
				// Cancelling the first pick closes the screen
				if (finishOnCancel)
					finish();
			}
			finishOnCancel = false;
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	private Button libraryButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_list:
			lastClickedId = R.id.img_list;
			if (interstitialAd != null && interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				openImageList();
			}

			break;
		case R.id.button_choose_filter:

			// The bar is filled only when it opens, so each opening rebuilds its 45 items from
			// scratch.
			View visibleFxBar = findViewById(R.id.fx_bar);
			if (visibleFxBar.getVisibility() == View.VISIBLE) {
				visibleFxBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_right_hide));
				visibleFxBar.setVisibility(View.GONE);
			} else {
				visibleFxBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_left));
				visibleFxBar.setVisibility(View.VISIBLE);

				populateFxBar(new GalleryFilterCallback(this));
			}
			break;
		case R.id.btnLibray:

			// Same picker as pickImage; the result comes back through onActivityResult with code
			// 1.
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			startActivityForResult(intent, 1);
			break;
		case R.id.button_save:
			saveImage();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_gallery);
		bindViews();
		pickImage();
		setListeners();
		initAds();
		finishOnCancel = true;

	}

	/**
	 * Progress goes straight to the adjuster. Before any filter exists the adjuster is null and
	 * only the view call runs.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (filterAdjuster != null) {
			filterAdjuster.adjust(progress);
		}
		imageView.a();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
