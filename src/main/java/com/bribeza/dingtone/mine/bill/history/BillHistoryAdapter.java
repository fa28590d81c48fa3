package com.bribeza.dingtone.mine.bill.history;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.LittleUtils;

import java.util.List;

public class BillHistoryAdapter extends BaseQuickAdapter<BillHistoryBean, BaseViewHolder> {
    /**
     * The list passed in becomes the adapter's data, so the caller's later edits show after a
     * notify call.
     */
    public BillHistoryAdapter(List<BillHistoryBean> data) {
        super(R.layout.item_bill_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillHistoryBean item) {

        helper.setText(R.id.item_bill_history_tv_time,item.getCreateTime());
        // Type 0 and type 1 get their own labels; every other value, negative ones included, falls
        // to the generic label.
        if(item.getType()==0){
            helper.setText(R.id.item_bill_history_tv_type,"商品");

        }else if(item.getType()==1){
            helper.setText(R.id.item_bill_history_tv_type,"水票");

        }else {
            helper.setText(R.id.item_bill_history_tv_type,"其他");
        }

        // The price text is whatever LittleUtils.centsTOyuanLong returns for the item's money
        // value.
        helper.setText(R.id.item_bill_history_tv_price, LittleUtils.centsTOyuanLong(item.getMoney()));

        int state=item.getStatus();
        // Statuses 0, 1 and 2 each set a label; any other status sets no text on the state view.
        switch (state){
            case 0:
                helper.setText(R.id.item_bill_history_tv_state,"已提交");
                break;

            case 1:
                helper.setText(R.id.item_bill_history_tv_state,"已开票");
                break;

            case 2:
                helper.setText(R.id.item_bill_history_tv_state,"被拒绝");

                break;
        }

    }
}
