/*
 * Binds each BillBean to an item_bill row: the checkbox mirrors the bean's select flag, and the
 * row shows the order number, item count and payMoney. A type 1 row shows a single ticket block. A
 * type 0 row hides that block and lists its goods in a nested list driven by BillGoodsAdapter.
 * Taps on the row view or on any nested goods row go to the one OnBillItemClickListener with the
 * row's current position. The adapter never changes selection itself, so BillActivity toggles the
 * bean and redraws.
 */
package com.bribeza.dingtone.mine.bill;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.LittleUtils;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<BillBean, BaseViewHolder> {
    private OnBillItemClickListener onBillItemClickListener;

    /**
     * Receives the row's position in the bill list, which BillActivity uses as an index into the
     * shared list.
     */
    public interface OnBillItemClickListener{
        void onItemClick(int position);
    }

    public void setOnBillItemClickListener(OnBillItemClickListener onBillItemClickListener){
        this.onBillItemClickListener = onBillItemClickListener;
    }

    public BillAdapter(List<BillBean> data) {
        super(R.layout.item_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BillBean data) {
        CheckBox cb = holder.getView(R.id.item_good_bill_top_checkbox);
        // The checkbox only displays the flag; no listener is set on it here.
        cb.setChecked(data.isSelect());

        holder.setText(R.id.item_good_bill_top_tv_orderNum,data.getOrderNum());

        holder.setText(R.id.item_bill_count,"共"+"\u0020"+data.getSum()+"\u0020"+"件");
        holder.setText(R.id.item_bill_money,LittleUtils.centsTOyuanLong(data.getPayMoney()));

        if(data.getType()==1){
            holder.getView(R.id.item_bill_ticket_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.goodsRecycler).setVisibility(View.GONE);
            holder.setText(R.id.item_bill_ticket_name,data.getTicketName());
            holder.setText(R.id.item_bill_ticket_price,"￥"+LittleUtils.centsTOyuanLong(data.getPayMoney()));
            holder.setText(R.id.item_bill_ticket_num,"x"+data.getSum());
            // An empty image URL skips loading and clears the image a recycled row had.
            if(!TextUtils.isEmpty(data.getGoodsImg())) {
                Glide.with(getContext())
                        .load(data.getGoodsImg())
                        .into((ImageView) holder.getView(R.id.item_bill_ticket_img_pic));
            }else {
                Glide.with(getContext()).clear((ImageView) holder.getView(R.id.item_bill_ticket_img_pic));
            }
        }else if(data.getType()==0){
            holder.getView(R.id.item_bill_ticket_layout).setVisibility(View.GONE);

            RecyclerView goodsRecyclerView = holder.getView(R.id.goodsRecycler);
            goodsRecyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and goods adapter are created on every bind, so a recycled row
            // never keeps the goods of the bill it showed before.
            goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            BillGoodsAdapter goodsAdapter = new BillGoodsAdapter(data.getList());
            goodsRecyclerView.setAdapter(goodsAdapter);
            goodsAdapter.setOnItemClickListener((adapter, view, goodsPosition) -> {
                if(onBillItemClickListener != null){
                    // The position is read at tap time rather than captured at bind time, so it
                    // stays correct after rows shift.
                    onBillItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }

        //去选中
        holder.getView(R.id.item_bill_view).setOnClickListener(v -> {
            if(onBillItemClickListener != null){
                onBillItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }
}
