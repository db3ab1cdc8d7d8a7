/*
 * Scales the 0..100 slider to 0..360 and passes it to a on the filter cast to ag, so 20 gives 72.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.ag;

class HueAdapter extends FilterAdapter {

    HueAdapter(FilterAdjuster adjuster) {
        super(adjuster);
    }

    @Override
    public void apply(int range) {
        ((ag) getFilter()).a(interpolate(range, 0f, 360f));
    }
}
