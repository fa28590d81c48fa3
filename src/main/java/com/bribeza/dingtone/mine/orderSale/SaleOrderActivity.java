/*
 * Shows the after-sale orders in three swipeable tabs, one SaleOrderFragment per order state
 * (applying, processing, processed), with each tab's title taken from string resources. The base
 * class gets the screen layout from getLayoutResource, and onCreate then wires the pager and tab
 * strip together.
 */
package com.bribeza.dingtone.mine.orderSale;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.common.FragmentAdapter;
import com.bribeza.dingtone.util.Constant;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderActivity extends BaseActivity {
    @BindView(R.id.act_sale_order_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.act_sale_order_viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_sale_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {
        // Each creator builds its fragment only when the adapter asks for it. The creators and
        // titles lists are matched by index, so tab i shows fragment i under title i, and both
        // lists must keep the same order.
        List<FragmentAdapter.FragmentCreator> creators = new ArrayList<>();
        creators.add(() -> SaleOrderFragment.newInstance(Constant.SALE_APPLYING));
        creators.add(() -> SaleOrderFragment.newInstance(Constant.SALE_PROCESSING));
        creators.add(() -> SaleOrderFragment.newInstance(Constant.SALE_PROCESSED));
        List<CharSequence> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.sale_applying));
        titles.add(getResources().getString(R.string.sale_processing));
        titles.add(getResources().getString(R.string.sale_processed));
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), creators, titles));
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to come
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }
}
