/*
 * Holds the views of one fixture row, so an adapter can fill them without looking them up again.
 * Only the outer group is found by id. Every other view is reached by its position inside that
 * group.
 */
package jack.fowa.com.foewa.Adapters.FixtureViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jack.fowa.com.foewa.R;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public TextView home, away, view_1, view_2;
    public LinearLayout parentGroup, childGroup2;
    public ImageView homeImgView, awayImgView;
    public RelativeLayout childGroup1, childGroup3;

    /**
     * Expects the outer group to hold three children in this order: a RelativeLayout, a
     * LinearLayout and a RelativeLayout. Each side group holds a text view at index 0 and an image
     * at index 1. The middle group holds two text views. Reordering the layout makes these casts
     * throw.
     */
    public ChildViewHolder(@NonNull View itemView) {
        super(itemView);
        parentGroup = itemView.findViewById(R.id.fixture_parent_group);
        childGroup1 = (RelativeLayout) parentGroup.getChildAt(0);
        childGroup2 = (LinearLayout) parentGroup.getChildAt(1);
        childGroup3 = (RelativeLayout) parentGroup.getChildAt(2);
        home = (TextView) childGroup1.getChildAt(0);
        away = (TextView) childGroup3.getChildAt(0);

        view_1 = (TextView) childGroup2.getChildAt(0);
        view_2 = (TextView) childGroup2.getChildAt(1);

        homeImgView = (ImageView) childGroup1.getChildAt(1);
        awayImgView = (ImageView) childGroup3.getChildAt(1);
        setIsRecyclable(true);
    }
}
