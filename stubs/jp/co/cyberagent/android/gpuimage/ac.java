// Stand-in for GPUImage 1.x's filter group (not served; the renderer is not rebuilt): holds its filters in order.
package jp.co.cyberagent.android.gpuimage;

import java.util.ArrayList;
import java.util.List;

public class ac extends GPUImageFilter {

    public final List<GPUImageFilter> filters = new ArrayList<>();

    public ac() {
    }

    public ac(List<GPUImageFilter> filters) {
        this.filters.addAll(filters);
    }

    public void a(GPUImageFilter filter) {
        filters.add(filter);
    }
}
