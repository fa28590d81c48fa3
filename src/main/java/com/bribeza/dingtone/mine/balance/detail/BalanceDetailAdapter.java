/*
 * Binds each balance record to an item_balance row. The title and creation time are set as text,
 * and the record's type chooses the amount's sign and color.
 */
package com.bribeza.dingtone.mine.balance.detail;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.Bean.BalanceRecordBean;
import com.bribeza.dingtone.util.LittleUtils;

import java.util.List;

public class BalanceDetailAdapter extends BaseQuickAdapter<BalanceRecordBean.ListBean, BaseViewHolder> {
    /**
     * Needed only to look up color resources in convert.
     */
    Context context;
    public BalanceDetailAdapter(Context context, List<BalanceRecordBean.ListBean> data) {
        super(R.layout.item_balance, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, BalanceRecordBean.ListBean item) {
        helper.setText(R.id.item_balance_tv_title,item.getName());
        helper.setText(R.id.item_balance_tv_time,item.getCreateTime());
        TextView textView =helper.getView(R.id.item_balance_tv_money);
        // Only type 0 is shown as an outgoing amount, with a minus and font_color; every other
        // type value gets a plus and colorPrimary.
        if(item.getType()==0){
            // The amount is getNum passed through LittleUtils.centsTOyuan, prefixed with the sign
            // and a yuan mark.
            helper.setText(R.id.item_balance_tv_money,"- ￥"+LittleUtils.centsTOyuan(item.getNum()));
            textView.setTextColor(context.getResources().getColor(R.color.font_color));
        }else {
            helper.setText(R.id.item_balance_tv_money,"+ ￥"+LittleUtils.centsTOyuan(item.getNum()));
            textView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
    }


}
