/*
 * Checks the browsing screen. It hides the action bar, hosts the web fragment tagged "webview"
 * inside frameLayout, loads SITE and walks back through page history before leaving. It also
 * finishes on a long Back press and keeps a single fragment after recreate. The second test
 * follows the ads: a banner AdView is placed, and showInterstitialAd shows the fallback alert
 * until the shared ads counter reaches its threshold, then shows the stub interstitial.
 */
package com.galbevex.instagramdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import saver.instagramphotodownloader.instagramvideodownloader.R;

@RunWith(RobolectricTestRunner.class)
public class InstagramActivityTest {

    @Test
    public void showsTheSiteAndBackWalksItsHistoryThenLeaves() {
        InstagramActivity activity = Robolectric.buildActivity(InstagramActivity.class).setup().get();
        assertFalse(activity.getSupportActionBar().isShowing());
        WebViewFragment fragment = (WebViewFragment) activity.getSupportFragmentManager().findFragmentByTag("webview");
        WebView webView = (WebView) fragment.getView();
        assertEquals(activity.findViewById(R.id.frameLayout), webView.getParent());
        assertEquals(WebViewFragment.SITE, webView.getUrl());

        // Three entries allow two back steps; pushing SITE first matches the page already loaded.
        shadowOf(webView).pushEntryToHistory(WebViewFragment.SITE);
        shadowOf(webView).pushEntryToHistory(WebViewFragment.SITE + "explore/");
        shadowOf(webView).pushEntryToHistory(WebViewFragment.SITE + "reels/");
        // The first two Backs step back through the history; the third finds nothing left and the
        // activity finishes.
        activity.onBackPressed();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        InstagramActivity other = Robolectric.buildActivity(InstagramActivity.class).setup().get();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        other.dispatchKeyEvent(down);
        // A repeat of the same down event flagged FLAG_LONG_PRESS imitates holding Back, and the
        // test expects the activity to finish.
        other.dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, down.getEventTime(), 1, KeyEvent.FLAG_LONG_PRESS));
        assertTrue(other.isFinishing());

        // on rotation the restored fragment stays the only one
        InstagramActivity rotated = Robolectric.buildActivity(InstagramActivity.class).setup().recreate().get();
        assertEquals(1, rotated.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void bannerAndInterstitialFollowTheAdsCounter() {
        InstagramActivity activity = Robolectric.buildActivity(InstagramActivity.class).setup().get();
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        // The banner stub is a TextView subclass named AdView, so this shows the activity placed a
        // banner.
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // the launch counted once; each call with nothing loaded falls back and counts again, the third count loads
        activity.showInterstitialAd();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The test expects this call to fall back again. reset then clears the alert record, so
        // the next check sees only new alerts.
        activity.showInterstitialAd();
        ShadowAlertDialog.reset();
        activity.showInterstitialAd();
        // No new alert plus a showing dialog means the stub interstitial was shown, not the
        // fallback.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // showing it restarted the count: nothing is loaded, so the next call falls back
        activity.showInterstitialAd();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
