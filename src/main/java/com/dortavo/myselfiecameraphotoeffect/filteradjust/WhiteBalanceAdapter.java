/*
 * From one slider value, sets a on the filter cast to bx over 2000..8000 and b over -100..100, so
 * 20 gives 3200 and -60.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.bx;

class WhiteBalanceAdapter extends FilterAdapter {

    WhiteBalanceAdapter(FilterAdjuster adjuster) {
        super(adjuster);
    }

    @Override
    public void apply(int range) {
        ((bx) getFilter()).a(interpolate(range, 2000f, 8000f));
        ((bx) getFilter()).b(interpolate(range, -100f, 100f));
    }
}
