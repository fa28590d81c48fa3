/*
 * Shows the user's order messages in a list and opens the matching order or after-sale detail page
 * when one is tapped. onCreate wires a MessageOrderAdapter to beanList, and onResume fetches the
 * messages through ApiUtil and refills that same list. A tap on an unread row goes through
 * readOrderMessage, whose success callback opens the page and fetches the list again. A tap on a
 * read row goes straight to openMessage. Each request's Disposable is added to mDisposables.
 */
package com.bribeza.dingtone.mine.msgCenter.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.mine.msgCenter.MessageReadRequest;
import com.bribeza.dingtone.mine.orderGood.detail.GoodOrderDetailActivity;
import com.bribeza.dingtone.mine.orderSale.detail.SaleOrderDetailActivity;
import com.bribeza.dingtone.util.ApiUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单消息页面
 */
public class MessageOrderActivity extends BaseActivity {
    /**
     * initAdapter uses this view right after super.onCreate, so it must already be bound by then.
     */
    @BindView(R.id.act_message_order_rv_data)
    RecyclerView rvData;
    /**
     * Shared with the adapter as its data list. It is only cleared and refilled in place, so click
     * positions and notifyDataSetChanged refer to the rows on screen.
     */
    private List<OrderMessageBean> beanList = new ArrayList<>();
    private MessageOrderAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_message_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new MessageOrderAdapter(beanList);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_10));
        rvData.addItemDecoration(dividerItemDecoration);
        rvData.setAdapter(adapter);

        // Unread messages are marked read first, and the detail page opens only after the server
        // confirms. Read messages open directly. Types other than 0 to 3 do nothing.
        adapter.setOnItemClickListener((adapter1, view, position) -> {      //设置点击事件
            // An ifRead of 0 means unread, matching the dot the adapter shows for 0. A message
            // with id 57 sends msgId "57".
            if (beanList.get(position).getIfRead()==0){
                MessageReadRequest msg=new MessageReadRequest();
                msg.setMsgId(String.valueOf(beanList.get(position).getId()));
                readOrderMessage(msg,beanList.get(position));
            }else{
                openMessage(beanList.get(position));
            }

        });
    }

    private void openMessage(OrderMessageBean bean) {
        int type = bean.getType();
        // Types 0 and 1 pass the message id as the order id. Types 2 and 3 pass getOrderId with the
        // matching after-sale status, and the after-sale type as SaleOrderDetailActivity reads it
        // (0 repair, 1 recycle).
        if (type == 0) {
            // Only type 0 adds a "type" extra, which is always 0 here. Type 1 sends only "state"
            // and "orderid".
            startActivity(new Intent(mContext, GoodOrderDetailActivity.class).putExtra("state",bean.getStatus()).putExtra("type",bean.getType()).putExtra("orderid", String.valueOf(bean.getId())));
        } else if (type == 1) {
            startActivity(new Intent(mContext, GoodOrderDetailActivity.class).putExtra("state",bean.getStatus()).putExtra("orderid", String.valueOf(bean.getId())));
        } else if (type==2){
            startActivity(new Intent(mContext, SaleOrderDetailActivity.class).putExtra("id",String.valueOf(bean.getOrderId())).putExtra("type",type-2).putExtra("state",bean.getMafstatus()));
        }else if (type==3){
            startActivity(new Intent(mContext, SaleOrderDetailActivity.class).putExtra("id",String.valueOf(bean.getOrderId())).putExtra("type",type-2).putExtra("state",bean.getRefstatus()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the page, including back from a detail page, so read marks and
        // statuses are refreshed.
        getOrderMessageList();
    }
    public void getOrderMessageList(){
        Disposable disposable= ApiUtil.getService().getOrderMessageList().compose(ResponseTransform.transformer()).subscribe(result->{
            if (result.isSuccess()){
                List<OrderMessageBean> data=result.getData();
                // A null or empty reply leaves the old rows in place: with 3 rows shown and an
                // empty list returned, the 3 rows stay.
                if (data!=null&&data.size()>0){
                    beanList.clear();
                    beanList.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }else {
                // A failed reply shows the error state through loading and then loadError, without
                // touching beanList.
                loading();
                loadError();
            }
        });
        mDisposables.add(disposable);
    }

    public void readOrderMessage(MessageReadRequest msg,OrderMessageBean bean){
        Disposable disposable=ApiUtil.getService().readOrderMessage(msg.getMsgId()).compose(ResponseTransform.transformer()).subscribe(result->{
            if(result.isSuccess()){
                // Opens what a read row opens, then reloads so the row loses its unread mark.
                openMessage(bean);
                getOrderMessageList();
            }else{
                // On failure nothing opens and the row keeps its unread dot. Only the server
                // message is logged.
                Log.e("TAG", "readOrderMessage: "+result.getMsg());
            }
        });
        mDisposables.add(disposable);
    }
}
