/*
 * Binds each list item to an item_my_vote row: the count is appended at size 30 and then the
 * character 张 at size 16, so the number stands out from its unit, and the ticket name goes into
 * the title view.
 */
package com.bribeza.dingtone.mine.waterVote;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.SpanUtils;
import com.bribeza.dingtone.util.Bean.UserTicketListBean;

import java.util.List;

public class MyVoteAdapter extends BaseQuickAdapter<UserTicketListBean.ListBean, BaseViewHolder> {

    public MyVoteAdapter(List<UserTicketListBean.ListBean> data) {
        super(R.layout.item_my_vote, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTicketListBean.ListBean item) {
        SpanUtils.with(helper.getView(R.id.item_my_vote_tv_num))
                .append(item.getNum())
                .setFontSize(30, true)
                .append("张")
                .setFontSize(16, true)
                .create();
        helper.setText(R.id.item_my_vote_tv_title, item.getTicketName());
    }
}
