/*
 * Robolectric tests of ActivityGallery, which starts an image pick as it sets up; each test
 * answers that pick by hand. A ContentProvider registered under the "media" authority answers
 * every image Uri with one 64x48 JPEG from the cache folder and a data column that holds its path
 * or null. The tests cover filtering and saving a picked picture, a pick with no file path, and
 * cancelling the first pick versus a later one.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dortavo.myselfiecameraphotoeffect.R;

import java.io.File;
import java.io.FileNotFoundException;

import jp.co.cyberagent.android.gpuimage.ay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    /** Plays the device's media store: every image Uri answers with the one picture. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * The fields are static because Robolectric creates the provider instance itself, and the
         * tests set them before the activity queries the provider.
         */
        static File picture;
        /** The data column's value: the picture's path, or none. */
        static String data;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The uri, projection, selection and order are ignored: every query returns one row
            // with only the DATA column.
            MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
            cursor.addRow(new Object[] { data });
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The uri and mode are ignored; the picture file is always opened read-only.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static final Intent PICKED = new Intent().setData(Uri.parse("content://media/external/images/media/1"));

    private ActivityGallery gallery;
    private ShadowActivity shadow;

    @Before
    public void openGallery() throws Exception {
        // The picture is written fresh and data is set back to its path before each test, because
        // one test sets data to null.
        MediaStoreProvider.picture = TestDevice.writeJpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg"), 64, 48);
        MediaStoreProvider.data = MediaStoreProvider.picture.getPath();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // setupActivity runs the lifecycle, during which the gallery starts its pick, so
        // answerPick finds a pending request.
        gallery = Robolectric.setupActivity(ActivityGallery.class);
        shadow = shadowOf(gallery);
    }

    private Intent answerPick(int resultCode, Intent data) {
        // Takes the intent the gallery started for a result and sends the result back to the
        // activity as if the picker had answered.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, resultCode, data);
        return pick;
    }

    /** Taps save, waits for the list to open, and sees the one picture saved at its height. */
    private void saveAndSeeThePictureListed() throws InterruptedException {
        gallery.findViewById(R.id.button_save).performClick();
        // The save finishes in the background, so the test waits until the activity is finishing.
        TestDevice.idleUntil(gallery::isFinishing);
        assertEquals(CreatedImageList.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                gallery.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        // The saved file is 48 high, the same height as the picked picture.
        assertEquals(48, BitmapFactory.decodeFile(saved[0].getPath()).getHeight());
    }

    @Test
    public void pickedPictureIsFilteredAndSaved() throws Exception {
        Intent pick = answerPick(Activity.RESULT_OK, PICKED);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        ViewGroup shown = (ViewGroup) ((ViewGroup) gallery.findViewById(R.id.flMainGPUImage)).getChildAt(0);
        // The first child of the view's first child shows a bitmap 64 wide, the picked picture's
        // width.
        assertEquals(64, ((BitmapDrawable) ((ImageView) shown.getChildAt(0)).getDrawable()).getBitmap().getWidth());

        gallery.findViewById(R.id.button_choose_filter).performClick();
        ((LinearLayout) gallery.findViewById(R.id.fx_bar_container)).getChildAt(6).performClick();
        assertTrue(gallery.currentFilter instanceof ay);
        android.widget.SeekBar intensity = (android.widget.SeekBar) gallery.findViewById(R.id.seekBar);
        assertEquals(View.VISIBLE, intensity.getVisibility());
        assertEquals(20, intensity.getProgress());

        saveAndSeeThePictureListed();
    }

    @Test
    public void aPickWithoutAFilePathIsSavedFromTheView() throws Exception {
        // With no path in the data column the gallery has no file to read, yet the save must still
        // produce one 48-high picture.
        MediaStoreProvider.data = null;
        answerPick(Activity.RESULT_OK, PICKED);
        saveAndSeeThePictureListed();
    }

    @Test
    public void cancellingTheFirstPickClosesTheScreen() {
        answerPick(Activity.RESULT_CANCELED, null);
        // Cancelling the pick that opened the screen finishes the gallery.
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void cancellingALaterPickKeepsTheScreen() {
        answerPick(Activity.RESULT_OK, PICKED);
        // btnLibray starts another pick after one has succeeded; cancelling that one leaves the
        // screen open.
        gallery.findViewById(R.id.btnLibray).performClick();
        answerPick(Activity.RESULT_CANCELED, null);
        assertFalse(gallery.isFinishing());
    }
}
