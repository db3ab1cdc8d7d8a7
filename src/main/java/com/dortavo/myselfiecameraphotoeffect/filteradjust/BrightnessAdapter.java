/*
 * Scales the 0..100 slider to 0..1 and passes it to a on the filter cast to m, so setFilter's
 * starting 20 gives 0.2.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.m;

class BrightnessAdapter extends FilterAdapter {

    BrightnessAdapter(FilterAdjuster adjuster) {
        super(adjuster);
    }

    @Override
    public void apply(int range) {
        ((m) getFilter()).a(interpolate(range, 0f, 1f));
    }
}
