/*
 * Checks the standings screens. leagues opens the league list from the second child of the bottom
 * bar and waits for its adapter, and names reads each row's first text. table stores a league and
 * season id and builds StandingActivity with no intent. Tests cover the filter, opening a filtered
 * league, the stored dark theme and a season with no table.
 */
package jack.fowa.com.foewa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ListView;

import jack.fowa.com.foewa.Utils.Lib;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LeaguesTest extends ScreenTest {

    private static ListView leagues(Activity main) {
        ((android.view.ViewGroup) main.findViewById(R.id.pageNavigationView)).getChildAt(1).performClick();
        ListView list = main.findViewById(R.id.main_standing_league_list);
        waitFor("the leagues", () -> list.getAdapter() != null);
        return list;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // Each row is built with getView(i, null, list), so no recycled view is passed and the
        // text comes from that row alone.
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(texts(list.getAdapter().getView(i, null, list)).get(0));
        return names;
    }

    @Test
    public void leaguesAreListedAndTheFilterNarrowsThem() throws Exception {
        Activity main = launch().get();
        ListView list = leagues(main);
        assertEquals(Arrays.asList("Premier League", "FA Cup", "Bundesliga", "2. Bundesliga", "La Liga"), names(list));

        ((EditText) main.findViewById(R.id.main_standing_league_filter)).setText("liga");
        // "liga" keeps three of the five names, one of which has it capitalised, so matching
        // ignores case. The wait is needed because filtering may finish later.
        waitFor("the filter", () -> list.getAdapter().getCount() == 3);
        assertEquals(Arrays.asList("Bundesliga", "2. Bundesliga", "La Liga"), names(list));
    }

    @Test
    public void tappingAFilteredLeagueOpensItsTable() throws Exception {
        Activity main = launch().get();
        ListView list = leagues(main);
        ((EditText) main.findViewById(R.id.main_standing_league_filter)).setText("liga");
        waitFor("the filter", () -> list.getAdapter().getCount() == 3);
        // Position 2 is taken from the filtered list, so the table opened must be that league's
        // and not the third of the full list.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);

        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity table = Robolectric.buildActivity(StandingActivity.class, intent).setup().get();
        ListView rows = table.findViewById(R.id.main_standing_list);
        waitFor("the table", () -> rows.getAdapter() != null);

        assertEquals("Spain - La Liga", ((AppCompatActivity) table).getSupportActionBar().getTitle());
        assertEquals(4, rows.getAdapter().getCount());
        // Columns are position, team, then eight numbers. The ninth is the two before it
        // subtracted, 4 - 2 = 2 and 1 - 3 = -2, and points are 3 per win plus 1 per draw, 3 + 1 =
        // 4.
        assertEquals(Arrays.asList("1", "Barcelona", "2", "1", "1", "0", "4", "2", "2", "4"), texts(rows.getAdapter().getView(0, null, rows)));
        assertEquals(Arrays.asList("4", "Sevilla", "1", "0", "0", "1", "1", "3", "-2", "0"), texts(rows.getAdapter().getView(3, null, rows)));
    }

    /** The standing screen for the stored league and season, as a tap on a league opens it. */
    private static Activity table(String leagueId, String seasonId) {
        Lib lib = new Lib(RuntimeEnvironment.getApplication());
        lib.saveData("LEAGUE_ID", leagueId);
        lib.saveData("SEASON_ID", seasonId);
        // No intent is passed, so the screen must read LEAGUE_ID and SEASON_ID from stored
        // settings.
        return Robolectric.buildActivity(StandingActivity.class).setup().get();
    }

    @Test
    public void tableFollowsTheStoredDarkTheme() throws Exception {
        // The theme is stored before the screen is built, so it must be applied at creation,
        // making colorPrimary resolve to colorPrimary2.
        new Lib(RuntimeEnvironment.getApplication()).saveData("fw_theme", "DARK");
        TypedValue primary = new TypedValue();
        table("8", "16036").getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.colorPrimary2), primary.data);
    }

    @Test
    public void seasonWithoutATableStopsTheSpinner() throws Exception {
        Activity table = table("8", "15000");
        SwipeRefreshLayout swipe = table.findViewById(R.id.main_standing_swipe);
        // A season with no table must still end the refresh and leave the screen open.
        waitFor("the answer", () -> !swipe.isRefreshing());
        assertFalse(table.isFinishing());
    }
}
