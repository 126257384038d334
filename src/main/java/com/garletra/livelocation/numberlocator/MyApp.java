/*
 * Sets up app-wide state when the process starts and offers two static helpers that need no
 * instance. onCreate builds the AppOpenManager kept in a public field, then creates the shared
 * AdPreferences instance at most once. hideKeyboard and formatByteCount can be called from any
 * screen.
 */
package com.garletra.livelocation.numberlocator;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garletra.livelocation.numberlocator.adsinit.AppOpenManager;

import ads.config.AdPreferences;

import java.util.Locale;

public class MyApp extends Application
{
    /**
     * Holds no value until onCreate assigns it with this application.
     */
    public AppOpenManager appOpenManager;
    @Override
    public void onCreate() {
        super.onCreate();
        this.appOpenManager = new AppOpenManager(this);

        Context applicationContext = getApplicationContext();
        // The lock on the AdPreferences class plus the null check mean that only one instance is
        // created, even if another thread tests the same field at once. The instance gets the
        // application context rather than an activity.
        synchronized (AdPreferences.class)
        {
            if (AdPreferences.instance == null) {
                AdPreferences.instance = new AdPreferences(applicationContext);
            }
        }
    }

    public static final int DEFAULT_FLAG = 0;

    //for keyboard
    public static void hideKeyboard(Activity activity)
    {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null)
        {
            // When nothing has focus, a new View supplies the window token, so the call below
            // always has an object to ask.
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), DEFAULT_FLAG);
    }


    //used in show data size like mb and gb
    public static String formatByteCount(long bytes, boolean si)
    {
        // Example: 1536 bytes with si false gives unit 1024, exponent floor(log 1536 / log 1024) =
        // 1, prefix K plus i, and 1536/1024 = 1.5, so the result is "1.5 KiB". With si true, 1500
        // gives "1.5 kB". Any value below the unit, negatives included, comes back as plain bytes.
        int unit = si ? 1000 : 1024;
        if (bytes < unit)
        {
            return bytes + " B";
        }
        double value = (double) bytes;
        double base = (double) unit;
        int exponent = (int) (Math.log(value) / Math.log(base));
        char prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exponent - 1);
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(si ? "" : "i");
        String unitPrefix = sb.toString();
        // The English locale keeps the decimal separator a period whatever the device locale is.
        Locale locale = Locale.ENGLISH;
        return String.format(locale, "%.1f %sB", Double.valueOf(value / Math.pow(base, (double) exponent)), unitPrefix);
    }
}
