/*
 * Maps the adjust slider through FilterAdapter's interpolate onto the a setter of the adjuster's
 * current filter, which must be an al.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.al;

class MonochromeAdapter extends FilterAdapter {

    MonochromeAdapter(FilterAdjuster adjuster) {
        super(adjuster);
    }

    /**
     * Slider 0..100 becomes 0 to 1, so 20 gives 0.2.
     */
    @Override
    public void apply(int range) {
        ((al) getFilter()).a(interpolate(range, 0f, 1f));
    }
}
