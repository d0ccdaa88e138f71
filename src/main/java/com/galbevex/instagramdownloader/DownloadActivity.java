/*
 * Shows the files in the app's download folder as a swipeable gallery with a scrolling thumbnail
 * strip, newest first. reloadImages lists and sorts the folder into imagePaths and then builds one
 * thumbnail per path, so thumbnail index i and pager position i refer to the same file. The
 * page-change listener and the thumbnail clicks rely on that match to keep the strip and the pager
 * in step. For users without premium who have at least one file, an interstitial is loaded and,
 * once ready, shown after a five-second countdown overlay.
 */
package com.galbevex.instagramdownloader;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import app.common.ads.remote.config.RemoteConfig;
import saver.instagramphotodownloader.instagramvideodownloader.R;

public class DownloadActivity extends AppCompatActivity {

    private FragmentStatePagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private ArrayList<String> imagePaths;
    private LinearLayout thumbnailContainer;
    private HorizontalScrollView thumbnailScroll;
    private FrameLayout emptyLayout;
    private FrameLayout contentLayout;
    private TextView countdownText;
    private View nextButton;
    private View prevButton;
    /**
     * Holds the countdown subscription so that onDestroy can stop its ticks.
     */
    private final CompositeDisposable disposables= new CompositeDisposable();
private View adLayout;
private ProgressBar adProgressBar;

    /**
     * Each thumbnail captures its own index i, so a tap moves the pager to the page built from the
     * same path.
     */
    private View.OnClickListener createThumbnailClickListener(final int i) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(i);
            }
        };
    }
    /**
     * Moves the bar from its current progress to the target over 1000 ms, the same length as one
     * countdown tick, so the bar glides between ticks.
     */
    private void animateProgress(ProgressBar progressBar, int value) {
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), value);
        animation.setDuration(1000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }
    /**
     * A positive i steps forward, and zero or a negative i steps back. Each direction stops at its
     * end, so with 3 pages and the current item at 2, next does nothing.
     */
    private View.OnClickListener createNavClickListener(final int i) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(i>0){
                    if(viewPager.getCurrentItem()>=viewPager.getAdapter().getCount()-1)
                        return;
                    viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
                }
                else {
                    if(viewPager.getCurrentItem()<=0)
                        return;
                    viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
                }
            }
        };
    }


    private ViewPager.OnPageChangeListener createPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageSelected(int position) {
                // Assumes the strip has a child at this position; scrolling to that child's left
                // edge brings the selected thumbnail to the start of the strip.
                View childView = thumbnailContainer.getChildAt(position);
                thumbnailScroll.smoothScrollTo(childView.getLeft(), 0);
            }
        };
    }


    private void populateThumbnails() {
        // Clearing first keeps exactly one thumbnail per path when this runs again.
        if (this.thumbnailContainer.getChildCount() > 0) {
            this.thumbnailContainer.removeAllViews();
        }

        for (int i = 0; i < this.imagePaths.size(); i++) {
            // Inflated without a parent; it is attached to the strip by the addView below.
            final View imageView = getLayoutInflater().inflate(R.layout.item_image, null);
            final ImageView thumb = (ImageView) imageView.findViewById(R.id.img_thumb);
            thumb.setOnClickListener(createThumbnailClickListener(i));
            Glide.with(this).load(imagePaths.get(i)).into(thumb);
            thumbnailContainer.addView(imageView);
        }
    }


    private void loadImages() {
        String directory = getString(R.string.directory);
        // The folder is the resource-named directory at the root of external storage.
        File targetDirector = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator + directory);
        File[] files = targetDirector.listFiles();
        // listFiles returns null when the folder is missing or is not a directory, or on an I/O
        // error; an empty array then leads to the empty layout.
        if(null==files)
            files=new File[]{};

        // Newest first: a file modified later compares as smaller and is placed earlier, and equal
        // times compare as 0.
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File f1, File f2) {
                if (f1.lastModified() > f2.lastModified()) {
                    return -1;
                } else if (f1.lastModified() < f2.lastModified()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        // The list object handed to the adapter in onCreate is cleared and refilled in place, not
        // replaced.
        this.imagePaths.clear();
        for (int i = 0; i < files.length; i++) {
            this.imagePaths.add(files[i].getPath());
        }
        pagerAdapter.notifyDataSetChanged();
        // The choice between the empty layout and the content uses the adapter's count after the
        // notify.
        if(pagerAdapter.getCount()==0){
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
        else {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }



    }
    /**
     * The placement id comes from remote config, with the string resource as the fallback. The
     * countdown starts only from onAdLoaded, so a failed load shows nothing. Any exception while
     * creating or loading the ad is swallowed.
     */
    public void loadInterstitialAd() {

        try {
            String id=RemoteConfig.getString(this,"fb_interstitial_video_list",getString(R.string.fb_interstitial_video_list));

            final InterstitialAd interstitialAd = new InterstitialAd(this, id);
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.i("Ads",adError.getErrorMessage());
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    try {
                        startCountdown(interstitialAd);
                    }
                    catch (Exception e){

                    }

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }


                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }


                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });

            interstitialAd.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * interval with take(5) emits 0 to 4, one per second. Tick n animates the bar to 1000*(n+1) of
     * a max of 5000 and sets the text to 4-n, so after 1 s the bar reads 1000 and the text 4, and
     * the fifth tick reaches 5000 and 0.
     */
    public void startCountdown(final InterstitialAd interstitialAd) {

        adLayout.setVisibility(View.VISIBLE);
        countdownText.setText("5");
        adProgressBar.setMax(5000);

        // ticks once a second, five times, then shows the ad
        Observable<Long> ticks = Observable.interval(1L, 1L, TimeUnit.SECONDS)
                .take(5L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableObserver<Long> observer = new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {

                        animateProgress(adProgressBar, (int) (1000 * (aLong + 1)));
                        countdownText.setText(""+(5-(aLong+1)));
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    // After the last tick the ad is shown 1500 ms later and the overlay is hidden;
                    // if show throws, the hide is skipped and the overlay stays.
                    @Override
                    public void onComplete() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Created inside runOnUiThread, this Handler binds to the main
                                // looper, so the delayed show runs on the UI thread.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            interstitialAd.show();
                                            adLayout.setVisibility(View.GONE);
                                        }catch (Exception e){}
                                    }
                                },1500);




                            }
                        });

                    }
                };
        // Subscribing starts the timer, and adding the observer to disposables lets onDestroy
        // cancel it, which also prevents onComplete.
        ticks.subscribe(observer);
        disposables.add(observer);

    }
    /**
     * Thumbnails are built only after loadImages has refilled imagePaths; swapping the two calls
     * would draw the strip from the previous list.
     */
    public void reloadImages(){
        loadImages();
        populateThumbnails();
        pagerAdapter.notifyDataSetChanged();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download);

        imagePaths=new ArrayList<>();

        adLayout=findViewById(R.id.adLayout);
        adProgressBar= (ProgressBar) findViewById(R.id.progressBar);
        countdownText=(TextView)findViewById(R.id.tv);
        adLayout.setVisibility(View.GONE);
        emptyLayout= (FrameLayout) findViewById(R.id.emptyLayout);
        contentLayout= (FrameLayout) findViewById(R.id.frameLayout);

        this.viewPager = findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(createPageChangeListener());

        this.thumbnailContainer = (LinearLayout) findViewById(R.id.container);
        this.thumbnailScroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);

        this.nextButton = findViewById(R.id.next);
        this.prevButton = findViewById(R.id.prev);
        prevButton.setOnClickListener(createNavClickListener(0));
        nextButton.setOnClickListener(createNavClickListener(1));
        // The adapter receives the list created on this line, and every later load fills it.
        this.imagePaths=new ArrayList<>();
        this.pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(),imagePaths);
        viewPager.setAdapter(pagerAdapter);
        reloadImages();
        // The interstitial is requested only when reloadImages found at least one file and the
        // user is not premium.
        if(imagePaths.size()>0&&!PremiumHelper.isPremium(this))
            loadInterstitialAd();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a countdown that is still running.
        disposables.dispose();
    }
}
