/*
 * Scales the 0..100 slider to 0..3 and passes it to a on the filter cast to ad, so 20 gives 0.6.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.ad;

class GammaAdapter extends FilterAdapter {

    GammaAdapter(FilterAdjuster adjuster) {
        super(adjuster);
    }

    @Override
    public void apply(int range) {
        ((ad) getFilter()).a(interpolate(range, 0f, 3f));
    }
}
