/*
 * Shows a one-button notice with the given message. When the dialog is first shown, onCreate
 * inflates the layout, fills in the message, makes the button dismiss the dialog, and then resizes
 * the window to 80% of the screen width with content height, centred.
 */
package com.bribeza.dingtone.home;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bribeza.dingtone.R;

public class WaterNoticeDialog extends AlertDialog {

    private Context context;
    private String message;

    protected WaterNoticeDialog(Context context, String message) {
        super(context, R.style.AlertDialog_loading);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    public void initView() {
        // Inflated without a parent, so the root's layout size is ignored; the window size is set
        // explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_water_notice, null);
        setContentView(view);

        TextView messageTxv = view.findViewById(R.id.dialog_water_notice_message);
        TextView sureTxv = view.findViewById(R.id.dialog_water_notice_sure);

        messageTxv.setText(message);
        sureTxv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // On a screen 1080 pixels wide this gives a dialog 864 pixels wide.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.80);//设置宽
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;//设置居中
        window.setAttributes(lp);
    }
}
