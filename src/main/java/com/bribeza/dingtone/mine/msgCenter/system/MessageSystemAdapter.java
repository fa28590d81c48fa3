/*
 * Binds each SystemMessageBean to a row that shows the message text, its time and a red unread
 * marker. Row taps are forwarded to a listener that the activity registers. The listener is read
 * when a click happens, so it can be set after the adapter is built. If no listener is set, taps
 * do nothing.
 */
package com.bribeza.dingtone.mine.msgCenter.system;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;

import java.util.List;

public class MessageSystemAdapter extends BaseQuickAdapter<SystemMessageBean,BaseViewHolder> {

    public MessageSystemAdapter(@Nullable List<SystemMessageBean> data) {
        super(R.layout.item_message_system, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageBean item) {
        ((TextView)helper.getView(R.id.item_message_system_tv_content)).setText(item.getMsg());
        ((TextView)helper.getView(R.id.item_message_system_tv_time)).setText(item.getCreateTime());

        // ifRead 0 shows the marker and 1 hides it. Any other value leaves the marker as the
        // recycled row last had it.
        if(item.getIfRead() == 0){   // 未读
            helper.getView(R.id.item_message_system_red).setVisibility(View.VISIBLE);
        }else if(item.getIfRead() == 1){
            helper.getView(R.id.item_message_system_red).setVisibility(View.GONE);
        }

        // A fresh listener is attached on every bind, so the captured item always matches the data
        // the recycled row now shows.
        helper.getView(R.id.item_message_system).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onMessageSystemItemClickListener != null)
                    onMessageSystemItemClickListener.onItemClick(item);
            }
        });
    }

    /**
     * 条目点击回调
     */
    public interface OnMessageSystemItemClickListener{
        void onItemClick(SystemMessageBean bean);
    }

    /**
     * Set through setOnMessageSystemItemClickListener. It stays null until a listener is
     * registered, so the click handler checks for null first.
     */
    private OnMessageSystemItemClickListener onMessageSystemItemClickListener;

    public void setOnMessageSystemItemClickListener(OnMessageSystemItemClickListener onMessageSystemItemClickListener) {
        this.onMessageSystemItemClickListener = onMessageSystemItemClickListener;
    }
}
