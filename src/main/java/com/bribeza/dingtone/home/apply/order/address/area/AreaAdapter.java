/*
 * Binds each estate entry to one item_area row, setting only its name into item_area_tv_title. The
 * rows come from the list passed to the constructor.
 */
package com.bribeza.dingtone.home.apply.order.address.area;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.Bean.EstatelistBean;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<EstatelistBean.ListBean, BaseViewHolder> {

    public AreaAdapter(List<EstatelistBean.ListBean> list) {
        super(R.layout.item_area, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EstatelistBean.ListBean item) {
        helper.setText(R.id.item_area_tv_title, item.getName());
    }
}
