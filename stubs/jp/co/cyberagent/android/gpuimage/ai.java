// Stand-in for GPUImage 1.x's lookup filter (not served; the renderer is not rebuilt): keeps the lookup bitmap.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class ai extends GPUImageFilter {

    public Bitmap bitmap;

    public void a(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
