/*
 * Bottom-anchored, full-width confirmation dialog that shows four invoice summary strings and
 * passes a submit tap to a caller-supplied listener. setData may run before or after initView. It
 * always stores the strings and the listener, and it writes them into the TextViews only once
 * initView has found them. initView then copies any stored values in, so data set early still
 * appears. The dialog never dismisses itself on submit. The listener decides what happens next.
 */
package com.bribeza.dingtone.mine.bill.next;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.common.CommonDialog;

/**
 *   结算发票申请dialog
 */
public class BillDialog extends CommonDialog {
    private Context mContext;
    private TextView tvMail,tvType,tvHeadType,tvHead;
    private String mType,mHeadType,mHead,mMail;
    private static final String TAG = "BillDialog";

    public interface CommitApplyBillListener {
        public void sureApplyBill();
    }

    private CommitApplyBillListener commitApplyBillListener;

    public BillDialog(Context context) {
        // Uses the dialog_bill layout with the Dialog_FullWidth theme, so the sheet spans the
        // screen width.
        super(R.layout.dialog_bill, context, R.style.Dialog_FullWidth);
        this.mContext = context;
    }

    @Override
    public void initView() {
        // getWindow can be null before the dialog is attached, so the bottom gravity is applied
        // only when a window exists.
        if (getWindow() != null)
            getWindow().setGravity(Gravity.BOTTOM); //显示在底部
        findViewById(R.id.dialog_bill_img_cancel).setOnClickListener(v -> dismiss());
        tvType = findViewById(R.id.dialog_bill_tv_type);
        tvHeadType = findViewById(R.id.dialog_bill_tv_headType);
        tvHead = findViewById(R.id.dialog_bill_tv_head);
        tvMail = findViewById(R.id.dialog_bill_tv_mail);

        // Submit only notifies the listener when one is set. Closing the dialog is left to the
        // listener.
        findViewById(R.id.dialog_bill_tv_submit).setOnClickListener(v -> {
            if (commitApplyBillListener != null)
                commitApplyBillListener.sureApplyBill();
        });
        // Copies values stored by an earlier setData into the newly found views, and null strings
        // show as empty text.
        tvMail.setText(mMail);
        tvType.setText(mType);
        tvHeadType.setText(mHeadType);
        tvHead.setText(mHead);
    }


    /**
     * Stores all four strings and the listener, so a later initView can display them.
     */
    public void setData(String type, String headType, String head, String mail,
                        CommitApplyBillListener commitApplyBillListener) {
        this.mType = type;
        this.mHeadType = headType;
        this.mHead = head;
        this.mMail = mail;
        this.commitApplyBillListener = commitApplyBillListener;
        // tvMail stands in for all four views, since initView assigns them together. While it is
        // null the views are not built yet, and initView will fill them.
        if (tvMail == null)
            return;
        tvMail.setText(mail);
        tvType.setText(type);
        tvHeadType.setText(headType);
        tvHead.setText(head);
    }
}
