/*
 * Shows the goods-order screen as a tab strip over a pager of six order lists, one per state
 * filter. onCreate calls the base setup, which uses getLayoutResource, then builds the pager. The
 * tabLayout and viewPager fields must already be bound when initViewPager runs, since it uses both
 * at once.
 */
package com.bribeza.dingtone.mine.orderGood;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.common.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodOderActivity extends BaseActivity {
    @BindView(R.id.act_good_order_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.act_good_order_viewPager)
    ViewPager viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {
        // Each entry is a lambda that builds a GoodOrderFragment for one state. Its index must
        // match the title at the same index in the titles list below.
        List<FragmentAdapter.FragmentCreator> fragmentCreators = new ArrayList<>();
        fragmentCreators.add(() -> GoodOrderFragment.newInstance(GoodOrderState.ALL));
        fragmentCreators.add(() -> GoodOrderFragment.newInstance(GoodOrderState.NO_PAYMENT));
        fragmentCreators.add(() -> GoodOrderFragment.newInstance(GoodOrderState.FOR_DISTRIBUTION));
        fragmentCreators.add(() -> GoodOrderFragment.newInstance(GoodOrderState.IN_DISTRIBUTION));
        fragmentCreators.add(() -> GoodOrderFragment.newInstance(GoodOrderState.FOR_EVALUATE));
        fragmentCreators.add(() -> GoodOrderFragment.newInstance(GoodOrderState.FINISH));
        List<CharSequence> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待配送");
        titles.add("配送中");
        titles.add("待评价");
        titles.add("已完成");

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentCreators, titles));
        // Called after the adapter is set, so the tabs are built from the adapter just attached to
        // the pager.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.act_good_oder;
    }
}
