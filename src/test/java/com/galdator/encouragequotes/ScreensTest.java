/*
 * Robolectric tests for MainActivity's back handling and rate prompt, for CategoryActivity's
 * category grid and the id it returns, and for the Background_Image fragment's wallpaper grid. The
 * rate test launches twice to check that the prompt flag kept in AppPref carries over to the next
 * launch. The grid tests measure or lay out their lists so that they can count and inspect the
 * bound item views.
 */
package com.galdator.encouragequotes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galdator.encouragequotes.activity.CategoryActivity;
import com.galdator.encouragequotes.activity.MainActivity;
import com.galdator.encouragequotes.fragment.Background_Image;
import com.galdator.encouragequotes.fragment.HomeFragment;
import com.galdator.encouragequotes.model.Category;
import com.galdator.encouragequotes.utils.AppPref;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTestBase {

    @Test
    public void backReturnsToHomeThenRatesOnceThenCloses() {
        MainActivity activity = launchApp().get();
        BottomNavigationView bar = find(activity, R.id.navigation_view);
        bar.setSelectedItemId(R.id.menu_themes);
        // idle lets the fragment switch for the themes tab finish before back is pressed.
        idle();
        activity.onBackPressed();
        idle();
        // Back from another tab returns to HomeFragment in the frame and selects Home in the bar,
        // without leaving the app.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
        assertEquals(R.id.menu_home, bar.getSelectedItemId());

        activity.onBackPressed();
        // The first back on Home shows the rate dialog and sets the IsRateUS flag. The activity
        // stays open, and the next back closes it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppPref.IsRateUS(activity));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        MainActivity restarted = launchApp().get();
        // With the flag kept from the earlier launch, back on a new launch closes at once with no
        // prompt.
        restarted.onBackPressed();
        assertTrue(restarted.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void categoryActivityShowsTheCategoriesAndAnswersWithTheTappedId() throws Exception {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        List<Category> categories = AppDatabase.getAppDatabase(activity).content_dao().getCategory();
        RecyclerView grid = find(activity, R.id.category);
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The two-column staggered grid binds one item for every category the DAO returns.
        assertEquals(categories.size(), grid.getChildCount());
        String[] pictures = activity.getAssets().list("category");
        for (int i = 0; i < categories.size(); i++) {
            View item = grid.getChildAt(i);
            assertEquals(categories.get(i).getCategory_name(), ((TextView) find(item, R.id.text_category)).getText().toString());
            // Item i is compared with the entry one past it in the category asset listing, and
            // native graphics let the colour of both pictures be read.
            assertEquals(assetColor("category/" + pictures[i + 1]), shownColor(find(item, R.id.maincontainer)));
        }

        // Tapping the third item finishes with RESULT_OK and puts that category's id in the "type"
        // extra. The 0 default would show only if the extra were missing.
        grid.getChildAt(2).findViewById(R.id.maincontainer).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent answer = shadowOf(activity).getResultIntent();
        assertEquals(categories.get(2).getCategoryId(), answer.getIntExtra("type", 0));
    }

    @Test
    public void backgroundImageShowsBg2ThenBg1InThreeColumns() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is hosted in a plain FragmentActivity under android.R.id.content, and
        // commitNow makes its views exist before find runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Background_Image()).commitNow();
        RecyclerView grid = find(host, R.id.wallpaper);
        // A fixed 480 by 800 measure and layout makes the list create its item views before the
        // children are counted.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);

        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());
        // The three-column grid holds two tiles, with bg2 first and bg1 second.
        int[] expected = {R.drawable.bg2, R.drawable.bg1};
        for (int i = 0; i < expected.length; i++) {
            ImageView tile = find(grid.getChildAt(i), R.id.jsongbg);
            assertEquals(expected[i], shadowOf(tile.getDrawable()).getCreatedFromResId());
        }
    }
}
