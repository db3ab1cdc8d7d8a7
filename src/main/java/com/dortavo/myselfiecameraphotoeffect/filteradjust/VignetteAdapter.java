/*
 * Maps the adjust slider to a value from 0 to 0.7 and passes it to a on the adjuster's current
 * filter, which must be a bw.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.bw;

class VignetteAdapter extends FilterAdapter {

    VignetteAdapter(FilterAdjuster adjuster) {
        super(adjuster);
    }

    /**
     * Slider 0..100 becomes 0 to 0.7, so 50 gives 0.35.
     */
    @Override
    public void apply(int range) {
        ((bw) getFilter()).a(interpolate(range, 0f, 0.7f));
    }
}
