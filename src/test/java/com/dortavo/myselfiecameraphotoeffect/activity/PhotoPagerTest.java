/*
 * Robolectric tests of EditPhotoPagerActivity. The open helper writes count JPEGs of 60x40 into
 * the app's Pictures folder, starts the pager with their paths and a start position, and idles the
 * main looper so the pages are built. The tests cover the starting page and its label, rotating a
 * good file and an unreadable one, deleting through the confirm dialog including the last picture,
 * and sharing through a chooser.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dortavo.myselfiecameraphotoeffect.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPagerTest {

    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            RuntimeEnvironment.getApplication().getString(R.string.app_name));
    /**
     * Each test calls open once, so this holds exactly that test's paths in the order they were
     * written.
     */
    private final ArrayList<String> paths = new ArrayList<>();

    private EditPhotoPagerActivity open(int count, int pos) throws Exception {
        for (int i = 0; i < count; i++) {
            paths.add(TestDevice.writeJpeg(new File(folder, "IMG_" + i + ".jpg"), 60, 40).getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhotoPagerActivity.class)
                .putStringArrayListExtra("ImageArray", new ArrayList<>(paths)).putExtra("pos", pos);
        EditPhotoPagerActivity pager = Robolectric.buildActivity(EditPhotoPagerActivity.class, intent).setup().get();
        // Idling lets work posted by the pager during setup run before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    private String pageNumber(EditPhotoPagerActivity pager) {
        return ((TextView) pager.findViewById(R.id.tvPagenum)).getText().toString();
    }

    private void clickInDeleteDialog(EditPhotoPagerActivity pager, int buttonId) {
        pager.findViewById(R.id.rlDelete).performClick();
        // Delete opens a dialog, taken here as the latest one shown; either button must dismiss
        // it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void opensAtThePositionGiven() throws Exception {
        EditPhotoPagerActivity pager = open(3, 1);
        // Position 1 of 3 shows "2/3": the label is one-based over the number of pictures.
        assertEquals("2/3", pageNumber(pager));
        assertEquals(1, pager.viewPager.getCurrentItem());
        for (String path : paths) {
            // Each page is tagged with its path. At position 1 the pages on both sides are built
            // too, so all three are found.
            assertNotNull(path, pager.viewPager.findViewWithTag(path));
        }
    }

    @Test
    public void rotateTurnsTheFileAndShowsIt() throws Exception {
        EditPhotoPagerActivity pager = open(3, 1);
        pager.findViewById(R.id.rlRotate).performClick();
        // The rotation runs in the background and hides the progress bar when it ends.
        TestDevice.idleUntil(() -> pager.progressBar.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, pager.progressBar.getVisibility());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paths.get(1), size);
        // The 60x40 file now reads as 40 wide by 60 high: the file on disk has been turned by a
        // quarter turn.
        assertEquals(40, size.outWidth);
        assertEquals(60, size.outHeight);
        assertTrue(pager.currentImageView.getDrawable() != null);
    }

    @Test
    public void aPictureThatCannotBeReadIsLeftAndThePagerUnlocks() throws Exception {
        EditPhotoPagerActivity pager = open(3, 1);
        // Replacing the second picture with bytes that are not an image makes the rotation fail.
        try (FileOutputStream out = new FileOutputStream(paths.get(1))) {
            out.write("not a picture".getBytes());
        }
        pager.findViewById(R.id.rlRotate).performClick();
        TestDevice.idleUntil(() -> pager.progressBar.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, pager.progressBar.getVisibility());
        // After the failure the progress bar is gone, isLocked is false again and the file's bytes
        // are unchanged.
        assertFalse(pager.isLocked);
        assertEquals("not a picture", new String(Files.readAllBytes(new File(paths.get(1)).toPath())));
    }

    @Test
    public void deleteRemovesTheFileAfterTheConfirm() throws Exception {
        EditPhotoPagerActivity pager = open(3, 1);
        // Cancel keeps the file. Confirming removes it, shows the deleted toast and relabels the
        // pager "1/2".
        clickInDeleteDialog(pager, R.id.btn_cancel);
        assertTrue(new File(paths.get(1)).exists());

        clickInDeleteDialog(pager, R.id.btn_delete);
        assertFalse(new File(paths.get(1)).exists());
        assertEquals("1/2", pageNumber(pager));
        assertEquals(pager.getString(R.string.toast_image_is_delete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheLastPictureRemovesTheFolderAndCloses() throws Exception {
        EditPhotoPagerActivity pager = open(1, 0);
        clickInDeleteDialog(pager, R.id.btn_delete);
        // Deleting the only picture also removes the folder and finishes the pager.
        assertFalse(folder.exists());
        assertTrue(pager.isFinishing());
    }

    @Test
    public void shareSendsTheFile() throws Exception {
        EditPhotoPagerActivity pager = open(3, 2);
        pager.findViewById(R.id.rlShare).performClick();
        Intent chooser = shadowOf(pager).getNextStartedActivity();
        // Share wraps an ACTION_SEND intent in a chooser, and its stream is the file Uri of the
        // current picture at position 2.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(paths.get(2))), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
