/*
 * All three overloads end in the icon-and-text variant: the plain string one uses the default
 * toast icon, and the resource one resolves the string first.
 */
package com.bribeza.dingtone.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bribeza.dingtone.R;

/**
 * A centred toast with an icon above the message.
 */
public class ToastUtil {

    public static void showIconToast(Context context, String msg) {
        showIconToast(context, R.drawable.helper_ic_toast, msg);
    }

    public static void showIconToast(Context context, int msgRes) {
        showIconToast(context, context.getString(msgRes));
    }

    public static void showIconToast(Context context, int iconRes, String msg) {
        // Inflated without a parent, because the toast takes the view as its own.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_icon, null);
        ((ImageView) view.findViewById(R.id.helper_toast_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.helper_toast_text)).setText(msg);
        // Built on the application context so the toast is not tied to the screen that asked for
        // it.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
