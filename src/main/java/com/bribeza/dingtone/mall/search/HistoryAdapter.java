/*
 * Lists saved search records, showing each record's keyword in the item_product_type layout's text
 * view.
 */
package com.bribeza.dingtone.mall.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.data.entity.SearchRecord;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<SearchRecord, BaseViewHolder> {
    public HistoryAdapter(List<SearchRecord> data) {
        super(R.layout.item_product_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchRecord item) {

        helper.setText(R.id.item_product_type_tv_content, item.getKeyword());
    }
}
