/*
 * Connects MineFragment to its inflated layout for ButterKnife. The constructor looks up nine
 * display views and assigns them to the fragment's fields. It then finds fourteen clickable views,
 * keeps each in its own field and attaches a debouncing listener that forwards the click to
 * MineFragment.onClick. unbind undoes both steps: it clears the fragment's fields, removes every
 * listener and drops the stored views. The constructor runs once per view tree and unbind once
 * after it; a second unbind throws.
 */
package com.bribeza.dingtone.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.widget.DotTextView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind. A null value marks bindings as already
     * cleared.
     */
    private MineFragment target;

    /**
     * Each of these fields keeps one clickable view so that unbind can remove its listener later.
     * They are filled only in the constructor.
     */
    private View view7f080343;
    private View view7f08034c;
    private View view7f080348;
    private View view7f080354;
    private View view7f08034a;
    private View view7f080351;
    private View view7f08034f;
    private View view7f08034e;
    private View view7f080350;
    private View view7f080341;
    private View view7f08034b;
    private View view7f080349;
    private View view7f080353;
    private View view7f08034d;

    /**
     * source is the root of the inflated layout, and every id is looked up beneath it.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // A single local reused for each clickable view before it is copied into its own field.
        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is
        // not of the given class, and the message names the quoted field.
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.frag_mine_img_header, "field 'imgHeader'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_companyName, "field 'tvCompanyName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_address, "field 'tvAddress'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_integral, "field 'tvIntegral'", DotTextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_balance, "field 'tvBalance'", DotTextView.class);
        target.tvWaterVote = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_waterVote, "field 'tvWaterVote'", DotTextView.class);
        target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_deposit, "field 'tvDeposit'", DotTextView.class);
        // messageRed needs only visibility changes, so it is bound as a plain View with no type
        // check.
        target.messageRed = Utils.findRequiredView(source, R.id.frag_mine_messageRed, "field 'messageRed'");

        // The text "method 'onClick'" appears in the exception if this id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.frag_mine_cl_personalInfo, "method 'onClick'");
        view7f080343 = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across its instances. A
        // second fast tap on this view or any other bound view is dropped until the posted
        // re-enable runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so that MineFragment.onClick can switch on its id.
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.frag_mine_ll_integral, "method 'onClick'");
        view7f08034c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.frag_mine_ll_balance, "method 'onClick'");
        view7f080348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.frag_mine_ll_waterVote, "method 'onClick'");
        view7f080354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.frag_mine_ll_deposit, "method 'onClick'");
        view7f08034a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The device-count check for the warning screen lives in MineFragment.onClick, not in this
        // listener.
        view = Utils.findRequiredView(source, R.id.frag_mine_ll_orderWarn, "method 'onClick'");
        view7f080351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These registrations run in a different order from the @OnClick list, with no effect,
        // because each listener is independent.
        view = Utils.findRequiredView(source, R.id.frag_mine_ll_orderGood, "method 'onClick'");
        view7f08034f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.frag_mine_ll_orderDeposit, "method 'onClick'");
        view7f08034e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.frag_mine_ll_orderSale, "method 'onClick'");
        view7f080350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.frag_mine_cl_message, "method 'onClick'");
        view7f080341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.frag_mine_ll_device, "method 'onClick'");
        view7f08034b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.frag_mine_ll_bill, "method 'onClick'");
        view7f080349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.frag_mine_ll_set, "method 'onClick'");
        view7f080353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // This is the last of the fourteen clickable views, matching the fourteenth id in the
        // @OnClick list.
        view = Utils.findRequiredView(source, R.id.frag_mine_ll_invite, "method 'onClick'");
        view7f08034d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        // The target is copied to a local so that the field can be nulled before the fragment's
        // own fields are cleared.
        MineFragment target = this.target;
        // A second call finds target already null and throws here, so unbind must run exactly once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields leaves the fragment holding no views from the released layout.
        target.imgHeader = null;
        target.tvNickname = null;
        target.tvCompanyName = null;
        target.tvAddress = null;
        target.tvIntegral = null;
        target.tvBalance = null;
        target.tvWaterVote = null;
        target.tvDeposit = null;
        target.messageRed = null;

        // Each listener is an anonymous class that captures target, so it is removed before the
        // view reference is dropped. Otherwise a surviving view would keep the fragment reachable.
        view7f080343.setOnClickListener(null);
        view7f080343 = null;
        view7f08034c.setOnClickListener(null);
        view7f08034c = null;
        view7f080348.setOnClickListener(null);
        view7f080348 = null;
        view7f080354.setOnClickListener(null);
        view7f080354 = null;
        view7f08034a.setOnClickListener(null);
        view7f08034a = null;
        view7f080351.setOnClickListener(null);
        view7f080351 = null;
        view7f08034f.setOnClickListener(null);
        view7f08034f = null;
        view7f08034e.setOnClickListener(null);
        view7f08034e = null;
        view7f080350.setOnClickListener(null);
        view7f080350 = null;
        view7f080341.setOnClickListener(null);
        view7f080341 = null;
        view7f08034b.setOnClickListener(null);
        view7f08034b = null;
        view7f080349.setOnClickListener(null);
        view7f080349 = null;
        view7f080353.setOnClickListener(null);
        view7f080353 = null;
        view7f08034d.setOnClickListener(null);
        view7f08034d = null;
    }
}
