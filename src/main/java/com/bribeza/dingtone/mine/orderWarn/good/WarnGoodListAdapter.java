/*
 * Binds each goods item into a row layout: a check icon from the item's isCheck flag, the first
 * main image, the name, a remaining-ticket line and a styled price, with the quantity controller
 * always hidden.
 */
package com.bribeza.dingtone.mine.orderWarn.good;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.SpanUtils;
import com.bribeza.dingtone.util.Bean.GoodsListBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.image.ImageUtil;

import java.util.List;

public class WarnGoodListAdapter extends BaseQuickAdapter<GoodsListBean.ListBean, BaseViewHolder> {

    public WarnGoodListAdapter(List<GoodsListBean.ListBean>list){
        super(R.layout.item_shopping_cart,list);
        // Registering the check icon as a child click target is what lets the hosting screen's
        // child-click listener toggle selection.
        addChildClickViewIds(R.id.item_shopping_cart_check);
    }

    /**
     * Both arrays are shared by all rows; convert overwrites price slots 1 and 3 on each bind,
     * while slots 0 and 2 and every size stay fixed.
     */
    private final int[] size = new int[]{14,16,16,16};
    private final String[] price = new String[]{"￥","","/","桶"};

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.ListBean item) {
        helper.setGone(R.id.item_shopping_cart_numController,true);

        if (item.isCheck)helper.setImageResource(R.id.item_shopping_cart_check, R.drawable.check_on_background_blue);
        else helper.setImageResource(R.id.item_shopping_cart_check, R.drawable.ic_off_select_all_16);

        if (item.getMainImgs()!=null&&item.getMainImgs().size()>=1) {
            ImageUtil.loadImage(item.getMainImgs().get(0), helper.getView(R.id.item_shopping_cart_img_pic));
        }

        helper.setText(R.id.item_shopping_cart_tv_name, item.getName());

        // Only type 0 items show the ticket line, and only when the count is non-zero; for example
        // type 0 with 3 tickets shows the string built from 3, while type 0 with 0 tickets, or any
        // other type, hides it.
        if(item.getType()==0){
            if(item.getTicketNum()==0){
                helper.setVisible(R.id.item_shopping_cart_tv_waterVote,false);
            }else {
                helper.setVisible(R.id.item_shopping_cart_tv_waterVote,true);
                helper.setText(R.id.item_shopping_cart_tv_waterVote, String.format(getContext().getString(R.string.surplus_water_vote), item.getTicketNum() + ""));
            }
        }else {
            helper.setVisible(R.id.item_shopping_cart_tv_waterVote,false);
        }

        price[1] = LittleUtils.centsTOyuan(item.getSalePrice());
        price[3]=item.getUnit();

        helper.setText(R.id.item_shopping_cart_tv_price, SpanUtils.sizeSpan(size,price));

        helper.setGone(R.id.item_shopping_cart_numController,true);
    }
}
