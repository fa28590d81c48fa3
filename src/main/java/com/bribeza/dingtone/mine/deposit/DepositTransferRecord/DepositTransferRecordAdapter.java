/*
 * Binds each deposit record to one item_balance row, showing its app name, creation time and
 * amount; the list given to the constructor is the one the activity changes in place and then
 * notifies.
 */
package com.bribeza.dingtone.mine.deposit.DepositTransferRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.Bean.DepositRecordBean;
import com.bribeza.dingtone.util.LittleUtils;

import java.util.List;

//转让记录
public class DepositTransferRecordAdapter extends BaseQuickAdapter<DepositRecordBean.ListBean, BaseViewHolder> {


    public DepositTransferRecordAdapter(List<DepositRecordBean.ListBean> data) {
        super(R.layout.item_balance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositRecordBean.ListBean item) {
        helper.setText(R.id.item_balance_tv_title, item.getAppName());
        helper.setText(R.id.item_balance_tv_time, item.getCreateTime());
        // The value from getNum is passed through LittleUtils.centsTOyuan, and the result is
        // prefixed with the ￥ sign.
        helper.setText(R.id.item_balance_tv_money,"￥"+LittleUtils.centsTOyuan(item.getNum()));
    }


}
