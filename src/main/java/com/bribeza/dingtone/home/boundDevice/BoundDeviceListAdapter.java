/*
 * Binds each bound device into a grid card. The card shows the name, an online or offline dot and
 * button image chosen by state, the remaining water in liters, and a bucket drawing fed with both
 * the liter figure and a bucket count. Taps on the button image and on the card body are reported
 * as child clicks.
 */
package com.bribeza.dingtone.home.boundDevice;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.Bean.BindFacilityListBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.widget.bucket.BucketView2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class BoundDeviceListAdapter extends BaseQuickAdapter<BindFacilityListBean.ListBean, BaseViewHolder> {

    public BoundDeviceListAdapter(@Nullable List<BindFacilityListBean.ListBean> data) {
        super(R.layout.item_bound_device, data);

        // Both ids are registered for child clicks, but the list screen acts only on R.id.item.
        addChildClickViewIds(R.id.item_img_btn,R.id.item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper,  BindFacilityListBean.ListBean item) {

        helper.setText(R.id.item_bound_device_tv_name,item.getNote());

        // State "1" means online and any other value shows offline; a null state throws.
        if (item.getState().equals("1")){
            //设备在线
            helper.setBackgroundResource(R.id.item_dian,R.drawable.circle_green);
            helper.setImageResource(R.id.item_img_btn,R.mipmap.img_dev_on2);
        }else {
            //设备离线
            helper.setBackgroundResource(R.id.item_dian,R.drawable.circle_red);
            helper.setImageResource(R.id.item_img_btn,R.mipmap.img_dev_off2);
        }
        // water is divided by 1000 to give liters. Empty water leaves 0, and a non-numeric value
        // throws. Example: "2460" gives 2.46, which is formatted to "2.5".
        float restWater = 0;
        if (!TextUtils.isEmpty(item.getWater())) {
            restWater = Float.parseFloat(item.getWater()) / 1000f;
        }

        // Locale.ROOT keeps the decimal point a dot in any device locale, so the text parses back
        // with Float.parseFloat below.
        DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
        String restWaterText = decimalFormat.format(restWater);

        // Zero shows as "0" rather than "0.0".
        if (restWater==0){
            restWaterText="0";
        }

        helper.setText(R.id.item_text_number,"剩余水量："+restWaterText+"L");

        //水桶当前剩余进度
        float restBucketNum = 0;// 水桶剩余数量(XX桶)
        // When water is empty this gives 0. Otherwise the count is the raw water value divided by
        // LittleUtils.NetContent, not the liter figure.
        if (TextUtils.isEmpty(item.getWater())) {
            restBucketNum = restWater / LittleUtils.NetContent;
        } else {
            restBucketNum = Float.valueOf(item.getWater()) / LittleUtils.NetContent;
        }


        BucketView2 bucket = helper.getView(R.id.item_bound_device_img);
        // The liter amount passed is the rounded text parsed back, for example 2.5 rather than
        // 2.46.
        bucket.setWaterYield(Float.parseFloat(restWaterText), restBucketNum);
    }
}
