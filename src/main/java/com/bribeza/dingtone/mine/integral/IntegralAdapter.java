/*
 * Binds each point record to an item_integral row: name, creation time and a signed amount. The
 * sign and colour depend only on the record's type.
 */
package com.bribeza.dingtone.mine.integral;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.Bean.PointRecordBean;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter<PointRecordBean.ListBean, BaseViewHolder> {

    Context context;

    public IntegralAdapter(Context context, List<PointRecordBean.ListBean> list) {
        super(R.layout.item_integral, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PointRecordBean.ListBean item) {

        helper.setText(R.id.item_integral_tv_title, item.getName());
        helper.setText(R.id.item_integral_tv_time, item.getCreateTime());
        TextView tv = helper.getView(R.id.item_integral_tv_integral);

        // Type 0 is a deduction: num 5 shows "- 5" in font_color. Any other type counts as a gain
        // and shows "+ 5" in colorPrimary.
        if (item.getType() == 0) {
            //扣除
            helper.setText(R.id.item_integral_tv_integral, "- " + item.getNum());
            // Both branches set the colour, so a recycled row never keeps the colour of its
            // previous record.
            tv.setTextColor(context.getResources().getColor(R.color.font_color));
        } else {
            //获得
            helper.setText(R.id.item_integral_tv_integral, "+ " + item.getNum());
            tv.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
    }
}
