/*
 * Presents the how-to pages in a pager, with previous and next buttons that move one page at a
 * time and stop at the first and last pages.
 */
package com.galbevex.instagramdownloader;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import saver.instagramphotodownloader.instagramvideodownloader.R;

public class HowToUseActivity extends AppCompatActivity {

    ViewPager viewPager;
    /**
     * A positive i moves forward and zero moves back. On the last page, at index count minus 1,
     * next is ignored, and on page 0, previous is ignored.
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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_howtouse);
        // The adapter is set before the buttons are wired, because their listeners read its count.
        HowToUsePagerAdapter pagerAdapter = new HowToUsePagerAdapter(this);
        this.viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        findViewById(R.id.prev).setOnClickListener(createNavClickListener(0));
        findViewById(R.id.next).setOnClickListener(createNavClickListener(1));

    }
}
