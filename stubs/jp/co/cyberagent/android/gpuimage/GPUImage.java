// Stand-in for GPUImage 1.x (not served; the served 2.x needs OpenGL, and the renderer is not
// rebuilt): it keeps the filter, starts the camera's preview and saves pictures as they are.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GPUImage {

    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    public interface OnPictureSavedListener {
        void onPictureSaved(Uri uri);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    public GPUImageFilter filter;
    public Camera camera;

    public GPUImage(Context context) {
    }

    public void setGLSurfaceView(GLSurfaceView view) {
        view.setEGLContextClientVersion(2);
        // This renderer draws nothing, whereas GPUImage draws the filtered picture or the camera
        // frames onto the view.
        view.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
            }

            @Override
            public void onDrawFrame(GL10 gl) {
            }
        });
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void a(Camera camera, int degrees, boolean flipHorizontal, boolean flipVertical) {
        this.camera = camera;
        camera.startPreview();
    }

    /** Writes the bitmap as a JPEG to Pictures/folder/fileName off the main thread, then calls back on it. */
    public void a(final Bitmap bitmap, final String folder, final String fileName, final OnPictureSavedListener listener) {
        new Thread(() -> {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
            File file = new File(dir, fileName);
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            handler.post(() -> listener.onPictureSaved(Uri.fromFile(file)));
        }).start();
    }
}
