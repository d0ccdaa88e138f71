/*
 * Checks that HowToUseActivity's pager holds three steps, and that next and prev move one page and
 * stop at the ends.
 */
package com.galbevex.instagramdownloader;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import saver.instagramphotodownloader.instagramvideodownloader.R;

@RunWith(RobolectricTestRunner.class)
public class HowToUseActivityTest {

    @Test
    public void nextAndPrevStopAtTheEnds() {
        HowToUseActivity activity = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        View next = activity.findViewById(R.id.next);
        View prev = activity.findViewById(R.id.prev);
        assertEquals(3, pager.getAdapter().getCount());
        // From page 0, one next reaches 1.
        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        next.performClick();
        // The second next reaches the last page, 2, and the third is ignored.
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        // Three prevs from page 2 stop at 0.
        prev.performClick();
        prev.performClick();
        prev.performClick();
        assertEquals(0, pager.getCurrentItem());
    }
}
