/*
 * Fills each item_bill_goods row of a bill's nested goods list with the image, name, price and
 * quantity of one BillBean.ListBean.
 */
package com.bribeza.dingtone.mine.bill;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.LittleUtils;

import java.util.List;

public class BillGoodsAdapter extends BaseQuickAdapter<BillBean.ListBean, BaseViewHolder> {
    public BillGoodsAdapter(List<BillBean.ListBean> data) {
        super(R.layout.item_bill_goods,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillBean.ListBean data) {
        // An empty URL skips loading and clears whatever image the recycled view had.
        if(!TextUtils.isEmpty(data.getGoodsImg())) {
            Glide.with(getContext())
                    .load(data.getGoodsImg())
                    .into((ImageView) helper.getView(R.id.item_bill_goods_img_pic));
        }else {
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.item_bill_goods_img_pic));
        }
        helper.setText(R.id.item_bill_goods_name,data.getName());
        // The price is goodsMoney formatted with centsTOyuanLong after a "￥" sign, and the
        // quantity is "x" plus the count, e.g. "x3".
        helper.setText(R.id.item_bill_goods_price,"￥"+LittleUtils.centsTOyuanLong(data.getGoodsMoney()));
        helper.setText(R.id.item_bill_goods_num,"x"+data.getCount());
    }
}
