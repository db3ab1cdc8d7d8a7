// Stand-in for a GPUImage 1.x filter (not served; the renderer is not rebuilt): keeps what it is given.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class bd extends GPUImageFilter {

    public PointF point;
    public float a;
    public float b;

    public void a(PointF point) {
        this.point = point;
    }

    public void a(float a) {
        this.a = a;
    }

    public void b(float b) {
        this.b = b;
    }
}
