/*
 * Checks the downloads gallery on files that downloads() creates in the app's folder. The pager
 * and thumbnail strip list them newest first, and next and prev stop at both ends. An empty folder
 * shows only the empty view. With files, an ad overlay counts down from 5 and then an interstitial
 * dialog opens. The countdown test routes RxJava's io and computation schedulers to a
 * TestScheduler so five seconds pass at once, and @After restores the real schedulers for later
 * tests.
 */
package com.galbevex.instagramdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import saver.instagramphotodownloader.instagramvideodownloader.R;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    // makes files 0..count-1 in the downloads folder, each newer than the one before
    static File[] downloads(int count) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.directory));
        // The result is ignored; mkdirs returns false when the folder already exists.
        dir.mkdirs();
        File[] files = new File[count];
        for (int i = 0; i < count; i++) {
            files[i] = new File(dir, i + ".jpg");
            files[i].createNewFile();
            // Times are one minute apart from a fixed base. With three files, 0.jpg is oldest and
            // 2.jpg newest, which the newest-first checks rely on.
            files[i].setLastModified(1_000_000_000_000L + i * 60_000L);
        }
        return files;
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void showsTheDownloadsNewestFirstAndPagesThroughThem() throws Exception {
        File[] files = downloads(3);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        ImagePagerAdapter adapter = (ImagePagerAdapter) pager.getAdapter();
        assertEquals(3, adapter.getCount());
        for (int i = 0; i < 3; i++) {
            // Page i must hold files[2 - i]: page 0 shows 2.jpg, the newest, and page 2 shows
            // 0.jpg.
            assertEquals(files[2 - i].getPath(), adapter.getItem(i).getArguments().getString(ImagePagerAdapter.ImageFragment.ARG_PATH));
        }
        ViewGroup thumbnails = activity.findViewById(R.id.container);
        assertEquals(3, thumbnails.getChildCount());
        // Tapping the third thumbnail jumps the pager to page 2.
        thumbnails.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        // On the last page, next leaves the pager where it is.
        activity.findViewById(R.id.next).performClick();
        assertEquals(2, pager.getCurrentItem());
        View prev = activity.findViewById(R.id.prev);
        // Three prevs from page 2 go to 1, then 0, then stay at 0.
        prev.performClick();
        prev.performClick();
        prev.performClick();
        assertEquals(0, pager.getCurrentItem());
        // One next from the first page moves to page 1.
        activity.findViewById(R.id.next).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void withoutDownloadsTheEmptyViewShows() {
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
        // Without files, neither the pager area nor the ad overlay shows.
        assertEquals(View.GONE, activity.findViewById(R.id.frameLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adLayout).getVisibility());
    }

    @Test
    public void countsDownThenShowsTheInterstitial() throws Exception {
        TestScheduler scheduler = new TestScheduler();
        // Replacing both schedulers puts any timer running on them under the test's clock.
        RxJavaPlugins.setIoSchedulerHandler(s -> scheduler);
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        downloads(1);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        View overlay = activity.findViewById(R.id.adLayout);
        TextView countdown = activity.findViewById(R.id.tv);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("5", countdown.getText().toString());

        // This jumps the test clock five seconds; idling the main looper then runs whatever the
        // ticks posted to the main thread.
        scheduler.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", countdown.getText().toString());
        // Another 1.5 seconds of main-thread time must pass after 0 before the interstitial shows
        // and the overlay hides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
