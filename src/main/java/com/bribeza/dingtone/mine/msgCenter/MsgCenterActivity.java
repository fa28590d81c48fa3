/*
 * Screen with two entries, one opening the system message list and one opening the order message
 * list. Beside each entry is a dot driven by counts from the server. onCreate only binds views and
 * click handlers. The count fetch runs in onResume, so it happens on first show and again after
 * returning from either list. A failed response hides both dots rather than keeping their earlier
 * state.
 */
package com.bribeza.dingtone.mine.msgCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.mine.msgCenter.order.MessageOrderActivity;
import com.bribeza.dingtone.mine.msgCenter.system.MessageSystemActivity;
import com.bribeza.dingtone.util.ApiUtil;

import io.reactivex.disposables.Disposable;

/**
 * 消息中心: system and order messages, each row with a red dot while it has unread messages.
 */
public class MsgCenterActivity extends BaseActivity {

    private View systemDot;
    private View orderDot;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_msg_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        systemDot = findViewById(R.id.msg_center_system_dot);
        orderDot = findViewById(R.id.msg_center_order_dot);
        findViewById(R.id.msg_center_system).setOnClickListener(v ->
                startActivity(new Intent(mContext, MessageSystemActivity.class)));
        findViewById(R.id.msg_center_order).setOnClickListener(v ->
                startActivity(new Intent(mContext, MessageOrderActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading messages on the list screens changes the counts, so they are fetched again on
        // every return.
        getMsgIsRead();
    }

    private void getMsgIsRead() {
        Disposable disposable = ApiUtil.getService().getMsgIsRead()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        MsgIsReadBean bean = response.getData();
                        // A count of 0 or below hides the dot. Any positive count, for example 3,
                        // shows it, and no number is displayed.
                        systemDot.setVisibility(bean.getSys() > 0 ? View.VISIBLE : View.GONE);
                        orderDot.setVisibility(bean.getOrderSys() > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        systemDot.setVisibility(View.GONE);
                        orderDot.setVisibility(View.GONE);
                    }
                });
        // Kept in mDisposables from BaseActivity alongside earlier fetches. Each resume adds one
        // more.
        mDisposables.add(disposable);
    }
}
