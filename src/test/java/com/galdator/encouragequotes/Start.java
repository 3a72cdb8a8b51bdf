/*
 * Resolves the launcher activity from the package manager instead of naming a class, builds it
 * through Robolectric's full lifecycle and waits on the home layout with waitForImage. It then
 * reads the pager's current page back from its adapter and draws the decor view into an ARGB
 * bitmap.
 */
package com.galdator.encouragequotes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galdator.encouragequotes.adapter.QuotesAdapter;
import com.galdator.encouragequotes.model.ContentAuthor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start with Robolectric as its host (README): launches the manifest's launcher activity,
 * prints the quote Home shows and writes a picture of the screen to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {
    @Test
    public void start() throws Exception {
        // The manifest must declare a MAIN/LAUNCHER activity; otherwise this intent is null and
        // the next line fails with a NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launch intent gives the activity the same intent a real launch would.
        // setup() runs it through create, start and resume to visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        waitForImage(activity.findViewById(R.id.layout));
        ViewPager pager = activity.findViewById(R.id.pagerquotes);
        ContentAuthor shown = ((QuotesAdapter) pager.getAdapter()).getView(pager.getCurrentItem());
        System.out.println("Home shows: " + shown.getContent().getContent() + " - " + shown.getAuthorName());

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the decor view must already have been
        // laid out by setup().
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
