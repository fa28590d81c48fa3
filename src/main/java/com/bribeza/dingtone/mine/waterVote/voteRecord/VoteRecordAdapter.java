/*
 * Renders each ticket record row by copying four fields of the item into the text views of
 * item_vote_record. The base adapter creates the rows and keeps the list passed to the
 * constructor, which VoteRecordActivity fills and clears directly.
 */
package com.bribeza.dingtone.mine.waterVote.voteRecord;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.Bean.UserTicketRecordBean;
import com.bribeza.dingtone.util.LittleUtils;

import java.util.List;

public class VoteRecordAdapter extends BaseQuickAdapter<UserTicketRecordBean.ListBean, BaseViewHolder> {
    public VoteRecordAdapter(@Nullable List<UserTicketRecordBean.ListBean> data) {
        super(R.layout.item_vote_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTicketRecordBean.ListBean item) {
        helper.setText(R.id.item_text_time, item.getCreateTime());
        helper.setText(R.id.item_text_title, item.getGoodsName());
        // The price goes through LittleUtils.centsTOyuan before display, the same formatter
        // PaySuccessActivity applies to the wallet balance.
        helper.setText(R.id.item_text_money, LittleUtils.centsTOyuan(item.getPrice()));
        helper.setText(R.id.item_text_name, item.getTicketName());
    }
}
