package jack.fowa.com.foewa;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class MainScreenTest extends ScreenTest {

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

        assertEquals(Arrays.asList(day(-2), "Yesterday", "Today", "Tomorrow", day(2)), titles);
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 ? 1 : 2, tabs.getSelectedTabPosition());
        assertEquals(Arrays.asList("Matches", "Leagues", "News"), texts(activity.findViewById(R.id.pageNavigationView)));
    }
}
