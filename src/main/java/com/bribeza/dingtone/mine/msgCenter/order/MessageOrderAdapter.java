/*
 * Fills each item_message_order row from an OrderMessageBean: the unread dot, a type label and
 * icon, the title, a status line and a picture. convert first branches on type 0 to 3 for label,
 * icon, title and scale type. It then reads the status field that belongs to the type, and then
 * loads the first non-empty image URL with Glide. Rows are recycled, so each branch sets every
 * view the other branches change, and views a branch leaves alone keep what the previous row put
 * there.
 */
package com.bribeza.dingtone.mine.msgCenter.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.mine.orderGood.GoodOrderState;
import com.bribeza.dingtone.util.Constant;

import java.util.List;

public class MessageOrderAdapter extends BaseQuickAdapter<OrderMessageBean, BaseViewHolder> {

    /**
     * The list given here becomes the adapter's data. The activity passes its beanList and refills
     * it in place.
     */
    public MessageOrderAdapter(List<OrderMessageBean> data) {
        super(R.layout.item_message_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMessageBean item) {
        TextView tvTitle=helper.getView(R.id.item_message_order_tv_title);
        TextView tvState=helper.getView(R.id.item_message_order_tv_state);
        View readFlag=helper.getView(R.id.readFlag);
        ImageView imgPic=helper.getView(R.id.item_message_order_img_pic);
        // The reused row drops its picture and any load still coming for it.
        Glide.with(getContext()).clear(imgPic);
        imgPic.setImageDrawable(null);
        // Only values 0 and 1 change the dot. Any other value keeps the visibility the recycled
        // row had.
        if (item.getIfRead()==0){
            readFlag.setVisibility(View.VISIBLE);
        }else if (item.getIfRead()==1){
            readFlag.setVisibility(View.GONE);
        }
        // A type outside 0 to 3 sets no label, title or status, but the image lookup at the end
        // still runs.
        switch (item.getType()) {
            case 0:
                // setGone with false keeps the content view shown. Its text is set to empty so
                // after-sale text from a recycled row does not stay.
                helper.setGone(R.id.item_message_order_tv_content, false)
                        .setVisible(R.id.item_message_order_img_icon, true)
                        .setText(R.id.item_message_order_tv_type, R.string.install_order)
                        .setText(R.id.item_message_order_tv_content,"")
                        .setImageResource(R.id.item_message_order_img_icon,R.drawable.img_good_order)
                        .setImageResource(R.id.item_message_order_img_pic,R.mipmap.img_test11)
                ;
                // Every branch sets max lines and scale type because types 2 and 3 change them to
                // one line and CENTER. Goods names get two lines.
                tvTitle.setMaxLines(2);
                imgPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                tvTitle.setText(item.getGoodsName());
                break;
            case 1:
                helper.setGone(R.id.item_message_order_tv_content, false)
                        .setVisible(R.id.item_message_order_img_icon, true)
                        .setText(R.id.item_message_order_tv_type, R.string.good_order)
                        .setText(R.id.item_message_order_tv_content,"")
                        .setImageResource(R.id.item_message_order_img_icon,R.drawable.img_good_order)
                        .setImageResource(R.id.item_message_order_img_pic,R.mipmap.img_test11)
                ;
                tvTitle.setMaxLines(2);
                imgPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                tvTitle.setText(item.getGoodsName());
                break;
            case 2:
                // tvTitle is this same title view, so the title string set here is replaced by
                // getMafname below.
                helper.setText(R.id.item_message_order_tv_content, R.string.order_message_sale_content)
                        .setText(R.id.item_message_order_tv_title, R.string.order_message_sale_title)
                        .setGone(R.id.item_message_order_tv_content, false)
                        .setVisible(R.id.item_message_order_img_icon, true)
                        .setText(R.id.item_message_order_tv_type, R.string.after_sale_modify_order)
                        .setImageResource(R.id.item_message_order_img_icon,R.drawable.img_sale_order);
                // After-sale pictures are centred without scaling, while goods pictures fill the
                // view with CENTER_CROP.
                imgPic.setScaleType(ImageView.ScaleType.CENTER);
                tvTitle.setMaxLines(1);
                tvTitle.setText(item.getMafname());

                break;
            case 3:
                helper.setText(R.id.item_message_order_tv_content, R.string.order_message_sale_content)
                        .setText(R.id.item_message_order_tv_title, R.string.order_message_sale_title)
                        .setGone(R.id.item_message_order_tv_content, false)
                        .setVisible(R.id.item_message_order_img_icon, true)
                        .setText(R.id.item_message_order_tv_type, R.string.after_sale_recycle_order)
                        .setImageResource(R.id.item_message_order_img_icon,R.drawable.img_sale_order);
                imgPic.setScaleType(ImageView.ScaleType.CENTER);
                tvTitle.setMaxLines(1);
                tvTitle.setText(item.getRefname());
                break;
        }
        // Status codes outside the listed ones leave the previous text in tvState.
        if (item.getType()==1||item.getType()==0){
            // Type 0 and 1 rows read getStatus against GoodOrderState, the same value openMessage
            // sends as "state".
            switch (item.getStatus()){
                case GoodOrderState.CLOSE:
                    tvState.setText("订单超时关闭");
                    break;
                case GoodOrderState.NO_PAYMENT:
                    tvState.setText("订单未支付");
                    break;
                case GoodOrderState.FOR_DISTRIBUTION:
                    tvState.setText("订单待配送");
                    break;
                case GoodOrderState.IN_DISTRIBUTION:
                    tvState.setText("订单配送中");
                    break;
                case GoodOrderState.IN_BOUND:
                    tvState.setText("订单已绑定");
                    break;
                case GoodOrderState.FOR_EVALUATE:
                    tvState.setText("订单待评价");
                    break;
                case GoodOrderState.FINISH:
                    tvState.setText("订单已完成");
                    break;
            }
        }else if (item.getType()==2){
            // Type 2 reads getMafstatus and type 3 reads getRefstatus, with the same three
            // Constant codes and texts. These are also the values openMessage sends as "state".
            switch (item.getMafstatus()){
                case Constant.SALE_APPLYING:tvState.setText("申请提交中");break;
                case Constant.SALE_PROCESSING:tvState.setText("处理中");break;
                case Constant.SALE_PROCESSED:tvState.setText("已处理");break;
            }
        }else if (item.getType()==3){
            switch (item.getRefstatus()){
                case Constant.SALE_APPLYING:tvState.setText("申请提交中");break;
                case Constant.SALE_PROCESSING:tvState.setText("处理中");break;
                case Constant.SALE_PROCESSED:tvState.setText("已处理");break;
            }
        }
        // Image sources are tried in order: goodsImg, then maimg, then reimg. If all are empty,
        // types 0 and 1 keep the img_test11 placeholder set above. Types 2 and 3 show none.
        if (!TextUtils.isEmpty(item.getGoodsImg())){
            // Because the view was cleared first, this request is the only one for imgPic. A row
            // with an empty goodsImg and a set maimg loads maimg.
            Glide.with(getContext()).load(item.getGoodsImg()).into(imgPic);
        }else if (!TextUtils.isEmpty(item.getMaimg())){
            Glide.with(getContext()).load(item.getMaimg()).into(imgPic);

        }else if (!TextUtils.isEmpty(item.getReimg())){
            Glide.with(getContext()).load(item.getReimg()).into(imgPic);
        }
    }
}
