/*
 * Binds news items to the item_news layout, setting the title, the update time and an image loaded
 * from the item's image address.
 */
package com.bribeza.dingtone.home.news;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.Bean.NewsListBean;
import com.bribeza.dingtone.util.image.ImageUtil;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsListBean.ListBean, BaseViewHolder> {

  private final int[] test = {R.mipmap.img_test02, R.mipmap.img_test03,
      R.mipmap.img_test04, R.mipmap.img_test12};

  public NewsAdapter(List<NewsListBean.ListBean> data) {
    super(R.layout.item_news, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, NewsListBean.ListBean item) {
    // setText returns the holder, so both texts are set in one chain before the image is loaded.
    holder.setText(R.id.item_news_tv_content, item.getTitle())
        .setText(R.id.item_news_tv_time, item.getUpdateTime());
    ImageUtil.loadImage(item.getImg(), holder.getView(R.id.item_news_img_pic));
  }
}
