/*
 * Keeps the flag image and title views of a league header row, looked up by id once when the
 * holder is built, for an adapter to fill.
 */
package jack.fowa.com.foewa.Adapters.FixtureViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.haipq.android.flagkit.FlagImageView;

import jack.fowa.com.foewa.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView leagueTitle;
    public FlagImageView leagueImg;
    public HeaderViewHolder(View itemView) {
        super(itemView);
        leagueImg =  itemView.findViewById(R.id.leagueImage);
        leagueTitle = itemView.findViewById(R.id.leagueTitle);
        setIsRecyclable(true);
    }
}
