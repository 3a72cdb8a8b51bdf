package com.galdator.encouragequotes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.galdator.encouragequotes.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does and resets the static state (database, Glide, FileProvider)
 * that Robolectric's sandbox keeps from one test to the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void resetStaticState() throws Exception {
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        AppDatabase database = (AppDatabase) instance.get(null);
        if (database != null) {
            database.close();
        }
        instance.set(null, null);
        Glide.tearDown();
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    protected static ActivityController<MainActivity> launchApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until Glide has put an image into view, or a few seconds have passed.
     */
    protected static void waitForImage(ImageView view) throws InterruptedException {
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            idle();
            Thread.sleep(50);
        }
    }

    /**
     * The page of the pager that is on screen.
     */
    protected static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no page on screen");
    }

    protected static Map<String, String> bundledQuotes() throws Exception {
        return quotesOf(null);
    }

    /**
     * The bundled quotes of a category (all of them for null), each with its author.
     */
    protected static Map<String, String> quotesOf(String category) throws Exception {
        Map<String, String> quotes = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("quotes.txt")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\t");
                if (category == null || category.equals(fields[0])) {
                    quotes.put(fields[2], fields[1]);
                }
            }
        }
        return quotes;
    }

    /**
     * Taps the bottom bar's item and returns the list the tab shows.
     */
    protected static RecyclerView openTab(MainActivity activity, int itemId, int listId) {
        ((BottomNavigationView) find(activity, R.id.navigation_view)).setSelectedItemId(itemId);
        idle();
        return find(activity, listId);
    }

    /**
     * The colour of a pixel near the top left corner of the image a view shows, once it is loaded.
     */
    protected static int shownColor(ImageView view) throws InterruptedException {
        waitForImage(view);
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(8, 8);
    }

    /**
     * The colour of the same pixel of an image in the assets.
     */
    protected static int assetColor(String path) throws Exception {
        try (InputStream image = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            return BitmapFactory.decodeStream(image).getPixel(8, 8);
        }
    }

    /**
     * Opens the popup menu of the anchor and chooses its item at position.
     */
    protected static void chooseFromPopup(Activity activity, int anchorId, int position) {
        activity.findViewById(anchorId).performClick();
        ListView items = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        items.performItemClick(null, position, position);
        idle();
    }

    /**
     * The asset path of the font a text is shown in.
     */
    protected static String fontOf(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    protected static <T extends View> T find(Activity activity, int id) {
        return activity.findViewById(id);
    }

    protected static <T extends View> T find(View view, int id) {
        return view.findViewById(id);
    }
}
