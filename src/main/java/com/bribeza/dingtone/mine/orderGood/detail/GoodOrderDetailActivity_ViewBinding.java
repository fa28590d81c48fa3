/*
 * Binds the annotated fields of GoodOrderDetailActivity. The constructor assigns each field from
 * required view lookups in a source view and sends taps on the copy icon to copy() through a
 * debouncing listener. unbind clears the target's fields and that listener, and a second unbind
 * throws. Fields without @BindView, such as the state banner views, are not handled here.
 */
package com.bribeza.dingtone.mine.orderGood.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.widget.GoodAmountView;

public class GoodOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and cleared there, so a second unbind finds null and throws.
     */
    private GoodOrderDetailActivity target;

    /**
     * Kept so unbind can remove the click listener from the copy icon.
     */
    private View view7f08017e;

    public GoodOrderDetailActivity_ViewBinding(GoodOrderDetailActivity target) {
        // Binds against the window's decor view, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public GoodOrderDetailActivity_ViewBinding(final GoodOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the source or the view has
        // another type, so both layouts must contain every id bound here.
        target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_tv_namePhone, "field 'tvNamePhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_tv_address, "field 'tvAddress'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_tv_remark, "field 'tvRemark'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_tv_num, "field 'tvNum'", TextView.class);
        target.aty_ll = Utils.findRequiredViewAsType(source, R.id.aty_ll, "field 'aty_ll'", LinearLayout.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_tv_totalNum, "field 'tvTotalNum'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_tv_total, "field 'tvTotal'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_tv_orderTime, "field 'tvTime'", TextView.class);
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_tv_payment, "field 'tvPayment'", TextView.class);
        target.goodAmountView = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_goodAmountView, "field 'goodAmountView'", GoodAmountView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_tv_payMoney, "field 'tvPayMoney'", TextView.class);
        target.cl_money = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_cl_money, "field 'cl_money'", ConstraintLayout.class);
        target.tvDistributionTimeHint = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_tv_distributionTimeHint, "field 'tvDistributionTimeHint'", TextView.class);
        target.tvDistributionTime = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_tv_distributionTime, "field 'tvDistributionTime'", TextView.class);
        target.tvDistributionFinishTimeHint = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_tv_distributionFinishTimeHint, "field 'tvDistributionFinishTimeHint'", TextView.class);
        target.tvDistributionFinishTime = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_tv_distributionFinishTime, "field 'tvDistributionFinishTime'", TextView.class);
        target.tvEvaluateTimeHint = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_tv_evaluateTimeHint, "field 'tvEvaluateTimeHint'", TextView.class);
        target.tvEvaluateTime = Utils.findRequiredViewAsType(source, R.id.act_good_order_detail_tv_evaluateTime, "field 'tvEvaluateTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.act_good_order_detail_img_copy, "method 'copy'");
        view7f08017e = view;
        // The debouncing listener drops quick repeat taps before they reach copy().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copy(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoodOrderDetailActivity target = this.target;
        // Guards against a double unbind; target is cleared before the fields so the guard holds
        // for any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNamePhone = null;
        target.tvAddress = null;
        target.tvRemark = null;
        target.tvNum = null;
        target.aty_ll = null;
        target.tvTotalNum = null;
        target.tvTotal = null;
        target.tvTime = null;
        target.tvPayment = null;
        target.goodAmountView = null;
        target.tvPayMoney = null;
        target.cl_money = null;
        target.tvDistributionTimeHint = null;
        target.tvDistributionTime = null;
        target.tvDistributionFinishTimeHint = null;
        target.tvDistributionFinishTime = null;
        target.tvEvaluateTimeHint = null;
        target.tvEvaluateTime = null;

        // Removes the listener so the view no longer points back to the activity.
        view7f08017e.setOnClickListener(null);
        view7f08017e = null;
    }
}
