package com.galdator.encouragequotes;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdator.encouragequotes.activity.MainActivity;
import com.galdator.encouragequotes.fragment.HomeFragment;
import com.galdator.encouragequotes.utils.PrefrenceUtil;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ThemeTest extends AppTestBase {

    private static RecyclerView openThemes(MainActivity activity) {
        return openTab(activity, R.id.menu_themes, R.id.rv_themes);
    }

    /**
     * Native graphics make views really render pixels, which the colour comparisons here need. The
     * other test checks visibility only.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappedBackgroundIsStoredAndShownOnHome() throws Exception {
        MainActivity activity = launchApp().get();
        RecyclerView grid = openThemes(activity);
        String[] themes = activity.getAssets().list("themes");
        // getChildCount counts only laid-out children, so this holds only while every theme tile
        // fits on screen.
        assertEquals(themes.length, grid.getChildCount());
        for (int i = 0; i < themes.length; i++) {
            ImageView tile = find(grid.getChildAt(i), R.id.img_themes_background);
            // Tiles are matched by index, so the grid must list themes in the order
            // AssetManager.list returns them.
            assertEquals(assetColor("themes/" + themes[i]), shownColor(tile));
        }

        // Needs at least three theme files.
        grid.getChildAt(2).performClick();
        idle();
        // The stored value is the asset URL, not the bare file name.
        assertEquals("file:///android_asset/themes/" + themes[2], new PrefrenceUtil().getThemesBackgroundImage());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
        assertEquals(assetColor("themes/" + themes[2]), shownColor(find(activity, R.id.layout)));
    }

    @Test
    public void onlyTheStoredBackgroundIsMarked() throws Exception {
        MainActivity activity = launchApp().get();
        String[] themes = activity.getAssets().list("themes");
        // Stored before the grid is opened, so the grid is built with it already set. This needs
        // at least two theme files.
        new PrefrenceUtil().setThemesBackgroundImage("file:///android_asset/themes/" + themes[1]);
        RecyclerView grid = openThemes(activity);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Every other tile must be GONE, not merely INVISIBLE.
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, find(grid.getChildAt(i), R.id.img_themes_selection).getVisibility());
        }
    }
}
