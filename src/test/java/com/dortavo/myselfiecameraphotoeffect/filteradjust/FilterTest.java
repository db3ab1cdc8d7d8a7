/*
 * Robolectric tests of the filter layer. Every FilterType is built through FilterFactory, and the
 * static intensity-bar flags on ActivityCamera and ActivityGallery are checked after each build.
 * The registry's name and type lists are checked for size and order. FilterAdjuster is driven with
 * slider values, and each result is read back from the filters' public fields, which hold what
 * their setters last received.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.dortavo.myselfiecameraphotoeffect.activity.ActivityCamera;
import com.dortavo.myselfiecameraphotoeffect.activity.ActivityGallery;
import com.dortavo.myselfiecameraphotoeffect.filter.FilterType;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.ag;
import jp.co.cyberagent.android.gpuimage.ai;
import jp.co.cyberagent.android.gpuimage.ap;
import jp.co.cyberagent.android.gpuimage.be;
import jp.co.cyberagent.android.gpuimage.bx;
import jp.co.cyberagent.android.gpuimage.k;
import jp.co.cyberagent.android.gpuimage.q;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyTypeBuildsANewFilterAndSetsTheIntensityFlags() {
        // Each constant is built twice: every call must give a new filter of the same class, so a
        // shared or cached filter fails here.
        for (FilterType type : FilterType.values()) {
            GPUImageFilter first = FilterFactory.create(context, type);
            GPUImageFilter second = FilterFactory.create(context, type);
            assertNotSame(type.name(), first, second);
            assertSame(type.name(), first.getClass(), second.getClass());

            // Adjustable means declared before TITAN and not one of the five listed types, so
            // moving a constant across TITAN in FilterType changes what is expected.
            boolean adjustable = type.ordinal() < FilterType.TITAN.ordinal() && !Arrays.asList(FilterType.GRAYSCALE,
                    FilterType.INVERT, FilterType.FILTER_GROUP, FilterType.TONE_CURVE, FilterType.LOOKUP_AMATORKA).contains(type);
            // The flags are static and are read right after the second create, so they must match
            // the type built last.
            assertEquals(type.name(), adjustable, ActivityCamera.enableIntensityBar);
            assertEquals(type.name(), adjustable, ActivityGallery.showIntensityBar);
        }
        // The tone curve must come back already holding four curves and the lookup filter already
        // holding its bitmap, so create has to load their data itself.
        assertEquals(4, ((be) FilterFactory.create(context, FilterType.TONE_CURVE)).curves.size());
        assertNotNull(((ai) FilterFactory.create(context, FilterType.LOOKUP_AMATORKA)).bitmap);

        // GRAYSCALE clears both flags and CONTRAST must set them again, so a flag that was cleared
        // once does not stay cleared.
        FilterFactory.create(context, FilterType.GRAYSCALE);
        FilterFactory.create(context, FilterType.CONTRAST);
        assertEquals(true, ActivityCamera.enableIntensityBar);
        assertEquals(true, ActivityGallery.showIntensityBar);
    }

    @Test
    public void registryListsEveryNameOnceInOrder() {
        FilterRegistry registry = FilterFactory.getRegistry();
        // getRegistry returns one shared instance; names and entries are read through the class
        // and must match index by index.
        assertSame(registry, FilterFactory.getRegistry());

        assertEquals(45, FilterRegistry.names.size());
        assertEquals(45, FilterRegistry.entries.size());
        assertEquals("Contrast", FilterRegistry.names.get(0));
        assertEquals("Hue", FilterRegistry.names.get(3));
        assertEquals(FilterType.HUE, FilterRegistry.entries.get(3));
        assertEquals("Witch", FilterRegistry.names.get(44));
        assertEquals(FilterType.WITCH, FilterRegistry.entries.get(44));
    }

    @Test
    public void adjusterSendsTheSliderToTheFiltersSetter() {
        ag hue = (ag) FilterFactory.create(context, FilterType.HUE);
        new FilterAdjuster(hue).adjust(25);
        // A quarter of the slider, 25, must give a hue of 90.
        assertEquals(90f, hue.a, 0f);

        q contrast = (q) FilterFactory.create(context, FilterType.CONTRAST);
        // Contrast starts at 2; the top of the slider, 100, gives 4, and its middle, 50, gives 2
        // again.
        assertEquals(2f, contrast.a, 0f);
        new FilterAdjuster(contrast).adjust(100);
        assertEquals(4f, contrast.a, 0f);
        new FilterAdjuster(contrast).adjust(50);
        assertEquals(2f, contrast.a, 0f);

        ap posterize = (ap) FilterFactory.create(context, FilterType.POSTERIZE);
        new FilterAdjuster(posterize).adjust(3);
        // A slider value of 3 is expected to give posterize level 2.
        assertEquals(2, posterize.level);

        bx whiteBalance = (bx) FilterFactory.create(context, FilterType.WHITE_BALANCE);
        // After a move to 0 and then to 50, the first value must be 5000 and the second 0.
        new FilterAdjuster(whiteBalance).adjust(0);
        new FilterAdjuster(whiteBalance).adjust(50);
        assertEquals(5000f, whiteBalance.a, 0f);
        assertEquals(0f, whiteBalance.b, 0f);

        k convolution = (k) FilterFactory.create(context, FilterType.THREE_X_THREE_CONVOLUTION);
        // The clone keeps the kernel as it was before the call, so the content check works whether
        // adjust replaces the array or changes it in place: a slider value of 80 must change
        // nothing.
        float[] kernel = convolution.values.clone();
        new FilterAdjuster(convolution).adjust(80);
        assertEquals(Arrays.toString(kernel), Arrays.toString(convolution.values));
    }
}
