/*
 * Connects GoodDetailActivity to its layout: it looks up each required view by id under the source
 * view, casts it, and stores it in the activity's matching field. Three of those views,
 * add-to-cart, the gift-activity row and purchase-now, are wired to the activity's onClick through
 * debouncing listeners. unbind reverses this by nulling the fields and detaching the listeners,
 * and it may run only once.
 */
package com.bribeza.dingtone.mall.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.util.LsfbWebview;
import com.bribeza.dingtone.util.widget.NumberController;
import com.youth.banner.Banner;

public class GoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as already cleared.
     */
    private GoodDetailActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners; purchase-now has no
     * field in the activity, so this is its only reference.
     */
    private View addShoppingCartView;
    private View rlActivityView;
    private View purchaseNowView;

    public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
        // With no source view given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.act_good_detail_toolbar, "field 'toolBar'", SimpleToolBar.class);
        // The view is fetched once and used twice, as the field value and as the click target; the
        // description names both uses for the error raised if the view is missing.
        View view = Utils.findRequiredView(source, R.id.act_good_detail_tv_addShoppingCart, "field 'tvAddShoppingCart' and method 'onClick'");
        target.tvAddShoppingCart = Utils.castView(view, R.id.act_good_detail_tv_addShoppingCart, "field 'tvAddShoppingCart'", TextView.class);
        addShoppingCartView = view;
        // A debouncing listener passes taps to target.onClick, which decides what to do by the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.act_good_detail_banner, "field 'banner'", Banner.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.act_good_detail_tv_name, "field 'tv_name'", TextView.class);
        target.tv_brief = Utils.findRequiredViewAsType(source, R.id.act_good_detail_tv_brief, "field 'tv_brief'", TextView.class);
        target.tv_unitPrice = Utils.findRequiredViewAsType(source, R.id.act_good_detail_tv_unitPrice, "field 'tv_unitPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aty_rl_activity, "field 'rl_activity' and method 'onClick'");
        target.rl_activity = Utils.castView(view, R.id.aty_rl_activity, "field 'rl_activity'", RelativeLayout.class);
        rlActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rc_ticket = Utils.findRequiredViewAsType(source, R.id.aty_goods_rc_ticket, "field 'rc_ticket'", RecyclerView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.act_webView, "field 'webView'", LsfbWebview.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.act_good_detail_tv_price, "field 'tv_price'", TextView.class);
        target.numberController = Utils.findRequiredViewAsType(source, R.id.act_good_detail_tv_numController, "field 'numberController'", NumberController.class);
        view = Utils.findRequiredView(source, R.id.act_good_detail_tv_purchaseNow, "method 'onClick'");
        purchaseNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodDetailActivity target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tvAddShoppingCart = null;
        target.banner = null;
        target.tv_name = null;
        target.tv_brief = null;
        target.tv_unitPrice = null;
        target.rl_activity = null;
        target.rc_ticket = null;
        target.webView = null;
        target.tv_price = null;
        target.numberController = null;

        // Listeners are detached after the fields are cleared so the views no longer hold
        // callbacks into the activity.
        addShoppingCartView.setOnClickListener(null);
        addShoppingCartView = null;
        rlActivityView.setOnClickListener(null);
        rlActivityView = null;
        purchaseNowView.setOnClickListener(null);
        purchaseNowView = null;
    }
}
