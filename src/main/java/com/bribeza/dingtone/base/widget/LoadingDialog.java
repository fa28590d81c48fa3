package com.bribeza.dingtone.base.widget;

import android.app.Dialog;
import android.content.Context;

import com.bribeza.dingtone.R;

/**
 * A small spinner box over the screen while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.HelperLoadingDialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
