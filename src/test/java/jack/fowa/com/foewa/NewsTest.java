/*
 * Opens the news tab from the bottom navigation and checks paging the feed fifteen at a time,
 * opening articles from the list, and the toast when the feed fails. Paging goes through the
 * activity's options menu, and each step waits until the list's first title becomes the expected
 * one, since loading runs in the background.
 */
package jack.fowa.com.foewa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.StandInServer;

public class NewsTest extends ScreenTest {

    /**
     * Taps the third bottom navigation item, the news one, then waits for the list to get an
     * adapter.
     */
    private static RecyclerView news(Activity main) {
        ((ViewGroup) main.findViewById(R.id.pageNavigationView)).getChildAt(2).performClick();
        RecyclerView list = main.findViewById(R.id.main_recycler);
        waitFor("the news", () -> list.getAdapter() != null);
        return list;
    }

    private static void page(Activity main, RecyclerView list, int menuItem, String firstTitle) {
        shadowOf(main).clickMenuItem(menuItem);
        // Waiting on the first row's title instead of the item count tells one page from the next.
        waitFor("the page", () -> rows(list).get(0).get(0).equals(firstTitle));
    }

    @Test
    public void newsPagesByFifteen() throws Exception {
        Activity main = launch().get();
        RecyclerView list = news(main);
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("Arsenal edge Chelsea in the London derby", rows(list).get(0).get(0));

        page(main, list, R.id.news_next, "Winter transfer window preview");
        // Twenty articles in all: fifteen on the first page and the remaining five on the second.
        assertEquals(5, list.getAdapter().getItemCount());

        // Going past the last page only shows a toast, so stepping back afterwards lands on the
        // first page.
        shadowOf(main).clickMenuItem(R.id.news_next);
        waitFor("the end of the news", () -> "No News Available".equals(ShadowToast.getTextOfLatestToast()));
        page(main, list, R.id.news_prev, "Arsenal edge Chelsea in the London derby");

        shadowOf(main).clickMenuItem(R.id.news_prev);
        // Read right after the click without waiting, since stepping back from the first page
        // shows this toast at once.
        assertEquals("Invalid Range", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a row of the news list and opens the article it starts, once its body is shown. */
    private static Activity article(Activity main, RecyclerView list, int row) {
        // Laying the list out first makes the tapped row exist as a child at the given index.
        rows(list);
        list.getChildAt(row).performClick();
        Activity article = Robolectric.buildActivity(NewsDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor("the article", () -> ((TextView) article.findViewById(R.id.news_spec_body)).getText().length() > 0);
        return article;
    }

    @Test
    public void tappedArticleOpensWithTitleDateAndBody() throws Exception {
        Activity main = launch().get();
        RecyclerView list = news(main);
        Activity article = article(main, list, 1);
        assertEquals(Arrays.asList("Liverpool lead Everton at the break", "Mohamed Salah's early strike separates the Merseyside rivals."),
                Arrays.asList(((TextView) article.findViewById(R.id.news_spec_header)).getText().toString(),
                        ((TextView) article.findViewById(R.id.news_spec_body)).getText().toString()));
        // The article's date must equal the second text of the tapped row.
        assertEquals(rows(list).get(1).get(1), ((TextView) article.findViewById(R.id.news_spec_date)).getText().toString());

        Activity plain = article(main, list, 2);
        assertEquals("A 1-1 draw after extra time ended with Real Madrid holding their nerve from the spot.",
                ((TextView) plain.findViewById(R.id.news_spec_body)).getText().toString());
    }

    @Test
    public void newsServerErrorShowsNoNews() throws Exception {
        // Fails the feed path for this test only; the finally block clears it.
        StandInServer.failing = "/feeds/posts/default";
        try {
            Activity main = launch().get();
            ((ViewGroup) main.findViewById(R.id.pageNavigationView)).getChildAt(2).performClick();
            waitFor("the toast", () -> "No News Available".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StandInServer.failing = null;
        }
    }
}
