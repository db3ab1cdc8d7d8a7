/*
 * Scales the 0..100 slider to -4..4 and passes it to a on the filter cast to az, so 50 gives 0 and
 * 20 gives -2.4.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.az;

class SharpenAdapter extends FilterAdapter {

    SharpenAdapter(FilterAdjuster adjuster) {
        super(adjuster);
    }

    @Override
    public void apply(int range) {
        ((az) getFilter()).a(interpolate(range, -4f, 4f));
    }
}
