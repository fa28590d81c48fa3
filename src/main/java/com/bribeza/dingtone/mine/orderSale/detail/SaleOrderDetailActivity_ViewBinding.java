/*
 * Butter Knife binder that assigns the detail activity's fixed views: progress widget, both
 * ViewStubs, item fields, order number and time, completion-time row and two layout blocks. It
 * also routes copy-icon clicks to onClick. Views inside the stubs are not bound here; the activity
 * finds them itself after inflating. unbind clears every field and removes the click listener, and
 * it may run only once.
 */
package com.bribeza.dingtone.mine.orderSale.detail;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.widget.SaleProcess;

public class SaleOrderDetailActivity_ViewBinding implements Unbinder {
    private SaleOrderDetailActivity target;

    /**
     * Kept so that unbind can detach the click listener later.
     */
    private View imgCopyView;

    @UiThread
    public SaleOrderDetailActivity_ViewBinding(SaleOrderDetailActivity target) {
        // The one-argument form searches the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleOrderDetailActivity_ViewBinding(final SaleOrderDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the quoted
        // text names the field in the error.
        target.saleProcess = Utils.findRequiredViewAsType(source, R.id.act_sale_order_detail_saleProcess, "field 'saleProcess'", SaleProcess.class);
        // These bind the stubs themselves, before inflation; the activity inflates one of them
        // later according to the order type.
        target.vsAddress = Utils.findRequiredViewAsType(source, R.id.act_sale_order_detail_vs_address, "field 'vsAddress'", ViewStub.class);
        target.vsError = Utils.findRequiredViewAsType(source, R.id.act_sale_order_detail_vs_error, "field 'vsError'", ViewStub.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_order_sale_tv_num, "field 'tvNum'", TextView.class);
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.item_order_sale_img_pic, "field 'imgPic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_order_sale_tv_name, "field 'tvName'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.item_order_sale_tv_remark, "field 'tvRemark'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.act_sale_order_detail_tv_orderNum, "field 'tvOrderNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.act_sale_order_detail_tv_time, "field 'tvTime'", TextView.class);
        target.rl_disposetime=Utils.findRequiredViewAsType(source, R.id.aty_rl_disposetime, "field 'rl_disposetime'", RelativeLayout.class);
        target.tv_disposetime=Utils.findRequiredViewAsType(source, R.id.act_sale_order_detail_tv_disposetime, "field 'tv_disposetime'", TextView.class);
        target.clOrder = Utils.findRequiredViewAsType(source, R.id.act_sale_order_detail_cl_order, "field 'clOrder'", ConstraintLayout.class);
        target.clOrderInfo = Utils.findRequiredViewAsType(source, R.id.act_sale_order_detail_deviceInfo, "field 'clOrderInfo'", ConstraintLayout.class);
        // The quoted text names the bound method for the error thrown if the copy icon is missing.
        imgCopyView = Utils.findRequiredView(source, R.id.act_sale_order_detail_img_copy, "method 'onClick'");
        // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one
        // has been handled, so a fast double tap copies only once.
        imgCopyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so that onClick's switch on the view id selects
                // the copy action.
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleOrderDetailActivity target = this.target;
        // target is cleared before the fields, so a repeat unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saleProcess = null;
        target.vsAddress = null;
        target.vsError = null;
        target.tvNum = null;
        target.imgPic = null;
        target.tvName = null;
        target.tvRemark = null;
        target.tvOrderNum = null;
        target.tvTime = null;
        target.rl_disposetime=null;
        target.tv_disposetime = null;
        target.clOrder = null;
        target.clOrderInfo = null;

        // Removing the listener drops its reference to the activity before the view field is
        // cleared.
        imgCopyView.setOnClickListener(null);
        imgCopyView = null;
    }
}
