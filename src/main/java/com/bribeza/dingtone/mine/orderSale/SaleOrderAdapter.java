/*
 * Binds each after-sale list entry to an item_order_sale row: state label, bind time, picture,
 * device id, name and note. The label depends on two things: the entry's own type (0 or any other
 * value) and the tab state fixed in the constructor, so one adapter instance serves one tab.
 */
package com.bribeza.dingtone.mine.orderSale;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.Bean.AfterSaleListBean;
import com.bribeza.dingtone.util.Constant;
import com.bribeza.dingtone.util.image.ImageUtil;

import java.util.List;

public class SaleOrderAdapter extends BaseQuickAdapter<AfterSaleListBean.ListBean, BaseViewHolder> {

    /**
     * Holds one of the Constant.SALE_* values. Any value that is neither applying nor processing
     * falls to the processed labels.
     */
    private int state;

    public SaleOrderAdapter(List<AfterSaleListBean.ListBean> data, int state) {
        super(R.layout.item_order_sale, data);
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleListBean.ListBean item) {
        int resId;
        // Type 0 uses the plain labels and any other type uses the _recycle labels. For example,
        // an entry with type 1 in the processing tab shows sale_processing_state_recycle.
        if (item.getType() == 0) {
            switch (state) {
                case Constant.SALE_APPLYING:
                    resId = R.string.sale_applying_state;
                    break;
                case Constant.SALE_PROCESSING:
                    resId = R.string.sale_processing_state;
                    break;
                default:
                    resId = R.string.sale_processed_state;
                    break;
            }
        } else {
            switch (state) {
                case Constant.SALE_APPLYING:
                    resId = R.string.sale_applying_state_recycle;
                    break;
                case Constant.SALE_PROCESSING:
                    resId = R.string.sale_processing_state_recycle;
                    break;
                default:
                    resId = R.string.sale_processed_state_recycle;
                    break;
            }
        }
        helper.setText(R.id.item_order_sale_tv_state, resId);
        helper.setText(R.id.item_order_sale_tv_numHint,item.getBindTime());

        ImageUtil.loadImage(item.getImg(), helper.getView(R.id.item_order_sale_img_pic));
        helper.setText(R.id.item_order_sale_tv_num, item.getDeviceId());
        helper.setText(R.id.item_order_sale_tv_name, item.getName());
        // An empty or null note shows the placeholder "无" instead of a blank field.
        if (TextUtils.isEmpty(item.getNote())) {
            helper.setText(R.id.item_order_sale_tv_remark, "无");
        } else {
            helper.setText(R.id.item_order_sale_tv_remark, item.getNote());
        }
    }
}
