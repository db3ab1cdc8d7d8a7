/*
 * Robolectric tests that drive ActivityCamera through its filter bar, capture, camera switch and
 * zoom, plus two failures: a camera that cannot be opened and a capture that cannot be stored.
 * Before each test two camera infos are registered, 0 facing back and 1 facing front, both mounted
 * at 90, and then the activity is set up through its full lifecycle. Shadow classes chosen per
 * test with @Config replace Camera's capture or open. A capture is waited on until the hidden
 * capture folder is empty, because the save runs on another thread.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavo.myselfiecameraphotoeffect.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.ae;
import jp.co.cyberagent.android.gpuimage.ag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {

    /** Plays a camera whose pictures are real JPEGs. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Only the jpeg callback fires, at once and with a null Camera; the shutter and raw
            // callbacks are never called. The picture is a 64x48 JPEG from TestDevice.
            jpeg.onPictureTaken(TestDevice.jpeg(64, 48), null);
        }
    }

    /** Plays a camera that another app holds. */
    @Implements(Camera.class)
    public static class HeldCamera extends ShadowCamera {
        @Implementation
        protected static Camera open(int id) {
            // Every open throws, so the activity meets the failure while it sets up.
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    private ActivityController<ActivityCamera> controller;
    private ActivityCamera camera;

    @Before
    public void openCameraScreen() {
        // The infos are registered before setup(), so the activity finds two cameras when it
        // starts.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(id, info);
        }
        controller = Robolectric.buildActivity(ActivityCamera.class).setup();
        camera = controller.get();
    }

    /** Taps capture, lets the autofocus finish, and gives the picture size the capture set. */
    private Camera.Size capture() throws InterruptedException {
        camera.findViewById(R.id.button_capture).performClick();
        // Robolectric's shadow keeps the autofocus callback until this call, so the capture goes
        // on only after this line and reports focus as successful.
        shadowOf(camera.gpuImage.camera).invokeAutoFocusCallback(true, camera.gpuImage.camera);
        // The save thread ends within the test: run past it, it would write into the next test's
        // storage. Its capture file goes once the filtered copy is saved.
        File captures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "." + camera.getString(R.string.app_name));
        TestDevice.idleUntil(() -> captures.list().length == 0);
        // The size is read after the capture, so it is the one the capture put on the camera's
        // parameters.
        return camera.gpuImage.camera.getParameters().getPictureSize();
    }

    private View filterItem(int index) {
        camera.findViewById(R.id.button_choose_filter).performClick();
        // The bar is opened first, and its children follow the filter order, so an index always
        // picks the same filter.
        return ((LinearLayout) camera.findViewById(R.id.fx_bar_container)).getChildAt(index);
    }

    @Test
    public void filterBarAppliesTheChosenFilter() {
        View hue = filterItem(3);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.fx_bar).getVisibility());
        // The bar is expected to hold 45 filter items, and the fourth, index 3, is labelled Hue.
        assertEquals(45, ((LinearLayout) camera.findViewById(R.id.fx_bar_container)).getChildCount());
        assertEquals("Hue", ((TextView) hue.findViewById(R.id.list_item_txt)).getText().toString());

        hue.performClick();
        // Choosing a filter hides the bar and installs an ag whose a is 72.
        assertEquals(View.GONE, camera.findViewById(R.id.fx_bar).getVisibility());
        assertTrue(camera.gpuImage.filter instanceof ag);
        assertEquals(72f, ((ag) camera.gpuImage.filter).a, 0.001f);
        View intensity = camera.findViewById(R.id.seekBar);
        // This filter enables the intensity slider at progress 20 and marks its own layout as
        // selected.
        assertTrue(intensity.isEnabled());
        assertEquals(20, ((android.widget.SeekBar) intensity).getProgress());
        assertTrue(camera.filterLayouts.get(3).isSelected());

        // Index 7 gives an ae filter, which disables the slider again.
        filterItem(7).performClick();
        assertTrue(camera.gpuImage.filter instanceof ae);
        assertFalse(intensity.isEnabled());
    }

    @Test
    public void captureSavesTheFilteredPhotoAndOpensTheList() throws Exception {
        // Calls the picture callback directly with a fresh JPEG, which skips the capture button
        // and autofocus.
        new PictureSaveCallback(camera).onPictureTaken(TestDevice.jpeg(64, 48), camera.gpuImage.camera);
        // The save runs in the background, so the test waits until the activity finishes and has
        // started the image list.
        TestDevice.idleUntil(camera::isFinishing);
        assertEquals(CreatedImageList.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
        assertTrue(camera.isFinishing());

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] saved = new File(pictures, camera.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
        // The hidden capture folder is empty: the temporary capture is removed once the filtered
        // copy is saved in the visible folder.
        assertEquals(0, new File(pictures, "." + camera.getString(R.string.app_name)).listFiles().length);
    }

    @Test
    public void zoomIsClampedAndCamerasTakeTurns() {
        Camera.Parameters params = camera.gpuImage.camera.getParameters();
        // The test turns zoom support on with a maximum of 30 before switching cameras. maxZoom is
        // checked only after switching to camera 1 and back to 0.
        params.set("zoom-supported", "true");
        params.set("max-zoom", "30");
        camera.gpuImage.camera.setParameters(params);

        camera.findViewById(R.id.img_switch_camera).performClick();
        assertEquals(1, camera.cameraId);
        assertTrue(camera.frontCamera);
        camera.findViewById(R.id.img_switch_camera).performClick();
        assertEquals(0, camera.cameraId);
        assertEquals(30, camera.maxZoom);

        // Zoom is clamped to 0..maxZoom: 45 becomes 30 and is also written to the camera's
        // parameters, while -5 becomes 0.
        camera.setZoom(45, false);
        assertEquals(30, camera.zoomLevel);
        assertEquals(30, camera.gpuImage.camera.getParameters().getZoom());
        camera.setZoom(-5, false);
        assertEquals(0, camera.zoomLevel);
    }

    @Test
    @Config(shadows = JpegCamera.class)
    public void capturesUseAPictureSizeTheCameraLists() throws Exception {
        // Robolectric's cameras list 320x240, 640x480 and 800x600, and no 1280x720.
        List<Camera.Size> listed = camera.gpuImage.camera.getParameters().getSupportedPictureSizes();
        // The first capture on camera 0 uses a size from the camera's own list.
        assertTrue(listed.contains(capture()));

        camera.findViewById(R.id.img_switch_camera).performClick();
        // After the switch to the front camera, the capture settles on 800x600, and a second
        // capture keeps that size.
        Camera.Size searched = capture();
        assertEquals(800, searched.width);
        assertEquals(600, searched.height);
        assertEquals(searched, capture());
    }

    @Test
    @Config(shadows = HeldCamera.class)
    public void aCameraThatCannotBeOpenedLeavesTheScreenUp() {
        // When open fails the camera stays null. Tapping capture and tearing down the whole
        // lifecycle must both finish without throwing.
        assertNull(camera.gpuImage.camera);
        camera.findViewById(R.id.button_capture).performClick();
        controller.pause().stop().destroy();
    }

    @Test
    public void aCaptureThatCannotBeStoredKeepsTheCameraScreen() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A file stands where the hidden capture folder belongs, so the capture cannot be written.
        new FileOutputStream(new File(pictures, "." + camera.getString(R.string.app_name))).close();

        // With the capture folder blocked, the callback fails at once: the progress dialog is not
        // showing, the activity stays open and the visible app folder is never created.
        new PictureSaveCallback(camera).onPictureTaken(TestDevice.jpeg(64, 48), camera.gpuImage.camera);
        assertFalse(camera.progressDialog.isShowing());
        assertFalse(camera.isFinishing());
        assertFalse(new File(pictures, camera.getString(R.string.app_name)).exists());
    }
}
