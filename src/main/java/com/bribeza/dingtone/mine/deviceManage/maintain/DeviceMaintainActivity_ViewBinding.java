/*
 * Binds each of DeviceMaintainActivity's seven view fields to the view with its id under a root
 * view, and nulls them again on unbind. The one-argument constructor uses the window's decor view
 * as that root, so it only works once the layout has been set. findRequiredViewAsType fails when
 * an id is missing or has the wrong type, and the quoted field name identifies which field it was.
 */
package com.bribeza.dingtone.mine.deviceManage.maintain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.bribeza.dingtone.R;

public class DeviceMaintainActivity_ViewBinding implements Unbinder {
    private DeviceMaintainActivity target;

    public DeviceMaintainActivity_ViewBinding(DeviceMaintainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceMaintainActivity_ViewBinding(DeviceMaintainActivity target, View source) {
        this.target = target;

        target.img_pic = Utils.findRequiredViewAsType(source, R.id.act_device_maintain_img_pic, "field 'img_pic'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.act_device_maintain_tv_deposit, "field 'tvNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.act_device_maintain_tv_name, "field 'tvName'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.act_device_maintain_tv_remark, "field 'tvRemark'", TextView.class);
        target.etError = Utils.findRequiredViewAsType(source, R.id.act_device_maintain_et_error, "field 'etError'", TextInputEditText.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.act_device_maintain_rv_pic, "field 'rvPic'", RecyclerView.class);
        target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.act_device_maintain_tv_picCount, "field 'tvPicCount'", TextView.class);
    }

    @Override
    public void unbind() {
        DeviceMaintainActivity target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so later calls see an already-unbound state.
        this.target = null;

        target.img_pic = null;
        target.tvNum = null;
        target.tvName = null;
        target.tvRemark = null;
        target.etError = null;
        target.rvPic = null;
        target.tvPicCount = null;
    }
}
