/*
 * Wraps the static android.hardware.Camera calls in instance methods. They count and open cameras
 * by index, copy one camera's facing and mounting angle into a CameraInfoHolder, and work out the
 * preview rotation from that angle and the current display rotation. getOrientation reads its data
 * through getCameraInfo, so every method takes the same ids, 0 to getCameraCount() - 1.
 */
package com.dortavo.myselfiecameraphotoeffect.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;

import com.dortavo.myselfiecameraphotoeffect.utils.CameraInfoHolder;

/**
 * Opens and describes the device's cameras by index.
 */
public class CameraHelper {

	public CameraHelper(Context context) {
	}

	public int getCameraCount() {
		return Camera.getNumberOfCameras();
	}

	public boolean isCameraAvailable() {
		return getCameraCount() > 0;
	}

	// True when there is a second camera to switch to.
	public boolean hasSecondCamera() {
		return getCameraCount() > 1;
	}

	public Camera getCamera(int id) {
		return Camera.open(id);
	}

	public void getCameraInfo(int id, CameraInfoHolder holder) {
		// The info is written into the caller's holder rather than returned, so holder must not be
		// null.
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(id, info);
		holder.facing = info.facing;
		holder.orientation = info.orientation;
	}

	/**
	 * The preview rotation for that camera: its mounting less the display's rotation, mirrored for
	 * a front camera.
	 */
	public int getOrientation(Activity activity, int id) {
		// getRotation returns 0 to 3 for ROTATION_0 to ROTATION_270, so multiplying by 90 gives
		// degrees: rotation 1 gives 90.
		int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
		CameraInfoHolder holder = new CameraInfoHolder();
		getCameraInfo(id, holder);
		if (holder.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			// A front camera mounted at 270 on a display at 90 gives (270 + 90) % 360 = 0, and 360
			// - 0 = 360; the outer % 360 turns that into 0. Mounted at 90 on a display at 0, it
			// gives 270.
			return (360 - (holder.orientation + degrees) % 360) % 360;
		}
		// Adding 360 before the modulo keeps the result from going negative. A back camera at 90
		// on a display at 180 gives (90 - 180 + 360) % 360 = 270.
		return (holder.orientation - degrees + 360) % 360;
	}
}
