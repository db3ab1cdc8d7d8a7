/*
 * Runs a full-screen camera screen whose preview goes through a GPUImage bound to a GLSurfaceView,
 * with a sliding bar of 45 filter tiles, an intensity seek bar, a zoom seek bar, a camera switch
 * and a capture button. onCreate binds the views, builds the GPUImage, CameraHelper and
 * CameraController, then wires the listeners, and onResume and onPause forward to the controller.
 * setFilter installs a filter on the GPUImage together with a fresh FilterAdjuster, which the
 * intensity bar then drives. Captures go from onClick to takePhoto, which shares frontCamera,
 * useDefaultSize and the picture size with the camera-switch branch of onClick.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dortavo.myselfiecameraphotoeffect.R;
import com.dortavo.myselfiecameraphotoeffect.filteradjust.FilterAdjuster;
import com.dortavo.myselfiecameraphotoeffect.filteradjust.FilterCallback;
import com.dortavo.myselfiecameraphotoeffect.filteradjust.FilterFactory;
import com.dortavo.myselfiecameraphotoeffect.filteradjust.FilterRegistry;
import com.dortavo.myselfiecameraphotoeffect.util.CameraHelper;
import com.dortavo.myselfiecameraphotoeffect.util.FontApplier;
import com.dortavo.myselfiecameraphotoeffect.util.Logger;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class ActivityCamera extends Activity implements View.OnClickListener, 
		SeekBar.OnSeekBarChangeListener {

	/**
	 * setFilter reads this on each call. When it is false, the intensity bar stays disabled and a
	 * new filter gets no starting adjustment. Because it is static, it holds for every instance of
	 * this screen.
	 */
	public static boolean enableIntensityBar = true;
	
    /**
     * populateFilters reads indices 0 to 44, so this array must keep at least 45 entries. The
     * twenty images repeat, so tiles 1, 21 and 41 show the same picture.
     */
    static final int[] fxDrawableIds = {
    	R.drawable.fx_1, R.drawable.fx_2, R.drawable.fx_3, R.drawable.fx_4, R.drawable.fx_5, 
    	R.drawable.fx_6, R.drawable.fx_7, R.drawable.fx_8, R.drawable.fx_9, R.drawable.fx_10, 
    	R.drawable.fx_11, R.drawable.fx_12, R.drawable.fx_13, R.drawable.fx_14, R.drawable.fx_15, 
    	R.drawable.fx_16, R.drawable.fx_17, R.drawable.fx_18, R.drawable.fx_19, R.drawable.fx_20,
    	R.drawable.fx_1, R.drawable.fx_2, R.drawable.fx_3, R.drawable.fx_4, R.drawable.fx_5, 
    	R.drawable.fx_6, R.drawable.fx_7, R.drawable.fx_8, R.drawable.fx_9, R.drawable.fx_10, 
    	R.drawable.fx_11, R.drawable.fx_12, R.drawable.fx_13, R.drawable.fx_14, R.drawable.fx_15, 
    	R.drawable.fx_16, R.drawable.fx_17, R.drawable.fx_18, R.drawable.fx_19, R.drawable.fx_20,
    	R.drawable.fx_1, R.drawable.fx_2, R.drawable.fx_3, R.drawable.fx_4, R.drawable.fx_5 
    };

	private GPUImageFilter currentFilter;
    private FilterAdjuster filterAdjuster;
    private CameraController cameraController;
    private SeekBar intensitySeekBar;
    private GLSurfaceView glSurfaceView;
    
    /**
     * Holds each tile's list_container in tile order, so index n belongs to filter n.
     * populateFilters replaces the list on every rebuild.
     */
    ArrayList<LinearLayout> filterLayouts;
    // UI
    private ImageButton filterButton, captureButton;
    private ImageView switchCameraView;
    //zoom
    SeekBar zoomSeekBar;
    
    ProgressDialog progressDialog;
    
    /**
     * zoomLevel is the zoom last written to the camera, and maxZoom is the upper bound that
     * setZoom clamps to. Both start at 0.
     */
    int cameraId = 0;
    int zoomLevel = 0;
    int maxZoom   = 0;
    
    /**
     * Index of the highlighted tile, or -1 for none. populateFilters reselects it after it
     * rebuilds the bar.
     */
    int selectedFilter = -1;
    /**
     * Shared between onClick and takePhoto. While useDefaultSize is true, takePhoto has not yet
     * searched the front camera's supported sizes.
     */
    int pictureWidth   = 320;
    int pictureHeight  = 240;
    boolean useDefaultSize = true;
    
    boolean frontCamera = false;
    
    GPUImage gpuImage;
    CameraHelper cameraHelper;
    
    @SuppressLint("HandlerLeak") Handler handler = new CameraDismissHandler(this);
	private Button listButton;
    
    /**
     * Builds a new bitmap through a rotation matrix, so the output takes the rotated bounds: 90
     * degrees on 640x480 gives 480x640. The false flag turns off bilinear filtering.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix m = new Matrix();
        m.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, false);
    }
    
    /**
     * Returns a file in a dot-named folder under the public Pictures directory. Type 1 gives IMG_
     * plus the yyyyMMdd_HHmmss time with .jpg, and type 2 gives VID_ with .mp4. Any other type, or
     * a folder that cannot be made, gives null. Two calls within the same second give the same
     * path.
     */
    File createOutputFile(int type) {
    	final File dir  = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 
    			"." + getString(R.string.app_name));
    	
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.error("TAG", "failed to create directory");
            return null;
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
            String date = dateFormat.format(new Date());
            switch (type) {
            	case 1:
                    return new File(dir.getPath() + File.separator + "IMG_" + date + ".jpg");
            	case 2:
                	return new File(dir.getPath() + File.separator + "VID_" + date + ".mp4");
            }
        }
        return null;
    }
        
	private void bindViews() {
        filterButton = (ImageButton) findViewById(R.id.button_choose_filter);
        captureButton = (ImageButton) findViewById(R.id.button_capture);
        intensitySeekBar = (SeekBar)  findViewById(R.id.seekBar);
        glSurfaceView = (GLSurfaceView) findViewById(R.id.surfaceView);
        switchCameraView = (ImageView) findViewById(R.id.img_switch_camera);
        listButton = (Button) findViewById(R.id.img_list);
        zoomSeekBar = (SeekBar)findViewById(R.id.zoom_seekbar);
	}
    
    /**
     * Rebuilds the whole bar each time it opens, inflating 45 tiles. Each tile gets its drawable,
     * its name from FilterRegistry.names, and a CameraFilterClickListener holding the tile's
     * list_container, the completion callback, the registry and its zero-based index.
     * FilterRegistry.names must hold at least 45 names or get throws.
     */
    private void populateFilters(final FilterCallback completion) {
        final LinearLayout container = (LinearLayout) findViewById(R.id.fx_bar_container);
        container.removeAllViews();
        filterLayouts = new ArrayList<>();
        filterLayouts.clear();
        
        final FilterRegistry registry = FilterFactory.getRegistry();
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                
        // Tiles and tags count from 1, while the lists and listeners use i - 1.
        for (int i = 1; i <= 45; i++) {
            final View itemView = inflater.inflate(R.layout.item_fx, null);
            final LinearLayout listContainer = (LinearLayout)itemView.findViewById(R.id.list_container);
            container.setTag(i);
            itemView.setTag(i);
            itemView.setOnClickListener(new CameraFilterClickListener(this, listContainer, completion, registry, i - 1));
            final ImageView img   = (ImageView) itemView.findViewById(R.id.list_item_img);
            img.setImageResource(fxDrawableIds[i - 1]);
            final TextView text = (TextView) itemView.findViewById(R.id.list_item_txt);
            text.setText(FilterRegistry.names.get(i - 1));
            FontApplier.setFont(this, (TextView) itemView.findViewById(R.id.list_item_txt));
            container.addView(itemView);
            
            filterLayouts.add(listContainer);
        }
        // Restores the highlight that was lost when the views were recreated.
        if (selectedFilter >= 0) {
            filterLayouts.get(selectedFilter).setSelected(true);
        }
    }
    	
    /**
     * From KitKat on, broadcasts a scan of the single file. Older releases get a MEDIA_MOUNTED
     * broadcast pointing at the app's whole dot-named folder.
     */
    void scanFile(File imageFile) {
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(imageFile));
            sendBroadcast(mediaScanIntent);
        } else {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
            mediaScanIntent.setData(Uri.parse("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            		+ "/." + getString(R.string.app_name)));
            sendBroadcast(mediaScanIntent);
        }
    }
    
    /**
     * Once a filter is installed, a null filter is ignored and the current one stays. Otherwise
     * the filter goes to the GPUImage with a new FilterAdjuster. With the bar enabled, both the
     * filter and the bar start at 20, and setProgress may fire onProgressChanged, which applies
     * the same 20 again.
     */
    void setFilter(final GPUImageFilter filter) {
        if (currentFilter != null && filter == null) {
            return;
        }
        currentFilter = filter;
		gpuImage.setFilter(currentFilter);
        filterAdjuster = new FilterAdjuster(currentFilter);
        if (enableIntensityBar) {
            intensitySeekBar.setEnabled(true);
            final int progressValue = 20;
            filterAdjuster.adjust(progressValue);
            intensitySeekBar.setProgress(progressValue);
        } else {
            intensitySeekBar.setEnabled(false);
        }
    }
    
    /**
     * Needs bindViews first, since it binds the GPUImage to glSurfaceView and touches the switch
     * icon and the intensity bar. The switch icon is hidden unless a camera is available and a
     * second one exists. The intensity bar stays disabled until setFilter runs.
     */
    private void setupCamera() {
        gpuImage = new GPUImage(this);
        gpuImage.setGLSurfaceView(glSurfaceView);
        cameraHelper = new CameraHelper(this);
        cameraController = new CameraController(this);

        if (!cameraHelper.isCameraAvailable() || !cameraHelper.hasSecondCamera()) {
            switchCameraView.setVisibility(View.GONE);
        }
        intensitySeekBar.setEnabled(false);
    }
    
	/**
	 * Clicks and intensity-bar changes come back to this activity, while the zoom bar has its own
	 * ZoomSeekBarListener.
	 */
	private void setListeners() {
        filterButton.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        intensitySeekBar.setOnSeekBarChangeListener(this);    
        switchCameraView.setOnClickListener(this);
        listButton.setOnClickListener(this);
        zoomSeekBar.setOnSeekBarChangeListener(new ZoomSeekBarListener(this) );
    }
    
	/**
	 * Expects an open camera, which onClick checks before calling. After choosing the size, every
	 * capture sets the JPEG rotation to 90 whichever camera is active, writes the parameters, then
	 * shoots with PictureSaveCallback.
	 */
	final void takePhoto() {
		Camera camera = cameraController.camera;
		Camera.Parameters params = camera.getParameters();
		List<Camera.Size> sizes = params.getSupportedPictureSizes();
		
		// This runs for the first capture after entering front mode. Each supported size at least
		// as big as the current one replaces it, so the result depends on list order. With 640x480,
		// 1280x960, 800x600 the result is 1280x960. An empty list keeps 320x240 and leaves
		// useDefaultSize true.
		if (useDefaultSize && frontCamera) {
			for (Camera.Size size : sizes) {
				useDefaultSize = false;
				if (pictureWidth <= size.width && pictureHeight <= size.height) {
					pictureWidth  = size.width;
					pictureHeight = size.height;
				}
			}
		} else if (!frontCamera) {
			// Back-camera captures use 1280x720 where the camera lists it, else its first listed
			// size. Later front-camera captures keep the size the search found.
			Camera.Size size = camera.new Size(1280, 720);
			// Camera.Size equality compares width and height, so a listed 1280x720 matches this
			// new instance.
			if (!sizes.contains(size)) {
				size = sizes.get(0);
			}
			pictureWidth = size.width;
			pictureHeight = size.height;
		}
		
		params.setPictureSize(pictureWidth, pictureHeight);
		params.setRotation(90);
		
		camera.setParameters(params);
		camera.takePicture(null, null, new PictureSaveCallback(this));
    }
    
    /**
     * Only ROTATE_90 and ROTATE_180 give a nonzero angle. Any other orientation, a missing tag or
     * an IOException while reading gives 0.
     */
    public float getExifRotation(String filepath) {
    	ExifInterface exif;
    	int exifOrientation;
		try {
			exif = new ExifInterface(filepath);
	        exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
	        switch (exifOrientation) {
	        case ExifInterface.ORIENTATION_ROTATE_90:
	        	return 90f;
	        case ExifInterface.ORIENTATION_ROTATE_180:
	        	return 180f;
	        }
		} catch (IOException e) {
		}
		return 0;
    }

	/**
	 * Clamps into 0..maxZoom first: with maxZoom 30, 45 becomes 30 and -3 becomes 0. Nothing
	 * happens when the level is unchanged, no camera is open or zoom is unsupported. zoomLevel
	 * changes only after setParameters succeeds. The bar runs reversed, so zoom 10 of 30 shows
	 * progress 20, and passing false leaves the bar untouched.
	 */
	public void setZoom(int zoom, boolean setProgress) {		
    	if (zoom < 0)
    		zoom = 0;
    	
    	if (zoom > maxZoom)
    		zoom = maxZoom;
    	
    	if (zoom != zoomLevel && cameraController.camera != null) {
    		Camera.Parameters params = cameraController.camera.getParameters();
    		if (params.isZoomSupported()) {
    			
    			params.setZoom(zoom);
    			try {
    				cameraController.camera.setParameters(params);
    				zoomLevel = zoom;
    				
    				if (setProgress) {
    					zoomSeekBar.setProgress(maxZoom - zoomLevel);
    				}
    			} catch (RuntimeException e) {
    				e.printStackTrace();
    			}
    		}
    	}
	}
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_switch_camera:
				// Entering front mode restarts the size search from 320x240.
				frontCamera = !frontCamera;
				if (frontCamera) {
					pictureWidth = 320;
					pictureHeight = 240;
					useDefaultSize = true;
				}
				cameraController.switchCamera();
				break;
			// Starts CreatedImageList with animations off, then finishes this activity, so it
			// leaves the back stack.
			case R.id.img_list:
				Intent intent = new Intent (this, CreatedImageList.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);
				overridePendingTransition(0, 0);
				this.finish();
			    break;
			case R.id.button_capture:
				// Continuous-picture focus shoots at once. Other focus modes autofocus first
				// through AutoFocusListener. A camera that could not be opened takes nothing.
				if (cameraController.camera == null)
					break;
				if (cameraController.camera.getParameters().getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
					takePhoto();
				} else {
					cameraController.camera.autoFocus(new AutoFocusListener(this));
				}
				break;				
			case R.id.button_choose_filter:
				// Hides an open bar with its hide animation, or shows it with its show animation
				// and rebuilds the tiles through populateFilters.
				final View filterBarView = findViewById(R.id.fx_bar);
                if (filterBarView.getVisibility() == View.VISIBLE) {
                    filterBarView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_right_hide));
                    filterBarView.setVisibility(View.GONE);
                } else {
                    filterBarView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_left));
                    filterBarView.setVisibility(View.VISIBLE);
                    populateFilters(new CameraFilterCallback(this));
                }
				break;
			default:
				break;
		}
	}
	
	/**
	 * requestWindowFeature must run before setContentView. bindViews must come before setupCamera
	 * and setListeners, because both use the bound views.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.activity_camera);
		
		bindViews();
		setupCamera();
		setListeners();
	}

	@Override
	protected void onPause() {
		if (cameraController != null)
			cameraController.pause();
		super.onPause();
	}
	
	/**
	 * Runs for user drags and for setProgress calls alike. Before any filter is set there is no
	 * adjuster, so the change is dropped.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (filterAdjuster != null) {
            filterAdjuster.adjust(progress);
        }
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
	
    /**
     * Calls the controller without a null check, relying on onCreate having built it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cameraController.resume();
    }
}
