/*
 * Fills each grid tile with the item's image loaded through ImageUtil, its name, and its deposit
 * as the price.
 */
package com.bribeza.dingtone.home.apply;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.Bean.FacilitylistBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.image.ImageUtil;

import java.util.List;

public class DeviceListAdapter extends BaseQuickAdapter<FacilitylistBean.ListBean, BaseViewHolder> {
    public DeviceListAdapter(@Nullable List<FacilitylistBean.ListBean> data) {
        super(R.layout.item_device, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FacilitylistBean.ListBean item) {
        ImageUtil.loadImage(item.getImg(), helper.getView(R.id.item_device_pic));

        helper.setText(R.id.item_device_tv_name, item.getName());
        helper.setText(R.id.item_device_tv_price, "\uffe5" + LittleUtils.centsTOyuan(item.getDeposit()));
    }
}
