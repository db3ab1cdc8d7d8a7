/*
 * Scales the 0..100 slider to 0..1 and passes it to a on the filter cast to s, so 50 gives 0.5.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.s;

class AlphaAdapter extends FilterAdapter {

    AlphaAdapter(FilterAdjuster adjuster) {
        super(adjuster);
    }

    @Override
    public void apply(int range) {
        ((s) getFilter()).a(interpolate(range, 0f, 1f));
    }
}
