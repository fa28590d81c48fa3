/*
 * Shows package names as selectable chips and tracks a single selected index. Clicks on the chip
 * text reach the activity's child-click listener, which calls select. convert paints the chip at
 * the selected index filled with the primary color and white text, and every other chip with a
 * fixed outline and text color.
 */
package com.bribeza.dingtone.home.apply.ApplyDetails;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.ShapeTextView;
import com.bribeza.dingtone.util.Bean.MyCombolistBean;

import java.util.List;

public class ApplyTypeAdapter extends BaseQuickAdapter<MyCombolistBean.ListBean, BaseViewHolder> {
    /**
     * -1 means no selection, which holds until the first select call.
     */
    private int selectPosition = -1;
    public ApplyTypeAdapter(@Nullable List<MyCombolistBean.ListBean> data) {
        super(R.layout.item_product_type, data);
        addChildClickViewIds(R.id.item_product_type_tv_content);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyCombolistBean.ListBean item) {
        ShapeTextView shapeTextView = helper.getView(R.id.item_product_type_tv_content);
        shapeTextView.setText(item.getName());
        // The comparison uses the holder's current adapter position, so a row is repainted
        // correctly when it is rebound after select notifies it.
        if (selectPosition == helper.getAdapterPosition()){
            shapeTextView.setColor(Color.TRANSPARENT, getContext().getResources().getColor(R.color.colorPrimary));
            shapeTextView.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
        } else {
            shapeTextView.setColor(0xffc7c7cc, Color.TRANSPARENT);
            shapeTextView.setTextColor(0xffc7c7cc);
        }
    }

    /**
     * Repaints only the rows whose look changes: the new index and, if a valid one existed, the
     * previous one. Example: with 0 selected, select(2) notifies 2 and then 0. An index outside
     * the data is stored but not notified.
     */
    public void select(int position){
        int lastPosition = -1;
        if (selectPosition != -1 && selectPosition < getData().size()) {
            lastPosition = selectPosition;
        }

        selectPosition = position;
        if (selectPosition != -1 && selectPosition < getData().size()) {
            notifyItemChanged(selectPosition);
        }

        if (lastPosition != -1) {
            notifyItemChanged(lastPosition);
        }
    }
}
