// Stand-in for the youth banner library's 2.0 API (not served): a page tap and a page change of a Banner.
package com.youth.banner.listener;

public interface OnBannerListener<T> {

    void OnBannerClick(T data, int position);

    void onBannerChanged(int position);
}
