/*
 * Hosts the web view fragment and shows ads to users who are not premium. onCreate adds the
 * fragment under the tag "webview" on a fresh start, then loads a banner and, when AdsCounter
 * allows, an interstitial. showInterstitialAd shows a loaded interstitial and at once requests the
 * next one, or shows a fallback ad when none is held. Back presses go to the fragment first, and a
 * long press on back closes the screen. A native library supplies a string that decodeData decodes
 * from Base64.
 */
package com.galbevex.instagramdownloader;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.common.ads.remote.config.RemoteConfig;
import saver.instagramphotodownloader.instagramvideodownloader.R;

public class InstagramActivity extends AppCompatActivity {
    private View adLayout;
    private InterstitialAd interstitialAd;
    private AdView bannerAd;

    static {
        // Loading the library in the static initializer makes sure it is present before getData is
        // first called.
        System.loadLibrary("keys");
    }

    public native String getData();

    public void loadBannerAd() {

        if(PremiumHelper.isPremium(this))
            return;
        String id=RemoteConfig.getString(this,"fb_bannerads",getString(R.string.fb_bannerads));

        bannerAd=new AdView(this, id, AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAd);
        bannerAd.loadAd();
    }
    /**
     * Decodes with default Base64 flags and builds the text using the platform's default charset.
     */
    public String decodeData() {
        return new String(Base64.decode(getData(), Base64.DEFAULT));
    }
    /**
     * Returns early for premium users or when AdsCounter reports that no ad is due, leaving
     * interstitialAd unchanged. A load error clears the field, so the next showInterstitialAd
     * starts a fresh load.
     */
    public void loadInterstitialAd() {
        if(PremiumHelper.isPremium(this))
            return;
        if(!AdsCounter.shouldShowAd(this))
            return;

        try {


            String id=RemoteConfig.getString(this,"fb_interstitial_on_insta_view",getString(R.string.fb_interstitial_on_insta_view));
            this.interstitialAd = new InterstitialAd(this, id);
            interstitialAd.setAdListener(new InterstitialAdListener() {
                public void onAdClicked(Ad ad) {
                }

                public void onAdLoaded(Ad ad) {
                }

                public void onError(Ad ad, AdError adError) {
                    Log.i("Ads", adError.getErrorMessage());
                    interstitialAd = null;
                }

                public void onInterstitialDismissed(Ad ad) {
                }

                public void onInterstitialDisplayed(Ad ad) {
                }

                public void onLoggingImpression(Ad ad) {
                }
            });
            interstitialAd.loadAd();
        } catch (Exception unused) {
        }
    }

    /**
     * With no ad held, this starts a load and shows the fallback ad instead. A held ad that has
     * not finished loading is skipped without any action. After a show, the counter is reset, the
     * ad is destroyed and a new one is requested.
     */
    public void showInterstitialAd() {
        try {
            if (this.interstitialAd == null) {
                loadInterstitialAd();
                com.galbevex.library.FallbackAd.show(this);
                return;
            }
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                AdsCounter.resetAdsCounter(this);
                interstitialAd.destroy();
                interstitialAd = null;
                loadInterstitialAd();
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onBackPressed() {
        // Only a WebViewFragment under the tag "webview" receives the press, and if it returns
        // false the default back runs; when no such fragment is found, the press is ignored.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("webview");
        if (fragment instanceof WebViewFragment) {
            if (!((WebViewFragment) fragment).handleBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_facebook);
        getSupportActionBar().hide();
        this.adLayout =  findViewById(R.id.adLayout);
        this.adLayout.setVisibility(View.GONE);
        // On re-creation the fragment manager restores the fragment itself, so adding it only when
        // bundle is null avoids a second copy.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new WebViewFragment(), "webview").commit();
        }
        loadInterstitialAd();
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        try {
            if (this.bannerAd != null) {
                bannerAd.destroy();
            }
            if (this.interstitialAd != null) {
                interstitialAd.destroy();
            }
        } catch (Exception unused) {
        }
        super.onDestroy();
    }

    /**
     * A long press on back finishes at once, bypassing the fragment's back handling; all other
     * keys go to the default handler.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyLongPress(keyCode, keyEvent);
        }
        finish();
        return true;
    }
}
