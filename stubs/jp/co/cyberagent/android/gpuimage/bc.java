// Stand-in for a GPUImage 1.x filter (not served; the renderer is not rebuilt): keeps what it is given.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class bc extends GPUImageFilter {

    public PointF point;

    public void a(PointF point) {
        this.point = point;
    }
}
