/*
 * Lists entries from the userTicketList call, with links to the record screen and to buying more.
 * initAdapter must run before getData, since the response is copied into the list object passed to
 * the adapter. getData shows loading, replaces the list contents and refreshes the adapter on
 * success, or reports a load error. The buy button opens IndexActivity with type 1 and closes this
 * screen.
 */
package com.bribeza.dingtone.mine.waterVote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.mine.waterVote.voteRecord.VoteRecordActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.UserTicketListBean;
import com.bribeza.dingtone.util.widget.SpaceView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyVoteActivity extends BaseActivity {

    @BindView(R.id.act_my_vote_toolbar)
    SimpleToolBar toolBar;
    @BindView(R.id.act_my_vote_rv_data)
    RecyclerView rvData;
    private MyVoteAdapter adapter;
    List<UserTicketListBean.ListBean> list;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_my_vote;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar's right-side text opens VoteRecordActivity over this screen, which stays in
        // the back stack.
        toolBar.setRightTextListener(view -> startActivity(new Intent(MyVoteActivity.this, VoteRecordActivity.class)));
        initAdapter();
        getData();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new MyVoteAdapter(list);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_10));
        rvData.addItemDecoration(divider);
        // The SpaceView footer follows the last item, leaving blank room at the end of the list.
        adapter.addFooterView(new SpaceView(mContext, 80));
        rvData.setAdapter(adapter);
    }

    @OnClick({R.id.act_my_vote_tv_buy})
    public void buyWaterVote(View view) {
        startActivity(new Intent(mContext, IndexActivity.class)
                .putExtra("type", 1));
        finish();
    }

    public void getData() {
        loading();
        Disposable disposable = ApiUtil.getService().userTicketList()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        loadComplete();
                        // clear and addAll change the same list handed to MyVoteAdapter in
                        // initAdapter, so calling getData again replaces the rows instead of
                        // appending to them.
                        list.clear();
                        list.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        loadError();
                    }
                });
        mDisposables.add(disposable);
    }
}
