package com.bribeza.dingtone.mine.msgCenter.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;

import java.util.List;

/**
 * Rows for order messages. Row views are reused, so each bind resets the per-type properties: max
 * lines, scale type, icon and text.
 */
public class MessageOrderAdapter extends BaseQuickAdapter<OrderMessageBean, BaseViewHolder> {

    public MessageOrderAdapter(List<OrderMessageBean> data) {
        super(R.layout.item_message_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMessageBean item) {
        TextView tv1=helper.getView(R.id.item_message_order_tv_title);
        TextView tv2=helper.getView(R.id.item_message_order_tv_state);
        View v=helper.getView(R.id.readFlag);
        ImageView img1=helper.getView(R.id.item_message_order_img_pic);
        // The reused row drops its picture and any load still coming for it.
        Glide.with(getContext()).clear(img1);
        img1.setImageDrawable(null);
        // ifRead values other than 0 and 1 leave the flag as the reused row had it.
        if (item.getIfRead()==0){
            v.setVisibility(View.VISIBLE);
        }else if (item.getIfRead()==1){
            v.setVisibility(View.GONE);
        }
        // Types outside 0 to 3 skip this block and keep the labels and icons of the reused row.
        switch (item.getType()) {
            case 0:
                helper.setGone(R.id.item_message_order_tv_content, false)
                        .setVisible(R.id.item_message_order_img_icon, true)
                        .setText(R.id.item_message_order_tv_type, R.string.install_order)
                        .setText(R.id.item_message_order_tv_content,"")
                        .setImageResource(R.id.item_message_order_img_icon,R.drawable.img_good_order)
                        .setImageResource(R.id.item_message_order_img_pic,R.mipmap.img_test11)
                ;
                tv1.setMaxLines(2);
                img1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                tv1.setText(item.getGoodsName());
                break;
            case 1:
                helper.setGone(R.id.item_message_order_tv_content, false)
                        .setVisible(R.id.item_message_order_img_icon, true)
                        .setText(R.id.item_message_order_tv_type, R.string.good_order)
                        .setText(R.id.item_message_order_tv_content,"")
                        .setImageResource(R.id.item_message_order_img_icon,R.drawable.img_good_order)
                        .setImageResource(R.id.item_message_order_img_pic,R.mipmap.img_test11)
                ;
                tv1.setMaxLines(2);
                img1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                tv1.setText(item.getGoodsName());
                break;
            case 2:
                // tv1 is this same title view, so the title string set here is replaced by
                // getMafname below.
                helper.setText(R.id.item_message_order_tv_content, R.string.order_message_sale_content)
                        .setText(R.id.item_message_order_tv_title, R.string.order_message_sale_title)
                        .setGone(R.id.item_message_order_tv_content, false)
                        .setVisible(R.id.item_message_order_img_icon, true)
                        .setText(R.id.item_message_order_tv_type, R.string.after_sale_modify_order)
                        .setImageResource(R.id.item_message_order_img_icon,R.drawable.img_sale_order);
                img1.setScaleType(ImageView.ScaleType.CENTER);
                tv1.setMaxLines(1);
                tv1.setText(item.getMafname());

                break;
            case 3:
                // As in case 2, the title string is replaced by getRefname below.
                helper.setText(R.id.item_message_order_tv_content, R.string.order_message_sale_content)
                        .setText(R.id.item_message_order_tv_title, R.string.order_message_sale_title)
                        .setGone(R.id.item_message_order_tv_content, false)
                        .setVisible(R.id.item_message_order_img_icon, true)
                        .setText(R.id.item_message_order_tv_type, R.string.after_sale_recycle_order)
                        .setImageResource(R.id.item_message_order_img_icon,R.drawable.img_sale_order);
                img1.setScaleType(ImageView.ScaleType.CENTER);
                tv1.setMaxLines(1);
                tv1.setText(item.getRefname());
                break;
        }
        // Status codes outside the listed ones leave the previous text in tv2.
        if (item.getType()==1||item.getType()==0){
            switch (item.getStatus()){
                case 0:
                    tv2.setText("订单超时关闭");
                    break;
                case 1:
                    tv2.setText("订单未支付");
                    break;
                case 2:
                    tv2.setText("订单待配送");
                    break;
                case 3:
                    tv2.setText("订单配送中");
                    break;
                case 4:
                    tv2.setText("订单已绑定");
                    break;
                case 5:
                    tv2.setText("订单待评价");
                    break;
                case 6:
                    tv2.setText("订单已完成");
                    break;
            }
        }else if (item.getType()==2){
            switch (item.getMafstatus()){
                case 0:tv2.setText("申请提交中");break;
                case 1:tv2.setText("处理中");break;
                case 2:tv2.setText("已处理");break;
            }
        }else if (item.getType()==3){
            switch (item.getRefstatus()){
                case 0:tv2.setText("申请提交中");break;
                case 1:tv2.setText("处理中");break;
                case 2:tv2.setText("已处理");break;
            }
        }
        // Image sources are tried in order: goodsImg, then maimg, then reimg. If all are empty,
        // types 0 and 1 keep the img_test11 placeholder set above. Types 2 and 3 show none.
        if (!TextUtils.isEmpty(item.getGoodsImg())){
            Glide.with(getContext()).load(item.getGoodsImg()).into(img1);
        }else if (!TextUtils.isEmpty(item.getMaimg())){
            Glide.with(getContext()).load(item.getMaimg()).into(img1);

        }else if (!TextUtils.isEmpty(item.getReimg())){
            Glide.with(getContext()).load(item.getReimg()).into(img1);
        }
    }
}
