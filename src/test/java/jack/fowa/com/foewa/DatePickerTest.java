/*
 * Drives the main screen's date-picker menu item under Robolectric. pick sets the dialog to a day
 * relative to today, and press clicks a button and drains the main looper so posted work runs.
 * opened confirms a day, checks that FixtureSpecDateActivity was started, and builds that screen
 * from the same intent. The tests check its title and rows, its empty state, and that today or the
 * neutral button switch the pager instead.
 */
package jack.fowa.com.foewa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DatePickerTest extends ScreenTest {

    /** Opens the toolbar's date picker and picks the day that many days from today. */
    private static DatePickerDialog pick(Activity main, int offset) {
        shadowOf(main).clickMenuItem(R.id.date_picker);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, offset);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        return dialog;
    }

    private static void press(DatePickerDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity opened(Activity main, int offset) {
        press(pick(main, offset), DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FixtureSpecDateActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the screen begins
        // loading as a real launch would.
        return Robolectric.buildActivity(FixtureSpecDateActivity.class, intent).setup().get();
    }

    @Test
    public void pickedDateListsItsFixtures() throws Exception {
        Activity dated = opened(launch().get(), -1);
        RecyclerView list = dated.findViewById(R.id.fixture_spec_recycler_view);
        waitFor("the fixtures", () -> list.getAdapter() != null);
        List<List<String>> rows = rows(list);

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // The expected title is computed for yesterday at test time, so the check holds on any day
        // it runs.
        assertEquals(new SimpleDateFormat("MMMM d, yyyy").format(yesterday.getTime()),
                ((AppCompatActivity) dated).getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Premier League"), rows.get(0));
        assertEquals(Arrays.asList("Fulham", "FT", "0 - 0", "Brighton"), rows.get(1));
        assertEquals(Arrays.asList("Dortmund", "AET", "2 - 2", "Leverkusen"), rows.get(3));
    }

    @Test
    public void pickedDateWithoutFixturesShowsNoData() throws Exception {
        Activity dated = opened(launch().get(), 4);
        waitFor("the no-data view", () -> dated.findViewById(R.id.fix_spec_no_data_msg).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pickingTodayOrTheNeutralButtonSelectsTheTodayTab() throws Exception {
        Activity main = launch().get();
        ViewPager pager = main.findViewById(R.id.main_viewPager);
        pager.setCurrentItem(0);
        press(pick(main, 0), DialogInterface.BUTTON_POSITIVE);
        // Pager index 2 is the today tab. Confirming today must move there without starting
        // another screen.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        pager.setCurrentItem(4);
        // The neutral button must return to today whatever day is set, here three days ahead,
        // starting from tab 4.
        press(pick(main, 3), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(2, pager.getCurrentItem());
    }
}
