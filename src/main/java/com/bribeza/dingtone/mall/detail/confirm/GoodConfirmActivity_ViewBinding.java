/*
 * Connects GoodConfirmActivity's view fields to the views under a root view, and clears them again
 * on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws with the quoted
 * field name if the id is missing or the view has another type. The one-argument constructor
 * searches the window's decor view, so it only works once the layout has been set.
 */
package com.bribeza.dingtone.mall.detail.confirm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.widget.GoodAmountView;
import com.bribeza.dingtone.util.widget.TotalView;

public class GoodConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a second unbind is detected.
     */
    private GoodConfirmActivity target;

    public GoodConfirmActivity_ViewBinding(GoodConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodConfirmActivity_ViewBinding(GoodConfirmActivity target, View source) {
        this.target = target;

        target.need_money = Utils.findRequiredViewAsType(source, R.id.aty_text_need_money, "field 'need_money'", TextView.class);
        target.have_time = Utils.findRequiredViewAsType(source, R.id.aty_text_have_time, "field 'have_time'", TextView.class);
        target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.act_good_confirm_tv_namePhone, "field 'tvNamePhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.act_good_confirm_tv_address, "field 'tvAddress'", TextView.class);
        target.aty_ll = Utils.findRequiredViewAsType(source, R.id.aty_ll, "field 'aty_ll'", LinearLayout.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_tv_totalNum, "field 'tvTotalNum'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_tv_total, "field 'tvTotal'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.act_good_confirm_et_remark, "field 'etRemark'", TextView.class);
        target.goodAmountView = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_goodAmountView, "field 'goodAmountView'", GoodAmountView.class);
        target.tv_needPay = Utils.findRequiredViewAsType(source, R.id.act_good_confirm_tv_needPay, "field 'tv_needPay'", TextView.class);

        // Must be bound before init runs, because init sets the submit listener on this view.
        target.totalView = Utils.findRequiredViewAsType(source, R.id.act_good_confirm_totalView, "field 'totalView'", TotalView.class);
    }

    @Override
    public void unbind() {
        GoodConfirmActivity target = this.target;
        // Calling unbind twice is rejected instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding no longer holds the activity.
        this.target = null;

        target.need_money = null;
        target.have_time = null;
        target.tvNamePhone = null;
        target.tvAddress = null;
        target.aty_ll = null;
        target.tvTotalNum = null;
        target.tvTotal = null;
        target.etRemark = null;
        target.goodAmountView = null;
        target.tv_needPay = null;
        target.totalView = null;
    }
}
