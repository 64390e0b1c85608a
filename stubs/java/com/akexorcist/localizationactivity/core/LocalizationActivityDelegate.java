/*
 * Stand-in for the LocalizationActivity library's delegate (not served by any registry here):
 * stores the chosen language and hands out contexts in its locale.
 */
package com.akexorcist.localizationactivity.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class LocalizationActivityDelegate {

    private static final String PREFERENCES = "localization";
    private static final String KEY_LANGUAGE = "language";

    private final Activity activity;

    public LocalizationActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    /** The context in the stored language's locale. */
    public Context attachBaseContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(preferences(context).getString(KEY_LANGUAGE, "en")));
        return context.createConfigurationContext(configuration);
    }

    /** Stores the language; when it changes, the activity is created again in it. */
    public void setLanguage(Context context, String language) {
        SharedPreferences preferences = preferences(context);
        if (!language.equals(preferences.getString(KEY_LANGUAGE, "en"))) {
            preferences.edit().putString(KEY_LANGUAGE, language).commit();
            new Handler(Looper.getMainLooper()).post(activity::recreate);
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
