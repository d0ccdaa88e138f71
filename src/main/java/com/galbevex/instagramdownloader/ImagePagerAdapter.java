/*
 * Pages through a list of image paths, with one fragment per path. getItem puts the path into a
 * new ImageFragment's arguments, and that fragment shows it in an ImageView that Glide fills. The
 * list is stored as passed in, so getCount follows the caller's list.
 */
package com.galbevex.instagramdownloader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<String> imagePaths;

    public ImagePagerAdapter(FragmentManager fm, ArrayList<String> imagePaths) {
        // With this behavior, only the page on screen has its fragment resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.imagePaths = imagePaths;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageFragment.newInstance(imagePaths.get(position));
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    public static class ImageFragment extends Fragment {
        static final String ARG_PATH = "path";

        static ImageFragment newInstance(String path) {
            Bundle args = new Bundle();
            // The path travels in the arguments, so a fragment that the system recreates from
            // saved state still finds it.
            args.putString(ARG_PATH, path);
            ImageFragment fragment = new ImageFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(getContext());
            // requireArguments throws for a fragment created without newInstance.
            Glide.with(this).load(requireArguments().getString(ARG_PATH)).into(imageView);
            return imageView;
        }
    }
}
