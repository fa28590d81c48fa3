/*
 * Supplies banner pages from HomepageBean entries and handles their taps itself. The constructor
 * registers the adapter as its own click listener, loadImage hands each item's image address to
 * ImageUtil, and OnBannerClick opens a screen chosen by the item's type string.
 */
package com.bribeza.dingtone.home;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.bribeza.dingtone.mall.detail.GoodDetailActivity;
import com.bribeza.dingtone.mine.set.article.ArticleActivity;
import com.bribeza.dingtone.util.Bean.HomepageBean;
import com.bribeza.dingtone.util.banner.DefaultBannerAdapter;
import com.bribeza.dingtone.util.image.ImageUtil;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class HomepageBannerAdapter extends DefaultBannerAdapter<HomepageBean.BannerItemVOListBean>
        implements OnBannerListener<HomepageBean.BannerItemVOListBean> {

    public HomepageBannerAdapter(List<HomepageBean.BannerItemVOListBean> list) {
        super(list);
        setOnBannerListener(this);
    }

    @Override
    public void loadImage(ImageView view, HomepageBean.BannerItemVOListBean data) {
        ImageUtil.loadImage(data.getImg(), view);
    }

    @Override
    public void OnBannerClick(HomepageBean.BannerItemVOListBean bean, int position) {
        // Type "1" opens the goods detail for gid, "2" shows the url in the article screen, "3"
        // hands the url to whatever app handles ACTION_VIEW; any other value does nothing, and a
        // null type makes the switch throw.
        switch (bean.getType()) {
            case "1":
                mContext.startActivity(new Intent(mContext, GoodDetailActivity.class)
                        .putExtra("id", bean.getGid())
                        .putExtra("normal_data2", 0));
                break;
            case "2":
                ArticleActivity.launchWithHtml(mContext, bean.getUrl());
                break;
            case "3":
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl())));
                break;
        }
    }

    /**
     * Page changes need no action here; only clicks are handled.
     */
    @Override
    public void onBannerChanged(int position) {}
}
