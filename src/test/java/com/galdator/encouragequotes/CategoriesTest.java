/*
 * Drives the categories tab of a launched MainActivity under Robolectric and checks what the tab
 * shows and where each tap leads. One test compares the grid with the database's categories, the
 * bundled pictures and the stored choice. Another picks a category, follows it to Home's pager and
 * through a relaunch, then resets to General. The rest check the studio button's tab switch and
 * the favourites round trip: heart a quote, see it listed, open it and unlike it until the list is
 * empty. AppTestBase resets the database after each test.
 */
package com.galdator.encouragequotes;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galdator.encouragequotes.activity.EditQuotesActivity;
import com.galdator.encouragequotes.activity.FavoriteQuotesActivity;
import com.galdator.encouragequotes.activity.MainActivity;
import com.galdator.encouragequotes.adapter.QuotesAdapter;
import com.galdator.encouragequotes.fragment.HomeFragment;
import com.galdator.encouragequotes.fragment.MyCreateFragment;
import com.galdator.encouragequotes.model.Category;
import com.galdator.encouragequotes.utils.PrefrenceUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CategoriesTest extends AppTestBase {

    /**
     * Selects the category tab in the bottom bar and returns its grid.
     */
    static RecyclerView openCategories(MainActivity activity) {
        return openTab(activity, R.id.menu_category, R.id.rv_categoreis);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gridShowsGeneralThenEachCategoryWithItsPictureAndMarksTheStoredOne() throws Exception {
        // Opening the database before launch runs the bundled-quote insert, so the category ids
        // exist and one can be stored.
        List<Category> categories = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).content_dao().getCategory();
        // Stores the second category. General comes first in the grid, so that category's item is
        // at index 2, which the visibility check below expects.
        new PrefrenceUtil().setPrefCategoryID(categories.get(1).getCategoryId());
        MainActivity activity = launchApp().get();
        RecyclerView grid = openCategories(activity);

        // One item for each category, plus General.
        assertEquals(categories.size() + 1, grid.getChildCount());
        String[] pictures = activity.getAssets().list("category");
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            String name = ((TextView) find(item, R.id.text_category)).getText().toString();
            assertEquals(i == 0 ? "General" : categories.get(i - 1).getCategory_name(), name);
            // The i-th file listed in assets/category must end with the lower-cased name of the
            // i-th item; for example, an item named "Life" needs a file ending in life.png.
            assertTrue(pictures[i], pictures[i].endsWith(name.toLowerCase() + ".png"));
            // Compares one pixel of the picture shown with the same pixel of the asset; native
            // graphics mode makes both decodes real.
            assertEquals(assetColor("category/" + pictures[i]), shownColor(find(item, R.id.maincontainer)));
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, find(item, R.id.img_category_selection).getVisibility());
        }
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        // Only the first six positions are checked, against the sizes the grid's SpanSizeLookup
        // reports.
        int[] expected = {3, 3, 2, 2, 2, 3};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], spans.getSpanSize(i));
        }
    }

    @Test
    public void chosenCategoryIsPagedOnHomeAndKeptUntilGeneralIsChosen() throws Exception {
        MainActivity activity = launchApp().get();
        // Child 3 is the third category after General. The checks below expect it to be "Life" and
        // the pager to show four of its quotes.
        View life = openCategories(activity).getChildAt(3);
        life.findViewById(R.id.maincontainer).performClick();
        idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
        assertEquals(R.id.menu_home, ((BottomNavigationView) find(activity, R.id.navigation_view)).getSelectedItemId());
        assertPagesOnly(activity, "Life", 4);

        // A second launch reads the stored choice back, so the filter outlasts the first activity.
        MainActivity restarted = launchApp().get();
        assertPagesOnly(restarted, "Life", 4);
        // Child 0 is General; choosing it stores -1, and the pager then holds every bundled quote.
        openCategories(restarted).getChildAt(0).findViewById(R.id.maincontainer).performClick();
        idle();
        assertEquals(-1, new PrefrenceUtil().getPrefCategoryID());
        // bundledQuotes is keyed by quote text, so this count also assumes that no two lines share
        // the same quote.
        assertEquals(bundledQuotes().size(), ((ViewPager) find(restarted, R.id.pagerquotes)).getAdapter().getCount());
    }

    private static void assertPagesOnly(MainActivity activity, String category, int count) throws Exception {
        // Keyed by quote text, so containsKey shows that each page's quote belongs to the
        // category.
        Map<String, String> quotes = quotesOf(category);
        ViewPager pager = find(activity, R.id.pagerquotes);
        assertEquals(count, pager.getAdapter().getCount());
        for (int i = 0; i < count; i++) {
            assertTrue(quotes.containsKey(((QuotesAdapter) pager.getAdapter()).getView(i).getContent().getContent()));
        }
    }

    @Test
    public void myStudioSwitchesToTheCreateTab() {
        MainActivity activity = launchApp().get();
        openCategories(activity);
        // btn_mystudio is on the categories screen, so the test opens that tab first.
        activity.findViewById(R.id.btn_mystudio).performClick();
        idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof MyCreateFragment);
        assertEquals(R.id.menu_create, ((BottomNavigationView) find(activity, R.id.navigation_view)).getSelectedItemId());
    }

    @Test
    public void favoritesListTheHeartedQuotesAndUnlikeRemovesThem() {
        MainActivity home = launchApp().get();
        ViewPager pager = find(home, R.id.pagerquotes);
        // The quote on screen, which the like below hearts and which favourites should then list.
        String first = ((TextView) find(currentPage(pager), R.id.text_quotes)).getText().toString();
        home.findViewById(R.id.like).performClick();
        openCategories(home);
        home.findViewById(R.id.imgFav).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // Robolectric records the started intent without opening the screen, so the favourites
        // activity is built from it here.
        FavoriteQuotesActivity favorites = Robolectric.buildActivity(FavoriteQuotesActivity.class, open).setup().get();

        RecyclerView list = find(favorites, R.id.rv_myfavorite_quotes);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getChildCount());
        TextView quote = find(list.getChildAt(0), R.id.txtcustom_quotes);
        assertEquals(first, quote.getText().toString());
        // fontOf returns the asset path the typeface was created from.
        assertEquals("fonts/DejaVu Serif.ttf", fontOf(quote));

        list.getChildAt(0).performClick();
        Intent edit = shadowOf(favorites).getNextStartedActivity();
        EditQuotesActivity opened = Robolectric.buildActivity(EditQuotesActivity.class, edit).setup().get();
        assertEquals(first, ((TextView) find(opened, R.id.text_quotes)).getText().toString());
        assertEquals(View.VISIBLE, find(opened, R.id.like).getVisibility());
        // Opened from favourites, the editor shows the heart and hides its option menu.
        assertEquals(View.GONE, find(opened, R.id.menu_option).getVisibility());
        opened.findViewById(R.id.like).performClick();
        // Unliking finishes the editor with RESULT_OK, the result favourites reacts to below.
        assertTrue(opened.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(opened).getResultCode());

        // The result is delivered here, because the separately built editor does not return it to
        // favourites.
        shadowOf(favorites).receiveResult(edit, android.app.Activity.RESULT_OK, null);
        idle();
        // With no favourites left, the list is hidden and the empty layout is shown.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, find(favorites, R.id.empty_layout).getVisibility());
        favorites.findViewById(R.id.imgback).performClick();
        assertTrue(favorites.isFinishing());
    }
}
