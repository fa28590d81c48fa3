/*
 * Fills each item_news row from a news entry: the title and update time go into two text views,
 * and the image address is handed to ImageUtil for the picture view. The list passed to the
 * constructor becomes the adapter's data.
 */
package com.bribeza.dingtone.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.Bean.HomepageBean;
import com.bribeza.dingtone.util.image.ImageUtil;

import java.util.List;

public class HomePageNewsAdapter extends BaseQuickAdapter<HomepageBean.NewsItemVOListBean, BaseViewHolder> {

    public HomePageNewsAdapter(List<HomepageBean.NewsItemVOListBean> data) {
        super(R.layout.item_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomepageBean.NewsItemVOListBean item) {
        helper.setText(R.id.item_news_tv_content, item.getTitle())
                .setText(R.id.item_news_tv_time, item.getUpdateTime());
        ImageUtil.loadImage(item.getImg(), helper.getView(R.id.item_news_img_pic));
    }
}
