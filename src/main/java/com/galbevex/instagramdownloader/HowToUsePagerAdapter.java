/*
 * Feeds a ViewPager three fixed step images. For each page, instantiateItem builds an ImageView,
 * adds it to the container and returns it as the page key. isViewFromObject matches that key by
 * identity, and destroyItem removes the same view.
 */
package com.galbevex.instagramdownloader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import saver.instagramphotodownloader.instagramvideodownloader.R;

public class HowToUsePagerAdapter extends PagerAdapter {
    private static final int[] STEPS = {R.drawable.howto_step1, R.drawable.howto_step2, R.drawable.howto_step3};
    private final Context context;

    public HowToUsePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return STEPS.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // position runs from 0 to 2, since the pager asks only for indexes below getCount.
        imageView.setImageResource(STEPS[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key returned by instantiateItem is the view itself, so it can be cast back and
        // removed directly.
        container.removeView((View) object);
    }
}
