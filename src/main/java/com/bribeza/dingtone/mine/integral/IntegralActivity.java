/*
 * Shows the user's point total above three tabbed lists of point records. onCreate first builds
 * the pager, whose tabs hold IntegralFragment pages for type -1, 0 and 1, then requests the total
 * with userPoint. The total is written into tv_integral when the reply arrives, or "0" if the
 * server reports failure. Tab labels come from string resources in the same order as the page
 * creators.
 */
package com.bribeza.dingtone.mine.integral;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.common.FragmentAdapter;
import com.bribeza.dingtone.base.http.Response;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.StatusBarUtil;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.util.ApiUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseActivity {

    @BindView(R.id.act_integral_toolbar)
    SimpleToolBar toolBar;
    @BindView(R.id.act_integral_tv_integral)
    TextView tv_integral;
    @BindView(R.id.act_integral_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.act_integral_viewPager)
    ViewPager viewPager;

    @Override
    protected void initStatus() {
        // Replaces the base status-bar setup, passing alpha 0 and the toolbar to StatusBarUtil.
        StatusBarUtil.setTranslucentForImageView(this, 0, toolBar);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_integral;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewPager();
        getPoint();
    }

    private void initViewPager() {

        List<FragmentAdapter.FragmentCreator> creatorList = new ArrayList<>();

        // Creators and titles are matched by position, so page i must sit at index i in both
        // lists: -1 with all_record, 0 with use_record, 1 with get_record.
        creatorList.add(() -> {
            //全部
            return IntegralFragment.newInstance(-1);
        });

        creatorList.add(() -> {
            //使用
            return IntegralFragment.newInstance(0);
        });

        creatorList.add(() -> {
            //获得
            return IntegralFragment.newInstance(1);
        });

        //标题
        List<CharSequence> titleList = new ArrayList<>();
        titleList.add(getResources().getString(R.string.all_record));
        titleList.add(getResources().getString(R.string.use_record));
        titleList.add(getResources().getString(R.string.get_record));

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), creatorList, titleList));
        // setupWithViewPager builds one tab per adapter page and labels it with the adapter's page
        // title.
        tabLayout.setupWithViewPager(viewPager);
    }


    public void getPoint() {
        // The reply data is the total already as a string and is shown unchanged.
        Disposable disposable = ApiUtil.getService().userPoint()
                .compose(ResponseTransform.transformer())
                .subscribe((Response<String> response) -> {
                    if (response.isSuccess()) {
                        tv_integral.setText(response.getData());
                    } else {
                        tv_integral.setText("0");
                    }
                });
        mDisposables.add(disposable);

    }
}
