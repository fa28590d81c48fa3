/*
 * Shows a notice screen for intents launched with exactly FLAG_ACTIVITY_NEW_TASK, reading a type
 * and a message from the extras. Types "1" and "2" show the message and set the confirm button to
 * open WarnOrderActivity or DepositOrderActivity. Any other type, or any other combination of
 * flags, closes the screen at once. Both buttons close the notice after acting.
 */
package com.bribeza.dingtone.notice;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.mine.orderDeposit.DepositOrderActivity;
import com.bribeza.dingtone.mine.orderWarn.WarnOrderActivity;

public class NoticeActivity extends AppCompatActivity {

    private TextView tvContent, tvCancel, tvSure;
    private String type = "0", message = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        tvContent = findViewById(R.id.tv_notice_message_content);
        tvCancel = findViewById(R.id.tv_notice_message_cancel);
        tvSure = findViewById(R.id.tv_notice_message_sure);
        Intent intent = getIntent();
        // Only handle intents started with exactly FLAG_ACTIVITY_NEW_TASK
        if (intent.getFlags() == Intent.FLAG_ACTIVITY_NEW_TASK) {
            type = intent.getStringExtra("type");
            message = intent.getStringExtra("message");
            // The listeners are attached before the type is checked; for an unknown type finish()
            // follows right away, so the buttons never get used.
            clickEvent();
            switch (type) {
                case "1":
                    tvContent.setText(message);
                    tvSure.setText("去查看");
                    break;
                case "2":
                    tvContent.setText(message);
                    tvSure.setText("去支付");
                    break;
                default:
                    finish();
                    break;
            }
        } else {
            finish();
        }
    }

    public void clickEvent() {
        tvSure.setOnClickListener(view -> {
            // type is the value read in onCreate. finish runs after either branch, and also when
            // neither matches.
            if (type.equals("1")) {
                startActivity(new Intent(this, WarnOrderActivity.class));
            } else if (type.equals("2")) {
                startActivity(new Intent(this, DepositOrderActivity.class));
            }
            finish();
        });
        tvCancel.setOnClickListener(view -> {
            finish();
        });
    }
}
