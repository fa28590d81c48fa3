/*
 * Screen for a money detail list: ButterKnife fills rvData and refreshLayout from the
 * act_money_detail layout, which getLayoutResource hands to BaseActivity.
 */
package com.bribeza.dingtone.mine.bill.moneyDetail;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoneyDetailActivity extends BaseActivity {

    @BindView(R.id.act_money_detail_rv_data)
    RecyclerView rvData;
    @BindView(R.id.act_money_detail_refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * BaseActivity takes the content layout from this override, so the view ids bound above must
     * exist in act_money_detail.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.act_money_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate has to run first so that rvData and refreshLayout are bound before
        // initAdapter touches them.
        super.onCreate(savedInstanceState);
        initAdapter();
    }

    private void initAdapter() {
    }
}
