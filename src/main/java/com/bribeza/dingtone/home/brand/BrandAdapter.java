/*
 * Binds goods items to the item_good layout. Each row shows a price built from four styled parts,
 * the name, the first main image and, for type 0 goods with tickets, a remaining-ticket line. The
 * join-cart image is registered as a child click view, which is what lets BrandActivity's child
 * click listener receive taps on it.
 */
package com.bribeza.dingtone.home.brand;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.SpanUtils;
import com.bribeza.dingtone.util.Bean.GoodsListBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.image.ImageUtil;

import java.util.List;

public class BrandAdapter extends BaseQuickAdapter<GoodsListBean.ListBean, BaseViewHolder> {

    /**
     * Both arrays have the same length and are passed together to sizeSpan. Only the slots for the
     * amount and the unit change from row to row.
     */
    private final int[] size = {14, 16, 12, 12};
    private final String[] price = {"￥", "", "/", "桶"};

    public BrandAdapter(List<GoodsListBean.ListBean> data) {
        super(R.layout.item_good, data);
        addChildClickViewIds(R.id.item_good_img_joinCart);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodsListBean.ListBean item) {
        // price is one array shared by every row, so slots 1 and 3 are rewritten on each convert
        // before use, while slots 0 and 2 stay fixed.
        price[1] = LittleUtils.centsTOyuan(item.getSalePrice());
        price[3] = item.getUnit();
        holder.setText(R.id.item_good_tv_price, SpanUtils.sizeSpan(size, price));

        // Only type 0 with a nonzero ticket count shows the line; every other case hides it
        // explicitly, which also resets a recycled row.
        if (item.getType() == 0) {
            if (item.getTicketNum() == 0) {
                holder.setVisible(R.id.item_good_tv_waterVote, false);
            } else {
                holder.setVisible(R.id.item_good_tv_waterVote, true);
                holder.setText(R.id.item_good_tv_waterVote, String.format(getContext().getString(R.string.surplus_water_vote), item.getTicketNum() + ""));
            }
        } else {
            holder.setVisible(R.id.item_good_tv_waterVote, false);
        }

        holder.setText(R.id.item_good_tv_name, item.getName());

        // When the image list is null or empty, the image load is skipped.
        if (item.getMainImgs() != null && item.getMainImgs().size() >= 1) {
            ImageUtil.loadImage(item.getMainImgs().get(0), holder.getView(R.id.item_good_img_pic));
        }

    }

}
