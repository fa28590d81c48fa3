/*
 * Fills each item_deposit row with one deposit record: its name, time, a type label and a signed,
 * coloured amount. BaseQuickAdapter calls convert once for each item of the list handed in by
 * DepositActivity.
 */
package com.bribeza.dingtone.mine.deposit;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.LittleUtils;

import java.util.List;

/**
 * 押金记录列表
 */
public class DepositAdapter extends BaseQuickAdapter<DepositRecordListBean.DetailVOListBean, BaseViewHolder> {
    Context context;

    public DepositAdapter(Context context, List<DepositRecordListBean.DetailVOListBean> data) {
        super(R.layout.item_deposit, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositRecordListBean.DetailVOListBean item) {
        helper.setText(R.id.item_deposit_tv_title,item.getDepositName());
        // A depositType of 0 or 1 gets a fixed label. Any other value sets no text, so a recycled
        // row can keep the previous row's label.
        if (item.getDepositType() == 0){
            helper.setText(R.id.item_text_type,"水桶押金");
        } else if (item.getDepositType() == 1){
            helper.setText(R.id.item_text_type,"设备押金");
        }
        helper.setText(R.id.item_deposit_tv_time,item.getTime());
        TextView moneyTv = helper.getView(R.id.item_deposit_tv_money);

        // Type 0 is shown with "- ￥" in font_color, and every other type with "+ ￥" in
        // colorPrimary. The colour is set on both branches, so a recycled row never keeps an old
        // colour.
        if (item.getType() == 0){
            helper.setText(R.id.item_deposit_tv_money,"- ￥"+LittleUtils.centsTOyuanLong(item.getDepositMoney()));
            moneyTv.setTextColor(context.getResources().getColor(R.color.font_color));
        } else {

            helper.setText(R.id.item_deposit_tv_money,"+ ￥"+LittleUtils.centsTOyuanLong(item.getDepositMoney()));
            moneyTv.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
    }
}
