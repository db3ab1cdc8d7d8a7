/*
 * Scales the adjust slider through FilterAdapter's interpolate and passes the result to a on the
 * current filter, which must be a bb.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.bb;

class SobelEdgeDetectionAdapter extends FilterAdapter {

    SobelEdgeDetectionAdapter(FilterAdjuster adjuster) {
        super(adjuster);
    }

    /**
     * Slider 0..100 becomes 0 to 5, so 20 gives 1.
     */
    @Override
    public void apply(int range) {
        ((bb) getFilter()).a(interpolate(range, 0f, 5f));
    }
}
