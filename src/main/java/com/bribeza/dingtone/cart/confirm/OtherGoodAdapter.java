/*
 * Fills each row of a RecyclerView from one CarPayListBean.ListBean using the item_confirm_other
 * layout, showing its image, name, price text and quantity.
 */
package com.bribeza.dingtone.cart.confirm;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.Bean.CarPayListBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.image.ImageUtil;

import java.util.List;

public class OtherGoodAdapter extends BaseQuickAdapter<CarPayListBean.ListBean, BaseViewHolder> {


    public OtherGoodAdapter(List<CarPayListBean.ListBean> data) {
        super(R.layout.item_confirm_other, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarPayListBean.ListBean item) {
        ImageUtil.loadImage(item.getMainImg(), helper.getView(R.id.item_confirm_other_img_pic));
        helper.setText(R.id.item_confirm_other_tv_name, item.getName());
        // An empty or null unit drops the "/unit" suffix, so the price reads "￥" plus the
        // centsTOyuan result alone.
        if (TextUtils.isEmpty(item.getUnit())) {
            helper.setText(R.id.item_confirm_other_tv_price, "￥" + LittleUtils.centsTOyuan(item.getSalePrice()));
        } else {
            helper.setText(R.id.item_confirm_other_tv_price, "￥" + LittleUtils.centsTOyuan(item.getSalePrice()) + "/" + item.getUnit());
        }

        // Quantity is prefixed with x, so a count of 3 shows x3.
        helper.setText(R.id.item_confirm_other_tv_num, "x" + item.getCount());
    }
}
