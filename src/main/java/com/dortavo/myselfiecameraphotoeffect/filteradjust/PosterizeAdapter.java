/*
 * Uses the integer interpolate, mapping 0..100 to 1..50 with truncation for a on the filter cast
 * to ap, so 20 gives 10.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.ap;

class PosterizeAdapter extends FilterAdapter {

    PosterizeAdapter(FilterAdjuster adjuster) {
        super(adjuster);
    }

    @Override
    public void apply(int range) {
        ((ap) getFilter()).a(interpolate(range, 1, 50));
    }
}
