/*
 * Sends one slider value to both a and b of the adjuster's current filter, so the two always move
 * together; the filter must be an af.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.af;

class HighlightShadowAdapter extends FilterAdapter {

    HighlightShadowAdapter(FilterAdjuster adjuster) {
        super(adjuster);
    }

    /**
     * Both setters get the same 0 to 1 value, so 50 gives 0.5 to each.
     */
    @Override
    public void apply(int range) {
        ((af) getFilter()).b(interpolate(range, 0f, 1f));
        ((af) getFilter()).a(interpolate(range, 0f, 1f));
    }
}
