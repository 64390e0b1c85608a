/*
 * Shows one news article: a header image, title, updated date and body text, in colours chosen by
 * the stored theme. onCreate sets the language, finds the views, loads the image from the URL
 * lib.getData returns for "news_bg_img", and calls loadData only when connected. loadData fetches
 * JSON from the link stored under "NEWS_DETAILS_LINK", maps it to DetailsNewsModel with Gson, and
 * fills the title, a trimmed body and a formatted date. Each of these passes through Rabbit.uni2zg
 * when the device is not detected as Unicode.
 */
package jack.fowa.com.foewa;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import jack.fowa.com.foewa.Model.DetailsNewsModel;
import jack.fowa.com.foewa.Utils.BackJSONJobHttp;
import jack.fowa.com.foewa.Utils.Lib;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import me.myatminsoe.mdetect.MDetect;
import me.myatminsoe.mdetect.Rabbit;

public class NewsDetailsActivity extends LocalizationActivity {

    private Lib lib;
    private TextView date, header, body;
    private ImageView header_img;
    private ScrollView nestedScrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MDetect is initialised before isUnicode is read, both for the action bar title and in
        // the loadData callback.
        MDetect.INSTANCE.init(NewsDetailsActivity.this);
        Lib.hideWindowTitle(this);
        if (Lib.getLanguage(this).equals("en")) {
            setLanguage("en");
        } else {
            setLanguage("my");
        }

        setContentView(R.layout.activity_news_details);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        header_img = findViewById(R.id.news_spec_header_img);
        nestedScrollView = findViewById(R.id.main_news_details_frame);
        lib = new Lib(this);

        date = findViewById(R.id.news_spec_date);
        header = findViewById(R.id.news_spec_header);
        header_img = findViewById(R.id.news_spec_header_img);
        body = findViewById(R.id.news_spec_body);

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.no_image_available)
                .error(R.drawable.no_image_available)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // "?imgmax=800" is appended to the stored image URL as is; no_image_available shows while
        // loading and on failure.
        Glide.with(this).
                load(lib.getData("news_bg_img") + "?imgmax=800")
                .apply(options)
                .into(header_img);

        // Without a connection no request is made, and the text views keep what the layout gives
        // them.
        if (Lib.isConnected(this)) {
            loadData();
        } else {
            Lib.showNoInternetDialog(this, true);
        }

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        if (MDetect.INSTANCE.isUnicode()) {
            getSupportActionBar().setTitle(R.string.foewa_news);
        } else {
            getSupportActionBar().setTitle(Rabbit.uni2zg(getString(R.string.foewa_news)));
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadData() {
        new BackJSONJobHttp() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @SuppressLint("ResourceType")
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                Gson gson = new Gson();
                // Gson returns null for a null or empty response, and the check below turns that
                // into an early return.
                DetailsNewsModel news = gson.fromJson(result, DetailsNewsModel.class);
                System.out.println(news);
                // No article came back: the views keep their layout defaults.
                if (news == null) {
                    return;
                }

                // Colours are applied only once a non-null article arrives; any fw_theme other
                // than "DARK" gets the light palette.
                if (lib.getData("fw_theme").equals("DARK")) {
                    nestedScrollView.setBackgroundColor(Color.parseColor(getString(R.color.colorPrimary2)));
                    header.setTextColor(Color.parseColor(getString(R.color.childGreyWhite)));
                    body.setTextColor(Color.parseColor(getString(R.color.news_night_header)));
                    date.setTextColor(Color.parseColor(getString(R.color.news_night_header)));
                } else {
                    nestedScrollView.setBackgroundColor(Color.parseColor(getString(R.color.colorWhite)));
                    header.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
                    body.setTextColor(Color.parseColor(getString(R.color.colorPrimary2)));
                    date.setTextColor(Color.parseColor(getString(R.color.colorPrimary2)));
                }

                // Only the text between the first and second "</a>" is kept, or the whole body when
                // it holds no link, with every "</div>" removed. For example,
                // "<a>x</a>Text</div>" gives "Text".
                String[] parts = news.getEntry().getContent().getBody().split("</a>", -1);
                if (MDetect.INSTANCE.isUnicode()) {
                    header.setText(news.getEntry().getTitle().getHeader());
                    body.setText(parts[Math.min(1, parts.length - 1)].replaceAll("</div>", ""));

                    SimpleDateFormat mf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    try {
                        // Parsing uses the device's default time zone and stops after the seconds,
                        // so any trailing fraction or offset is ignored. Dividing by 1000 turns
                        // milliseconds into the seconds that lib.getDate receives as a string; a
                        // ParseException leaves the date view unchanged.
                        long startDate = mf.parse(news.getEntry().getUpdated().getDate()).getTime() / 1000;
                        date.setText(lib.getDate(String.valueOf(startDate), "MMM d, yyyy  h:mm a"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Same as the Unicode branch, with the title, body and formatted date each
                    // passed through Rabbit.uni2zg.
                    header.setText(Rabbit.uni2zg(news.getEntry().getTitle().getHeader()));
                    body.setText(Rabbit.uni2zg(parts[Math.min(1, parts.length - 1)].replaceAll("</div>", "")));

                    SimpleDateFormat mf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    try {
                        long startDate = mf.parse(news.getEntry().getUpdated().getDate()).getTime() / 1000;
                        date.setText(Rabbit.uni2zg(lib.getDate(String.valueOf(startDate), "MMM d, yyyy  h:mm a")));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            }

        }.execute(lib.getData("NEWS_DETAILS_LINK"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        // Returns true for every item, so none is passed on to the base class; only home has any
        // effect.
        return true;
    }
}
