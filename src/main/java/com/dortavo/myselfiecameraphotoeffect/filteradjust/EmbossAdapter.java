/*
 * Maps the adjust slider onto the adjuster's current filter through FilterAdapter's getFilter and
 * interpolate; the cast requires that filter to be a t.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.t;

class EmbossAdapter extends FilterAdapter {


    EmbossAdapter(FilterAdjuster adjuster) {
        super(adjuster);
    }

    /**
     * Slider 0..100 becomes 0 to 4, so 25 gives 1.
     */
    @Override
    public void apply(int range) {
        ((t) getFilter()).b(interpolate(range, 0f, 4f));
    }
}
