/*
 * Wraps the default shared preferences, the connectivity service, Retrofit setup, server image
 * paths and display formatting. Static helpers take a Context on each call, while instance methods
 * use the one given to the constructor. Date formatting passes through changeMyanmarNumber, so the
 * stored language decides which digits appear.
 */
package jack.fowa.com.foewa.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.Window;

import jack.fowa.com.foewa.BuildConfig;
import jack.fowa.com.foewa.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared helpers: stored settings, connectivity, Retrofit, image addresses and date and number
 * formatting in the chosen language.
 */
public class Lib {

    private Context context;

    public Lib(Context context) {
        this.context = context;
    }

    /**
     * The language chosen on the settings screen, "en" until one is chosen.
     */
    public static String getLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.pref_key_languages), "en");
    }

    /**
     * Each call builds a new Retrofit with a Gson converter. Retrofit rejects a base URL that does
     * not end in '/'.
     */
    public static Retrofit getRetroFit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }

    public static void showNoInternetDialog(Context context, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.no_internet_title)
                .setMessage(R.string.no_internet_message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Always lets the dialog be dismissed, and uses the context passed in rather than the stored
     * one.
     */
    public void showNoInternetDialog(Context context) {
        showNoInternetDialog(context, true);
    }

    public static void hideWindowTitle(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static String getTeamFlag(int teamId) {
        // Example: teamId 42 gives BASE_URL followed by img/team/42.png. getTeamImg builds the
        // same path from a string id.
        return BuildConfig.BASE_URL + "img/team/" + teamId + ".png";
    }

    public static String getTeamImg(String teamId) {
        return BuildConfig.BASE_URL + "img/team/" + teamId + ".png";
    }

    public static String getPersonImg(int personId) {
        return BuildConfig.BASE_URL + "img/person/" + personId + ".png";
    }

    /**
     * The stored value, or "" when nothing is stored under the key.
     */
    public String getData(String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    /**
     * apply() writes to disk later, but reads through the same preferences see the new value at
     * once.
     */
    public void saveData(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public String getDate(String epochSeconds) {
        return getDate(epochSeconds, "dd MMM");
    }

    public String getTime(String epochSeconds) {
        return getDate(epochSeconds, "HH:mm");
    }

    /**
     * Formats epoch seconds with the pattern, in Myanmar digits outside English.
     */
    public String getDate(String epochSeconds, String pattern) {
        // Epoch seconds are multiplied by 1000 to give Date's milliseconds, and a non-numeric
        // string throws NumberFormatException. Month names stay English in every language, and the
        // device's default time zone applies. Example: "0" with "dd MMM" in a UTC zone gives "01
        // Jan".
        return changeMyanmarNumber(new SimpleDateFormat(pattern, Locale.ENGLISH)
                .format(new Date(Long.parseLong(epochSeconds) * 1000)));
    }

    /**
     * Outside English, replaces the digits 0-9 with the Myanmar digits U+1040-U+1049.
     */
    public String changeMyanmarNumber(String text) {
        if (getLanguage(context).equals("en")) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text);
        for (int i = 0; i < builder.length(); i++) {
            char c = builder.charAt(i);
            if (c >= '0' && c <= '9') {
                // Myanmar digits are contiguous, so '7' maps to U+1040 + 7 = U+1047. Every other
                // character is kept, including letters of an English month name.
                builder.setCharAt(i, (char) ('\u1040' + (c - '0')));
            }
        }
        return builder.toString();
    }
}
