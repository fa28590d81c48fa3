/*
 * Binds related goods into item_good rows showing a styled price, name, image and an optional
 * ticket count line. It registers the cart button for child clicks, which NewsDetailActivity
 * handles.
 */
package com.bribeza.dingtone.home.news.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.SpanUtils;
import com.bribeza.dingtone.util.Bean.NewsDetailsBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.image.ImageUtil;

import java.util.List;

public class NewsGoodAdapter extends BaseQuickAdapter<NewsDetailsBean.GoodsItemVOListBean, BaseViewHolder> {
    /**
     * Paired with price by index: segment i is drawn at size[i], so the two arrays must keep the
     * same length and order.
     */
    private final int[] size = {14, 16, 12, 12};
    /**
     * One shared array reused across binds; slots 1 (amount) and 3 (unit) are overwritten for each
     * row before the span is built.
     */
    private final String[] price = {"￥", "", "/", "桶"};

    public NewsGoodAdapter(List<NewsDetailsBean.GoodsItemVOListBean> list) {
        super(R.layout.item_good, list);
        addChildClickViewIds(R.id.item_good_img_joinCart);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsDetailsBean.GoodsItemVOListBean item) {
        // The sale price is converted from cents before it goes into the amount slot.
        price[1] = LittleUtils.centsTOyuan(item.getSalePrice());
        price[3] = item.getUnit();
        helper.setText(R.id.item_good_tv_price, SpanUtils.sizeSpan(size, price));
        // The ticket line appears only for type 0 with a nonzero ticket count; other types and
        // zero tickets hide it.
        if (item.getType() == 0) {
            if (item.getTicket() == 0) {
                helper.setVisible(R.id.item_good_tv_waterVote,false);
            }else {
                helper.setVisible(R.id.item_good_tv_waterVote,true);
                helper.setText(R.id.item_good_tv_waterVote, String.format(getContext().getString(R.string.surplus_water_vote), "" + item.getTicket()));
            }
        }else {
            helper.setVisible(R.id.item_good_tv_waterVote,false);
        }


        helper.setText(R.id.item_good_tv_name, item.getName());
        ImageUtil.loadImage(item.getMainImg(), helper.getView(R.id.item_good_img_pic));
    }
}
