// Stand-in for a GPUImage 1.x filter (not served; the renderer is not rebuilt): keeps what it is given.
package jp.co.cyberagent.android.gpuimage;

public class ap extends GPUImageFilter {

    public int level;

    public void a(int level) {
        this.level = level;
    }
}
