/*
 * Native graphics mode gives bitmaps real pixels, so Screens.shows can sample a colour from an
 * ImageView. The list comes from the app's bundled stories, four of them in a fixed order. These
 * tests check that order, case-insensitive filtering by title, the search box's visibility, and
 * that a filtered position maps to the right story's text and image.
 */
package com.velvirel.kumpulan.ceritalucu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The story list, its search and the way to a story's detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListTest {

    @Test
    public void listShowsEveryStoryWithItsThumbnail() throws InterruptedException {
        ListView lv = (ListView) Screens.start().findViewById(R.id.listView);
        assertEquals(Arrays.asList("Tukang Parkir Ajaib", "Ujian Matematika", "Ayam Tetangga",
                "Dokter Gigi"), Screens.titles(lv, R.id.resep_title));

        // the third row's thumbnail is assets/resep/cerita3.png, plain #27ae60
        View row = lv.getAdapter().getView(2, null, lv);
        ImageView thumb = (ImageView) row.findViewById(R.id.resep_thumb);
        // The thumbnail is loaded asynchronously by ImageLoader. The loop gives it up to ten
        // seconds, idling the main looper every 20 ms so the loader's posted display step can run.
        // The assertion below fails if time runs out.
        long until = System.currentTimeMillis() + 10000;
        while (!Screens.shows(thumb, 0x27ae60) && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(Screens.shows(thumb, 0x27ae60));
    }

    @Test
    public void searchFiltersByNameAndCloseRestoresEveryStory() {
        ResepList list = Screens.start();
        ListView lv = (ListView) list.findViewById(R.id.listView);
        EditText box = (EditText) list.findViewById(R.id.search_src_text);
        // The search box stays hidden until the search icon is tapped.
        assertEquals(View.INVISIBLE, box.getVisibility());

        Screens.click(list, R.id.img_search);
        assertEquals(View.VISIBLE, box.getVisibility());
        // Upper-case input still matches, because filtering ignores case.
        box.setText("GIGI");
        assertEquals(Arrays.asList("Dokter Gigi"), Screens.titles(lv, R.id.resep_title));
        box.setText("kucing");
        // A query that matches nothing leaves an empty adapter; the full list is not shown as a
        // fallback.
        assertEquals(0, lv.getAdapter().getCount());

        // Closing hides the box, brings back the search icon and restores all four rows.
        Screens.click(list, R.id.img_close);
        assertEquals(View.INVISIBLE, box.getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.img_search).getVisibility());
        assertEquals(4, lv.getAdapter().getCount());
    }

    @Test
    public void tappingAFilteredEntryOpensItsStory() {
        // Text set while the box is still invisible filters the list all the same.
        ResepList list = Screens.start();
        ((EditText) list.findViewById(R.id.search_src_text)).setText("ayam");
        // The only match is "Ayam Tetangga", third in the full list but at position 0 once
        // filtered.
        Recipe_Details_Activity detail = Screens.openStory(list, 0);
        assertEquals("Ayam Tetangga", Screens.text(detail, R.id.recipe_title));
        assertTrue(Screens.text(detail, R.id.textcontent).startsWith("Pak Darto mengeluh"));
        // The detail image comes from the same cerita3.png asset as the thumbnail, so it has the
        // same green.
        assertTrue(Screens.shows((ImageView) detail.findViewById(R.id.img_recipe), 0x27ae60));
    }

    @Test
    public void aStoryWhoseImageIsMissingShowsTheStub() {
        Screens.start();
        // The detail screen reads the chosen story from Constant's static fields, so these are set
        // directly. Screens.start runs first so the splash has already filled the shared statics
        // the screen needs.
        Constant.RECIPELIST_ID = "2";
        Constant.My_RESEP_NAME = "Ujian Matematika";
        Constant.MY_RESEP_IMAGE = "missing.png";
        Recipe_Details_Activity detail = Robolectric.buildActivity(Recipe_Details_Activity.class)
                .setup().get();
        assertTrue(Screens.text(detail, R.id.textcontent).startsWith("Bu Guru bertanya"));
        // The text still loads for id "2", but no asset called missing.png exists, so the
        // light-grey stub image is shown.
        assertTrue(Screens.shows((ImageView) detail.findViewById(R.id.img_recipe), 0xdddddd));
    }
}
