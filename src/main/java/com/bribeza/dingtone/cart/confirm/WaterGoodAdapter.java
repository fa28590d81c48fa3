/*
 * Fills each row of a RecyclerView from one CarPayListBean.ListBean using the item_confirm_water
 * layout, showing image, name, unit price, quantity, an item count, a subtotal and a ticket check
 * box. The check box's checked state is reset from the item on every bind.
 */
package com.bribeza.dingtone.cart.confirm;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.Bean.CarPayListBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.image.ImageUtil;

import java.util.List;

public class WaterGoodAdapter extends BaseQuickAdapter<CarPayListBean.ListBean, BaseViewHolder> {


    public WaterGoodAdapter(List<CarPayListBean.ListBean> data) {
        super(R.layout.item_confirm_water, data);
        // Registers the ticket check box so taps on it are reported through the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.item_confirm_water_cb_waterVote);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarPayListBean.ListBean item) {
        ImageUtil.loadImage(item.getMainImg(), helper.getView(R.id.item_confirm_water_img_goodPic));
        helper.setText(R.id.item_confirm_water_tv_goodName, item.getName());
        if (TextUtils.isEmpty(item.getUnit()))
            helper.setText(R.id.item_confirm_water_tv_goodPrice, "￥" + LittleUtils.centsTOyuan(item.getSalePrice()));
        else
            helper.setText(R.id.item_confirm_water_tv_goodPrice,"￥" + LittleUtils.centsTOyuan(item.getSalePrice()) + "/" + item.getUnit());
        helper.setText(R.id.item_confirm_water_tv_goodNum, "x" + item.getCount());
        helper.setText(R.id.item_confirm_water_tv_number, "共" + item.getCount() + "件");
        // Subtotal is sale price times count before centsTOyuan, so a price of 250 and a count of
        // 4 pass 1000; unlike the unit price, this label has no currency sign.
        helper.setText(R.id.item_confirm_water_tv_subtotal, LittleUtils.centsTOyuan(item.getSalePrice() * item.getCount()));
        // A ticket count of 0 hides the item_piao view; any other count shows it and sets the
        // check box text to the count followed by 张.
        if (item.getTicket() == 0) {
            helper.setGone(R.id.item_piao, true);
        } else {
            helper.setGone(R.id.item_piao, false);
            helper.setText(R.id.item_confirm_water_cb_waterVote, item.getTicket() + "张");

        }

        CheckBox view = helper.getView(R.id.item_confirm_water_cb_waterVote);
        // Checked state always follows isTicket, so a recycled row never keeps another item's
        // tick.
        if (item.isTicket) {
            view.setChecked(true);
        } else {
            view.setChecked(false);
        }
    }
}
