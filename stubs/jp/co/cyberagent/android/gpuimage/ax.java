// Stand-in for a GPUImage 1.x filter (not served; the renderer is not rebuilt): keeps what it is given.
package jp.co.cyberagent.android.gpuimage;

public class ax extends GPUImageFilter {

    public float a;

    public ax(float a) {
        this.a = a;
    }

    public void a(float a) {
        this.a = a;
    }
}
