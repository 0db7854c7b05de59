package com.velvirel.kumpulan.ceritalucu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as a person does and follows it from screen to screen. */
final class Screens {

    private Screens() {
    }

    /** The launcher, then the screen it opens. */
    static ResepList start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return follow(splash, ResepList.class);
    }

    /** Opens the activity that {@code from} started last, which must be a {@code type}. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Taps a row of the story list and opens the detail screen that it starts. */
    static Recipe_Details_Activity openStory(ResepList list, int position) {
        ((ListView) list.findViewById(R.id.listView)).performItemClick(null, position, position);
        return follow(list, Recipe_Details_Activity.class);
    }

    /** Taps the list's favourites icon and opens the screen that it starts. */
    static Favourite_Activity openFavourites(ResepList list) {
        click(list, R.id.img_myfav);
        return follow(list, Favourite_Activity.class);
    }

    /** The titles that a list shows, row by row. */
    static List<String> titles(ListView list, int titleId) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            titles.add(((TextView) row.findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    /** Whether the image's centre has about that colour (RGB_565 and the like shift it a bit). */
    static boolean shows(ImageView image, int rgb) {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((pixel >> shift & 0xff) - (rgb >> shift & 0xff)) > 16) {
                return false;
            }
        }
        return true;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
