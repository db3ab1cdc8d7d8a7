// Stand-in for a GPUImage 1.x filter (not served; the renderer is not rebuilt): a filter with no settings.
package jp.co.cyberagent.android.gpuimage;

public class ae extends GPUImageFilter {
}
