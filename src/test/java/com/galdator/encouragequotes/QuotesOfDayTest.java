/*
 * Robolectric tests for QuotesofDay. The screen picks one quote per day and remembers the date and
 * the quote id in AppPref. It offers the same font, colour, share, copy and back controls as home.
 * When no quote can be picked, it falls back to a favourite passed in intent extras. open builds a
 * new activity on each call, so repeated calls check what was stored rather than what one instance
 * holds.
 */
package com.galdator.encouragequotes;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.GridLayout;
import android.widget.TextView;

import com.galdator.encouragequotes.Constant.AppConstant;
import com.galdator.encouragequotes.activity.QuotesofDay;
import com.galdator.encouragequotes.model.ContentAuthor;
import com.galdator.encouragequotes.utils.AppPref;
import com.galdator.encouragequotes.utils.PrefrenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuotesOfDayTest extends AppTestBase {

    private static QuotesofDay open() {
        // Built without extras, so the screen picks its own quote instead of showing a passed-in
        // one.
        return Robolectric.buildActivity(QuotesofDay.class).setup().get();
    }

    private static String shownQuote(QuotesofDay activity) {
        return ((TextView) find(activity, R.id.text_quotes)).getText().toString();
    }

    @Test
    public void keepsOneQuoteForTheDayAndPicksAgainOnAnotherDay() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        QuotesofDay first = open();
        String quote = shownQuote(first);
        // Here the author line is the bare bundled author, without the " - " prefix that the home
        // screen adds.
        assertEquals(bundledQuotes().get(quote), ((TextView) find(first, R.id.text_author)).getText().toString());
        // The stored date becomes today's value from AppConstant.getOnlyDate.
        assertEquals(AppConstant.getOnlyDate(), AppPref.getMessageDate(context));
        for (int i = 0; i < 5; i++) {
            // Five reopenings on the same day all show the first quote, so the stored id is reused
            // and no new pick is made.
            assertEquals(quote, shownQuote(open()));
        }

        // A stored date that differs from today makes the next open pick again. It must then
        // rewrite the date to today and the id to the quote it shows.
        AppPref.setMessageDate(context, 20000101);
        AppPref.setMessageId(context, 9999);
        String picked = shownQuote(open());
        assertEquals(AppConstant.getOnlyDate(), AppPref.getMessageDate(context));
        // Looking up the rewritten id must give back the text shown on screen.
        ContentAuthor stored = AppDatabase.getAppDatabase(context).content_dao().getMessageofDayByID(AppPref.getMessageId(context));
        assertEquals(picked, stored.getContent().getContent());
    }

    @Test
    public void fontColorShareCopyAndBackWorkOnTheQuoteOfTheDay() throws Exception {
        QuotesofDay activity = open();
        TextView quote = find(activity, R.id.text_quotes);

        activity.findViewById(R.id.text_font).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("fonts/DejaVu Serif Italic.ttf", fontOf(quote));
        assertEquals(1, new PrefrenceUtil().getThemesQuotesFont());

        activity.findViewById(R.id.text_color).performClick();
        ((GridLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(2).performClick();
        assertEquals(Color.parseColor("#2062af"), quote.getCurrentTextColor());
        assertEquals(Color.parseColor("#2062af"), new PrefrenceUtil().getThemesQuotesColor());

        activity.findViewById(R.id.share).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertEquals(quote.getText().toString(), ((TextView) preview.findViewById(R.id.text_quotes)).getText().toString());
        preview.findViewById(R.id.btn_share).performClick();
        // The share chooser's inner intent carries a stream Uri under the app's provider
        // authority.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.galdator.encouragequotes.provider", stream.getAuthority());

        activity.findViewById(R.id.share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The back icon finishes the screen.
        activity.findViewById(R.id.imgback).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoQuoteToPickTheScreenShowsAndCopiesTheFavouriteItWasGiven() {
        Context context = RuntimeEnvironment.getApplication();
        // With every Tag row deleted by raw SQL, the screen shows and copies the text from the
        // favQuotesItemtext extra instead of a picked quote.
        AppDatabase.getAppDatabase(context).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Tag");
        Intent favourite = new Intent(context, QuotesofDay.class)
                .putExtra("favQuotesItemtext", "Keep going").putExtra("favQuotesItemauthor", "Me");
        QuotesofDay activity = Robolectric.buildActivity(QuotesofDay.class, favourite).setup().get();
        assertEquals("Keep going", shownQuote(activity));

        activity.findViewById(R.id.share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Keep going", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
