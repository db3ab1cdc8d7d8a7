// Stand-in for GPUImage 1.x (not served; the renderer is not rebuilt): the base of every filter.
package jp.co.cyberagent.android.gpuimage;

/**
 * Empty here; GPUImage's base filter holds shader programs.
 */
public class GPUImageFilter {
}
