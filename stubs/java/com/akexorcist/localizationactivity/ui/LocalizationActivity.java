/*
 * Stand-in for the LocalizationActivity library (not served by any registry here): an
 * AppCompatActivity shown in the language that setLanguage stores.
 */
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate;

public class LocalizationActivity extends AppCompatActivity {

    private final LocalizationActivityDelegate delegate = new LocalizationActivityDelegate(this);

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(delegate.attachBaseContext(base));
    }

    public void setLanguage(String language) {
        delegate.setLanguage(this, language);
    }
}
