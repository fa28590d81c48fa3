/*
 * Supplies the view for a loading status: it reuses the given view when that is already a
 * LoadingLayout, otherwise builds one, then sets the holder's retry task and applies the status.
 */
package com.bribeza.dingtone.base.loading;

import android.view.View;

public class DefaultLoadingAdapter implements Loading.Adapter {
    public View getView(Loading.Holder holder, final View convertView, int status) {
        LoadingLayout loadingLayout = null;
        if (convertView instanceof LoadingLayout) {
            loadingLayout = (LoadingLayout) convertView;
        } else {
            loadingLayout = new LoadingLayout(holder.getContext());
        }
        loadingLayout.setRetryRunnable(holder.getRetryTask());
        loadingLayout.setLoadStatus(status);

        return loadingLayout;
    }
}
