/*
 * Flattens a list of sections into one RecyclerView list in which each section row is followed by
 * its children. Creation and binding are routed to abstract section or child hooks. The row table
 * is private and filled only in the constructor, from the sections as they are then. Later changes
 * to the list or to a section's children therefore do not change the item count or the positions.
 */
package jack.fowa.com.foewa.SectionedRecyclerView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One RecyclerView list of every section followed by its child items. Sections have view type
 * 0 and children view type 1.
 */
public abstract class SectionRecyclerViewAdapter<S extends Section<C>, C, SVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_SECTION = 0;
    private static final int VIEW_TYPE_CHILD = 1;

    /** For each row: its section's index, and its child's index or -1 for the section row. */
    private final List<int[]> rows = new ArrayList<>();
    private final List<S> sections;

    /**
     * Example: sections with 2 and 0 children give rows {0,-1}, {0,0}, {0,1}, {1,-1}. A section
     * with no children still gets its own header row.
     */
    public SectionRecyclerViewAdapter(Context context, List<S> sections) {
        this.sections = sections;
        for (int s = 0; s < sections.size(); s++) {
            rows.add(new int[]{s, -1});
            for (int c = 0; c < sections.get(s).getChildItems().size(); c++) {
                rows.add(new int[]{s, c});
            }
        }
    }

    public abstract SVH onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindSectionViewHolder(SVH sectionViewHolder, int sectionPosition, S section);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int sectionPosition, int childPosition, C child);

    @Override
    public int getItemViewType(int position) {
        return rows.get(position)[1] == -1 ? VIEW_TYPE_SECTION : VIEW_TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_SECTION
                ? onCreateSectionViewHolder(parent, viewType)
                : onCreateChildViewHolder(parent, viewType);
    }

    /**
     * The casts hold because onCreateViewHolder made a section holder for type 0 and a child
     * holder otherwise, and getItemViewType derives that type from the same row entry checked
     * here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] row = rows.get(position);
        S section = sections.get(row[0]);
        if (row[1] == -1) {
            onBindSectionViewHolder((SVH) holder, row[0], section);
        } else {
            onBindChildViewHolder((CVH) holder, row[0], row[1], section.getChildItems().get(row[1]));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
