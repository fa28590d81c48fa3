/*
 * Shows the time and text of one system message. Both values come from the "time" and "content"
 * extras that MessageSystemActivity puts on the intent.
 */
package com.bribeza.dingtone.mine.msgCenter.system;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;

/**
 * 系统信息详情
 */
public class SystemMessageDetailActivity extends BaseActivity {

    @BindView(R.id.system_message_detail_time)
    TextView tvTime;
    
    @BindView(R.id.system_message_detail_content)
    TextView tvContent;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when an extra is missing, so a bare launch leaves both
        // fields blank.
        String time = getIntent().getStringExtra("time");
        String content = getIntent().getStringExtra("content");

        tvTime.setText(time);
        tvContent.setText(content);
    }
    

    @Override
    protected int getLayoutResource() {
        return R.layout.act_system_message_detail;
    }
}
