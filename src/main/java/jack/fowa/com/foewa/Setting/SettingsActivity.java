/*
 * Builds its screen from the preference XML alone; choices land in the default shared preferences,
 * where Lib.getLanguage reads them.
 */
package jack.fowa.com.foewa.Setting;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import jack.fowa.com.foewa.R;

/**
 * The preference screen of res/xml/perf_main: the app's language.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.perf_main);
    }
}
