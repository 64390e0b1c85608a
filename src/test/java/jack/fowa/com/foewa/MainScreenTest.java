/*
 * Launches the app against StandInServer and checks the main screen on start: the day tabs and
 * which one the hour selects, the bottom navigation, the update banner chosen by the server's
 * version answer, the toast when no version comes back, and the no-internet dialog when offline.
 * Tests that change StandInServer.version rely on restoreVersion to put it back from the server's
 * data after each test.
 */
package jack.fowa.com.foewa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import jack.fowa.com.foewa.Fragments.Main.TodayFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import standin.StandInServer;

public class MainScreenTest extends ScreenTest {

    /**
     * Formats the day offset days from now as the short month name and two-digit day in the
     * default locale, matching the titles of the two outer tabs.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("MMM dd").format(calendar.getTime());
    }

    @Test
    public void startShowsDayTabsChosenByHourAndBottomNavigation() throws Exception {
        Activity activity = launch().get();
        TabLayout tabs = activity.findViewById(R.id.main_tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());

        // Five tabs centred on today; the days two away are shown as dates instead of words.
        assertEquals(Arrays.asList(day(-2), "Yesterday", "Today", "Tomorrow", day(2)), titles);
        // Before noon the Yesterday tab (index 1) is expected to be selected, from noon on the
        // Today tab (index 2): at 09:00 the expected position is 1, at 15:00 it is 2.
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 ? 1 : 2, tabs.getSelectedTabPosition());
        assertEquals(Arrays.asList("Matches", "Leagues", "News"), texts(activity.findViewById(R.id.pageNavigationView)));
    }

    @Test
    public void resumeAfterPauseKeepsOneLivePoll() throws Exception {
        assertPauseAndResumeCancelTheOldPoll(launch());
    }

    @After
    public void restoreVersion() {
        // Runs after every test, failed ones included, so a version set by one test never reaches
        // the next.
        StandInServer.version = StandInServer.data.get("version").getAsInt();
    }

    /** The update banner's title view, or null when none is shown. */
    private static TextView banner(Activity activity) {
        // Walks the whole window from the decor view so the banner is found wherever it sits; the
        // first exact text match wins.
        for (View view : all(activity.getWindow().getDecorView())) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals("Update available")) return (TextView) view;
        }
        return null;
    }

    /**
     * Lists the view and everything under it depth first, each parent before its children.
     */
    private static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views.addAll(all(((ViewGroup) view).getChildAt(i)));
        }
        return views;
    }

    @Test
    public void serverVersionDecidesTheUpdateNotice() throws Exception {
        StandInServer.version = 6;
        Activity six = launch().get();
        waitFor("the short banner", () -> banner(six) != null);
        // The banner's colour is read from the background of its title's parent, which must be a
        // ColorDrawable.
        assertEquals(Color.parseColor("#4fad7a"), ((ColorDrawable) ((View) banner(six).getParent()).getBackground()).getColor());
        // Advancing the main looper's clock ten seconds runs the delayed posts; for version 6 the
        // banner is gone afterwards, while for version 7 it stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(null, banner(six));

        StandInServer.version = 7;
        Activity seven = launch().get();
        waitFor("the long banner", () -> banner(seven) != null);
        assertEquals(Color.parseColor("#d32f2f"), ((ColorDrawable) ((View) banner(seven).getParent()).getBackground()).getColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Update available", banner(seven).getText().toString());

        StandInServer.version = 5;
        Activity five = launch().get();
        // Version 5 gives no event to wait for, so the test waits for today's fixtures to load
        // before checking that no banner came.
        FixturesTest.loaded((FragmentActivity) five, TodayFragment.class);
        assertEquals(null, banner(five));
    }

    @Test
    public void noVersionAnswerShowsServerNotFound() throws Exception {
        StandInServer.version = null;
        launch();
        waitFor("the toast", () -> "Server not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void offlineShowsTheNoInternetDialogInsteadOfLoading() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before launch makes the app find no connection at its first
        // check.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity activity = launch().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please check your internet connection and try again.", shadowOf(dialog).getMessage().toString());
        // A pager without an adapter shows that fixture loading never started.
        assertEquals(null, ((ViewPager) activity.findViewById(R.id.main_viewPager)).getAdapter());
    }
}
