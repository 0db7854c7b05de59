/*
 * Runs the launcher, checks the static state it leaves for the other screens, then opens the list
 * it starts and prints the titles shown there.
 */
package com.velvirel.kumpulan.ceritalucu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The start: also the README's way to run the app, printing what the list shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashSetsTheSharedStateAndOpensTheList() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The splash finishes itself inside onCreate.
        assertTrue(splash.isFinishing());
        assertNotNull(SplashActivity.aManager);
        // The rating link is built from this value, which is the package name.
        assertEquals("com.velvirel.kumpulan.ceritalucu", ResepList.rater);
        assertNotNull(ResepList.categoryFont);
        assertEquals(1, ResepList.analyt);
        assertNotNull(AdmobAds.interstitial);

        // follow also asserts that the started intent targets ResepList.
        ResepList list = Screens.follow(splash, ResepList.class);
        List<String> titles = Screens.titles((ListView) list.findViewById(R.id.listView),
                R.id.resep_title);
        System.out.println("ResepList shows: " + titles);
        // Four stories are bundled, so four rows show.
        assertEquals(4, titles.size());
    }
}
