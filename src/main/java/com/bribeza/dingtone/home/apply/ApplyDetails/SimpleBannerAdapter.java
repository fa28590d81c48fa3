/*
 * Banner adapter over image strings that loads each one through ImageUtil; its click and
 * page-change callbacks are empty, so it only displays images.
 */
package com.bribeza.dingtone.home.apply.ApplyDetails;

import android.widget.ImageView;

import com.bribeza.dingtone.util.banner.DefaultBannerAdapter;
import com.bribeza.dingtone.util.image.ImageUtil;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class SimpleBannerAdapter extends DefaultBannerAdapter<String>  implements OnBannerListener<String> {
    public SimpleBannerAdapter(List<String> data) {
        super(data);
    }

    @Override
    public void loadImage(ImageView imageView, String data) {
        ImageUtil.loadImage(data, imageView);
    }

    @Override
    public void OnBannerClick(String data, int position) {

    }

    @Override
    public void onBannerChanged(int position) {

    }
}
