/*
 * Shows a three-page banner of guide pictures and opens the login screen when the last page is
 * tapped. onCreate configures the bound banner with a page delay, an adapter over the drawable IDs
 * from getGuideData, and a click listener. It relies on super.onCreate having already bound
 * guideBanner.
 */
package com.bribeza.dingtone.index.guide;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.login.LoginActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.guideBanner)
    Banner guideBanner;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guideBanner.setDelayTime(3000);
        guideBanner.setAdapter(new GuideBannerAdapter(getGuideData()));
        guideBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Positions are zero-based, so 2 is the third and last entry of getGuideData. Taps
                // on the first two pages do nothing, and this activity is not finished when login
                // starts.
                if (position == 2) {
                    Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onBannerChanged(int position) {

            }
        });
    }


    /**
     * The list order is the page order, so adding or moving an entry changes which page the
     * position check in the click listener treats as last.
     */
    public  List<Integer> getGuideData(){
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.guide1);
        data.add(R.mipmap.guide2);
        data.add(R.mipmap.guide3);
        return  data;
    }
}
