/*
 * Fills each deposit order row from a DepositOrderBean. A status of 2 hides the pay button and the
 * second line. A status of 1 is labelled unpaid and shows the creation time, and every other
 * status is labelled paid and shows the pay time. Deposit and total amounts are passed through
 * LittleUtils.centsTOyuanInt before display.
 */
package com.bribeza.dingtone.mine.orderDeposit;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.LittleUtils;

import java.util.List;

public class DepositOrderAdapter extends BaseQuickAdapter<DepositOrderBean,BaseViewHolder> {

    public DepositOrderAdapter(@Nullable List<DepositOrderBean> data) {
        super(R.layout.item_order_deposit, data);
        // Registering these ids makes taps on the copy icon and the pay button reach the
        // fragment's setOnItemChildClickListener.
        addChildClickViewIds(R.id.item_order_deposit_img_copy,R.id.item_order_deposit_tv_pay);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositOrderBean item) {
        // Status 2 removes the pay button and hides the second line. Any other status shows both.
        helper.setGone(R.id.item_order_deposit_tv_pay,item.getStatus() == 2)
                .setVisible(R.id.item_order_deposit_line2,item.getStatus() != 2);
        helper.setText(R.id.item_order_deposit_tv_orderNum,String.valueOf(item.getId()))
                .setText(R.id.item_order_deposit_tv_state,(item.getStatus()==1)?"待付款":"已付款")
                .setText(R.id.item_order_deposit_tv_num,"x"+item.getNum())
                .setText(R.id.item_order_deposit_tv_price,"￥"+LittleUtils.centsTOyuanInt(item.getDeposit()))
                .setText(R.id.item_order_deposit_tv_remark,item.getNote())
                .setText(R.id.item_order_deposit_tv_time,(item.getStatus()==1)?item.getCreateTime():item.getPayTime())
                .setText(R.id.item_order_deposit_tv_totalNum,"共"+item.getNum()+"件")
                .setText(R.id.item_order_deposit_tv_total,""+LittleUtils.centsTOyuanInt(item.getMoney()));
    }
}
