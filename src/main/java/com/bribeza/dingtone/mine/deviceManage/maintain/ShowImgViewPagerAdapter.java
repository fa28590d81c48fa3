/*
 * Pager adapter over a fixed list of views that were built beforehand. instantiateItem attaches
 * the view at a position and returns that same view as its key. destroyItem detaches it, and
 * isViewFromObject matches by identity, so views are reused rather than recreated.
 */
package com.bribeza.dingtone.mine.deviceManage.maintain;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 图片浏览分页适配器
 */
public class ShowImgViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    public ShowImgViewPagerAdapter(List<View> imgs) {
        views = imgs;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each view is inserted at child index 0 of the container.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so identity comparison is
        // enough.
        return view == object;
    }

}
