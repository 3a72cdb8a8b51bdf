/*
 * Robolectric tests drive quote creation end to end. They fill NewCreateActivity through its views
 * and tap save, then read the rows back with getMyCreateQuotes. Results are handed back to
 * MainActivity or EditQuotesActivity with receiveResult, and the tests check that the list and
 * detail screens refresh. The write helper is shared by all four tests. Each call builds a new
 * NewCreateActivity from the given intent, so one intent can be reused for several saves.
 */
package com.galdator.encouragequotes;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdator.encouragequotes.activity.EditQuotesActivity;
import com.galdator.encouragequotes.activity.MainActivity;
import com.galdator.encouragequotes.activity.NewCreateActivity;
import com.galdator.encouragequotes.model.customquotes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreateTest extends AppTestBase {

    /**
     * Switches MainActivity to the create tab by its bottom menu id and returns that tab's list,
     * so row counts and row views can be checked.
     */
    private static RecyclerView openCreate(MainActivity activity) {
        return openTab(activity, R.id.menu_create, R.id.rv_my_create);
    }

    /**
     * Reads straight from the database rather than from the screen, so assertions check what was
     * stored, apart from what the list happens to show.
     */
    private static List<customquotes> saved(Activity activity) {
        return AppDatabase.getAppDatabase(activity).quotes_dao().getMyCreateQuotes();
    }

    /**
     * Fills in the create screen, sets the quote marks check and taps save.
     */
    private static NewCreateActivity write(Intent intent, String quote, String author, boolean quoteMarks) {
        // setup runs the create, start and resume steps before the fields are filled, so the views
        // exist and the screen is live when save is tapped.
        NewCreateActivity screen = Robolectric.buildActivity(NewCreateActivity.class, intent).setup().get();
        ((TextView) find(screen, R.id.quotes_text)).setText(quote);
        ((TextView) find(screen, R.id.quotes_creater_name)).setText(author);
        // Clicks the check only when its state differs from the wanted one, so the helper works
        // whether the screen starts checked or not. In the edit test the update screen starts
        // checked, so passing false clicks it once, and the saved text has no marks.
        if (((RadioButton) find(screen, R.id.rd_check)).isChecked() != quoteMarks) {
            screen.findViewById(R.id.rd_check).performClick();
        }
        // Save is tapped last, so its handler sees the filled text and the final check state
        // together.
        screen.findViewById(R.id.btn_save).performClick();
        return screen;
    }

    @Test
    public void newQuoteIsSavedAndListedAndBlankTextIsRefused() {
        MainActivity activity = launchApp().get();
        RecyclerView list = openCreate(activity);
        // With no quotes stored yet, the empty layout is visible before anything is created.
        assertEquals(android.view.View.VISIBLE, find(activity, R.id.empty_layout).getVisibility());
        activity.findViewById(R.id.btn_new_create).performClick();
        // The intent started by the new-create button is captured once and reused below for both
        // the blank and the real save.
        Intent create = shadowOf(activity).getNextStartedActivity();

        // Text of only spaces counts as blank. The error text is shown, the screen stays open, and
        // no row is written.
        NewCreateActivity blank = write(create, "   ", "Me", true);
        assertEquals("Please Enter Your Quotes", ((TextView) find(blank, R.id.txt_error)).getText().toString());
        assertFalse(blank.isFinishing());
        assertTrue(saved(activity).isEmpty());

        // With the check set, "Keep going" is stored wrapped in double quotes, and "Me" is stored
        // as "- Me". The non-empty id shows that a new row gets an id of its own.
        NewCreateActivity done = write(create, "Keep going", "Me", true);
        assertTrue(done.isFinishing());
        customquotes quote = saved(activity).get(0);
        assertEquals("\"Keep going\"", quote.getMy_quotes());
        assertEquals("- Me", quote.getMy_quotes_author());
        assertFalse(quote.getId().isEmpty());

        // Plays back the RESULT_OK the create screen would return. idle runs the posted work, so
        // the toast and the list refresh happen before the asserts.
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, null);
        idle();
        assertEquals("Successfully Create Quotes.", ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.GONE, find(activity, R.id.empty_layout).getVisibility());
        assertEquals(1, list.getChildCount());
        TextView text = find(list.getChildAt(0), R.id.txtcustom_quotes);
        assertEquals("\"Keep going\"", text.getText().toString());
        assertEquals("- Me", ((TextView) find(list.getChildAt(0), R.id.txtcustom_quotesauthor)).getText().toString());
        // A created quote's row text uses the DejaVu Serif font asset.
        assertEquals("fonts/DejaVu Serif.ttf", fontOf(text));
    }

    @Test
    public void quoteMarksAreAddedOnlyWhenCheckedAndRemovedWhenNot() {
        MainActivity activity = launchApp().get();
        Intent create = new Intent(activity, NewCreateActivity.class);
        // Three cases. Text with marks saved unchecked is stripped to Quoted. Text with marks
        // saved checked is kept and not doubled. Plain text saved unchecked is left as it is.
        write(create, "\"Quoted\"", "A", false);
        write(create, "\"Already\"", "B", true);
        write(create, "Plain", "C", false);
        // The order of the returned rows is not assumed, so the expected text is chosen by each
        // row's author.
        for (customquotes quote : saved(activity)) {
            String expected = quote.getMy_quotes_author().equals("- A") ? "Quoted"
                    : quote.getMy_quotes_author().equals("- B") ? "\"Already\"" : "Plain";
            assertEquals(expected, quote.getMy_quotes());
        }
        assertEquals(3, saved(activity).size());
    }

    @Test
    public void ownQuoteOpensEditsInPlaceAndIsDeleted() {
        MainActivity activity = launchApp().get();
        // The quote is saved before the tab is opened, so the list shows it when it first binds.
        write(new Intent(activity, NewCreateActivity.class), "Be brave", "Me", true);
        String id = saved(activity).get(0).getId();
        RecyclerView list = openCreate(activity);
        // Tapping the row starts EditQuotesActivity. For an own quote the options menu is shown
        // and the heart is hidden.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        EditQuotesActivity quote = Robolectric.buildActivity(EditQuotesActivity.class, open).setup().get();
        assertEquals("\"Be brave\"", ((TextView) find(quote, R.id.text_quotes)).getText().toString());
        assertEquals("- Me", ((TextView) find(quote, R.id.text_author)).getText().toString());
        assertEquals(android.view.View.VISIBLE, find(quote, R.id.menu_option).getVisibility());
        assertEquals(android.view.View.GONE, find(quote, R.id.like).getVisibility());

        // Popup item 0 is edit. It opens NewCreateActivity in update mode, with the button reading
        // Update and the check set.
        chooseFromPopup(quote, R.id.menu_option, 0);
        Intent edit = shadowOf(quote).getNextStartedActivity();
        NewCreateActivity update = Robolectric.buildActivity(NewCreateActivity.class, edit).setup().get();
        assertEquals("Update", ((TextView) find(update, R.id.btn_save)).getText().toString());
        assertTrue(((RadioButton) find(update, R.id.rd_check)).isChecked());
        // An author already typed as "- Us" is kept as "- Us" without a second prefix. The cleared
        // check leaves the new text without marks.
        NewCreateActivity updated = write(edit, "Be very brave", "- Us", false);
        // The update screen's own result intent is passed on, so the detail screen shows the new
        // text and author from it.
        shadowOf(quote).receiveResult(edit, Activity.RESULT_OK, shadowOf(updated).getResultIntent());
        assertEquals("Be very brave", ((TextView) find(quote, R.id.text_quotes)).getText().toString());
        assertEquals("- Us", ((TextView) find(quote, R.id.text_author)).getText().toString());
        // An update rewrites the same row under the same id instead of adding a second one.
        assertEquals(1, saved(activity).size());
        assertEquals(id, saved(activity).get(0).getId());
        assertEquals("Be very brave", saved(activity).get(0).getMy_quotes());

        // Once the detail screen's result reaches MainActivity and idle runs, the list row shows
        // the edited text.
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, null);
        idle();
        assertEquals("Be very brave", ((TextView) find(list.getChildAt(0), R.id.txtcustom_quotes)).getText().toString());

        list.getChildAt(0).performClick();
        open = shadowOf(activity).getNextStartedActivity();
        quote = Robolectric.buildActivity(EditQuotesActivity.class, open).setup().get();
        // Popup item 1 deletes. The row is removed, the detail screen finishes, and after the
        // result the main screen shows its empty layout again.
        chooseFromPopup(quote, R.id.menu_option, 1);
        assertTrue(quote.isFinishing());
        assertTrue(saved(activity).isEmpty());
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, null);
        idle();
        assertEquals(android.view.View.VISIBLE, find(activity, R.id.empty_layout).getVisibility());
    }

    @Test
    public void savingUnderAnIdThatIsTakenReplacesThatQuote() {
        MainActivity activity = launchApp().get();
        write(new Intent(activity, NewCreateActivity.class), "First", "Me", false);
        customquotes again = saved(activity).get(0);
        again.setMy_quotes("Second");
        // Inserting a row whose id already exists replaces that row. The count stays at one and
        // the text becomes the new one.
        AppDatabase.getAppDatabase(activity).quotes_dao().insertQuotes(again);
        assertEquals(1, saved(activity).size());
        assertEquals("Second", saved(activity).get(0).getMy_quotes());
    }
}
