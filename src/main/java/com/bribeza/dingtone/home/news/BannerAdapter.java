package com.bribeza.dingtone.home.news;

import android.content.Intent;
import android.widget.ImageView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.home.BannerBean;
import com.bribeza.dingtone.home.news.detail.NewsDetailActivity;
import com.bribeza.dingtone.mall.detail.GoodDetailActivity;
import com.bribeza.dingtone.mine.set.article.ArticleActivity;
import com.bribeza.dingtone.util.banner.DefaultBannerAdapter;
import com.bribeza.dingtone.util.image.ImageUtil;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;
import java.util.Random;

/**
 * Handles its own banner clicks, registering itself as the listener in the constructor.
 */
public class BannerAdapter extends DefaultBannerAdapter<BannerBean.ListBean> implements OnBannerListener<BannerBean.ListBean> {

  private final int[] test = {R.mipmap.img_test05, R.mipmap.img_test07,
      R.mipmap.img_test08};

  /**
   * 0 loads images without rounding; any other value is used as the corner radius.
   */
  private int mRadius;

  public BannerAdapter(List<BannerBean.ListBean> datas, int radius) {
    super(datas);
    setOnBannerListener(this);
    mRadius = radius;
  }

  /**
   * Banner without rounded corners.
   */
  public BannerAdapter(List<BannerBean.ListBean> datas) {
    this(datas, 0);
  }

  @Override
  public void loadImage(ImageView iv, BannerBean.ListBean data) {
    // The radius decides between the plain and the rounded image loader. The fixed picture is
    // set first, so the loaded image, even one the loader has at hand, always replaces it.
    if (mRadius == 0) {
      iv.setImageResource(test[Math.abs(new Random().nextInt() % test.length)]);
      ImageUtil.loadImage(data.getImg(), iv);
    } else {
      iv.setImageResource(R.mipmap.img_test01);
      ImageUtil.loadRoundCornerImage(data.getImg(), mRadius, iv, true);
    }
  }

  @Override
  public void OnBannerClick(BannerBean.ListBean data, int position) {

    /*
    Banner信息类型id
    1、商品
    2、资讯
    3、web地址
     */
    switch (data.getType()) {
      // For goods and for news the url value travels as the id.
      case 1:
        mContext.startActivity(new Intent(mContext, GoodDetailActivity.class)
            .putExtra("id", data.getUrl()).putExtra("normal_data2", 0));
        break;
      case 2:
        mContext.startActivity(new Intent(mContext, NewsDetailActivity.class)
            .putExtra("id", data.getUrl()));
        break;
      case 3:
        ArticleActivity.launchWithUrl(mContext, data.getUrl());
        break;
      // Unknown banner types ignore the click.
      default:
        break;
    }
  }

  /**
   * Page changes need no handling here.
   */
  @Override
  public void onBannerChanged(int position) {

  }
}
