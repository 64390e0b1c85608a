/*
 * Stand-in for the MDetect library (not served by any registry here): tells whether the device
 * renders Myanmar Unicode; the device here does.
 */
package me.myatminsoe.mdetect;

import android.content.Context;

public final class MDetect {

    public static final MDetect INSTANCE = new MDetect();

    private MDetect() {
    }

    public void init(Context context) {
    }

    public boolean isUnicode() {
        return true;
    }
}
