/*
 * Scales the 0..100 slider to -5..5 and passes it to a on the filter cast to u, so 50 gives 0 and
 * 20 gives -3.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.u;

class ExposureAdapter extends FilterAdapter {

    ExposureAdapter(FilterAdjuster adjuster) {
        super(adjuster);
    }

    @Override
    public void apply(int range) {
        ((u) getFilter()).a(interpolate(range, -5f, 5f));
    }
}
