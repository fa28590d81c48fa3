/*
 * Lists the ticket options passed in the "list" intent extra and shows the chosen option's price
 * in TotalView. The first item starts selected. Tapping an item clears every selected flag, sets
 * it on the tapped item and stores that index in position. Submitting sends the item at position
 * to VoteConfirmOrderActivity under the "bean" extra.
 */
package com.bribeza.dingtone.mall.waterVote;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.mall.waterVote.confirm.VoteConfirmOrderActivity;
import com.bribeza.dingtone.util.Bean.TicketListBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.widget.TotalView;

import java.util.ArrayList;
import java.util.List;

public class WaterVoteActivity extends BaseActivity {

    @BindView(R.id.act_water_vote_rv_data)
    RecyclerView rvData;
    @BindView(R.id.act_water_vote_totalView)
    TotalView totalView;

    private WaterVoteAdapter mAdapter;
    private List<TicketListBean.ListBean> list;
    /**
     * Index of the chosen item in list; it starts at 0 to match the item preselected in init.
     */
    private int position = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_water_vote;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        list = new ArrayList<>();
        // The extra replaces the empty list created on the line above. It must hold at least one
        // item, because index 0 is read next.
        list = (List<TicketListBean.ListBean>) getIntent().getSerializableExtra("list");
        list.get(0).selected = true;
        // Prices are held in cents; centsTOyuan gives a yuan string, which is parsed to a double
        // for TotalView.
        totalView.setPrice(Double.parseDouble(LittleUtils.centsTOyuan(list.get(0).getPrice())));
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_10));
        rvData.addItemDecoration(dividerItemDecoration);
        mAdapter = new WaterVoteAdapter(list);
        rvData.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // One pass clears every flag and sets it again only on the item whose id equals the
            // tapped item's id.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).selected=false;
                if(list.get(i).getId()==list.get(position).getId()){
                    // The lambda parameter shadows the field, so this.position is needed to keep
                    // the choice for the submit listener.
                    this.position=position;
                    list.get(position).selected=true;
                    totalView.setPrice(Double.parseDouble(LittleUtils.centsTOyuan(list.get(position).getPrice())));
                }
            }
            mAdapter.notifyDataSetChanged();
        });
        totalView.setOnSubmitListener(view -> {
            Intent intent=new Intent(mContext,VoteConfirmOrderActivity.class);
            intent.putExtra("bean",list.get(position));
            startActivity(intent);
        });

    }

}
