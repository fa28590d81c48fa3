/*
 * Shows the user's balance as three amounts (total, withdrawable and not withdrawable) and opens
 * the recharge or detail screens from taps. Each time the screen resumes, getData puts it into a
 * loading state, requests userBalance through ResponseTransform, and on success fills the three
 * text views, or on failure switches to the error state. The subscription goes into mDisposables,
 * which is inherited from BaseActivity.
 */
package com.bribeza.dingtone.mine.balance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.StatusBarUtil;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.mine.balance.detail.BalanceDetailActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.LittleUtils;

import io.reactivex.disposables.Disposable;

public class BalanceActivity extends BaseActivity {
    @BindView(R.id.act_balance_toolbar)
    SimpleToolBar toolBar;
    @BindView(R.id.act_balance_tv_balance)
    TextView tvBalance;
    @BindView(R.id.act_balance_tv_canWithdraw)
    TextView tvCanWithdraw;
    @BindView(R.id.act_balance_tv_cannotWithdraw)
    TextView tvCannotWithdraw;


    @Override
    protected void initStatus() {
        StatusBarUtil.setTranslucentForImageView(this, 0, toolBar);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_balance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * One handler serves all bound ids, and the switch picks the target screen by view id.
     */
    @OnClick({R.id.act_balance_tv_recharge, R.id.act_balance_tv_withdraw, R.id.act_balance_tv_detail})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.act_balance_tv_recharge:
                intent = new Intent(mContext, BalanceRechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.act_balance_tv_detail:
                intent = new Intent(mContext, BalanceDetailActivity.class);
                // The detail screen is opened with type 0 here, while the recharge screen's
                // toolbar opens the same screen with type 1.
                intent.putExtra("type",0);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the amounts whenever the screen returns to the
        // foreground, for example after coming back from the recharge screen.
        getData();
    }

    public void getData() {
        // loading() is paired with exactly one of loadComplete() or loadError() in the response
        // handler.
        loading();
        Disposable disposable = ApiUtil.getService()
                .userBalance()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        loadComplete();
                        // Each amount from the response is formatted with LittleUtils.centsTOyuan
                        // before it is shown.
                        tvBalance.setText(LittleUtils.centsTOyuan(response.getData().getTotal()));
                        tvCanWithdraw.setText(LittleUtils.centsTOyuan(response.getData().getWithdrawal()));
                        tvCannotWithdraw.setText(LittleUtils.centsTOyuan(response.getData().getNotWithDraw()));
                    } else {
                        loadError();
                    }
                });
        // The subscription is registered with the base class rather than held in a local field.
        mDisposables.add(disposable);
    }
}
