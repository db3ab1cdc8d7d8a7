/*
 * Robolectric tests of CreatedImageList against the app-named folder under the public Pictures
 * directory. The grid counts only files named .jpg, and tapping a cell opens
 * EditPhotoPagerActivity with every path and the tapped position. A folder that does not exist is
 * created and shows nothing, and a plain file where the folder belongs also shows nothing.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;

import com.dortavo.myselfiecameraphotoeffect.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageListTest {

    /**
     * Built from the app_name string, the same folder the camera and gallery tests see saves in.
     */
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            RuntimeEnvironment.getApplication().getString(R.string.app_name));

    @Test
    public void gridShowsTheJpegsAndATapOpensThePager() throws Exception {
        File first = TestDevice.writeJpeg(new File(folder, "IMG_1.jpg"), 40, 30);
        File second = TestDevice.writeJpeg(new File(folder, "IMG_2.jpg"), 40, 30);
        // This file holds JPEG data but is named .png, and it is left out, so the list filters by
        // file name and not by content.
        TestDevice.writeJpeg(new File(folder, "other.png"), 40, 30);

        CreatedImageList list = Robolectric.setupActivity(CreatedImageList.class);
        GridView grid = (GridView) list.findViewById(R.id.gvAllImage);
        assertEquals(2, grid.getAdapter().getCount());

        // With a null convertView, getView builds a new cell, and performClick runs the listener
        // for position 1.
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent pager = shadowOf(list).getNextStartedActivity();
        assertEquals(EditPhotoPagerActivity.class.getName(), pager.getComponent().getClassName());
        // The paths are compared as sets because the folder listing order is not fixed; the next
        // assert checks that the list is sent in the adapter's own order.
        assertEquals(new HashSet<>(Arrays.asList(first.getPath(), second.getPath())),
                new HashSet<>(pager.getStringArrayListExtra("ImageArray")));
        assertEquals(grid.getAdapter().getItem(1), pager.getStringArrayListExtra("ImageArray").get(1));
        assertEquals(1, pager.getIntExtra("pos", -1));
    }

    @Test
    public void missingFolderGivesAnEmptyGridAndIsCreated() {
        CreatedImageList list = Robolectric.setupActivity(CreatedImageList.class);
        assertEquals(0, ((GridView) list.findViewById(R.id.gvAllImage)).getAdapter().getCount());
        // Opening the list when the folder does not exist leaves an empty grid and creates the
        // folder.
        assertTrue(folder.isDirectory());
    }

    @Test
    public void aFolderThatCannotBeListedGivesAnEmptyGrid() throws Exception {
        folder.getParentFile().mkdirs();
        // A file stands where the folder belongs, so it exists but lists nothing.
        new FileOutputStream(folder).close();
        CreatedImageList list = Robolectric.setupActivity(CreatedImageList.class);
        assertEquals(0, ((GridView) list.findViewById(R.id.gvAllImage)).getAdapter().getCount());
    }
}
