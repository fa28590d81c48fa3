/*
 * Binds each order item to the item_image layout by loading its goods image into the item_image
 * view; GoodEvaluateActivity gives it at most four items, shown in a four-column grid.
 */
package com.bribeza.dingtone.mine.orderGood.evaluate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.mine.orderGood.OrderRecordItemsBean;
import com.bribeza.dingtone.util.image.ImageUtil;

import java.util.List;

public class EvaluateGoodAdapter extends BaseQuickAdapter<OrderRecordItemsBean, BaseViewHolder> {


    public EvaluateGoodAdapter(List<OrderRecordItemsBean> list) {
        super(R.layout.item_image, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderRecordItemsBean item) {
        ImageUtil.loadImage(item.getGoodsImg(), helper.getView(R.id.item_image));

    }
}
