// Stand-in for the Umeng share SDK's UMImage: an image (by url) attached to a share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
