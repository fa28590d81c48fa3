/*
 * Connects RegisterSetActivity's three input fields and its click handler to the layout. Each view
 * is looked up by id under a root view, which defaults to the decor view. Taps on the cancel and
 * register ids are both forwarded to the one onClick, which branches on the view id. unbind clears
 * the fields, removes both listeners and can run only once.
 */
package com.bribeza.dingtone.login.register;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class RegisterSetActivity_ViewBinding implements Unbinder {
    private RegisterSetActivity target;

    private View imgCancelView;
    /**
     * Held only so unbind can detach its listener, since the register view has no field in the
     * activity.
     */
    private View registerView;

    public RegisterSetActivity_ViewBinding(RegisterSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterSetActivity_ViewBinding(final RegisterSetActivity target, View source) {
        this.target = target;

        View view;
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.act_register_set_et_username, "field 'etUsername'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.act_register_set_et_password, "field 'etPassword'", EditText.class);
        target.etInvitation = Utils.findRequiredViewAsType(source, R.id.act_register_set_et_invitation, "field 'etInvitation'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_register_set_img_cancel, "method 'onClick'");
        imgCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_register_set_tv_register, "method 'onClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterSetActivity target = this.target;
        // A second unbind throws because the target reference was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUsername = null;
        target.etPassword = null;
        target.etInvitation = null;

        imgCancelView.setOnClickListener(null);
        imgCancelView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
