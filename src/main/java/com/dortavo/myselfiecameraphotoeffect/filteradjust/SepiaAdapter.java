/*
 * Scales the 0..100 slider to 0..2 and passes it to a on the filter cast to ay, so 20 gives 0.4.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.ay;

class SepiaAdapter extends FilterAdapter {

    SepiaAdapter(FilterAdjuster adjuster) {
        super(adjuster);
    }

    @Override
    public void apply(int range) {
        ((ay) getFilter()).a(interpolate(range, 0f, 2f));
    }
}
