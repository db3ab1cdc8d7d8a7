// Stand-in for a GPUImage 1.x filter (not served; the renderer is not rebuilt): keeps what it is given.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class bw extends GPUImageFilter {

    public PointF point;
    public float a;
    public float[] values;
    public float start, end;

    public bw(PointF point, float[] values, float start, float end) {
        this.point = point;
        this.values = values;
        this.start = start;
        this.end = end;
    }

    public void a(float a) {
        this.a = a;
    }
}
