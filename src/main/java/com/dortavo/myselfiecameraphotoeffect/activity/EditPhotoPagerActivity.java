/*
 * Full-screen pager over saved images, with rotate, share and delete for the current one. The path
 * list and start index come from the "ImageArray" and "pos" extras. currentPosition is one-based:
 * pos 0 shows as "1/5" when there are five paths and maps back to list index 0. Page views are
 * found by a tag equal to their path, both for touch handling and rotation. isLocked blocks all
 * three actions while set. onCreate must set context before bindViews and setupData, which build
 * the inflater and image loader from it.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavo.myselfiecameraphotoeffect.R;
import com.dortavo.myselfiecameraphotoeffect.util.FontApplier;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;
import java.util.ArrayList;

@SuppressLint({ "DefaultLocale", "HandlerLeak", "InflateParams" })
public class EditPhotoPagerActivity extends Activity implements View.OnClickListener {

	public MyViewPager viewPager;
	File[] imageFiles;

	Bitmap cachedBitmap, currentBitmap;
	ArrayList<String> imagePaths;

	TextView pageNumView;
	// One-based page number; every index into imagePaths subtracts one.
	int currentPosition = 1, screenWidth, screenHeight;
	LayoutInflater inflater;
	ProgressBar progressBar;
	private RelativeLayout rotateButton, deleteButton, shareButton;

	Context context;

	boolean isLoading = false;
	// While true, onClick ignores rotate, share and delete.
	boolean isLocked = false;

	private TextView titleView;
	ImageLoader imageLoader;

	DisplayMetrics displayMetrics;

	Handler handler = new EditPhotoHandler(this);

	PagerAdapter pagerAdapter = new EditPhotoPagerAdapter(
			this);

	ImageViewTouch currentImageView;

	private void bindViews() {

		inflater = LayoutInflater.from(context);
		viewPager = (MyViewPager) findViewById(R.id.mvpPreview);
		deleteButton = (RelativeLayout) findViewById(R.id.rlDelete);
		progressBar = (ProgressBar) findViewById(R.id.edit_photo_pb);
		shareButton = (RelativeLayout) findViewById(R.id.rlShare);
		rotateButton = (RelativeLayout) findViewById(R.id.rlRotate);

		titleView = (TextView) findViewById(R.id.tvDocName);
		pageNumView = (TextView) findViewById(R.id.tvPagenum);
	}

	private void setupData() {
		FontApplier.setFont(this, titleView);
		FontApplier.setFont(this, pageNumView);

		imagePaths = getIntent().getStringArrayListExtra("ImageArray");
		// Stored as one-based: an extra of 2 becomes 3, and the label reads "3/n".
		currentPosition = getIntent().getIntExtra("pos", 0) + 1;

		displayMetrics = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		screenWidth = displayMetrics.widthPixels;
		// Height is the display height minus 50 dp converted to pixels for this screen's density.
		screenHeight = displayMetrics.heightPixels - FontApplier.dpToPx(this, 50);

		// Configure and initialise the shared image loader
		ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(3).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(52428800)
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(imageLoaderConfiguration);

	}

	private void setListeners() {
		deleteButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		rotateButton.setOnClickListener(this);

		viewPager
				.setOnPageChangeListener(new PhotoPageChangeListener(this));
	}

	private void rotateImage() {
		System.gc();
		progressBar.setVisibility(View.VISIBLE);
		// Looks up the current page by its path tag; that page's view must already be built by the
		// adapter.
		currentImageView = (ImageViewTouch) viewPager.findViewWithTag(
				imagePaths.get(currentPosition - 1)).findViewById(
				R.id.photo);
		Thread rotateThread = new Thread(new RotatePhotoTask(this));

		rotateThread.start();
	}

	private void shareImage() {
		File shareFile = new File(imagePaths.get(currentPosition - 1));
		if (shareFile.exists()) {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.putExtra(Intent.EXTRA_SUBJECT,
					getString(R.string.share_subject_text));
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile));
			// The MIME type comes from the extension: ".gz" is gzip, ".txt" is plain text, and
			// anything else, such as "IMG_1.jpg", is sent as octet-stream.
			if (shareFile.getName().endsWith(".gz")) {
				share.setType("application/x-gzip");
			} else if (shareFile.getName().endsWith(".txt")) {
				share.setType("text/plain");
			} else {
				share.setType("application/octet-stream");
			}

			share.putExtra(Intent.EXTRA_TEXT,
					getString(R.string.mail_body_for_share));
			startActivity(Intent.createChooser(share, "Export"));
		}
	}

	private void confirmDelete() {

		final File file = new File(
				imagePaths.get(currentPosition - 1));

		final Dialog dialog = new Dialog(this, R.style.dialog);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.delete_custom_dialog_icon);
		// Not cancelable, so only the delete or cancel button closes the dialog.
		dialog.setCancelable(false);
		dialog.show();

		TextView deleteDialogSizeView = (TextView) dialog
				.findViewById(R.id.tv_file_size);

		TextView deleteDialogFilenameView = (TextView) dialog
				.findViewById(R.id.tv_file_name);

		TextView deleteDialogTitleView = (TextView) dialog
				.findViewById(R.id.tv_title);

		deleteDialogTitleView.setText(getString(R.string.confirmdelete));

		FontApplier.setFont(this, deleteDialogTitleView);
		FontApplier.setFont(this, deleteDialogSizeView);
		FontApplier.setFont(this, deleteDialogFilenameView);

		deleteDialogFilenameView.setText(getString(R.string.delete_dialog_text)
				+ " " + file.getName() + "?");
		// Size is formatted for display from file.length(), which is 0 if the file is gone.
		deleteDialogSizeView.setText(Formatter.formatShortFileSize(this,
				file.length()));

		Button btnDelete = (Button) dialog.findViewById(R.id.btn_delete);

		Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);

		btnDelete.setOnClickListener(new DeletePhotoClickListener(this,
				dialog));

		btnCancel.setOnClickListener(new DismissDialogClickListener(this,
				dialog));
	}

	public void initAds() {

		final InterstitialAd interstitialAd = new InterstitialAd(
				this);
		// Defined in res/values/strings.xml
		interstitialAd.setAdUnitId(getString(R.string.aminter));
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
		// Create an ad listener.
		interstitialAd
				.setAdListener(new EditPhotoAdListener(this, interstitialAd));

		// The banner needs the layout, which is why onCreate sets content before calling this.
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		adView.loadAd(adRequest1);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// On every touch, hands the current page's zoomable view to the pager before dispatching
		// the event.
		currentImageView = (ImageViewTouch) viewPager.findViewWithTag(
				imagePaths.get(currentPosition - 1)).findViewById(
				R.id.photo);
		viewPager.setImage(currentImageView);

		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onClick(View v) {

		if (!isLocked) {
			switch (v.getId()) {
			case R.id.rlRotate:
				rotateImage();
				break;

			case R.id.rlShare:
				shareImage();
				break;

			case R.id.rlDelete:
				confirmDelete();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_edit_photo_pager);

		context = this;

		initAds();
		bindViews();
		setupData();
		setListeners();

		// Keeps two pages on each side alive, so neighbouring tagged views stay findable.
		viewPager.setOffscreenPageLimit(2);

		titleView.setText(getString(R.string.title_viewImages));
		// Needs imagePaths, so it comes after setupData.
		pageNumView.setText(currentPosition + "/" + imagePaths.size());

		viewPager.setAdapter(pagerAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Converts back to the pager's zero-based index.
		viewPager.setCurrentItem(currentPosition - 1);
	}

}
