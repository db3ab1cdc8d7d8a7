// Stand-in for a GPUImage 1.x filter (not served; the renderer is not rebuilt): keeps what it is given.
package jp.co.cyberagent.android.gpuimage;

public class t extends GPUImageFilter {

    public float b;

    public void b(float b) {
        this.b = b;
    }
}
