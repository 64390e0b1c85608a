/*
 * Shows the privacy text on a screen with a toolbar whose up arrow closes it. The string resource
 * is parsed as HTML, so its markup becomes styling rather than visible tags.
 */
package jack.fowa.com.foewa;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import jack.fowa.com.foewa.Utils.Lib;

public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the platform rejects window feature requests
        // once content has been added.
        Lib.hideWindowTitle(this);

        setContentView(R.layout.activity_privacy);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow's clicks arrive as android.R.id.home in onOptionsItemSelected, where they
        // finish the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView textView = findViewById(R.id.privacy_text);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For 24 API and more
            textView.setText(Html.fromHtml(getString(R.string.privacy_text),Html.FROM_HTML_MODE_COMPACT));
        } else {
            // or for older api
            textView.setText(Html.fromHtml(getString(R.string.privacy_text)));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
