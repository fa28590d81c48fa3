/*
 * Hosts the deposit order lists in a ViewPager with matching tabs. The first page shows orders
 * with state 1 under the wait-to-pay title, and the second shows state 2 under the paid title.
 * Each page is a DepositOrderFragment built through a FragmentCreator lambda.
 */
package com.bribeza.dingtone.mine.orderDeposit;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.common.FragmentAdapter;
import com.bribeza.dingtone.util.widget.ExtendTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 保证金订单界面
 */
public class DepositOrderActivity extends BaseActivity {

    @BindView(R.id.act_deposit_order_tabLayout)
    ExtendTabLayout tabLayout;

    @BindView(R.id.act_deposit_order_viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {
        List<FragmentAdapter.FragmentCreator> fragCreators = new ArrayList<>();
        // The creator list and the title list are matched by index. A new page needs an entry at
        // the same position in both lists.
        fragCreators.add(() -> DepositOrderFragment.newInstance(1));
        fragCreators.add(() -> DepositOrderFragment.newInstance(2));

        List<CharSequence> pageTitles = new ArrayList<>();
        pageTitles.add(getResources().getString(R.string._wait_to_pay));
        pageTitles.add(getResources().getString(R.string.account_paid));

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),
                fragCreators, pageTitles));
        // This runs after the pager has its adapter, so the tabs can be built from the adapter's
        // pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_deposit_order;
    }
}
