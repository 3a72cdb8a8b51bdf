/*
 * Static helpers the screens call with their activity. They show a rate dialog whose positive
 * button opens the app's store page, send a share chooser carrying the app name and that page's
 * address, and open any address in a viewer. STORE_URL plus the running package name is the
 * address both the rate path and the share path use. The class also makes random ids and today's
 * date as an int.
 */
package com.galdator.encouragequotes.Constant;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.galdator.encouragequotes.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Helpers shared by the screens: the rate dialog, sharing the app, opening addresses, ids and the
 * day number.
 */
public class AppConstant {
    // Placeholders: the app's own privacy policy and terms pages go here.
    public static final String PRIVACY_POLICY_URL = "https://www.example.com/encouragequotes/privacy-policy";
    public static final String TERMS_OF_SERVICE_URL = "https://www.example.com/encouragequotes/terms-of-service";
    /**
     * Completed by appending the running package name, so the link follows the application id.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    public static void showDialogRate(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.nav_rate_us)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.nav_rate_us, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openUrl(activity, STORE_URL + activity.getPackageName());
                    }
                })
                .setNegativeButton(R.string.later, null)
                .show();
    }

    public static String getUniqueId() {
        // A random UUID in its 36-character text form.
        return UUID.randomUUID().toString();
    }

    /**
     * Today as a number such as 20261217, so two days compare with ==.
     */
    public static int getOnlyDate() {
        // Locale.US keeps the digits ASCII, so parseInt does not fail under locales with other
        // digits. The device's time zone decides the day, so the number changes at local midnight.
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
    }

    public static void shareapp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " " + STORE_URL + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_using)));
    }

    public static void openUrl(Activity activity, String url) {
        // startActivity throws ActivityNotFoundException if no app on the device handles the
        // address.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
