/*
 * Opens the match details screen the way a user does, by tapping a row in today's fixture list,
 * and checks the header, the live header update, the facts events, the no-data fallbacks and the
 * head-to-head groups. details() builds the screen from the intent the tap started, openMatch()
 * lets its delayed setup run, and page() finds one tab's fragment view to inspect.
 * StandInServer.failing makes one request path fail and is cleared in a finally block so later
 * tests are unaffected.
 */
package jack.fowa.com.foewa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import jack.fowa.com.foewa.Fragments.Main.TodayFragment;
import jack.fowa.com.foewa.Fragments.MatchDetails.FactsFragment;
import jack.fowa.com.foewa.Fragments.MatchDetails.H2HFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

public class MatchDetailsTest extends ScreenTest {

    /** Taps the match's row in today's list and starts the details screen it opens. */
    static ActivityController<MatchDetailsActivity> details(int matchId) throws Exception {
        FragmentActivity main = (FragmentActivity) launch().get();
        // rows() lays the list out so every row exists as a child view and can be found by id
        // before the click.
        rows(FixturesTest.loaded(main, TodayFragment.class));
        // Each fixture row carries the view id twice its match id, so match 1001 is clicked
        // through the view with id 2002.
        main.findViewById(matchId * 2).performClick();
        // Robolectric records the started intent instead of starting the activity; building the
        // details screen from that same intent keeps its extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MatchDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup();
    }

    /** The match's details screen, tabs set up. */
    static FragmentActivity openMatch(int matchId) throws Exception {
        FragmentActivity details = details(matchId).get();
        // Advancing the main looper one second runs the delayed posts the tabs depend on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return details;
    }

    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        return FixturesTest.page(activity, type);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsTheTappedMatchAndFourTabs() throws Exception {
        FragmentActivity details = openMatch(1001);

        assertEquals("Premier League", ((AppCompatActivity) details).getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Arsenal", "2 - 1", "FT", "Chelsea"), Arrays.asList(text(details, R.id.details_home_name),
                text(details, R.id.details_view_1), text(details, R.id.details_view_2), text(details, R.id.details_away_name)));
        TabLayout tabs = details.findViewById(R.id.details_tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("Facts", "Line-up", "H2H", "Stats"), titles);
    }

    @Test
    public void headerOfALiveMatchFollowsTheLiveFeed() throws Exception {
        FragmentActivity details = openMatch(1002);
        // The live feed replaces the status with a minute such as "67'", which the
        // digits-then-apostrophe pattern matches; the score is checked only after that.
        waitFor("the live header", () -> text(details, R.id.details_view_2).matches("\\d+'"));
        assertEquals("1 - 0", text(details, R.id.details_view_1));
    }

    @Test
    public void resumeAfterPauseKeepsOneLivePoll() throws Exception {
        // Match 1002 is the live one, so its details screen runs the poll whose timer the check
        // reads.
        assertPauseAndResumeCancelTheOldPoll(details(1002));
    }

    /** The texts of one event row, and which side it is drawn on. */
    private static List<String> event(ListView list, int position) {
        // Each row is built fresh with no view to reuse, so texts of earlier rows cannot carry
        // over.
        View row = list.getAdapter().getView(position, null, list);
        List<String> texts = new ArrayList<>(texts(row));
        // The side comes from whether the home half is visible; texts() skips hidden views, so
        // only the drawn side's texts follow the label.
        texts.add(0, row.findViewById(R.id.details_facts_home).getVisibility() == View.VISIBLE ? "home" : "away");
        return texts;
    }

    @Test
    public void factsListTheEventsOnTheirTeamsSides() throws Exception {
        FragmentActivity details = openMatch(1001);
        ListView list = page(details, FactsFragment.class).findViewById(R.id.details_facts_listView);
        waitFor("the events", () -> list.getAdapter() != null);

        // Eight events, of which positions 5 and 7 are not checked.
        assertEquals(8, list.getAdapter().getCount());
        // A home goal splits the running score across two views as "(1 - " and "0)", and its
        // assist adds one more text.
        assertEquals(Arrays.asList("home", "12'", "Bukayo Saka", "(1 - ", "0)", "(assist Martin Odegaard)"), event(list, 0));
        assertEquals(Arrays.asList("away", "30'", "Marc Cucurella"), event(list, 1));
        // An away goal splits its score the other way, as "(1" and " - 1)".
        assertEquals(Arrays.asList("away", "44'", "Cole Palmer", "(1", " - 1)"), event(list, 2));
        // A row with two player names, drawn on the home side.
        assertEquals(Arrays.asList("home", "60'", "Kai Havertz", "Gabriel Jesus"), event(list, 3));
        // The own goal is marked after the score, on the side the event is listed for.
        assertEquals(Arrays.asList("away", "75'", "Wesley Fofana", "(2", " - 1) (OG)"), event(list, 4));
        assertEquals(Arrays.asList("home", "85'", "Martin Odegaard", "(2 - ", "1)"), event(list, 6));
    }

    @Test
    public void factsWithoutEventsOrAnswerShowNoData() throws Exception {
        // Match 1003 has no events, so its facts page falls back to the no-data view.
        waitForNoData(page(openMatch(1003), FactsFragment.class));

        // Making the events request fail lets a match that normally has events show no data too.
        StandInServer.failing = "/v1.0/events";
        try {
            waitForNoData(page(openMatch(1001), FactsFragment.class));
        } finally {
            StandInServer.failing = null;
        }
    }

    @Test
    public void headToHeadGroupsEarlierMeetingsByCompetition() throws Exception {
        FragmentActivity details = openMatch(1001);
        ExpandableListView list = page(details, H2HFragment.class).findViewById(R.id.details_h2h_expandableListView);
        waitFor("the meetings", () -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();

        // Earlier meetings form one group per competition: the Premier League first with two
        // meetings, then the FA Cup.
        assertEquals(2, adapter.getGroupCount());
        assertEquals(Arrays.asList("Premier League"), texts(adapter.getGroupView(0, true, null, list)));
        assertEquals(Arrays.asList("FA Cup"), texts(adapter.getGroupView(1, true, null, list)));
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals(Arrays.asList("Arsenal", "0 - 1", "Chelsea"), meeting(adapter, list, 0, 0));
        assertEquals(Arrays.asList("Chelsea", "2 - 2", "Arsenal"), meeting(adapter, list, 0, 1));
        assertEquals(Arrays.asList("Arsenal", "2 - 1", "Chelsea"), meeting(adapter, list, 1, 0));
    }

    /** Home team, score and away team of one meeting (the date left out). */
    private static List<String> meeting(ExpandableListAdapter adapter, ExpandableListView list, int group, int child) {
        List<String> texts = texts(adapter.getChildView(group, child, false, null, list));
        // Relies on the date being the third visible text of a meeting row, between the score and
        // the away team.
        return Arrays.asList(texts.get(0), texts.get(1), texts.get(3));
    }
}
