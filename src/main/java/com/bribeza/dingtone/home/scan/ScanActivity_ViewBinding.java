/*
 * Binds ScanActivity's input box, confirm button and barcode view into the activity's fields by
 * resource ID. Each lookup fails, naming the field, if the view is missing or of the wrong type.
 * unbind clears those fields and can run once per instance; a second call throws
 * IllegalStateException.
 */
package com.bribeza.dingtone.home.scan;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.ShapeTextView;

public class ScanActivity_ViewBinding implements Unbinder {

    private ScanActivity target;

    public ScanActivity_ViewBinding(ScanActivity target) {
        // Views are looked up under the window's decor view, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ScanActivity_ViewBinding(ScanActivity target, View source) {
        this.target = target;

        target.etCode = Utils.findRequiredViewAsType(source,R.id.act_scan_et_code, "field 'etCode'", EditText.class);
        target.tvScan = Utils.findRequiredViewAsType(source,R.id.act_scan_tv_sure, "field 'tvScan'", ShapeTextView.class);
        target.barcodeView = Utils.findRequiredViewAsType(source,R.id.act_scan_decoratedBarcodeView, "field 'barcodeView'", DecoratedBarcodeView.class);
    }

    @Override
    public void unbind() {
        ScanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etCode=null;
        target.tvScan=null;
        target.barcodeView=null;

    }
}
