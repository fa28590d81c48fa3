/*
 * Binds each order to an item_order row. The row gets a label from the order type, a state text
 * and up to three action buttons chosen by status, one nested row per ordered good, and the total
 * count and amount. The three button ids are registered as child-click views, so the hosting
 * fragment receives their taps and picks the action from the order status. Button texts here and
 * the handling in the fragment must therefore stay in step. Amounts are summed in cents and turned
 * into yuan text by LittleUtils.centsTOyuan.
 */
package com.bribeza.dingtone.mine.orderGood;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.ShapeTextView;
import com.bribeza.dingtone.util.Bean.OrderBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.image.ImageUtil;

import java.util.List;

public class GoodOrderAdapter extends BaseQuickAdapter<OrderBean.ListBean, BaseViewHolder> {

    public GoodOrderAdapter(@Nullable List<OrderBean.ListBean> data) {
        super(R.layout.item_order, data);
        // Without this registration, the child-click listener that the fragment sets would never
        // see taps on these buttons.
        addChildClickViewIds(R.id.item_good_order_tv_btn1, R.id.item_good_order_tv_btn2, R.id.item_good_order_tv_btn3);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderBean.ListBean item) {
        ShapeTextView btn1 = helper.getView(R.id.item_good_order_tv_btn1);
        ShapeTextView btn2 = helper.getView(R.id.item_good_order_tv_btn2);
        ShapeTextView btn3 = helper.getView(R.id.item_good_order_tv_btn3);
        TextView tvOrderName = helper.getView(R.id.item_order_name);

        // Type 0 gets the installation-order label; every other type value gets the goods-order
        // label.
        if (item.getType() == 0) {
            tvOrderName.setText("安装订单");
        }else {
            tvOrderName.setText("商品订单");
        }

        // Each case sets the state text and the visibility and text of the three buttons.
        // IN_DISTRIBUTION and IN_BOUND fall through to the same display.
        switch (item.getStatus()) {
            case GoodOrderState.CLOSE:
                helper.setText(R.id.item_good_order_tv_state, "订单已取消");
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("查看详情");
                break;
            case GoodOrderState.ALL:
                break;
            case GoodOrderState.NO_PAYMENT:
                helper.setText(R.id.item_good_order_tv_state, "待支付");
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);
                btn2.setText("取消订单");
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("立即付款");
                break;
            case GoodOrderState.FOR_DISTRIBUTION:
                helper.setText(R.id.item_good_order_tv_state, "等待配送");
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("查看详情");
                break;
            case GoodOrderState.IN_DISTRIBUTION:
            case GoodOrderState.IN_BOUND:
                helper.setText(R.id.item_good_order_tv_state, "配送中");
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("查看详情");
                break;
            case GoodOrderState.FOR_EVALUATE:
                helper.setText(R.id.item_good_order_tv_state, "待评价");

                btn1.setVisibility(View.VISIBLE);
                btn1.setText("查看详情");
                // Installation orders (type 0) get no reorder button; other types show it on btn2.
                if (item.getType() == 0) {
                    btn2.setVisibility(View.GONE);
                }else {
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText("再来一单");
                }

                btn3.setVisibility(View.VISIBLE);
                btn3.setText("立即评价");
                break;
            case GoodOrderState.FINISH:
                helper.setText(R.id.item_good_order_tv_state, "已完成");
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);
                btn2.setText("查看详情");
                // As in the evaluate state, only non-installation orders get the reorder button,
                // here on btn3.
                if (item.getType() == 0) {
                    btn3.setVisibility(View.GONE);
                }else {
                    btn3.setVisibility(View.VISIBLE);
                    btn3.setText("再来一单");
                }
                break;
        }


        LinearLayout itemLayout = helper.getView(R.id.item_ll);
        itemLayout.removeAllViews();//对布局中的View进行复原，防止出现嵌套
        List<OrderRecordItemsBean> recordItems = item.getOrderRecordItems();
        // allCount sums quantities, and money sums quantity times unit price in cents. For
        // example, 2 goods at 150 and 1 good at 300 give allCount 3 and money 600, which is shown
        // as the yuan value of 600 cents.
        int allCount = 0;
        int money = 0;
        for (int i = 0; i < recordItems.size(); i++) {
            allCount = allCount + recordItems.get(i).getGoodsCount();
            money += (recordItems.get(i).getGoodsCount() * recordItems.get(i).getGoodsMoney());
            // Inflated without a parent, so the nested row takes the LinearLayout's default layout
            // parameters when addView adds it.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_order_item, null);
            ImageView imgPic = view.findViewById(R.id.item_good_order_img_pic);
            TextView name = view.findViewById(R.id.item_good_order_tv_name);
            TextView price = view.findViewById(R.id.item_good_order_tv_price);
            TextView number = view.findViewById(R.id.item_text_number);
            ImageUtil.loadImage(recordItems.get(i).getGoodsImg(), imgPic);
            name.setText(recordItems.get(i).getGoodsName());
            // With no unit, the price reads as yuan alone; otherwise a slash and the unit text
            // follow the amount.
            if (TextUtils.isEmpty(recordItems.get(i).getUnit())) {
                price.setText("￥" + LittleUtils.centsTOyuan(recordItems.get(i).getGoodsMoney()));
            } else {
                price.setText("￥" + LittleUtils.centsTOyuan(recordItems.get(i).getGoodsMoney()) + "/" + recordItems.get(i).getUnit());
            }
            number.setText("x" + recordItems.get(i).getGoodsCount());
            itemLayout.addView(view);
        }
        helper.setText(R.id.item_text_all_number, "共 " + allCount + " 件");
        // Shows the summed cents converted to yuan; the count line above uses the summed
        // quantities.
        helper.setText(R.id.item_text_money, LittleUtils.centsTOyuan(money));
    }
}
