// Stand-in for the maker's house-ad library (it can't be had): a plain dialog marked as an ad that the user closes.
package com.galbevex.library;

import android.app.Activity;
import android.app.AlertDialog;

public class FallbackAd {
    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Ad")
                .setMessage("Advertisement")
                .setPositiveButton("Close", null)
                .show();
    }
}
