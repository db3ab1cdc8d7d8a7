// Stand-in for a GPUImage 1.x filter (not served; the renderer is not rebuilt): keeps what it is given.
package jp.co.cyberagent.android.gpuimage;

public class aq extends GPUImageFilter {

    public float a;
    public float[] values;

    public aq(float red, float green, float blue) {
        values = new float[] { red, green, blue };
    }

    public void a(float a) {
        this.a = a;
    }
}
