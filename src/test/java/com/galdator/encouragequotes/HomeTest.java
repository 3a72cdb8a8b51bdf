package com.galdator.encouragequotes;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galdator.encouragequotes.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

public class HomeTest extends AppTestBase {

    @Test
    public void startShowsABundledQuoteWithItsAuthorOnHome() throws Exception {
        MainActivity activity = launchApp().get();

        ViewPager pager = find(activity, R.id.pagerquotes);
        Map<String, String> quotes = bundledQuotes();
        assertEquals(quotes.size(), pager.getAdapter().getCount());
        TextView quote = find(currentPage(pager), R.id.text_quotes);
        TextView author = find(currentPage(pager), R.id.text_author);
        assertEquals(" - " + quotes.get(quote.getText().toString()), author.getText().toString());

        BottomNavigationView bar = find(activity, R.id.navigation_view);
        assertEquals(4, bar.getMenu().size());
        assertEquals("Home", bar.getMenu().getItem(0).getTitle().toString());
        assertEquals(R.id.menu_home, bar.getSelectedItemId());
    }
}
