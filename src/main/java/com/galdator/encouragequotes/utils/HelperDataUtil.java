/*
 * Swaps the fragment shown in frame_container, optionally adding the change to the back stack
 * under the fragment's simple class name. It also loads assets through the application instance: a
 * Typeface chosen by an index into the font_item_list string array, and a decoded category
 * picture. It takes no context, so MyApplication.onCreate must have run first.
 */
package com.galdator.encouragequotes.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galdator.encouragequotes.MyApplication;
import com.galdator.encouragequotes.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fragment switching in activity_main, and the fonts and category pictures shipped in assets.
 */
public class HelperDataUtil {

    public void replaceFragInBackstack(FragmentManager fragmentManager, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.frame_container, fragment);
        if (addToBackStack) {
            // Only with this entry does Back undo the replace; without it, the replaced fragment
            // cannot be returned to by Back.
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    /**
     * The font of entry index of font_item_list, from assets/fonts/<entry>.ttf.
     */
    public Typeface getFontStyle(int index) {
        MyApplication application = MyApplication.getInstance();
        String[] fonts = application.getResources().getStringArray(R.array.font_item_list);
        // An index outside font_item_list throws ArrayIndexOutOfBoundsException, and a missing
        // font file makes createFromAsset throw.
        return Typeface.createFromAsset(application.getAssets(), "fonts/" + fonts[index] + ".ttf");
    }

    public Bitmap getCategoryassertImage(String fileName) {
        try (InputStream stream = MyApplication.getInstance().getAssets().open("category/" + fileName)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            // A missing file gives null, and decodeStream also returns null for data it cannot
            // decode, so callers must handle a null bitmap.
            return null;
        }
    }
}
