/*
 * Opens a match's Stats tab and checks the stat rows and their bars, the referee and coaches, the
 * fallbacks for missing or one-sided data, the no-data view on a server failure, and an offline
 * pull to refresh. loaded() opens the match through MatchDetailsTest and waits for either the
 * stats or the no-data view, so one helper serves both outcomes.
 */
package jack.fowa.com.foewa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import jack.fowa.com.foewa.Fragments.MatchDetails.StatsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

public class StatsTest extends ScreenTest {

    private static View loaded(int matchId) throws Exception {
        View page = MatchDetailsTest.page(MatchDetailsTest.openMatch(matchId), StatsFragment.class);
        // Whichever of the two views shows first ends the wait; a test expecting stats has to
        // check for them itself.
        waitFor("the stats", () -> page.findViewById(R.id.stats_main_scroll).getVisibility() == View.VISIBLE
                || page.findViewById(R.id.no_data_msg).getVisibility() == View.VISIBLE);
        return page;
    }

    /** Home value, away value and the two bars of a stat row. */
    private static List<String> row(View page, int home, int away, int homeBar, int awayBar) {
        // Bar progress is turned into strings so a whole row compares as one list.
        return Arrays.asList(((TextView) page.findViewById(home)).getText().toString(), ((TextView) page.findViewById(away)).getText().toString(),
                String.valueOf(((ProgressBar) page.findViewById(homeBar)).getProgress()), String.valueOf(((ProgressBar) page.findViewById(awayBar)).getProgress()));
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void statRowsRefereeAndCoaches() throws Exception {
        View page = loaded(1001);

        assertEquals(Arrays.asList("A. Taylor", "Mikel Arteta", "Enzo Maresca"), Arrays.asList(text(page, R.id.details_stats_referee_name),
                text(page, R.id.details_stats_h_coach_name), text(page, R.id.details_stats_a_coach_name)));
        // Possession bars take the percentages as they are: 58 and 42.
        assertEquals(Arrays.asList("58%", "42%", "58", "42"), row(page, R.id.details_stats_ballPossession_home, R.id.details_stats_ballPossession_away,
                R.id.details_stats_ballPossession_home_progress, R.id.details_stats_ballPossession_away_progress));
        // Other bars show each side's share of the total, rounded down: 14 of 22 shots is 63.6,
        // shown as 63, and 8 of 22 is 36.4, shown as 36.
        assertEquals(Arrays.asList("14", "8", "63", "36"), row(page, R.id.details_stats_totalShots_home, R.id.details_stats_totalShots_away,
                R.id.details_stats_totalShots_home_progress, R.id.details_stats_totalShots_away_progress));
        assertEquals(Arrays.asList("9", "13", "40", "59"), row(page, R.id.details_stats_fouls_home, R.id.details_stats_fouls_away,
                R.id.details_stats_fouls_home_progress, R.id.details_stats_fouls_away_progress));
        // When one side has all of a stat its bar is full: 0 and 2 cards give 0 and 100.
        assertEquals(Arrays.asList("0", "2", "0", "100"), row(page, R.id.details_stats_yellowCard_home, R.id.details_stats_yellowCard_away,
                R.id.details_stats_yellowCard_home_progress, R.id.details_stats_yellowCard_away_progress));
        assertEquals(Arrays.asList("Ball possession", "Fouls"), Arrays.asList(text(page, R.id.details_stats_ballPossession_text), text(page, R.id.details_stats_fouls_text)));
    }

    @Test
    public void missingRefereeFallsBackToUnknown() throws Exception {
        View page = loaded(1003);
        // Match 1003 comes without a referee, which shows as "Unknown" while the coaches still
        // appear.
        assertEquals("Unknown", text(page, R.id.details_stats_referee_name));
        assertEquals("Vincent Kompany", text(page, R.id.details_stats_h_coach_name));
    }

    @Test
    public void oneSidedStatsFallBackToZeroAndNoStatsShowNoData() throws Exception {
        View page = loaded(1005);
        // For match 1005 the home possession shows as 50% and the away side falls back to 0%, and
        // shots missing on both sides show 0 and 0.
        assertEquals(Arrays.asList("50%", "0%"), Arrays.asList(text(page, R.id.details_stats_ballPossession_home), text(page, R.id.details_stats_ballPossession_away)));
        assertEquals(Arrays.asList("0", "0"), Arrays.asList(text(page, R.id.details_stats_totalShots_home), text(page, R.id.details_stats_totalShots_away)));

        View none = loaded(1002);
        // Match 1002 has no stats, so the no-data view shows and the swipe layout holding the
        // stats is hidden.
        assertEquals(View.VISIBLE, none.findViewById(R.id.no_data_msg).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.details_stats_swipeRefreshLayout).getVisibility());
    }

    @Test
    public void statsServerErrorShowsNoData() throws Exception {
        // Fails the livescore request for this test only; the finally block clears it.
        StandInServer.failing = "/v1.0/livescore";
        try {
            assertEquals(View.VISIBLE, loaded(1001).findViewById(R.id.no_data_msg).getVisibility());
        } finally {
            StandInServer.failing = null;
        }
    }

    @Test
    public void offlinePullStopsTheSpinnerAndKeepsTheStats() throws Exception {
        View page = loaded(1001);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cleared only after the stats have loaded, so the pull meets no connection
        // while stats are already on screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SwipeRefreshLayout swipe = page.findViewById(R.id.details_stats_swipeRefreshLayout);
        // pull() calls the refresh listener directly, as a swipe gesture would.
        pull(swipe);
        assertFalse(swipe.isRefreshing());
        // The spinner must stop and the earlier stats stay shown instead of giving way to the
        // no-data view.
        assertEquals(View.VISIBLE, page.findViewById(R.id.stats_main_scroll).getVisibility());
    }
}
