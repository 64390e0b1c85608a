/*
 * Shows a news feed in a RecyclerView: each entry gets a title, a formatted update time and a
 * remote image, and tapping a row opens NewsDetailsActivity. getItemViewType returns the position
 * itself, so onCreateViewHolder receives each row's index as its viewType. It uses that index to
 * pick the header layout for index 0 and the item layout otherwise, and its click listener reads
 * the entry at that index. A click saves the entry's image URL and a JSON detail link through Lib
 * under fixed keys, and then starts the activity, which relies on those saved values.
 * onBindViewHolder parses the entry's date and fills the holder, converting the text with
 * Rabbit.uni2zg when MDetect doesn't report Unicode.
 */
package jack.fowa.com.foewa.Adapters;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import jack.fowa.com.foewa.Model.FeedModel;
import jack.fowa.com.foewa.NewsDetailsActivity;
import jack.fowa.com.foewa.R;
import jack.fowa.com.foewa.Utils.Lib;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.myatminsoe.mdetect.MDetect;
import me.myatminsoe.mdetect.Rabbit;

public class NewsRecyclerAdapter extends RecyclerView.Adapter<NewsRecyclerAdapter.ViewHolder> {

    /**
     * Every count, bind and click reads feedModel.getEntry().getNewsList() from this single
     * object.
     */
    private FeedModel feedModel;
    private Activity activity;
    private Lib lib;
    private LayoutInflater inflater;
    /**
     * Shared by every image load, so all rows show no_image_available while loading and on error.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.no_image_available)
            .error(R.drawable.no_image_available)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    public NewsRecyclerAdapter(FeedModel feedModel, Activity activity) {
        this.feedModel = feedModel;
        this.activity = activity;
        lib = new Lib(activity);
        inflater = activity.getLayoutInflater();
        // Initialised here because onBindViewHolder calls MDetect.INSTANCE.isUnicode() for every
        // row.
        MDetect.INSTANCE.init(activity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        switch (viewType) {
            // Only the first entry uses a view type of 0, because view types equal positions; it
            // therefore alone gets the header cell.
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(lib.getData("fw_theme").equals("DARK") ? R.layout.news_header_cell_night : R.layout.news_header_cell, parent, false);
                return new ViewHolder(view, new ViewHolder.NewsFeedViewHolderClicks() {
                    @Override
                    public void onFeedRowClick(View view, int position) {
                        // viewType is the row index captured when the holder was made, so the
                        // position argument isn't used. For example, the holder created for
                        // viewType 3 always saves entry 3's image URL and link.
                        lib.saveData("news_bg_img", feedModel.getEntry().getNewsList().get(viewType).getImageLink().getUrl());
                        // Takes the href of the second link in the entry and appends "?alt=json",
                        // so the list must hold at least two links or get(1) throws.
                        lib.saveData("NEWS_DETAILS_LINK", feedModel.getEntry().getNewsList().get(viewType).getLink().get(1).getHref() + "?alt=json");
                        // The saved keys have to be written before this call, since the activity
                        // is only handed the class, with no extras.
                        activity.startActivity(new Intent(activity, NewsDetailsActivity.class));
                    }
                });

            default:
                view = LayoutInflater.from(parent.getContext()).inflate(lib.getData("fw_theme").equals("DARK") ? R.layout.news_item_cell_night : R.layout.news_item_cell, parent, false);
                return new ViewHolder(view, new ViewHolder.NewsFeedViewHolderClicks() {
                    @Override
                    public void onFeedRowClick(View view, int position) {
                        lib.saveData("news_bg_img", feedModel.getEntry().getNewsList().get(viewType).getImageLink().getUrl());
                        lib.saveData("NEWS_DETAILS_LINK", feedModel.getEntry().getNewsList().get(viewType).getLink().get(1).getHref() + "?alt=json");
                        activity.startActivity(new Intent(activity, NewsDetailsActivity.class));
                    }
                });
        }
    }

    @TargetApi(26)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // parse the update time into epoch seconds
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date d = f.parse(feedModel.getEntry().getNewsList().get(position).getUpdate().getDate());
            long milliseconds = d.getTime();
            // Integer division drops the sub-second part; for example, 90500 ms becomes 90, the
            // unit lib.getDate is given here as a string.
            long second = milliseconds / 1000;

            if (MDetect.INSTANCE.isUnicode()) {
                // The default branch and case 0 bind identically; the only split that changes
                // output is the Unicode check around this switch.
                switch (holder.getItemViewType()) {
                    default:
                        holder.newsHeader.setText(feedModel.getEntry().getNewsList().get(position).getTitle().getHeader());
                        holder.newsDate.setText(lib.getDate(String.valueOf(second), "MMM d, yyyy  h:mm a"));
                        Glide.with(activity)
                                .load(feedModel.getEntry().getNewsList().get(position).getImageLink().getUrl() + "?imgmax=600")
                                .apply(options)
                                .into(holder.newsImg);
                        break;
                    case 0:
                        holder.newsHeader.setText(feedModel.getEntry().getNewsList().get(position).getTitle().getHeader());
                        holder.newsDate.setText(lib.getDate(String.valueOf(second), "MMM d, yyyy  h:mm a"));
                        Glide.with(activity)
                                .load(feedModel.getEntry().getNewsList().get(position).getImageLink().getUrl() + "?imgmax=600")
                                .apply(options)
                                .into(holder.newsImg);
                        break;
                }
            } else {
                switch (holder.getItemViewType()) {
                    default:
                        holder.newsHeader.setText(Rabbit.uni2zg(feedModel.getEntry().getNewsList().get(position).getTitle().getHeader()));
                        holder.newsDate.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(second), "MMM d, yyyy  h:mm a")));
                        Glide.with(activity)
                                .load(feedModel.getEntry().getNewsList().get(position).getImageLink().getUrl() + "?imgmax=600")
                                .apply(options)
                                .into(holder.newsImg);
                        break;
                    case 0:
                        holder.newsHeader.setText(Rabbit.uni2zg(feedModel.getEntry().getNewsList().get(position).getTitle().getHeader()));
                        holder.newsDate.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(second), "MMM d, yyyy  h:mm a")));
                        Glide.with(activity)
                                .load(feedModel.getEntry().getNewsList().get(position).getImageLink().getUrl() + "?imgmax=600")
                                .apply(options)
                                .into(holder.newsImg);
                        break;
                }
            }

        } catch (ParseException e) {
            // When the date fails to parse, the whole bind is skipped, so the title and image are
            // left unset as well as the date.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return feedModel.getEntry().getNewsList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Gives every row a distinct view type, equal to its index; onCreateViewHolder depends on
        // this to know which entry a holder belongs to.
        return position;
    }

    /**
     * Also acts as the row's click listener, forwarding each tap to the callback supplied at
     * creation.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView newsHeader, newsDate;
        private ImageView newsImg;
        private NewsFeedViewHolderClicks mListeners;

        public ViewHolder(@NonNull View view, NewsFeedViewHolderClicks listeners) {
            super(view);
            newsHeader = view.findViewById(R.id.news_header);
            newsDate = view.findViewById(R.id.news_date);
            newsImg = view.findViewById(R.id.news_img);
            mListeners = listeners;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION during layout changes; the shown
            // listeners ignore this argument anyway.
            int pos = getAdapterPosition();
            mListeners.onFeedRowClick(v, pos);
        }

        public interface NewsFeedViewHolderClicks {
            public void onFeedRowClick(View view, int position);
        }
    }
}
