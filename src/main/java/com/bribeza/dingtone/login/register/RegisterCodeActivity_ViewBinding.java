/*
 * Connects RegisterCodeActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id under a root view, which defaults to the window's decor
 * view. It assigns the five fields and routes taps on the three clickable ids to the single
 * onClick, which then branches on the view id. The clickable views are also held here so unbind
 * can detach their listeners and clear every field.
 */
package com.bribeza.dingtone.login.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class RegisterCodeActivity_ViewBinding implements Unbinder {
    private RegisterCodeActivity target;

    private View tvGetView;
    private View imgCancelView;
    private View tvNextView;

    public RegisterCodeActivity_ViewBinding(RegisterCodeActivity target) {
        // Using the decor view means the lookups search the whole window content, so this must run
        // after the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterCodeActivity_ViewBinding(final RegisterCodeActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception that the required-view lookup throws when
        // the id is missing or the view has the wrong type.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.act_register_code_et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.act_register_code_et_code, "field 'etCode'", EditText.class);
        target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.act_register_code_cb_protocol, "field 'cbProtocol'", CheckBox.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.act_register_code_tv_protocol, "field 'tvProtocol'", TextView.class);
        // One lookup serves tvGet as both a field and a click source, so it is cast only after
        // being stored for listener removal.
        view = Utils.findRequiredView(source, R.id.act_register_code_tv_get, "field 'tvGet' and method 'onClick'");
        target.tvGet = Utils.castView(view, R.id.act_register_code_tv_get, "field 'tvGet'", TextView.class);
        tvGetView = view;
        // DebouncingOnClickListener swallows rapid repeat taps, which complements the loading
        // check in getVerificationCode.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_register_code_img_cancel, "method 'onClick'");
        imgCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_register_code_tv_next, "method 'onClick'");
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterCodeActivity target = this.target;
        // A second unbind fails fast, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.cbProtocol = null;
        target.tvProtocol = null;
        target.tvGet = null;

        tvGetView.setOnClickListener(null);
        tvGetView = null;
        imgCancelView.setOnClickListener(null);
        imgCancelView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
