/*
 * Static helpers that give activity tests real image bytes and a way to wait on background work.
 * Each picture is a single-colour bitmap encoded as JPEG and can be written to a file. Waiting
 * alternates short sleeps with draining the main looper, so results that other threads post back
 * get handled.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Plays the device: real JPEGs for the camera, the media store and the saved pictures, and time for background work. */
final class TestDevice {

    static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 60, 30));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    static File writeJpeg(File file, int width, int height) throws IOException {
        // The mkdirs result is ignored; if the folder is still missing, the FileOutputStream
        // constructor throws and the IOException reaches the caller.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg(width, height));
        }
        return file;
    }

    /** Runs the main looper until done holds, giving background threads up to 4 s. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // done is checked before each round, so a condition that is already true returns at once;
        // when the rounds run out the method returns quietly, so callers must still assert the
        // condition.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
