/*
 * Robolectric tests for MainActivity's home screen. It has a pager of bundled quotes and a heart
 * tied to the favourite flag in content_dao. Font and colour pickers store their choice through
 * PrefrenceUtil and it is applied again on the next launch. There are also a share dialog and an
 * overflow menu. Each test reads state back from the views and also from the database or
 * preferences, so a view that looks right but was not stored still fails. Tests that call
 * launchApp again in the same method check what carries over between launches.
 */
package com.galdator.encouragequotes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galdator.encouragequotes.Constant.AppConstant;
import com.galdator.encouragequotes.DAO.Content_DAO;
import com.galdator.encouragequotes.activity.MainActivity;
import com.galdator.encouragequotes.activity.QuotesofDay;
import com.galdator.encouragequotes.model.Content;
import com.galdator.encouragequotes.model.ContentAuthor;
import com.galdator.encouragequotes.utils.PrefrenceUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    @Test
    public void startShowsABundledQuoteWithItsAuthorOnHome() throws Exception {
        MainActivity activity = launchApp().get();

        ViewPager pager = find(activity, R.id.pagerquotes);
        Map<String, String> quotes = bundledQuotes();
        // The pager holds one page per bundled quote.
        assertEquals(quotes.size(), pager.getAdapter().getCount());
        TextView quote = find(currentPage(pager), R.id.text_quotes);
        TextView author = find(currentPage(pager), R.id.text_author);
        // The author line is " - " plus the author that the bundled map gives for the shown text,
        // so the shown quote must match the bundled text exactly.
        assertEquals(" - " + quotes.get(quote.getText().toString()), author.getText().toString());

        BottomNavigationView bar = find(activity, R.id.navigation_view);
        // The bar has four items, and Home comes first and is selected at start.
        assertEquals(4, bar.getMenu().size());
        assertEquals("Home", bar.getMenu().getItem(0).getTitle().toString());
        assertEquals(R.id.menu_home, bar.getSelectedItemId());
    }

    @Test
    public void heartMarksTheQuoteAsFavoriteAndClearsIt() {
        MainActivity activity = launchApp().get();
        ViewPager pager = find(activity, R.id.pagerquotes);
        View like = find(activity, R.id.like);
        AppDatabase database = AppDatabase.getAppDatabase(activity);

        // One tap makes the current page's quote the only favourite and switches the heart to the
        // filled white drawable.
        like.performClick();
        String quote = ((TextView) find(currentPage(pager), R.id.text_quotes)).getText().toString();
        assertEquals(1, database.content_dao().contentListFav().size());
        assertEquals(quote, database.content_dao().contentListFav().get(0).getContent().getContent());
        assertEquals(R.drawable.ic_baseline_favorite_white, shadowOf(like.getBackground()).getCreatedFromResId());

        // Moving to page 1 shows the border icon for an unliked quote, and moving back shows the
        // filled one again. So the icon is set again for each page from the stored flag.
        pager.setCurrentItem(1);
        assertEquals(R.drawable.ic_baseline_favorite_border_24, shadowOf(like.getBackground()).getCreatedFromResId());
        pager.setCurrentItem(0);
        assertEquals(R.drawable.ic_baseline_favorite_white, shadowOf(like.getBackground()).getCreatedFromResId());

        // A second tap clears the favourite and restores the border icon.
        like.performClick();
        assertTrue(database.content_dao().contentListFav().isEmpty());
        assertEquals(R.drawable.ic_baseline_favorite_border_24, shadowOf(like.getBackground()).getCreatedFromResId());
    }

    @Test
    public void likeThenUnlikeLeavesTheQuoteUnmarkedSoTheNextTapLikesAgain() {
        MainActivity activity = launchApp().get();
        View like = find(activity, R.id.like);
        AppDatabase database = AppDatabase.getAppDatabase(activity);

        like.performClick();
        // A like and an unlike in a row, then a page change away and back, must leave the heart
        // empty. The next tap must store exactly one favourite.
        like.performClick();
        ViewPager pager = find(activity, R.id.pagerquotes);
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        assertEquals(R.drawable.ic_baseline_favorite_border_24, shadowOf(like.getBackground()).getCreatedFromResId());

        like.performClick();
        assertEquals(1, database.content_dao().contentListFav().size());
    }

    @Test
    public void atEachStartTheHeartFollowsTheQuoteOnTheFirstPage() {
        Content_DAO quotes = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).content_dao();
        // Hearts the quote the database lists first, which is the first page before the shuffle.
        Content first = quotes.contentList().get(0).getContent();
        // The flag is written straight to the database before any launch, so the heart on the
        // first page can only come from what is stored.
        quotes.updateFav(first.getContentId(), true);

        // With 20 quotes, five starts all showing the hearted quote first happen once in 3.2 million.
        for (int start = 0; start < 5; start++) {
            MainActivity activity = launchApp().get();
            ViewPager pager = find(activity, R.id.pagerquotes);
            String shown = ((TextView) find(currentPage(pager), R.id.text_quotes)).getText().toString();
            // The expected icon follows whichever quote lands on the first page, so the check
            // holds for any shuffle order.
            int heart = first.getContent().equals(shown) ? R.drawable.ic_baseline_favorite_white : R.drawable.ic_baseline_favorite_border_24;
            assertEquals(heart, shadowOf(find(activity, R.id.like).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void chosenFontIsAppliedAndKeptAfterARestart() {
        MainActivity activity = launchApp().get();
        activity.findViewById(R.id.text_font).performClick();
        ListView fonts = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The font dialog opens with item 0 checked when nothing has been chosen yet.
        assertEquals(0, fonts.getCheckedItemPosition());
        // Picking item 2 stores 2 and sets DejaVu Sans Mono on both the quote and the author of
        // the current page.
        fonts.performItemClick(null, 2, 2);

        // A new PrefrenceUtil reads the stored value, so this checks the saved setting and not
        // only the view.
        assertEquals(2, new PrefrenceUtil().getThemesQuotesFont());
        ViewPager pager = find(activity, R.id.pagerquotes);
        assertEquals("fonts/DejaVu Sans Mono.ttf", fontOf(find(currentPage(pager), R.id.text_quotes)));
        assertEquals("fonts/DejaVu Sans Mono.ttf", fontOf(find(currentPage(pager), R.id.text_author)));

        // After a fresh launch the stored font is applied at once, and the dialog preselects item
        // 2.
        MainActivity restarted = launchApp().get();
        pager = find(restarted, R.id.pagerquotes);
        assertEquals("fonts/DejaVu Sans Mono.ttf", fontOf(find(currentPage(pager), R.id.text_quotes)));
        restarted.findViewById(R.id.text_font).performClick();
        assertEquals(2, ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
    }

    @Test
    public void chosenColorRecolorsTheQuoteAndIsKept() {
        MainActivity activity = launchApp().get();
        activity.findViewById(R.id.text_color).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        GridLayout swatches = (GridLayout) shadowOf(picker).getView();
        // The colour picker shows a grid of 20 swatches. Index 3 is the swatch that stores
        // "#8c47fb".
        assertEquals(20, swatches.getChildCount());
        swatches.getChildAt(3).performClick();

        // Choosing a swatch closes the picker, saves the colour string, and recolours both the
        // quote and the author text.
        assertFalse(picker.isShowing());
        assertEquals("#8c47fb", new PrefrenceUtil().getThemesCurrentColorSelected());
        ViewPager pager = find(activity, R.id.pagerquotes);
        assertEquals(Color.parseColor("#8c47fb"), ((TextView) find(currentPage(pager), R.id.text_quotes)).getCurrentTextColor());
        assertEquals(Color.parseColor("#8c47fb"), ((TextView) find(currentPage(pager), R.id.text_author)).getCurrentTextColor());

        // A new launch shows the quote in the stored colour.
        pager = find(launchApp().get(), R.id.pagerquotes);
        assertEquals(Color.parseColor("#8c47fb"), ((TextView) find(currentPage(pager), R.id.text_quotes)).getCurrentTextColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareDialogSharesThePictureCopiesTheTextAndCloses() throws Exception {
        MainActivity activity = launchApp().get();
        ViewPager pager = find(activity, R.id.pagerquotes);
        String quote = ((TextView) find(currentPage(pager), R.id.text_quotes)).getText().toString();

        activity.findViewById(R.id.share).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertEquals(quote, ((TextView) preview.findViewById(R.id.text_quotes)).getText().toString());
        preview.findViewById(R.id.btn_share).performClick();
        assertFalse(preview.isShowing());
        // Sharing writes the picture as share_quotes.png in the activity's cache directory.
        File picture = new File(activity.getCacheDir(), "share_quotes.png");
        byte[] header = new byte[8];
        try (FileInputStream in = new FileInputStream(picture)) {
            assertEquals(8, in.read(header));
        }
        // The first eight bytes are read, and the first four are compared with byte 0x89 followed
        // by "PNG". ISO-8859-1 maps each byte to one character, so the 0x89 byte survives the
        // conversion.
        assertEquals("\u0089PNG", new String(header, 0, 4, "ISO-8859-1"));
        // The share goes out through a chooser. Its inner SEND intent carries a content Uri under
        // the app's provider authority, not a file path.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.galdator.encouragequotes.provider", stream.getAuthority());

        activity.findViewById(R.id.share).performClick();
        preview = ShadowDialog.getLatestDialog();
        // Copy puts the quote text on the clipboard, shows a toast and closes the dialog.
        preview.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Successfully Copy..!", ShadowToast.getTextOfLatestToast());
        assertFalse(preview.isShowing());

        activity.findViewById(R.id.share).performClick();
        preview = ShadowDialog.getLatestDialog();
        // The close icon only dismisses the preview.
        preview.findViewById(R.id.imgclose).performClick();
        assertFalse(preview.isShowing());
    }

    @Test
    public void menuOpensQuoteOfTheDaySharesRatesAndOpensAddresses() {
        MainActivity activity = launchApp().get();

        // Menu items by position: 0 opens QuotesofDay, 1 shares plain text with the package name,
        // 2 shows the rate dialog, 3 opens the privacy page and 4 opens the terms page with
        // ACTION_VIEW.
        chooseFromPopup(activity, R.id.menu_option, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuotesofDay.class.getName(), started.getComponent().getClassName());

        chooseFromPopup(activity, R.id.menu_option, 1);
        // Item 1 also goes through a chooser, so the plain-text intent is read from its
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));

        chooseFromPopup(activity, R.id.menu_option, 2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The rate dialog is dismissed, so the next popup choice starts from the plain screen.
        ShadowDialog.getLatestDialog().dismiss();

        chooseFromPopup(activity, R.id.menu_option, 3);
        assertEquals(Uri.parse(AppConstant.PRIVACY_POLICY_URL), shadowOf(activity).getNextStartedActivity().getData());
        chooseFromPopup(activity, R.id.menu_option, 4);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(Uri.parse(AppConstant.TERMS_OF_SERVICE_URL), terms.getData());
    }
}
