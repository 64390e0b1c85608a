/*
 * Stand-in for the FlagKit library (not served by any registry here): no flag art is at hand,
 * so it shows a plain grey placeholder and keeps the country code as its description.
 */
package com.haipq.android.flagkit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FlagImageView extends ImageView {

    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountryCode(String countryCode) {
        setContentDescription(countryCode);
        setImageDrawable(new ColorDrawable(Color.rgb(0xB0, 0xBE, 0xC5)));
    }
}
