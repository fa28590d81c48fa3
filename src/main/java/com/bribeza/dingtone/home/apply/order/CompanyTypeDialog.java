/*
 * Shows a bottom sheet listing enterprise entries and reports the chosen entry's id and name
 * through a callback. initData finds the list and the two buttons in the layout given to the
 * constructor, then sets up the inner adapter. Tapping a row stores its index in the dialog and
 * tells the adapter to highlight that row. The submit button reads the entry at the stored index
 * from the list handed to the constructor, calls the listener and dismisses. Cancel only
 * dismisses.
 */
package com.bribeza.dingtone.home.apply.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.widget.DividerItemDecoration;
import com.bribeza.dingtone.util.Bean.AllEnterpriseListBean;
import com.bribeza.dingtone.util.common.BottomDialog;
import com.bribeza.dingtone.util.widget.MaxHeightRecyclerView;

import java.util.List;

public class CompanyTypeDialog extends BottomDialog implements View.OnClickListener {

    /**
     * The caller's list instance is kept here, so any changes the caller later makes to that same
     * list are what submit reads.
     */
    private List<AllEnterpriseListBean.ListBean> enterpriseList;
    private CompanyTypeAdapter adapter;
    private OnSelectListener mSelectListener;
    /**
     * Starts at 0, so submitting without tapping a row reports the first entry when the list is
     * non-empty, even though no row is highlighted yet.
     */
    private int position=0;

    public CompanyTypeDialog(Context context, List<AllEnterpriseListBean.ListBean> data,OnSelectListener selectListener) {
        super(context, R.layout.dialog_company_type);
        enterpriseList=data;
        this.mSelectListener=selectListener;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        MaxHeightRecyclerView rvData = findViewById(R.id.dialog_company_type_rv_data);
        findViewById(R.id.dialog_company_type_tv_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_company_type_tv_submit).setOnClickListener(this);


        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CompanyTypeAdapter(enterpriseList);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_vertical));
        itemDecoration.setMargin(DensityUtil.dp2px(16f), 0);
        rvData.addItemDecoration(itemDecoration);
        rvData.setAdapter(adapter);
        // The lambda parameters shadow the fields adapter and position, so this. is needed to
        // reach the dialog's own fields.
        adapter.setOnItemClickListener((adapter,view, position) -> {
            this.position = position;
            this.adapter.setSelectPosition(position);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_company_type_tv_cancel:
                dismiss();
                break;
            case R.id.dialog_company_type_tv_submit:
                // The size check covers an empty list: nothing is reported and the dialog still
                // closes.
                if (mSelectListener != null && position < enterpriseList.size()) {
                    mSelectListener.select(enterpriseList.get(position).getId(),enterpriseList.get(position).getEnterpriseName());
                }
                dismiss();
                break;
        }
    }

    public class CompanyTypeAdapter extends BaseQuickAdapter<AllEnterpriseListBean.ListBean, BaseViewHolder> {

        /**
         * -1 means no row is highlighted, which is the state until the first tap.
         */
        private int mSelectPosition = -1;

        public CompanyTypeAdapter(List<AllEnterpriseListBean.ListBean> data) {
            super(R.layout.item_area, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, AllEnterpriseListBean.ListBean item) {
            helper.setText(R.id.item_area_tv_title, item.getEnterpriseName());
            // Every row gets the check image, and the branches below decide whether it is visible.
            helper.setBackgroundResource(R.id.item_area_img, R.drawable.check_on_background_blue);

            // Rows are recycled, so both branches set the colour and the visibility; otherwise a
            // reused holder would keep the previous row's look.
            if (mSelectPosition == helper.getAdapterPosition()) {
                helper.setTextColor(R.id.item_area_tv_title, getContext().getResources().getColor(R.color.colorPrimary)).setVisible(R.id.item_area_img, true);
            } else {
                // 0xff666666 is an opaque gray for rows that are not selected.
                helper.setTextColor(R.id.item_area_tv_title, 0xff666666).setVisible(R.id.item_area_img, false);
            }
        }


        public void setSelectPosition(int position) {
            // Example: with row 2 highlighted, tapping row 5 stores 5, then refreshes row 5 to
            // show its check and row 2 to clear it. A position of -1 or past the end leaves
            // mSelectPosition unchanged.
            int lastPosition = mSelectPosition;
            if (position != -1 && position < getData().size()) {
                mSelectPosition = position;
            }
            notifyItemChanged(mSelectPosition);
            if (lastPosition != -1 && lastPosition < getData().size()) {
                notifyItemChanged(lastPosition);
            }
        }
    }

    /**
     * Receives the chosen entry's id and enterprise name, both as strings.
     */
    public interface OnSelectListener {
        void select(String id,String name);
    }
}
