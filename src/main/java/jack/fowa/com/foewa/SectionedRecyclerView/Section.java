/*
 * Lets a section of a sectioned list expose the child items shown beneath it.
 */
package jack.fowa.com.foewa.SectionedRecyclerView;

import java.util.List;

public interface Section<C> {
    List<C> getChildItems();
}
