/*
 * Shows goods search results: a price built from four differently sized text parts, a ticket label
 * only for type 0 goods with a non-zero ticket count, the name, and the first main image. The
 * join-cart icon is registered as a child click target so the activity can handle it separately
 * from a row click.
 */
package com.bribeza.dingtone.mall.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.SpanUtils;
import com.bribeza.dingtone.util.Bean.GoodsSearchBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.image.ImageUtil;

import java.util.List;

public class GoodSearchAdapter extends BaseQuickAdapter<GoodsSearchBean.ListBean, BaseViewHolder> {
    /**
     * Font sizes for each part of the price, matched to the price array by index; both arrays must
     * keep the same length.
     */
    private final int[] size = new int[]{14, 16, 12, 12};
    /**
     * Shared by all rows. Parts 1 and 3 are overwritten in each convert, so a row's span uses only
     * that row's amount and unit.
     */
    private final String[] price = new String[]{"￥", "", "/", "桶"};

    public GoodSearchAdapter(List<GoodsSearchBean.ListBean> data) {
        super(R.layout.item_good, data);
        addChildClickViewIds(R.id.item_good_img_joinCart);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSearchBean.ListBean item) {
        // The amount is in cents and is converted to a yuan string, which goes between the
        // currency sign and the slash.
        price[1] = LittleUtils.centsTOyuan(item.getSalePrice());
        price[3] = item.getUnit();
        helper.setText(R.id.item_good_tv_price, SpanUtils.sizeSpan(size, price));
        if (item.getType() == 0) {
            if (item.getTicketNum() == 0) {
                helper.setVisible(R.id.item_good_tv_waterVote, false);
            } else {
                helper.setVisible(R.id.item_good_tv_waterVote, true);
                helper.setText(R.id.item_good_tv_waterVote, String.format(getContext().getString(R.string.surplus_water_vote), item.getTicketNum() + ""));

            }
        } else {

            helper.setVisible(R.id.item_good_tv_waterVote, false);
        }
        helper.setText(R.id.item_good_tv_name, item.getName());


        // The image is loaded only when the list is non-null and has at least one entry.
        if (item.getMainImgs()!=null&&item.getMainImgs().size()>=1)
            ImageUtil.loadImage(item.getMainImgs().get(0), helper.getView(R.id.item_good_img_pic));
    }
}
