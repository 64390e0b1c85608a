/*
 * Checks the main screen's navigation drawer. Each text page opens with its HTML rendered and
 * closes from the up arrow, and share and rate send the expected intents. The night-mode switch
 * restarts the screen in dark colours that also hold for a fresh launch. A language chosen in
 * SettingsActivity is applied when the main screen resumes. choose fires a drawer item, drains the
 * main looper and returns the intent it started, or null.
 */
package jack.fowa.com.foewa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.MenuItemCompat;
import android.widget.Switch;
import android.widget.TextView;

import jack.fowa.com.foewa.Fragments.Main.TodayFragment;
import jack.fowa.com.foewa.Setting.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DrawerTest extends ScreenTest {

    private static Intent choose(Activity main, int item) {
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // Runs the item's selection handler without opening the drawer.
        drawer.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void drawerOpensTextScreensShareAndRate() throws Exception {
        Activity main = launch().get();
        Object[][] screens = {
                {R.id.contact, ContactActivity.class, R.id.contact_text, "contact@app.example"},
                {R.id.dcma, DCMAActivity.class, R.id.dcma_text, "dcma@app.example"},
                {R.id.privacy, PrivacyActivity.class, R.id.privacy_text, "only your settings"},
                {R.id.cookies, CookiesActivity.class, R.id.cookies_text, "may use cookies"},
                {R.id.user_data, UserDatasActivity.class, R.id.user_data_text, "no personal data"}};
        for (Object[] screen : screens) {
            Intent intent = choose(main, (Integer) screen[0]);
            @SuppressWarnings("unchecked")
            Activity shown = Robolectric.buildActivity((Class<Activity>) screen[1], intent).setup().get();
            String text = ((TextView) shown.findViewById((Integer) screen[2])).getText().toString();
            // Having no '<' shows the HTML string was parsed rather than shown raw. The text
            // doubles as the assertion message, so a failure prints it.
            assertTrue(text, text.contains((String) screen[3]) && !text.contains("<"));
            shadowOf(shown).clickMenuItem(android.R.id.home);
            // Being finishing after the home click proves the up arrow closes each page.
            assertTrue(shown.isFinishing());
        }

        Intent share = choose(main, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share carries the store address inside the text extra, while rate passes it as the
        // intent's data, the form ACTION_VIEW uses.
        assertEquals("Hey check out my app at: https://play.google.com/store/apps/details?id=jack.fowa.com.foewa", share.getStringExtra(Intent.EXTRA_TEXT));
        Intent rate = choose(main, R.id.rating);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=jack.fowa.com.foewa", rate.getDataString());
    }

    @Test
    public void nightModeSwitchRestartsTheScreenDarkAndStays() throws Exception {
        Activity light = launch().get();
        NavigationView drawer = light.findViewById(R.id.navigation_view);
        Switch nightMode = MenuItemCompat.getActionView(drawer.getMenu().findItem(R.id.night_mode)).findViewById(R.id.drawer_switch);
        // Only the switch is toggled; the light screen must finish and a new MainActivity must
        // start.
        nightMode.setChecked(true);
        assertTrue(light.isFinishing());

        Intent restart = shadowOf(light).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Both the restarted screen and a brand-new launch are checked, so the dark choice must
        // come from stored settings and not only from the restart intent.
        for (Activity dark : Arrays.asList(Robolectric.buildActivity(MainActivity.class, restart).setup().get(), launch().get())) {
            NavigationView darkDrawer = dark.findViewById(R.id.navigation_view);
            assertTrue(((Switch) MenuItemCompat.getActionView(darkDrawer.getMenu().findItem(R.id.night_mode)).findViewById(R.id.drawer_switch)).isChecked());
            assertEquals(Color.parseColor("#222528"), ((ColorDrawable) dark.findViewById(R.id.pageNavigationView).getBackground()).getColor());
            FixturesTest.loaded((FragmentActivity) dark, TodayFragment.class);
            assertEquals(Color.parseColor("#222528"), ((ColorDrawable) dark.findViewById(1001 * 2).getBackground()).getColor());
        }
    }

    private static List<String> tabs(Activity main) {
        TabLayout tabs = main.findViewById(R.id.main_tab_layout);
        // Tabs 1, 2 and 4 hold yesterday, today and two days ahead. The last label includes a
        // date, so date formatting is checked too.
        return Arrays.asList(tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString(), tabs.getTabAt(4).getText().toString());
    }

    /** Picks the language on the settings screen and returns to the main screen. */
    private static Activity chooseLanguage(ActivityController<? extends Activity> main, String language) {
        // The preference is set directly instead of through the screen's dialog. Pause and resume
        // then replay a return from settings, and idling the looper lets any reload it posts run.
        PreferenceActivity settings = Robolectric.buildActivity(SettingsActivity.class, choose(main.get(), R.id.setting)).setup().get();
        ((ListPreference) settings.findPreference(settings.getString(R.string.pref_key_languages))).setValue(language);
        settings.finish();
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    @Test
    public void chosenLanguageIsFollowedOnReturn() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        Activity myanmar = chooseLanguage(controller, "my");

        Calendar inTwoDays = Calendar.getInstance();
        inTwoDays.add(Calendar.DATE, 2);
        assertEquals(Arrays.asList("မနေ့က", "ယနေ့", new SimpleDateFormat("d ရက် (EEE)").format(inTwoDays.getTime())), tabs(myanmar));
        List<List<String>> rows = rows(FixturesTest.loaded((FragmentActivity) myanmar, TodayFragment.class));
        assertEquals(Arrays.asList("ပရီးမီးယားလိဂ်"), rows.get(0));
        // The score is expected in Myanmar digits, while English shows 2 - 1, matching the
        // per-digit mapping of Lib.changeMyanmarNumber.
        assertEquals(Arrays.asList("အာဆင်နယ်", "ပြီး", "၂ - ၁", "ချယ်လ်ဆီး"), rows.get(1));

        // Switching back on the same controller shows the screen follows each change, not only the
        // first.
        Activity english = chooseLanguage(controller, "en");
        assertEquals("Today", tabs(english).get(1));
        assertEquals(Arrays.asList("Arsenal", "FT", "2 - 1", "Chelsea"), rows(FixturesTest.loaded((FragmentActivity) english, TodayFragment.class)).get(1));
    }
}
