/*
 * Launches the app, waits until the shown tab's fixture list has an adapter, then prints the
 * action bar title, the tab row with the selected tab in brackets, one line per fixture row and
 * the bottom navigation labels.
 */
package jack.fowa.com.foewa;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.Test;

import java.util.List;

/**
 * The start command (mvn test -Pstart): launches the launcher activity against the stand-in
 * server, lets the day's fixtures load and prints what the screen shows.
 */
public class StartApp extends ScreenTest {

    @Test
    public void start() throws Exception {
        Activity activity = launch().get();
        ViewPager pager = activity.findViewById(R.id.main_viewPager);
        // list() returns null while no page matches, so both checks run on each poll.
        waitFor("the fixtures", () -> list(pager) != null && list(pager).getAdapter() != null);
        TabLayout tabs = activity.findViewById(R.id.main_tab_layout);
        System.out.println("==== " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        StringBuilder tabTitles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The selected tab prints as " [Today]" and the others as "  Tomorrow ", so the titles
            // stay aligned.
            tabTitles.append(tabs.getTabAt(i).isSelected() ? " [" : "  ").append(tabs.getTabAt(i).getText())
                    .append(tabs.getTabAt(i).isSelected() ? "]" : " ");
        }
        System.out.println("Tabs:" + tabTitles);
        // rows() lays the list out at a very tall height first, so rows beyond a normal screen are
        // printed too.
        for (List<String> row : rows(list(pager))) System.out.println("  " + String.join("  |  ", row));
        System.out.println("Bottom navigation: " + String.join("  ", texts(activity.findViewById(R.id.pageNavigationView))));
    }

    /** The fixture list of the tab shown. */
    private static RecyclerView list(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            RecyclerView list = page.findViewById(R.id.main_recycler_view);
            // A page counts as shown only when it is the view of the fragment the adapter returns
            // for the current position; other kept pages are skipped.
            if (list != null && pager.getAdapter() != null
                    && ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView() == page) {
                return list;
            }
        }
        return null;
    }
}
