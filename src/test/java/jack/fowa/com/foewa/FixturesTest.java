/*
 * Checks the main pager's day lists against the server's fixture data. page finds a fragment of a
 * given class and returns its view, and loaded waits until that page's list has an adapter and is
 * visible. Tests change the shared static fields of StandInServer (data, plainHttp, key, failing)
 * and restore them in finally blocks. Later tests therefore see the default setup even when an
 * assertion fails.
 */
package jack.fowa.com.foewa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import jack.fowa.com.foewa.Fragments.Main.LeftFragment;
import jack.fowa.com.foewa.Fragments.Main.RightFragment;
import jack.fowa.com.foewa.Fragments.Main.TodayFragment;
import jack.fowa.com.foewa.Fragments.Main.YesterdayFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import standin.StandInServer;

public class FixturesTest extends ScreenTest {

    static <T extends Fragment> View page(FragmentActivity activity, Class<T> type) {
        // Fragments are searched in manager order and the first instance of the class wins.
        // Finding none fails the test with the class's simple name.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError(type.getSimpleName());
    }

    static RecyclerView loaded(FragmentActivity activity, Class<? extends Fragment> type) {
        RecyclerView list = page(activity, type).findViewById(R.id.main_recycler_view);
        // Waiting for visibility as well as the adapter keeps callers from reading a list that is
        // still hidden.
        waitFor("the fixtures", () -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void todayListsLeaguesAndRowsByStatus() throws Exception {
        FragmentActivity activity = (FragmentActivity) launch().get();
        List<List<String>> rows = rows(loaded(activity, TodayFragment.class));

        assertEquals(Arrays.asList("Premier League"), rows.get(0));
        assertEquals(Arrays.asList("Arsenal", "FT", "2 - 1", "Chelsea"), rows.get(1));
        assertEquals(Arrays.asList("Bundesliga"), rows.get(3));
        assertEquals(Arrays.asList("Bayern Munich", "HT", "0 - 0", "Dortmund"), rows.get(4));
        // For a row showing a kick-off time, column 1 is left unchecked and the time is expected
        // in column 2.
        assertEquals(Arrays.asList("Leverkusen", "21:45", "Freiburg"), Arrays.asList(rows.get(5).get(0), rows.get(5).get(2), rows.get(5).get(3)));
        assertEquals(Arrays.asList("Bundesliga 2"), rows.get(6));
        assertEquals(Arrays.asList("La Liga"), rows.get(8));
        assertEquals(Arrays.asList("Real Madrid", "FT (Pen)", "1 - 1", "Barcelona"), rows.get(9));
        assertEquals(Arrays.asList("Sevilla", "Postponed"), rows.get(10).subList(0, 2));
    }

    @Test
    public void anotherTabLoadsItsOwnDayWhenShown() throws Exception {
        FragmentActivity activity = (FragmentActivity) launch().get();
        RecyclerView left = page(activity, LeftFragment.class).findViewById(R.id.main_recycler_view);
        // Before the pager shows tab 0 its list has no adapter, so a day that is not on screen is
        // not fetched at launch.
        assertNull(left.getAdapter());

        ((ViewPager) activity.findViewById(R.id.main_viewPager)).setCurrentItem(0);
        List<List<String>> rows = rows(loaded(activity, LeftFragment.class));

        assertEquals(Arrays.asList("Premier League"), rows.get(0));
        assertEquals(Arrays.asList("Chelsea", "FT", "1 - 2", "Liverpool"), rows.get(1));
        assertEquals(Arrays.asList("Freiburg", "Cancelled"), rows.get(3).subList(0, 2));
    }

    @Test
    public void liveRowFollowsTheLiveFeed() throws Exception {
        FragmentActivity activity = (FragmentActivity) launch().get();
        loaded(activity, TodayFragment.class);
        // The minute must be digits followed by an apostrophe, such as 67'.
        waitFor("the live minute", () -> ((TextView) activity.findViewById(1002 * 3)).getText().toString().matches("\\d+'"));
        assertEquals("1 - 0", ((TextView) activity.findViewById(1002 * 4)).getText().toString());
        assertEquals(Color.parseColor("#e8f5e9"), ((ColorDrawable) activity.findViewById(1002 * 2).getBackground()).getColor());

        // Setting hg of the match at index 1 to 2 and waiting for 2 - 0 proves the screen polls
        // again rather than loading once. The finally block puts the value back.
        JsonObject match = StandInServer.data.getAsJsonArray("matches").get(1).getAsJsonObject();
        match.addProperty("hg", 2);
        try {
            waitFor("the next poll", () -> ((TextView) activity.findViewById(1002 * 4)).getText().toString().equals("2 - 0"));
        } finally {
            match.addProperty("hg", 1);
        }
    }

    @Test
    public void dayWithoutFixturesShowsNoData() throws Exception {
        List<JsonElement> removed = new java.util.ArrayList<>();
        for (Iterator<JsonElement> it = StandInServer.data.getAsJsonArray("matches").iterator(); it.hasNext(); ) {
            JsonElement match = it.next();
            // Every match with day 2 is removed so the list on tab 4 is empty. removed keeps them,
            // and they are added back at the end of the array afterwards.
            if (match.getAsJsonObject().get("day").getAsInt() == 2) {
                removed.add(match);
                it.remove();
            }
        }
        try {
            FragmentActivity activity = (FragmentActivity) launch().get();
            ((ViewPager) activity.findViewById(R.id.main_viewPager)).setCurrentItem(4);
            View page = page(activity, RightFragment.class);
            waitForNoData(page);
            // An empty day must hide the swipe container as well as show the no-data state.
            assertEquals(View.GONE, page.findViewById(R.id.main_swipe).getVisibility());
        } finally {
            for (JsonElement match : removed) StandInServer.data.getAsJsonArray("matches").add(match);
        }
    }

    @Test
    public void dayListsLoadOverHttpsAlone() throws Exception {
        // With plain HTTP off, the day list must still load.
        StandInServer.plainHttp = false;
        try {
            FragmentActivity activity = (FragmentActivity) launch().get();
            ((ViewPager) activity.findViewById(R.id.main_viewPager)).setCurrentItem(1);
            List<List<String>> rows = rows(loaded(activity, YesterdayFragment.class));
            assertEquals(Arrays.asList("Fulham", "FT", "0 - 0", "Brighton"), rows.get(1));
        } finally {
            StandInServer.plainHttp = true;
        }
    }

    @Test
    public void undecryptableOrMissingFixtureListShowsNoData() throws Exception {
        // A wrong key makes decryption fail and a failing fixture path makes the request fail;
        // each must end in the no-data state.
        StandInServer.key = "another key";
        try {
            waitForNoData(page((FragmentActivity) launch().get(), TodayFragment.class));
        } finally {
            StandInServer.key = BuildConfig.DECRYPT_KEY;
        }
        StandInServer.failing = "/hash/fixture/";
        try {
            waitForNoData(page((FragmentActivity) launch().get(), TodayFragment.class));
        } finally {
            StandInServer.failing = null;
        }
    }
}
