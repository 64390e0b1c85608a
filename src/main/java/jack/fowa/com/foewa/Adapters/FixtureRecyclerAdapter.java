/*
 * Binds a sectioned list of football fixtures. Each section row shows a league title and a flag,
 * and each child row shows home and away team names, team flags and two text fields whose content
 * depends on the match status found in a score map. The base SectionRecyclerViewAdapter drives
 * creation and binding. The two create methods pick day or night layouts from the "fw_theme"
 * value, and the two bind methods fill them. Myanmar text goes through Rabbit.uni2zg whenever
 * MDetect reports non-Unicode rendering. Tapping a child row saves its displayed values and opens
 * MatchDetailsActivity.
 */
package jack.fowa.com.foewa.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import jack.fowa.com.foewa.Adapters.FixtureViewHolders.ChildViewHolder;
import jack.fowa.com.foewa.Adapters.FixtureViewHolders.HeaderViewHolder;
import jack.fowa.com.foewa.MatchDetailsActivity;
import jack.fowa.com.foewa.Model.FixtureChild;
import jack.fowa.com.foewa.Model.FixtureHeader;
import jack.fowa.com.foewa.Model.LiveScore;
import jack.fowa.com.foewa.Model.Score;
import jack.fowa.com.foewa.R;
import jack.fowa.com.foewa.SectionedRecyclerView.SectionRecyclerViewAdapter;
import jack.fowa.com.foewa.Utils.Lib;

import java.util.HashMap;
import java.util.List;

import me.myatminsoe.mdetect.MDetect;
import me.myatminsoe.mdetect.Rabbit;

/**
 * The generic arguments fix the section model as FixtureHeader with HeaderViewHolder, and the
 * child model as FixtureChild with ChildViewHolder. The base class therefore hands each bind
 * method an item that already has the right type.
 */
public class FixtureRecyclerAdapter extends SectionRecyclerViewAdapter<FixtureHeader , FixtureChild , HeaderViewHolder , ChildViewHolder>{
    /**
     * Serves as the Context for inflation, resource strings, Glide requests and starting the
     * details screen. It is also passed to Lib and to Lib.getLanguage.
     */
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Helper built from the activity. The adapter uses its getData and saveData for the theme, the
     * language and the click hand-off keys, and its getDate, getTime and changeMyanmarNumber for
     * the row text.
     */
    private Lib lib;
    /**
     * Keyed by the match id as text, so a child with m_id 5123 is looked up under "5123". Only
     * onBindChildViewHolder reads it, and the constructor stores the reference the caller passed.
     */
    private HashMap<String,Score> scoreList;
    private List<LiveScore> liveScoreList;
    /**
     * The same list handed to the base class. It is kept here so the click listener can read the
     * header text of the tapped row's section.
     */
    private List<FixtureHeader> sectionList;
    /**
     * Shared by both flag loads. The tnp drawable shows while an image loads and when loading
     * fails, and DiskCacheStrategy.RESOURCE caches the decoded, transformed image on disk rather
     * than the raw download.
     */
    private RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.tnp)
            .error(R.drawable.tnp)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    /**
     * sections feeds both the base class and sectionList. scoreList supplies the status and the
     * goals for each match id.
     */
    public FixtureRecyclerAdapter(Activity activity, List<FixtureHeader> sections, HashMap<String,Score> scoreList) {
        super(activity, sections);
        this.activity = activity;
        lib = new Lib(activity);
        // MDetect is initialised here so that isUnicode() in both bind methods has an answer.
        // Binding happens only after construction, so this order holds.
        MDetect.INSTANCE.init(activity);
        this.scoreList=scoreList;
        this.sectionList = sections;
        // Taken from the activity so that inflated rows resolve resources and attributes through
        // that activity.
        this.inflater = activity.getLayoutInflater();
    }

    /**
     * viewType is ignored, and the layout depends only on whether the theme value equals "DARK"
     * exactly. Any other value, including "dark", yields the day layout. The theme is read on each
     * call, so holders created after a change use the new layout while existing holders keep
     * theirs.
     */
    @Override
    public HeaderViewHolder onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType) {
        if(lib.getData("fw_theme").equals("DARK")){
            // attachToRoot is false because RecyclerView attaches the returned item view itself.
            View view = inflater.inflate(R.layout.fixture_cell_header_night, sectionViewGroup, false);
            return new HeaderViewHolder(view);
        }else{
            View view = inflater.inflate(R.layout.fixture_cell_header_day, sectionViewGroup, false);
            return new HeaderViewHolder(view);
        }

    }

    /**
     * Follows the same theme rule as the section case, choosing between the fixture_cell_item
     * layouts.
     */
    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        if(lib.getData("fw_theme").equals("DARK")){
            View view = inflater.inflate(R.layout.fixture_cell_item_night, childViewGroup, false);
            return new ChildViewHolder(view);
        }else{
            View view = inflater.inflate(R.layout.fixture_cell_item_day, childViewGroup, false);
            return new ChildViewHolder(view);
        }

    }

    /**
     * "Fixture" is the section's FixtureHeader, and its header text is fetched for the language
     * that Lib.getLanguage returns.
     */
    @Override
    public void onBindSectionViewHolder(HeaderViewHolder sectionViewHolder, int sectionPosition, FixtureHeader Fixture) {
        // When the device does not render Unicode Myanmar, the header is converted with
        // Rabbit.uni2zg. Otherwise the header text is set unchanged.
        if(MDetect.INSTANCE.isUnicode()) {
            sectionViewHolder.leagueTitle.setText(Fixture.getHeader(Lib.getLanguage(activity)));
        }else {
            sectionViewHolder.leagueTitle.setText(Rabbit.uni2zg(Fixture.getHeader(Lib.getLanguage(activity))));
        }
        // Only the substring "gb-eng" is rewritten, so "gb-eng" becomes "gb_eng" while a code such
        // as "es" passes through as it is.
        sectionViewHolder.leagueImg.setCountryCode(
                Fixture.getFlag().replace("gb-eng", "gb_eng"));
        //country code like this gb_eng

    }

    /**
     * The ResourceType lint check is suppressed because color resources are read below with
     * getString and then parsed with Color.parseColor.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onBindChildViewHolder(final ChildViewHolder childViewHolder, final int sectionPosition, final int childPosition, final FixtureChild child) {
        if(MDetect.INSTANCE.isUnicode()) {
            // Team names come from the English fields when Lib.getLanguage returns "en" and from
            // the Myanmar fields otherwise.
            childViewHolder.home.setText(Lib.getLanguage(activity).equals("en") ? child.getH_en() : child.getH_mm());
            childViewHolder.away.setText(Lib.getLanguage(activity).equals("en") ? child.getA_en() : child.getA_mm());
            // view_1 gets the date and view_2 the time of the kickoff value ts, which lib formats
            // from its decimal string form.
            childViewHolder.view_1.setText(lib.getDate(String.valueOf(child.getTs())));
            childViewHolder.view_2.setText(lib.getTime(String.valueOf(child.getTs())));
        } else {
            // In the non-Unicode branch only the Myanmar names, the date and the time pass through
            // Rabbit.uni2zg; the English names are set as they are.
            childViewHolder.home.setText(Lib.getLanguage(activity).equals("en") ? child.getH_en() : Rabbit.uni2zg(child.getH_mm()));
            childViewHolder.away.setText(Lib.getLanguage(activity).equals("en") ? child.getA_en() : Rabbit.uni2zg(child.getA_mm()));
            childViewHolder.view_1.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(child.getTs()))));
            childViewHolder.view_2.setText(Rabbit.uni2zg(lib.getTime(String.valueOf(child.getTs()))));
        }
        // The baseline sizes and text colours are applied on every bind because holders are
        // recycled. When the status lookup throws, these values are what the row's two fields
        // show.
        childViewHolder.view_1.setTextSize(11);
        childViewHolder.view_2.setTextSize(11);
        // The ids are derived from the match id. For m_id 100, view_1 gets 300, view_2 gets 400
        // and parentGroup gets 200. Each setter has its own try, so one failure does not skip the
        // rest.
        try{
            childViewHolder.view_1.setId((child.getM_id()*3));
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            childViewHolder.view_2.setId((child.getM_id()*4));
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            childViewHolder.parentGroup.setId(child.getM_id()*2);
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            // The two child groups take the raw team ids, so a home id of 7 becomes childGroup1's
            // id.
            childViewHolder.childGroup1.setId(child.getH_id());
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            childViewHolder.childGroup3.setId(child.getA_id());
        }catch(Exception e){
            e.printStackTrace();
        }

        // The dark theme uses childGreyWhite for the date and colorAccent2 for the time. Any other
        // theme uses childColorGrey and colorAccent.
        childViewHolder.view_1.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.childColorGrey)));
        childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorAccent2)):Color.parseColor(activity.getString(R.color.colorAccent)));

        // Glide.with(activity) ties both loads to the activity's lifecycle. Calling into on a
        // recycled ImageView replaces any load still pending for it.
        Glide.with(activity)
                .load(Lib.getTeamFlag(child.getH_id()))
                .apply(options)
                .into(childViewHolder.homeImgView);

        // The away flag uses the same shared options, keyed by the away team id instead of the
        // home id.
        Glide.with(activity)
                .load(Lib.getTeamFlag(child.getA_id()))
                .apply(options)
                .into(childViewHolder.awayImgView);


        // A missing map entry, or a null status string in the switch below, throws
        // NullPointerException inside this try. The catch logs it and leaves the baseline text,
        // sizes and colours in place.
        try{
            // -1 matches no case in the second switch. A status string outside the list, such as
            // "live" in lower case or an unknown code, therefore ends in default. String matching
            // is exact and case-sensitive, and "Deleted" is the only mixed-case entry.
            int status = -1;
            switch (scoreList.get(String.valueOf(child.getM_id())).getStatus()) {
                case "NS":
                    status = 0;
                    break;
                case "LIVE":
                    status = 1;
                    break;
                case "HT":
                    status = 2;
                    break;
                case "FT":
                    status = 3;
                    break;
                case "ET":
                    status = 4;
                    break;
                case "PEN_LIVE":
                    status = 5;
                    break;
                case "AET":
                    status = 6;
                    break;
                case "BREAK":
                    status = 7;
                    break;
                case "FT_PEN":
                    status = 8;
                    break;
                case "CANCL":
                    status = 9;
                    break;
                case "POSTP":
                    status = 10;
                    break;
                case "INT":
                    status = 11;
                    break;
                case "ABAN":
                    status = 12;
                    break;
                case "SUSP":
                    status = 13;
                    break;
                case "AWARDED":
                    status = 14;
                    break;
                case "DELAYED":
                    status = 15;
                    break;
                case "TBA":
                    status = 16;
                    break;
                case "WO":
                    status = 17;
                    break;
                case "AU":
                    status = 18;
                    break;
                case "Deleted":
                    status = 19;
                    break;
            }

            // The codes fall into three groups. Codes 0, 1 and 4 and the default show date and
            // time at size 11. Codes 2, 3, 5, 6, 7 and 8 show a status label in view_1 and the
            // score in view_2. Codes 9 through 19 show a status label in view_1 and the date in
            // view_2 at size 11. Every branch sets parentGroup's background from the theme.
            switch (status) {
                // not start yet
                case 0:
                    // Not-started rows repeat the baseline text, size and colours. They differ
                    // from a row whose lookup failed only in that the background is set here.
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    childViewHolder.view_1.setTextSize(11);
                    childViewHolder.view_2.setTextSize(11);
                    childViewHolder.view_1.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.childColorGrey)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorAccent2)):Color.parseColor(activity.getString(R.color.colorAccent)));
                    if(MDetect.INSTANCE.isUnicode()) {
                        childViewHolder.view_1.setText(lib.getDate(String.valueOf(child.getTs())));
                        childViewHolder.view_2.setText(lib.getTime(String.valueOf(child.getTs())));
                    }else{
                        childViewHolder.view_1.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(child.getTs()))));
                        childViewHolder.view_2.setText(Rabbit.uni2zg(lib.getTime(String.valueOf(child.getTs()))));
                    }
                    break;

                // live
                case 1:
                    // Live rows are bound exactly like not-started rows, showing date and time
                    // with no score.
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    childViewHolder.view_1.setTextSize(11);
                    childViewHolder.view_2.setTextSize(11);
                    childViewHolder.view_1.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.childColorGrey)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorAccent2)):Color.parseColor(activity.getString(R.color.colorAccent)));
                    if(MDetect.INSTANCE.isUnicode()) {
                        childViewHolder.view_1.setText(lib.getDate(String.valueOf(child.getTs())));
                        childViewHolder.view_2.setText(lib.getTime(String.valueOf(child.getTs())));
                    }else{
                        childViewHolder.view_1.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(child.getTs()))));
                        childViewHolder.view_2.setText(Rabbit.uni2zg(lib.getTime(String.valueOf(child.getTs()))));
                    }
                    break;
                //HT
                case 2:
                    // The background is colorPrimary2 in the dark theme and colorWhite otherwise.
                    // view_1's label colour is fixed for each status and does not follow the
                    // theme.
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    childViewHolder.view_1.setTextColor(Color.parseColor(activity.getString(R.color.color_status_ht)));
                    // For score rows, view_2 uses childGreyWhite in the dark theme and
                    // colorPrimaryDark2 otherwise, instead of the accent colours of the time.
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.colorPrimaryDark2)));
                    childViewHolder.view_1.setTextSize(13);
                    // view_2 is 14 when the language value is "en" and 15 otherwise. This reads
                    // the language through lib.getData with the pref_key_languages key, unlike the
                    // name fields, which use Lib.getLanguage.
                    childViewHolder.view_2.setTextSize(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")? 14 :15);
                    // The score is built as home goals, " - ", away goals, so hg 2 and ag 1 give
                    // "2 - 1". It is then passed through lib.changeMyanmarNumber and, unlike the
                    // labels, is not converted with Rabbit.uni2zg. The map is looked up twice with
                    // the same key.
                    childViewHolder.view_2.setText(lib.changeMyanmarNumber(scoreList.get(String.valueOf(child.getM_id())).getHg()+" - "+scoreList.get(String.valueOf(child.getM_id())).getAg()));
                    // The label comes from a string resource, so its wording follows the app's
                    // resource locale rather than the Lib language value.
                    if(MDetect.INSTANCE.isUnicode())
                        childViewHolder.view_1.setText(activity.getString(R.string.status_ht));
                    else
                        childViewHolder.view_1.setText(Rabbit.uni2zg(activity.getString(R.string.status_ht)));
                    break;

                //FT
                case 3:
                    // Full-time rows follow the HT pattern, with the color_status_ft colour and
                    // the status_ft label.
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    childViewHolder.view_1.setTextColor(Color.parseColor(activity.getString(R.color.color_status_ft)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.colorPrimaryDark2)));
                    childViewHolder.view_1.setTextSize(13);
                    childViewHolder.view_2.setTextSize(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")? 14 :15);
                    childViewHolder.view_2.setText(lib.changeMyanmarNumber(scoreList.get(String.valueOf(child.getM_id())).getHg()+" - "+scoreList.get(String.valueOf(child.getM_id())).getAg()));
                    if(MDetect.INSTANCE.isUnicode())
                        childViewHolder.view_1.setText(activity.getString(R.string.status_ft));
                    else
                        childViewHolder.view_1.setText(Rabbit.uni2zg(activity.getString(R.string.status_ft)));
                    break;

                //ET
                case 4:
                    // Extra-time rows start from the not-started styling, so the score written
                    // into view_2 keeps size 11 and the accent colour set here.
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    childViewHolder.view_1.setTextSize(11);
                    childViewHolder.view_2.setTextSize(11);
                    childViewHolder.view_1.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.childColorGrey)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorAccent2)):Color.parseColor(activity.getString(R.color.colorAccent)));
                    // The score is set after the time, so an ET row shows the date and the score.
                    if(MDetect.INSTANCE.isUnicode()) {
                        childViewHolder.view_1.setText(lib.getDate(String.valueOf(child.getTs())));
                        childViewHolder.view_2.setText(lib.getTime(String.valueOf(child.getTs())));
                    }else{
                        childViewHolder.view_1.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(child.getTs()))));
                        childViewHolder.view_2.setText(Rabbit.uni2zg(lib.getTime(String.valueOf(child.getTs()))));
                    }
                    childViewHolder.view_2.setText(lib.changeMyanmarNumber(scoreList.get(String.valueOf(child.getM_id())).getHg()+" - "+scoreList.get(String.valueOf(child.getM_id())).getAg()));
                    break;

                //PEN_LIVE
                case 5:
                    // PEN_LIVE rows follow the HT pattern, with the color_status_pen_live label.
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    childViewHolder.view_1.setTextColor(Color.parseColor(activity.getString(R.color.color_status_pen_live)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.colorPrimaryDark2)));
                    childViewHolder.view_1.setTextSize(13);
                    childViewHolder.view_2.setTextSize(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")? 14 :15);
                    childViewHolder.view_2.setText(lib.changeMyanmarNumber(scoreList.get(String.valueOf(child.getM_id())).getHg()+" - "+scoreList.get(String.valueOf(child.getM_id())).getAg()));
                    if(MDetect.INSTANCE.isUnicode())
                        childViewHolder.view_1.setText(activity.getString(R.string.status_pen_live));
                    else
                        childViewHolder.view_1.setText(Rabbit.uni2zg(activity.getString(R.string.status_pen_live)));
                    break;

                //AET
                case 6:
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    childViewHolder.view_1.setTextColor(Color.parseColor(activity.getString(R.color.color_status_aet)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.colorPrimaryDark2)));
                    // AET is the first score row whose label size depends on language: 13 for "en"
                    // and 11 otherwise.
                    childViewHolder.view_1.setTextSize(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")?13:11);
                    childViewHolder.view_2.setTextSize(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")? 14 :15);
                    childViewHolder.view_2.setText(lib.changeMyanmarNumber(scoreList.get(String.valueOf(child.getM_id())).getHg()+" - "+scoreList.get(String.valueOf(child.getM_id())).getAg()));
                    if(MDetect.INSTANCE.isUnicode())
                        childViewHolder.view_1.setText(activity.getString(R.string.status_aet));
                    else
                        childViewHolder.view_1.setText(Rabbit.uni2zg(activity.getString(R.string.status_aet)));
                    break;

                //BREAK
                case 7:
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    // BREAK uses 10 instead of 11 for a non-English label, and 13 for "en".
                    childViewHolder.view_1.setTextSize(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")?13:10);
                    childViewHolder.view_2.setTextSize(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")? 14 :15);
                    childViewHolder.view_1.setTextColor(Color.parseColor(activity.getString(R.color.color_status_break)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.colorPrimaryDark2)));
                    childViewHolder.view_2.setText(lib.changeMyanmarNumber(scoreList.get(String.valueOf(child.getM_id())).getHg()+" - "+scoreList.get(String.valueOf(child.getM_id())).getAg()));
                    if(MDetect.INSTANCE.isUnicode())
                        childViewHolder.view_1.setText(activity.getString(R.string.status_break));
                    else
                        childViewHolder.view_1.setText(Rabbit.uni2zg(activity.getString(R.string.status_break)));
                    break;

                //FT_PEN
                case 8:
                    // FT_PEN matches BREAK in sizes and layout and differs only in the label
                    // colour and text.
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    childViewHolder.view_1.setTextSize(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")?13:10);
                    childViewHolder.view_2.setTextSize(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")? 14 :15);
                    childViewHolder.view_1.setTextColor(Color.parseColor(activity.getString(R.color.color_status_ft_pen)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.colorPrimaryDark2)));
                    childViewHolder.view_2.setText(lib.changeMyanmarNumber(scoreList.get(String.valueOf(child.getM_id())).getHg()+" - "+scoreList.get(String.valueOf(child.getM_id())).getAg()));
                    if(MDetect.INSTANCE.isUnicode())
                        childViewHolder.view_1.setText(activity.getString(R.string.status_ft_pen));
                    else
                        childViewHolder.view_1.setText(Rabbit.uni2zg(activity.getString(R.string.status_ft_pen)));
                    break;

                //CANCL
                case 9:
                    // Cancelled rows set view_1 to 12.2 for every language, while most later
                    // non-score statuses pick 13 for "en".
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    childViewHolder.view_1.setTextSize(12.2f);
                    childViewHolder.view_2.setTextSize(11);
                    childViewHolder.view_1.setTextColor(Color.parseColor(activity.getString(R.color.color_status_cancel)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.colorPrimaryDark2)));
                    if(MDetect.INSTANCE.isUnicode()) {
                        childViewHolder.view_1.setText(activity.getString(R.string.status_cancel));
                        // For the non-score statuses, view_2 shows only the date and drops the
                        // kickoff time.
                        childViewHolder.view_2.setText(lib.getDate(String.valueOf(child.getTs())));
                    }else{
                        childViewHolder.view_1.setText(Rabbit.uni2zg(activity.getString(R.string.status_cancel)));
                        childViewHolder.view_2.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(child.getTs()))));
                    }
                    break;

                //POSTP
                case 10:
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    // POSTP, INT, ABAN, SUSP, AWARDED, TBA and AU share this shape. The label is
                    // 13 for "en" or 12.2 otherwise, the date is at 11, and each label colour
                    // comes from its own status colour resource.
                    childViewHolder.view_1.setTextSize(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")?13:12.2f);
                    childViewHolder.view_2.setTextSize(11);
                    childViewHolder.view_1.setTextColor(Color.parseColor(activity.getString(R.color.color_status_postp)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.colorPrimaryDark2)));
                    if(MDetect.INSTANCE.isUnicode()) {
                        childViewHolder.view_1.setText(activity.getString(R.string.status_postp));
                        childViewHolder.view_2.setText(lib.getDate(String.valueOf(child.getTs())));

                    }else{
                        childViewHolder.view_1.setText(Rabbit.uni2zg(activity.getString(R.string.status_postp)));
                        childViewHolder.view_2.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(child.getTs()))));
                    }
                    break;

                //INT
                case 11:
                    // Suspended-play code 11 (INT) matches POSTP except for its colour and label
                    // resources.
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    childViewHolder.view_1.setTextSize(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")?13:12.2f);
                    childViewHolder.view_2.setTextSize(11);
                    childViewHolder.view_1.setTextColor(Color.parseColor(activity.getString(R.color.color_status_int)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.colorPrimaryDark2)));
                    if(MDetect.INSTANCE.isUnicode()) {
                        childViewHolder.view_1.setText(activity.getString(R.string.status_int));
                        childViewHolder.view_2.setText(lib.getDate(String.valueOf(child.getTs())));

                    }else{
                        childViewHolder.view_1.setText(Rabbit.uni2zg(activity.getString(R.string.status_int)));
                        childViewHolder.view_2.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(child.getTs()))));
                    }
                    break;

                //ABAN
                case 12:
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    childViewHolder.view_1.setTextSize(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")?13:12.2f);
                    childViewHolder.view_2.setTextSize(11);
                    childViewHolder.view_1.setTextColor(Color.parseColor(activity.getString(R.color.color_status_aban)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.colorPrimaryDark2)));
                    if(MDetect.INSTANCE.isUnicode()) {
                        childViewHolder.view_1.setText(activity.getString(R.string.status_aban));
                        childViewHolder.view_2.setText(lib.getDate(String.valueOf(child.getTs())));

                    }else{
                        childViewHolder.view_1.setText(Rabbit.uni2zg(activity.getString(R.string.status_aban)));
                        childViewHolder.view_2.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(child.getTs()))));

                    }
                    break;

                //SUSP
                case 13:
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    childViewHolder.view_1.setTextSize(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")?13:12.2f);
                    childViewHolder.view_2.setTextSize(11);
                    childViewHolder.view_1.setTextColor(Color.parseColor(activity.getString(R.color.color_status_susp)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.colorPrimaryDark2)));
                    if(MDetect.INSTANCE.isUnicode()) {
                        childViewHolder.view_1.setText(activity.getString(R.string.status_susp));
                        childViewHolder.view_2.setText(lib.getDate(String.valueOf(child.getTs())));

                    }else{
                        childViewHolder.view_1.setText(Rabbit.uni2zg(activity.getString(R.string.status_susp)));
                        childViewHolder.view_2.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(child.getTs()))));

                    }
                    break;

                //AWARDED
                case 14:
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    childViewHolder.view_1.setTextSize(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")?13:12.2f);
                    childViewHolder.view_2.setTextSize(11);
                    childViewHolder.view_1.setTextColor(Color.parseColor(activity.getString(R.color.color_status_awarded)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.colorPrimaryDark2)));
                    if(MDetect.INSTANCE.isUnicode()) {
                        childViewHolder.view_1.setText(activity.getString(R.string.status_awarded));
                        childViewHolder.view_2.setText(lib.getDate(String.valueOf(child.getTs())));

                    }else{
                        childViewHolder.view_1.setText(Rabbit.uni2zg(activity.getString(R.string.status_awarded)));
                        childViewHolder.view_2.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(child.getTs()))));

                    }
                    break;

                //DELAYED
                case 15:
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    // DELAYED uses 10 instead of 12.2 for a non-English label.
                    childViewHolder.view_1.setTextSize(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")?13:10);
                    childViewHolder.view_2.setTextSize(11);
                    childViewHolder.view_1.setTextColor(Color.parseColor(activity.getString(R.color.color_status_delayed)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.colorPrimaryDark2)));
                    if(MDetect.INSTANCE.isUnicode()) {
                        childViewHolder.view_1.setText(activity.getString(R.string.status_delayed));
                        childViewHolder.view_2.setText(lib.getDate(String.valueOf(child.getTs())));

                    }else{
                        childViewHolder.view_1.setText(Rabbit.uni2zg(activity.getString(R.string.status_delayed)));
                        childViewHolder.view_2.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(child.getTs()))));

                    }
                    break;

                //TBA
                case 16:
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    childViewHolder.view_1.setTextSize(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")?13:12.2f);
                    childViewHolder.view_2.setTextSize(11);
                    childViewHolder.view_1.setTextColor(Color.parseColor(activity.getString(R.color.color_status_tba)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.colorPrimaryDark2)));
                    if(MDetect.INSTANCE.isUnicode()) {
                        childViewHolder.view_1.setText(activity.getString(R.string.status_tba));
                        childViewHolder.view_2.setText(lib.getDate(String.valueOf(child.getTs())));

                    }else{
                        childViewHolder.view_1.setText(Rabbit.uni2zg(activity.getString(R.string.status_tba)));
                        childViewHolder.view_2.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(child.getTs()))));

                    }
                    break;

                //WO
                case 17:
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    // WO has the smallest non-English label size, 9.2, against 13 for "en".
                    childViewHolder.view_1.setTextSize(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")?13:9.2f);
                    childViewHolder.view_2.setTextSize(11);
                    childViewHolder.view_1.setTextColor(Color.parseColor(activity.getString(R.color.color_status_wo)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.colorPrimaryDark2)));
                    if(MDetect.INSTANCE.isUnicode()) {
                        childViewHolder.view_1.setText(activity.getString(R.string.status_wo));
                        childViewHolder.view_2.setText(lib.getDate(String.valueOf(child.getTs())));

                    }else{
                        childViewHolder.view_1.setText(Rabbit.uni2zg(activity.getString(R.string.status_wo)));
                        childViewHolder.view_2.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(child.getTs()))));

                    }
                    break;

                //AU
                case 18:
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    childViewHolder.view_1.setTextSize(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")?13:12.2f);
                    childViewHolder.view_2.setTextSize(11);
                    childViewHolder.view_1.setTextColor(Color.parseColor(activity.getString(R.color.color_status_au)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.colorPrimaryDark2)));
                    if(MDetect.INSTANCE.isUnicode()) {
                        childViewHolder.view_1.setText(activity.getString(R.string.status_au));
                        childViewHolder.view_2.setText(lib.getDate(String.valueOf(child.getTs())));

                    }else{
                        childViewHolder.view_1.setText(Rabbit.uni2zg(activity.getString(R.string.status_au)));
                        childViewHolder.view_2.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(child.getTs()))));

                    }
                    break;

                //Deleted
                case 19:
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    // Deleted uses 13 for the label whatever the language.
                    childViewHolder.view_1.setTextSize(13);
                    childViewHolder.view_2.setTextSize(11);
                    childViewHolder.view_1.setTextColor(Color.parseColor(activity.getString(R.color.color_status_deleted)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.colorPrimaryDark2)));
                    if(MDetect.INSTANCE.isUnicode()) {
                        childViewHolder.view_1.setText(activity.getString(R.string.status_deleted));
                        childViewHolder.view_2.setText(lib.getDate(String.valueOf(child.getTs())));

                    }else{
                        childViewHolder.view_1.setText(Rabbit.uni2zg(activity.getString(R.string.status_deleted)));
                        childViewHolder.view_2.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(child.getTs()))));

                    }
                    break;
                // Reached when status stays -1, and the row then looks like a not-started one.
                default:
                    // Setting the background here keeps it from carrying over from a recycled row
                    // that had been styled by another branch.
                    childViewHolder.parentGroup.setBackgroundColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorPrimary2)):Color.parseColor(activity.getString(R.color.colorWhite)));
                    childViewHolder.view_1.setTextSize(11);
                    childViewHolder.view_2.setTextSize(11);
                    childViewHolder.view_1.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.childGreyWhite)):Color.parseColor(activity.getString(R.color.childColorGrey)));
                    childViewHolder.view_2.setTextColor(lib.getData("fw_theme").equals("DARK")?Color.parseColor(activity.getString(R.color.colorAccent2)):Color.parseColor(activity.getString(R.color.colorAccent)));
                    if(MDetect.INSTANCE.isUnicode()) {
                        childViewHolder.view_1.setText(lib.getDate(String.valueOf(child.getTs())));
                        childViewHolder.view_2.setText(lib.getTime(String.valueOf(child.getTs())));
                    }else{
                        childViewHolder.view_1.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(child.getTs()))));
                        childViewHolder.view_2.setText(Rabbit.uni2zg(lib.getTime(String.valueOf(child.getTs()))));
                    }
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // A new listener is set on every bind. It replaces the one from the row this recycled
        // holder showed before, so a click refers to the current child.
        childViewHolder.parentGroup.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ShowToast")
            @Override
            public void onClick(View v) {

                // Values are saved under fixed "fix_spec_" keys before the activity starts. The
                // Intent carries no extras, so these saved values are the only match data this
                // method passes to MatchDetailsActivity. Each click overwrites the previous set.
                lib.saveData("fix_spec_mid", String.valueOf(child.getM_id()));
                // Names and both text fields are saved as displayed, so they carry the language,
                // the Zawgyi conversion and the status text the bind produced. For example, a
                // finished match saves its status label and a score such as "2 - 1".
                lib.saveData("fix_spec_home_name", childViewHolder.home.getText().toString());
                lib.saveData("fix_spec_away_name",  childViewHolder.away.getText().toString());
                lib.saveData("fix_spec_home_id", String.valueOf(child.getH_id()));
                lib.saveData("fix_spec_away_id",  String.valueOf(child.getA_id()));
                lib.saveData("fix_spec_view1",  childViewHolder.view_1.getText().toString());
                lib.saveData("fix_spec_view2",  childViewHolder.view_2.getText().toString());
                // The header is read at click time from sectionList, using the captured
                // sectionPosition, in the language Lib.getLanguage returns then. If the list
                // changed after binding, this reads whichever section now sits at that index.
                lib.saveData("fix_spec_header", sectionList.get(sectionPosition).getHeader(Lib.getLanguage(activity)));
                // An explicit Intent with no flags opens MatchDetailsActivity on top of the
                // current activity.
                activity.startActivity(new Intent(activity, MatchDetailsActivity.class));
            }
        });


    }
}
