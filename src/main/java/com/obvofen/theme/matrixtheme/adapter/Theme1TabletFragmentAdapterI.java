/*
 * Pager adapter that creates one ImageFragment per URL. The URL is passed in the fragment's
 * argument Bundle and read back in onCreateView, which loads it into a fit-centre ImageView.
 * Arguments survive when FragmentStatePagerAdapter recreates a page from saved state, so a
 * recreated page still knows its URL.
 */
package com.obvofen.theme.matrixtheme.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvofen.common.ImageLoader;

/**
 * One pager page for each image URL of a product.
 */
public class Theme1TabletFragmentAdapterI extends FragmentStatePagerAdapter {
    protected String[] mImages;
    protected FragmentManager mFragmentManager;

    public Theme1TabletFragmentAdapterI(FragmentManager fragmentChild, String[] images,
            FragmentManager fragmentManager) {
        // Pages are added to the first manager given, the child manager of the hosting fragment.
        super(fragmentChild);
        mImages = images;
        mFragmentManager = fragmentManager;
    }

    @Override
    public Fragment getItem(int position) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        // The "url" key must match the one read in ImageFragment.onCreateView.
        args.putString("url", mImages[position]);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return mImages.length;
    }

    /**
     * Public, static and with the implicit no-argument constructor, so the framework can create it
     * again after a state restore.
     */
    public static class ImageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            ImageView image = new ImageView(getActivity());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.load(image, getArguments().getString("url"));
            return image;
        }
    }
}
