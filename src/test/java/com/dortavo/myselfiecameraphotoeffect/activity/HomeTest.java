/*
 * Robolectric tests of ActivityMain's buttons. The camera button starts its screen straight away.
 * The gallery and get-more buttons start nothing until the main looper is idled, after which they
 * lead to the gallery screen and to a store search.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dortavo.myselfiecameraphotoeffect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private ActivityMain home;
    private ShadowActivity shadow;

    @Before
    public void openHome() {
        home = Robolectric.setupActivity(ActivityMain.class);
        shadow = shadowOf(home);
    }

    @Test
    public void cameraOpensAtOnce() {
        home.findViewById(R.id.button_camera).performClick();
        assertEquals(ActivityCamera.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void galleryOpensOnceTheInterstitialCloses() {
        home.findViewById(R.id.button_gallery).performClick();
        // Right after the tap no activity has been started yet.
        assertNull(shadow.getNextStartedActivity());

        // Idling the main looper runs the posted work, after which the gallery activity has been
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityGallery.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void getMoreOpensTheStoreSearch() {
        home.findViewById(R.id.button_getmore).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent market = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // Get-more sends an ACTION_VIEW intent whose Uri has the market scheme and the search
        // host.
        assertEquals("market", market.getData().getScheme());
        assertEquals("search", market.getData().getHost());
    }
}
