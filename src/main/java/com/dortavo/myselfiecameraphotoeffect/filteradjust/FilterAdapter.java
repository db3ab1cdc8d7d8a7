/*
 * Base for the per-filter adapters. accept stores the filter and returns this for chaining,
 * getFilter hands it back, and each apply turns a slider value into a filter setting through
 * interpolate.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

abstract class FilterAdapter {

    final FilterAdjuster adjuster;
    private GPUImageFilter filter;

    FilterAdapter(final FilterAdjuster adjuster) {
        this.adjuster = adjuster;
    }

    // maps a 0..100 percentage onto the given range
    protected float interpolate(int range, float rangeStart, float rangeEnd) {
        return rangeStart + (rangeEnd - rangeStart) * range / 100;
    }

    /**
     * Integer division truncates here, so 1..50 at 20 gives 1 + 980/100 = 10.
     */
    protected int interpolate(int range, int rangeStart, int rangeEnd) {
        return rangeStart + (rangeEnd - rangeStart) * range / 100;
    }

    public abstract void apply(int range);

    public FilterAdapter accept(final GPUImageFilter filter) {
        this.filter = filter;
        return this;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }
}
