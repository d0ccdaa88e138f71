/*
 * Keeps one flag in the private "premium" preferences: whether premium was bought. isPremium reads
 * it with false as the default, and setPremium can only turn it on.
 */
package com.galbevex.instagramdownloader;

import android.content.Context;

public class PremiumHelper {
    private static final String PREFS = "premium";
    private static final String KEY_PURCHASED = "purchased";

    public static boolean isPremium(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PURCHASED, false);
    }

    // called by BuyActivity once the billing client reports a purchase
    static void setPremium(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PURCHASED, true).apply();
    }
}
