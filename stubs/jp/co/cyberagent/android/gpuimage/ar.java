// Stand-in for GPUImage 1.x's renderer (not served; the renderer is not rebuilt): holds a filter
// and the picture it is given, which it hands on unchanged.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class ar {

    public final GPUImageFilter filter;
    Bitmap bitmap;

    public ar(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void a(Bitmap bitmap, boolean recycle) {
        this.bitmap = bitmap;
    }

    public void a() {
        bitmap = null;
    }
}
