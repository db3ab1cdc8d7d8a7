// Stand-in for a GPUImage 1.x filter (not served; the renderer is not rebuilt): keeps what it is given.
package jp.co.cyberagent.android.gpuimage;

public class bx extends GPUImageFilter {

    public float a;
    public float b;

    public bx(float a, float b) {
        this.a = a;
        this.b = b;
    }

    public void a(float a) {
        this.a = a;
    }

    public void b(float b) {
        this.b = b;
    }
}
