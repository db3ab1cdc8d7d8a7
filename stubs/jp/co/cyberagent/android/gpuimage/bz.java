// Stand-in for GPUImage 1.x's offscreen buffer (not served; the renderer is not rebuilt): returns
// its renderer's picture at the buffer's size.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class bz {

    private final int width;
    private final int height;
    private ar renderer;

    public bz(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void a(ar renderer) {
        this.renderer = renderer;
    }

    public Bitmap a() {
        return Bitmap.createScaledBitmap(renderer.bitmap, width, height, true);
    }

    public void b() {
        renderer = null;
    }
}
