/*
 * Renders each recharge tier as a grid cell showing the recharge amount and, when surplus is
 * non-zero, a bonus line. The checked state comes from the item's ischeck flag, which the activity
 * sets, and selects the text color and background. The data list is the activity's own list, so
 * the activity's in-place changes followed by notifyDataSetChanged redraw the cells.
 */
package com.bribeza.dingtone.mine.balance;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.Bean.RechargePromotionListBean;
import com.bribeza.dingtone.util.LittleUtils;

import java.util.List;

public class BalanceRechargeAdapter extends BaseQuickAdapter<RechargePromotionListBean.ListBean , BaseViewHolder> {
    /**
     * Used only to resolve color resources when binding.
     */
    Context context;
    public BalanceRechargeAdapter(Context context, List<RechargePromotionListBean.ListBean> data) {
        super(R.layout.item_recharge, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargePromotionListBean.ListBean item) {
        // Both amounts go through LittleUtils.centsTOyuanInt. The bonus line is prefixed with 赠送
        // and both end in 元.
        helper.setText(R.id.item_text_money,LittleUtils.centsTOyuanInt(item.getRechargeMoney())+"元");
        helper.setText(R.id.item_text_activity,"赠送"+LittleUtils.centsTOyuanInt(item.getFreeMoney())+"元");
        // A surplus of 0 hides the bonus line, matching recharge, which leaves out freeMoney for
        // such tiers.
        if (item.getSurplus()==0) {
            helper.setGone(R.id.item_text_activity, true);
        } else {
            helper.setGone(R.id.item_text_activity, false);
        }
        TextView textMoney = helper.getView(R.id.item_text_money);
        // Every bind sets both the text color and the background, so a recycled cell never keeps a
        // previous item's checked look.
        if (item.ischeck){
            textMoney.setTextColor(context.getResources().getColor(R.color.colorWhite));
            helper.setBackgroundResource(R.id.item_text_money,R.drawable.background_blue_corner_4);
        }else{
            textMoney.setTextColor(context.getResources().getColor(R.color.font_color));
            helper.setBackgroundResource(R.id.item_text_money,R.drawable.background_gray_corner_4);
        }
    }
}
