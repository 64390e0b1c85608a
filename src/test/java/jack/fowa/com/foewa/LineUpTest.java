/*
 * Checks the line-up page of the match details screen. loaded opens a match through
 * MatchDetailsTest and waits for the player list to show. slots reads a run of pitch slots by
 * building view ids such as lineup_home_df3_name from strings. One match has formations and must
 * fill the pitch; the other has players only and must hide it.
 */
package jack.fowa.com.foewa;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import jack.fowa.com.foewa.Fragments.MatchDetails.LineUpFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineUpTest extends ScreenTest {

    private static View loaded(int matchId) throws Exception {
        FragmentActivity details = MatchDetailsTest.openMatch(matchId);
        View page = MatchDetailsTest.page(details, LineUpFragment.class);
        waitFor("the line-up", () -> page.findViewById(R.id.lineup_list).getVisibility() == View.VISIBLE);
        return page;
    }

    /** The names in a pitch row's slots, "-" for a hidden slot. */
    private static List<String> slots(View page, String side, String line, int from, int to) {
        List<String> names = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            String name = "lineup_" + side + "_" + line + i + "_name";
            // getIdentifier returns 0 for an unknown name, so a misspelt slot fails here instead
            // of giving a wrong name.
            TextView view = page.findViewById(page.getResources().getIdentifier(name, "id", page.getContext().getPackageName()));
            // A slot counts as hidden when its container is, whatever the text view's own
            // visibility.
            names.add(((View) view.getParent()).getVisibility() == View.VISIBLE ? view.getText().toString() : "-");
        }
        return names;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void formationsFillTheirSlotsAndHideTheRest() throws Exception {
        View page = loaded(1001);

        assertEquals(View.VISIBLE, page.findViewById(R.id.lineup_design).getVisibility());
        assertEquals(Arrays.asList("Arsenal", "4-4-2", "David Raya"), Arrays.asList(text(page, R.id.lineup_home_name),
                text(page, R.id.lineup_home_formation), text(page, R.id.lineup_home_goal_name)));
        // In 4-4-2 each line fills its last slots and leaves the first ones hidden: four defenders
        // in slots 2 to 5, and two forwards in slots 4 and 5.
        assertEquals(Arrays.asList("-", "Ben White", "William Saliba", "Gabriel", "Jurrien Timber"), slots(page, "home", "df", 1, 5));
        assertEquals(Arrays.asList("-", "Bukayo Saka", "Martin Odegaard", "Declan Rice", "Gabriel Martinelli"), slots(page, "home", "md", 1, 5));
        assertEquals(Arrays.asList("-", "-", "-", "Kai Havertz", "Gabriel Jesus"), slots(page, "home", "fw", 1, 5));
        assertEquals(View.GONE, page.findViewById(R.id.lineup_home_row5).getVisibility());

        assertEquals(Arrays.asList("4-2-3-1", "Robert Sanchez"), Arrays.asList(text(page, R.id.lineup_away_formation), text(page, R.id.lineup_away_goal_name)));
        assertEquals(Arrays.asList("-", "Reece James", "Wesley Fofana", "Levi Colwill", "Marc Cucurella"), slots(page, "away", "df", 1, 5));
        assertEquals(Arrays.asList("-", "-", "-", "Moises Caicedo", "Enzo Fernandez"), slots(page, "away", "md", 1, 5));
        assertEquals(Arrays.asList("-", "-", "Pedro Neto", "Cole Palmer", "Noni Madueke"), slots(page, "away", "fw", 1, 5));
        assertEquals(View.VISIBLE, page.findViewById(R.id.lineup_away_row5).getVisibility());
        // 4-2-3-1 has four outfield lines, so its single striker goes in row 5, in slot 8 of 6 to
        // 8. Home's three lines leave row 5 gone.
        assertEquals(Arrays.asList("-", "-", "Nicolas Jackson"), slots(page, "away", "fw", 6, 8));

        assertEquals("Arsenal Players", text(page, R.id.lineup_home_list_header));
        // Eleven equals the keeper plus the 4 + 4 + 2 players placed on the pitch.
        assertEquals(11, ((ListView) page.findViewById(R.id.lineup_list_home)).getAdapter().getCount());
        assertEquals(11, ((ListView) page.findViewById(R.id.lineup_list_away)).getAdapter().getCount());
    }

    @Test
    public void playersWithoutFormationsShowOnlyTheLists() throws Exception {
        View page = loaded(1002);

        // Without formations the pitch is gone but the lists still fill, and the first row reads
        // number, position and name.
        assertEquals(View.GONE, page.findViewById(R.id.lineup_design).getVisibility());
        ListView away = page.findViewById(R.id.lineup_list_away);
        assertEquals(11, away.getAdapter().getCount());
        assertEquals(Arrays.asList("1", "GK", "Jordan Pickford"), texts(away.getAdapter().getView(0, null, away)));
    }
}
