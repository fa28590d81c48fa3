/*
 * BaseQuickAdapter that inflates item_brand for each goods-type item and loads the item's img
 * value into its image view through ImageUtil.loadImage; no other field of the item is displayed.
 */
package com.bribeza.dingtone.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.Bean.HomepageBean;
import com.bribeza.dingtone.util.image.ImageUtil;

import java.util.List;

public class BrandAdapter extends BaseQuickAdapter<HomepageBean.GoodsTypeItemVOListBean, BaseViewHolder> {
    public BrandAdapter(List<HomepageBean.GoodsTypeItemVOListBean> data) {
        super(R.layout.item_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomepageBean.GoodsTypeItemVOListBean item) {
        // 加载图片
        ImageUtil.loadImage(item.getImg(),helper.getView(R.id.item_brand_img_pic));
    }
}
