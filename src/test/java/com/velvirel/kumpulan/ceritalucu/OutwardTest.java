/*
 * Covers the actions that leave the app or reach outside it. Each one is checked through the
 * intent it starts, the dialog it shows or the log lines it writes. The ad and analytics classes
 * here log "load"/"show" and "start"/"stop" under fixed tags and call back at once, so those logs
 * serve as the evidence. The interstitial counter is static and is reset before it is counted.
 */
package com.velvirel.kumpulan.ceritalucu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Share, more apps, rate and leave, back, ads and analytics. */
@RunWith(RobolectricTestRunner.class)
public class OutwardTest {

    private static final String STORE =
            "play.google.com/store/apps/details?id=com.velvirel.kumpulan.ceritalucu";

    /**
     * Taps the icon and returns the intent the screen started in response.
     */
    private static Intent clicked(Activity activity, int id) {
        Screens.click(activity, id);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Backs out of the list and presses one button of the dialog that asks. */
    private static void leaveDialog(ResepList list, int button) {
        // Back on the list opens a confirmation dialog instead of finishing at once.
        list.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Leave application?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        // Lets the button's work run before the caller inspects the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareSendsPlainTextFromEachScreen() {
        ResepList list = Screens.start();
        for (Activity screen : new Activity[] {list, Screens.openFavourites(list)}) {
            // The list and favourites screens wrap their share intent in a chooser. The detail
            // screen sends ACTION_SEND directly.
            Intent chooser = clicked(screen, R.id.img_share);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        }

        Intent send = clicked(Screens.openStory(list, 2), R.id.img_share);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(
                "by: https://" + STORE + "\n\nTitle: Ayam Tetangga\n\nPak Darto"));
    }

    @Test
    public void moreAppsOpensThePublisherFromEachScreen() {
        ResepList list = Screens.start();
        Activity[] screens = {list, Screens.openFavourites(list), Screens.openStory(list, 0)};
        for (Activity screen : screens) {
            Intent more = clicked(screen, R.id.img_more);
            assertEquals(Intent.ACTION_VIEW, more.getAction());
            // All three screens open the same publisher search.
            assertEquals(Uri.parse("market://search?q=pub:Velvirel"), more.getData());
        }
    }

    @Test
    public void backOnTheListAsksBeforeLeavingAndOffersRating() {
        ResepList list = Screens.start();
        // The negative button is the rating choice. It opens the store page for ResepList.rater,
        // which the splash set to the package name.
        leaveDialog(list, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Uri.parse("market://details?id=" + ResepList.rater),
                shadowOf(list).getNextStartedActivity().getData());

        // no store app: the web page instead
        Uri web = Uri.parse("http://" + STORE);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(list.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, web), browser);
        // With activity checking on, a market: URI that no app handles makes startActivity fail.
        // Only the http page has a registered handler, so the app is expected to fall back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        leaveDialog(list, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(web, shadowOf(list).getNextStartedActivity().getData());

        // Rating does not close the list; only the positive button finishes it.
        assertFalse(list.isFinishing());
        leaveDialog(list, AlertDialog.BUTTON_POSITIVE);
        assertTrue(list.isFinishing());
    }

    @Test
    public void backIconsGoBack() {
        ResepList list = Screens.start();
        Favourite_Activity favourites = Screens.openFavourites(list);
        Recipe_Details_Activity detail = Screens.openStory(list, 0);
        Screens.click(favourites, R.id.img_back);
        Screens.click(detail, R.id.img_back);
        assertTrue(favourites.isFinishing());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void bannersJoinEachScreenAndEveryFifthStoryLoadsTheInterstitial() {
        ResepList list = Screens.start();
        ResepList.intersCount = 0;
        // Opens rows 1, 2, 3 and 0 in turn. Each opening raises the counter by one and none loads
        // an interstitial.
        for (int i = 1; i <= 4; i++) {
            Screens.openStory(list, i % 4);
            assertEquals(i, ResepList.intersCount);
        }
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        Recipe_Details_Activity fifth = Screens.openStory(list, 0);
        assertEquals(0, ResepList.intersCount);
        // The fifth opening resets the counter and logs a load followed by a show.
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(1).msg.startsWith("show"));

        for (Activity screen : new Activity[] {list, Screens.openFavourites(list), fifth}) {
            LinearLayout parent = (LinearLayout) screen.findViewById(R.id.parent);
            // The banner is appended to each screen's parent layout exactly once: the last child
            // is an AdView and the one before it is not.
            assertTrue(parent.getChildAt(parent.getChildCount() - 1) instanceof AdView);
            assertFalse(parent.getChildAt(parent.getChildCount() - 2) instanceof AdView);
        }
    }

    @Test
    public void analyticsReportsTheListsStartAndItsLeaving() {
        ResepList list = Screens.start();
        leaveDialog(list, AlertDialog.BUTTON_POSITIVE);
        // The list reports its start when it starts and its stop when it is left through the
        // dialog, in that order.
        assertEquals("start ResepList", ShadowLog.getLogsForTag("GoogleAnalytics").get(0).msg);
        assertEquals("stop ResepList", ShadowLog.getLogsForTag("GoogleAnalytics").get(1).msg);
    }
}
