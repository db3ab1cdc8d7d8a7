/*
 * Scales the 0..100 slider to 1..100 and passes it to a on the filter cast to ao, so 20 gives
 * 20.8.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.ao;

class PixelationAdapter extends FilterAdapter {

    PixelationAdapter(FilterAdjuster adjuster) {
        super(adjuster);
    }

    @Override
    public void apply(int range) {
        ((ao) getFilter()).a(interpolate(range, 1f, 100f));
    }
}
