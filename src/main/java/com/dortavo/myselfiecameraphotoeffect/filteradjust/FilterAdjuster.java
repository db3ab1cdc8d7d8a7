/*
 * Picks, once per filter, the adapter that turns a 0..100 slider value into that filter's setting,
 * then forwards every adjust call to it. The constructor tests the filter's type against a fixed
 * list and binds the matching adapter. A filter of no listed type, or null, leaves adapter null,
 * and then adjust does nothing. The camera screen builds a new instance in setFilter for each
 * filter it installs.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.ad;
import jp.co.cyberagent.android.gpuimage.af;
import jp.co.cyberagent.android.gpuimage.ag;
import jp.co.cyberagent.android.gpuimage.al;
import jp.co.cyberagent.android.gpuimage.am;
import jp.co.cyberagent.android.gpuimage.ao;
import jp.co.cyberagent.android.gpuimage.ap;
import jp.co.cyberagent.android.gpuimage.aq;
import jp.co.cyberagent.android.gpuimage.ax;
import jp.co.cyberagent.android.gpuimage.ay;
import jp.co.cyberagent.android.gpuimage.az;
import jp.co.cyberagent.android.gpuimage.bb;
import jp.co.cyberagent.android.gpuimage.bw;
import jp.co.cyberagent.android.gpuimage.bx;
import jp.co.cyberagent.android.gpuimage.l;
import jp.co.cyberagent.android.gpuimage.m;
import jp.co.cyberagent.android.gpuimage.q;
import jp.co.cyberagent.android.gpuimage.s;
import jp.co.cyberagent.android.gpuimage.t;
import jp.co.cyberagent.android.gpuimage.u;

public class FilterAdjuster {

    private final FilterAdapter adapter;

    /**
     * The tests run in order and the first match wins, so a filter that is an instance of two
     * listed types gets the earlier branch's adapter. Each adapter receives this adjuster and
     * holds the filter through accept.
     */
    public FilterAdjuster(GPUImageFilter filter) {
        if (filter instanceof az) {
            adapter = new SharpenAdapter(this).accept(filter);
        } else if (filter instanceof ay) {
            adapter = new SepiaAdapter(this).accept(filter);
        } else if (filter instanceof q) {
            adapter = new ContrastAdapter(this).accept(filter);
        } else if (filter instanceof ad) {
            adapter = new GammaAdapter(this).accept(filter);
        } else if (filter instanceof m) {
            adapter = new BrightnessAdapter(this).accept(filter);
        } else if (filter instanceof bb) {
            adapter = new SobelEdgeDetectionAdapter(this).accept(filter);
        } else if (filter instanceof l) {
            adapter = new BulgeAdapter(this).accept(filter);
        } else if (filter instanceof t) {
            adapter = new EmbossAdapter(this).accept(filter);
        } else if (filter instanceof ag) {
            adapter = new HueAdapter(this).accept(filter);
        } else if (filter instanceof ap) {
            adapter = new PosterizeAdapter(this).accept(filter);
        } else if (filter instanceof ao) {
            adapter = new PixelationAdapter(this).accept(filter);
        } else if (filter instanceof ax) {
            adapter = new SaturationAdapter(this).accept(filter);
        } else if (filter instanceof u) {
            adapter = new ExposureAdapter(this).accept(filter);
        } else if (filter instanceof af) {
            adapter = new HighlightShadowAdapter(this).accept(filter);
        } else if (filter instanceof al) {
            adapter = new MonochromeAdapter(this).accept(filter);
        } else if (filter instanceof am) {
            adapter = new ThresholdAdapter(this).accept(filter);
        } else if (filter instanceof aq) {
            adapter = new RGBAdapter(this).accept(filter);
        } else if (filter instanceof bx) {
            adapter = new WhiteBalanceAdapter(this).accept(filter);
        } else if (filter instanceof bw) {
            adapter = new VignetteAdapter(this).accept(filter);
        } else if (filter instanceof s) {
            adapter = new AlphaAdapter(this).accept(filter);
        }
        else {
            // instanceof is false for null, so a null filter also ends up here.
            adapter = null;
        }
    }

    /**
     * Passes the raw value on, and each adapter maps 0..100 onto its own range. Values outside
     * 0..100 are not clamped, so 150 on a 0..1 range gives 1.5.
     */
    public void adjust(int percentage) {
        if (adapter != null) {
            adapter.apply(percentage);
        }
    }
}
