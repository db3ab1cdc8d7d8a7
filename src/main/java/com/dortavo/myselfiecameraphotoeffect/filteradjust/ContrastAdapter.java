package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.q;

class ContrastAdapter extends FilterAdapter {

    ContrastAdapter(FilterAdjuster adjuster) {
        super(adjuster);
    }

    /**
     * Slider 0..100 becomes 0 to 4, so 50 gives 2, the value CONTRAST starts at.
     */
    @Override
    public void apply(int range) {
        ((q) getFilter()).a(interpolate(range, 0f, 4f));
    }
}
