package com.bribeza.dingtone.base.common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter with one page per creator, titled by the same index. It keeps the caller's
 * lists, so a caller may refill them and call notifyDataSetChanged.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private final List<FragmentCreator> mCreators;
    private final List<? extends CharSequence> mTitles;

    public FragmentAdapter(FragmentManager fm, List<FragmentCreator> creators, List<? extends CharSequence> titles) {
        // only the page shown is resumed, so pages load when they come into view
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mCreators = creators;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mCreators.get(position).create();
    }

    @Override
    public int getCount() {
        return mCreators.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles == null || position >= mTitles.size() ? null : mTitles.get(position);
    }

    public interface FragmentCreator {
        Fragment create();
    }
}
