/*
 * Counts calls in the private "ads_counter" preferences and answers whether an ad is due. The
 * answer is true from the third call on, until resetAdsCounter sets the count back to zero.
 */
package com.galbevex.instagramdownloader;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsCounter {
    private static final String PREFS = "ads_counter";
    private static final String KEY_COUNT = "count";
    private static final int THRESHOLD = 3;

    public static boolean shouldShowAd(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Example: a stored 2 becomes 3 and the method returns true. Without a reset, later calls
        // also return true, because the count keeps growing.
        int count = prefs.getInt(KEY_COUNT, 0) + 1;
        prefs.edit().putInt(KEY_COUNT, count).apply();
        return count >= THRESHOLD;
    }

    public static void resetAdsCounter(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_COUNT, 0).apply();
    }
}
