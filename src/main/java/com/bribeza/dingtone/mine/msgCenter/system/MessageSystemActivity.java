/*
 * Shows the user's system messages in a vertical list and opens a detail screen when one is
 * tapped. Each time the screen resumes, getSystemMessageList fetches the messages, refills the
 * list that the adapter was built on, and redraws it. Tapping an unread item first calls the read
 * endpoint and opens the detail screen only once that call succeeds; tapping a read item opens the
 * screen directly. Both paths pass the message time and text as the "time" and "content" extras,
 * which SystemMessageDetailActivity reads back. Each network subscription is added to the
 * inherited mDisposables.
 */
package com.bribeza.dingtone.mine.msgCenter.system;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息界面
 */
public class MessageSystemActivity extends BaseActivity {

    @BindView(R.id.act_message_system_rv_data)
    RecyclerView rvData;

    private MessageSystemAdapter adapter;
    /**
     * The adapter's data list. It is cleared and refilled in place rather than replaced, so the
     * adapter always reads this same instance.
     */
    private List<SystemMessageBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rvData is used here without a null check, so it must already be bound when this runs.
        initAdapter();
    }

    private void initAdapter(){
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Puts the divider drawable between rows instead of the default divider.
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_10));
        rvData.addItemDecoration(decoration);
        adapter = new MessageSystemAdapter(list);
        rvData.setAdapter(adapter);
        adapter.setOnMessageSystemItemClickListener(new MessageSystemAdapter.OnMessageSystemItemClickListener() {
            @Override
            public void onItemClick(SystemMessageBean bean) {
                // An ifRead value of 0 means unread. Any other value is treated as read and opens
                // the detail screen without a server call.
                if(bean.getIfRead() == 0){  // 调用消息已读接口
                    // The numeric id is turned into a string because readSystemMessage takes the
                    // id as a String.
                    readSystemMessage(String.valueOf(bean.getId()),
                            bean.getCreateTime(),bean.getMsg());
                }else{          // 跳转消息详情界面
                    Intent intent = new Intent(MessageSystemActivity.this,
                            SystemMessageDetailActivity.class);
                    // These keys must match the ones SystemMessageDetailActivity reads, or the
                    // detail screen shows empty text.
                    intent.putExtra("time",bean.getCreateTime());
                    intent.putExtra("content",bean.getMsg());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list on return from the detail screen,
        // so a message marked read there shows its new state.
        getSystemMessageList();
    }

    /**
     * 获取系统通知列表
     */
    public void getSystemMessageList(){
        Disposable disposable = ApiUtil.getService().getSystemMessageList()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if(response.isSuccess()){
                        List<SystemMessageBean> list = response.getData();
                        // A null or empty result leaves the items already on screen. Only a
                        // response with at least one message replaces them.
                        if(null != list && list.size() > 0){
                            this.list.clear();
                            this.list.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        // On a failed response the server's message is shown as a toast and the
                        // list is left unchanged.
                        ToastUtil.showIconToast(this,response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }

    /**
     * 标记已读消息
     * @param id        消息id
     * @param time      消息时间
     * @param content   消息内容
     */
    public void readSystemMessage(String id, final String time, final String content){
        // The detail screen opens only when the read call succeeds. On failure the error is just
        // logged, so the tap leads nowhere.
        Disposable disposable = ApiUtil.getService().readSystemMessage(id)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if(response.isSuccess()){
                        // time and content come from the tapped bean through the parameters, not
                        // from the response.
                        Intent intent = new Intent(this, SystemMessageDetailActivity.class);
                        intent.putExtra("time",time);
                        intent.putExtra("content",content);
                        startActivity(intent);
                    }else{
                        Log.e("TAG", "readSystemMessage: "+ response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }
    
    @Override
    protected int getLayoutResource() {
        // Supplies the layout that contains act_message_system_rv_data, the view that the binding
        // class looks up.
        return R.layout.act_message_system;
    }
}
