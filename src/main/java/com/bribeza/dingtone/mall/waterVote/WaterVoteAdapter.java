/*
 * Binds each ticket option to a row that shows its price with a currency sign, its name and its
 * goods name. A check mark is visible only when the item's selected flag is true.
 */
package com.bribeza.dingtone.mall.waterVote;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.SpanUtils;
import com.bribeza.dingtone.util.Bean.TicketListBean;
import com.bribeza.dingtone.util.LittleUtils;

import java.util.List;

public class WaterVoteAdapter extends BaseQuickAdapter<TicketListBean.ListBean, BaseViewHolder> {

    /**
     * size and price are paired by index for SpanUtils.sizeSpan: the currency sign uses size 14
     * and the amount uses size 18.
     */
    private final int[] size = {14, 18};
    private final String[] price = {"￥", ""};

    public WaterVoteAdapter(List<TicketListBean.ListBean> list) {
        super(R.layout.item_water_vote, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, TicketListBean.ListBean item) {
        // price is one array shared by every row, so slot 1 is overwritten with this item's amount
        // just before each sizeSpan call.
        price[1] = LittleUtils.centsTOyuan(item.getPrice());
        helper.setText(R.id.item_water_vote_tv_price, SpanUtils.sizeSpan(size,price));
        helper.setText(R.id.item_water_vote_tv_title, item.getName());
        helper.setText(R.id.item_water_vote_tv_content, item.getGoodsName());
        helper.setVisible(R.id.item_water_vote_img_select, item.selected);
    }

}
