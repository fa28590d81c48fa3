/*
 * Banner adapter over drawable resource IDs: loadImage fills each page's ImageView from the
 * matching Integer in the list passed to the constructor.
 */
package com.bribeza.dingtone.index.guide;

import android.widget.ImageView;

import com.bribeza.dingtone.util.banner.DefaultBannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class GuideBannerAdapter extends DefaultBannerAdapter<Integer> implements OnBannerListener<Integer> {
    public GuideBannerAdapter(List<Integer> dataList) {
        super(dataList);
    }

    @Override
    public void loadImage(ImageView imageView, Integer data) {
        // data must be a drawable resource ID, such as those returned by
        // GuideActivity.getGuideData.
        imageView.setImageResource(data);
    }

    @Override
    public void OnBannerClick(Integer data, int position) {

    }

    @Override
    public void onBannerChanged(int position) {

    }
}
