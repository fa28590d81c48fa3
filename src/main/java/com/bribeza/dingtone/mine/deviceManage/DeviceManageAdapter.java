/*
 * Renders each bound device as an item_device_manage row and switches its controls according to
 * the device state. The constructor registers four child views as clickable, which lets the
 * activity's child-click listener receive taps on move, recycle, maintenance and remark.
 */
package com.bribeza.dingtone.mine.deviceManage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.Bean.BindFacilityListBean;
import com.bribeza.dingtone.util.image.ImageUtil;

import java.util.List;

public class DeviceManageAdapter extends BaseQuickAdapter<BindFacilityListBean.ListBean, BaseViewHolder> {
    public DeviceManageAdapter(List<BindFacilityListBean.ListBean> data) {
        super(R.layout.item_device_manage, data);
        addChildClickViewIds(R.id.item_device_manage_tv_move,R.id.item_device_manage_tv_recycle,
                R.id.item_device_manage_tv_maintain,R.id.item_device_manage_tv_modifyRemark);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindFacilityListBean.ListBean item) {
        helper.setText(R.id.item_device_manage_tv_time, item.getBindTime());
        // ImageUtil loads the item's image into the row's picture view.
        ImageUtil.loadImage(item.getImg(), helper.getView(R.id.item_device_manage_img_pic));
        // The view with deposit in its id shows the device id.
        helper.setText(R.id.item_device_manage_tv_deposit,item.getDeviceId());
        helper.setText(R.id.item_device_manage_tv_name, item.getName());
        helper.setText(R.id.item_device_manage_tv_remark, item.getNote());
        // setGone with true hides a view and with false shows it. State 1 shows the normal action
        // group and hides the status text. States 2 to 4 hide the actions and show a status
        // message instead, so a device with a pending request offers no further actions. Any other
        // state matches no case, and neither view is changed.
        switch (item.getFstate()){ //设备状态（1=正常，2=移机申请，3=回收申请，4=维修申请）
            case 1:
                helper.setGone(R.id.item_device_manage_gp_normal, false);
                helper.setGone(R.id.item_device_manage_tv_error, true);
                break;

            case 2:
                helper.setGone(R.id.item_device_manage_gp_normal, true);
                helper.setGone(R.id.item_device_manage_tv_error, false);
                helper.setText(R.id.item_device_manage_tv_error,"设备移机申请中");
                break;
            case 3:
                helper.setGone(R.id.item_device_manage_gp_normal, true);
                helper.setGone(R.id.item_device_manage_tv_error, false);
                helper.setText(R.id.item_device_manage_tv_error,"回收设备申请中");
                break;
            case 4:
                helper.setGone(R.id.item_device_manage_gp_normal, true);
                helper.setGone(R.id.item_device_manage_tv_error, false);
                helper.setText(R.id.item_device_manage_tv_error,"设备维修申请中");
                break;
        }
    }
}
