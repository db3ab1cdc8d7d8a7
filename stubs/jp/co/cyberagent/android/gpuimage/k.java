// Stand-in for GPUImage 1.x's 3x3 convolution (not served; the renderer is not rebuilt): keeps its kernel.
package jp.co.cyberagent.android.gpuimage;

public class k extends GPUImageFilter {

    public float[] values;

    public void a(float[] values) {
        this.values = values;
    }
}
