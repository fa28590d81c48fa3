/*
 * Adds a JSON content type, the jwttoken and, when a token manager is set, its key with the value
 * stored under that key, to each request.
 */
package com.bribeza.dingtone.base.http;

import com.bribeza.dingtone.base.util.AppConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

final class HeaderInterceptor implements Interceptor {

    private AbsToken mAbsToken;

    HeaderInterceptor(AbsToken absToken) {
        mAbsToken = absToken;
    }

    @Override public okhttp3.Response intercept(Chain chain) throws IOException {
        // Checked first so a refresh finishes before the values are read, and a call overlapping
        // another thread's refresh does not wait for it.
        if (mAbsToken != null && mAbsToken.isTokenExpire()) {
            mAbsToken.refreshToken();
        }
        Request.Builder requestBuilder = chain.request()
                                              .newBuilder()
                                              .addHeader("content-type", "application/json;charset=UTF-8")
                                              .addHeader("jwttoken", AppConfig.getToken());

        if (mAbsToken != null) {
            requestBuilder.addHeader(mAbsToken.key, AppConfig.getOtherToken(mAbsToken.key));
        }
        return chain.proceed(requestBuilder.build());
    }
}
