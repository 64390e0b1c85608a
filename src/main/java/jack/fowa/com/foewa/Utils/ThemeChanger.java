package jack.fowa.com.foewa.Utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Stores the theme ("DARK" or "LIGHT") under fw_theme and starts the screen again in it.
 */
public class ThemeChanger {

    public static void changeToTheme(Activity activity, String theme) {
        new Lib(activity).saveData("fw_theme", theme);
        activity.finish();
        activity.startActivity(new Intent(activity, activity.getClass()));
    }
}
