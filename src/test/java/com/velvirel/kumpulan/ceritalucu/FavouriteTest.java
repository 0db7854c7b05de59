/*
 * Drives the app the way a person would, through the Screens helpers: start from the splash, tap a
 * list row, tap icons. After each main-looper idle it checks three things: the latest toast, the
 * resource the heart icon was drawn from, and the DatabaseHandler rows behind both screens. The
 * last test uses DatabaseHandler directly. It pins duplicate-key and null-key behaviour that the
 * screens depend on.
 */
package com.velvirel.kumpulan.ceritalucu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The favourite toggle of the detail screen, the favourites screen and the table behind them. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

    /**
     * Compares resource ids instead of pixels. The drawable records which R.drawable it was
     * inflated from, so the filled icon (fav_klik) and the empty icon (fav_klik2) can be told
     * apart exactly.
     */
    private static int favIcon(Recipe_Details_Activity detail) {
        ImageView fav = (ImageView) detail.findViewById(R.id.img_fav);
        return shadowOf(fav.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void toggleAddsThenRemovesTheStory() {
        ResepList list = Screens.start();
        Recipe_Details_Activity detail = Screens.openStory(list, 1);
        // Row 1 is "Ujian Matematika", stored under key "20002", and it has not been saved yet, so
        // the detail screen opens with the empty icon.
        assertEquals(R.drawable.fav_klik2, favIcon(detail));

        Screens.click(detail, R.id.img_fav);
        assertEquals("Add to Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav_klik, favIcon(detail));
        assertEquals(1, detail.db.getFavRow("20002").size());

        // A fresh detail screen reads the table when it opens, so it now starts with the filled
        // icon. The icon is not just left over from the previous toggle.
        detail = Screens.openStory(list, 1);
        assertEquals(R.drawable.fav_klik, favIcon(detail));
        Screens.click(detail, R.id.img_fav);
        assertEquals("Removed from Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav_klik2, favIcon(detail));
        // The table held only this one row, so after the second toggle it is empty again.
        assertEquals(0, detail.db.getAllData().size());
    }

    @Test
    public void favouritesScreenListsSearchesOpensAndReloads() {
        ResepList list = Screens.start();
        // Saves row 0 ("Tukang Parkir Ajaib") and then row 3 ("Dokter Gigi"). In this case the
        // favourites list shows them in the order they were added.
        Screens.click(Screens.openStory(list, 0), R.id.img_fav);
        Recipe_Details_Activity detail = Screens.openStory(list, 3);
        Screens.click(detail, R.id.img_fav);

        // The favourites icon on a detail screen finishes that screen as it starts the favourites
        // screen. The controller is kept so the lifecycle can be driven at the end.
        Screens.click(detail, R.id.img_myfav);
        assertTrue(detail.isFinishing());
        ActivityController<Favourite_Activity> controller = Robolectric.buildActivity(
                Favourite_Activity.class, shadowOf(detail).getNextStartedActivity()).setup();
        Favourite_Activity favourites = controller.get();
        ListView lv = (ListView) favourites.findViewById(R.id.listViewFav);
        assertEquals(Arrays.asList("Tukang Parkir Ajaib", "Dokter Gigi"),
                Screens.titles(lv, R.id.resepfav_title));

        Screens.click(favourites, R.id.img_search);
        EditText box = (EditText) favourites.findViewById(R.id.search_src_text);
        box.setText("dokter");
        // Filtering ignores case: "dokter" matches "Dokter Gigi" and drops the other row.
        assertEquals(Arrays.asList("Dokter Gigi"), Screens.titles(lv, R.id.resepfav_title));
        // Position 0 refers to the filtered list, so the tap opens "Dokter Gigi" even though it is
        // second in the full list.
        lv.performItemClick(null, 0, 0);
        detail = Screens.follow(favourites, Recipe_Details_Activity.class);
        assertEquals("Dokter Gigi", Screens.text(detail, R.id.recipe_title));
        assertTrue(Screens.text(detail, R.id.textcontent).startsWith("Seorang pasien"));

        Screens.click(favourites, R.id.img_close);
        // Closing the search restores both saved rows.
        assertEquals(2, lv.getAdapter().getCount());

        // removed on the detail screen, gone when the user comes back
        controller.pause().stop();
        // This detail screen is "Dokter Gigi", opened from the filtered list, so the tap removes
        // that story while the favourites screen is stopped.
        Screens.click(detail, R.id.img_fav);
        controller.restart().resume();
        assertEquals(Arrays.asList("Tukang Parkir Ajaib"), Screens.titles(lv, R.id.resepfav_title));
    }

    @Test
    public void favouritesScreenSaysWhenThereAreNone() {
        ResepList list = Screens.start();
        Favourite_Activity favourites = Screens.openFavourites(list);
        // With an empty table the screen shows this toast and an empty list. It neither crashes
        // nor shows placeholder rows.
        assertEquals("No favourite found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) favourites.findViewById(R.id.listViewFav)).getCount());
    }

    @Test
    public void aKeyStoredTwiceIsRemovedWholeAndNullFindsNothing() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // AddtoFavorite does not check for an existing key, so saving the same story twice leaves
        // two rows with key "30003".
        db.AddtoFavorite(new Pojo("30003", "3", "Ayam Tetangga", "cerita3.png"));
        db.AddtoFavorite(new Pojo("30003", "3", "Ayam Tetangga", "cerita3.png"));
        db.AddtoFavorite(new Pojo("10001", "1", "Tukang Parkir Ajaib", "cerita1.png"));
        assertEquals(2, db.getFavRow("30003").size());
        // A null key matches no row and returns an empty list rather than throwing.
        assertEquals(0, db.getFavRow(null).size());

        // A Pojo holding only the key is enough for removal. Both duplicate rows go, so three rows
        // drop to one.
        db.RemoveFav(new Pojo("30003"));
        assertEquals(0, db.getFavRow("30003").size());
        assertEquals(1, db.getAllData().size());
    }
}
