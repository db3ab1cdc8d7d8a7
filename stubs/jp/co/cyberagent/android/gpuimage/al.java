// Stand-in for a GPUImage 1.x filter (not served; the renderer is not rebuilt): keeps what it is given.
package jp.co.cyberagent.android.gpuimage;

public class al extends GPUImageFilter {

    public float a;
    public float[] values;

    public al(float a, float[] values) {
        this.a = a;
        this.values = values;
    }

    public void a(float a) {
        this.a = a;
    }
}
