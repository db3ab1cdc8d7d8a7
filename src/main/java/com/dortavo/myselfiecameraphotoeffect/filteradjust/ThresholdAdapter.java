/*
 * Scales the 0..100 slider to 0..1 and passes it to a on the filter cast to am, so 20 gives 0.2.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.am;

class ThresholdAdapter extends FilterAdapter {

    ThresholdAdapter(FilterAdjuster adjuster) {
        super(adjuster);
    }

    @Override
    public void apply(int range) {
        ((am) getFilter()).a(interpolate(range, 0f, 1f));
    }
}
