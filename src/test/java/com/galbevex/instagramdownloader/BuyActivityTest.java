/*
 * Drives BuyActivity against the billing stub. Its fields are static, so @Before resets them for
 * each test: a weekly product with a three-day trial, a monthly one with no trial, purchases
 * answering an error, and queries succeeding. The tests check the labels built from price and
 * periods, and that a failed query closes the screen with a toast. They also check that an error
 * or a cancel leaves premium off. Finally, a purchase must return RESULT_OK, set premium, leave
 * the browser's banner container empty and hide the gallery's ad overlay.
 */
package com.galbevex.instagramdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.h_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import saver.instagramphotodownloader.instagramvideodownloader.R;

@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {

    @Before
    public void catalogue() {
        // The catalogue is a static list, so clearing it keeps each test to exactly these two
        // products.
        b_2.catalogue.clear();
        b_2.catalogue.add(new h_2("weekly_subscription", "$1.99", "P1W", "P3D"));
        b_2.catalogue.add(new h_2("monthly_subscription", "$5.99", "P1M", ""));
        // With 6, the stub's purchase flow reports an error and no purchases; tests that want a
        // purchase or a cancel set 0 or 1.
        b_2.purchaseResponse = 6;
        b_2.queryResponse = 0;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsBothSubscriptionsWithTheirPeriods() {
        BuyActivity activity = Robolectric.buildActivity(BuyActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buyweekly).getVisibility());
        assertEquals("$1.99/Week", text(activity, R.id.weeklytitle));
        // P3D shows as "3 Days" and P1W as the Week suffix with "Billed Weekly".
        assertEquals("#3 Days Free trial. Billed Weekly.", text(activity, R.id.weeklydetails));
        assertEquals("$5.99/Month", text(activity, R.id.monthlytitle));
        // no trial period: its label is empty
        assertEquals("# Free trial. Billed Monthly.", text(activity, R.id.monthlydetails));
    }

    @Test
    public void aFailedQueryEndsTheScreen() {
        // This is set before building, so the query made during setup already answers with
        // failure.
        b_2.queryResponse = 6;
        BuyActivity activity = Robolectric.buildActivity(BuyActivity.class).setup().get();
        assertEquals("Internal Error Try Again", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnpaidOrCanceledFlowLeavesTheUserWithoutPremium() {
        BuyActivity activity = Robolectric.buildActivity(BuyActivity.class).setup().get();
        // purchaseResponse is still 6 from @Before, so this click gives the generic error toast.
        activity.findViewById(R.id.buyweekly).performClick();
        assertEquals("Other Error", ShadowToast.getTextOfLatestToast());
        b_2.purchaseResponse = 1;
        activity.findViewById(R.id.buymonthly).performClick();
        assertEquals("USER CANCELED", ShadowToast.getTextOfLatestToast());
        // Neither outcome closes the screen, so the user can try again.
        assertFalse(activity.isFinishing());
        assertFalse(PremiumHelper.isPremium(activity));
    }

    @Test
    public void aPurchaseMakesThePremiumUserAdFree() throws Exception {
        // 0 makes the stub report exactly one purchase.
        b_2.purchaseResponse = 0;
        BuyActivity activity = Robolectric.buildActivity(BuyActivity.class).setup().get();
        activity.findViewById(R.id.buymonthly).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(PremiumHelper.isPremium(activity));

        InstagramActivity browse = Robolectric.buildActivity(InstagramActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) browse.findViewById(R.id.banner_container)).getChildCount());
        // One file is created so the gallery has content. With no files the overlay is hidden
        // anyway (see DownloadActivityTest), so the check would prove nothing.
        DownloadActivityTest.downloads(1);
        DownloadActivity gallery = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertEquals(View.GONE, gallery.findViewById(R.id.adLayout).getVisibility());
    }
}
