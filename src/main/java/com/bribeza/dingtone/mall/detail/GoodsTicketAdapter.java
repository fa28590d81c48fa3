/*
 * Shows each gift ticket as one row of the item layout, setting only its title text to the
 * ticket's name.
 */
package com.bribeza.dingtone.mall.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.Bean.TicketListBean;

import java.util.List;

public class GoodsTicketAdapter extends BaseQuickAdapter<TicketListBean.ListBean, BaseViewHolder> {

   public GoodsTicketAdapter(List<TicketListBean.ListBean> data) {
        super(R.layout.item_goods_ticket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketListBean.ListBean item) {
        // Only the name is bound, so the other fields of the ticket are not shown in the row.
        helper.setText(R.id.item_text_title,item.getName());
    }


}
