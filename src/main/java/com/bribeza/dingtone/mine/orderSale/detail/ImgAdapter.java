/*
 * Shows a list of image URL strings in item_image cells, loading each string through
 * ImageUtil.loadImage. The detail screen uses it for the repair photo grid.
 */
package com.bribeza.dingtone.mine.orderSale.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.image.ImageUtil;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImgAdapter(List<String> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageUtil.loadImage(item, helper.getView(R.id.item_image));
    }
}
