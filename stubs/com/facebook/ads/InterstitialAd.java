// Stand-in for the ad SDK (not rebuilt here): "loads" at once and shows a plain full-screen dialog marked as an ad.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;

public class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        // Calls back at once; the SDK loads asynchronously.
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(new AdView(context, null, AdSize.BANNER_HEIGHT_50));
        dialog.show();
        loaded = false;
        listener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        loaded = false;
    }
}
