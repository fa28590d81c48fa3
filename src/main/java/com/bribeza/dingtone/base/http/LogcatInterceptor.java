/*
 * Times each request through the rest of the chain and, in debug builds, logs its URL, headers,
 * method, body and response text. The response body is read from a copy of the buffer, so the
 * caller still receives it unconsumed.
 */
package com.bribeza.dingtone.base.http;

import com.bribeza.dingtone.base.util.AppConfig;
import com.bribeza.dingtone.base.util.LsfbLog;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.BufferedSource;

final class LogcatInterceptor implements Interceptor {

    private static final String TAG = "LogcatInterceptor";

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long startTime = System.nanoTime();
        // The timed span covers the later interceptors and the exchange up to the response
        // headers, and the body reading below is not included.
        okhttp3.Response response = chain.proceed(request);
        long endTime = System.nanoTime();
        long duration = TimeUnit.NANOSECONDS.toMillis(endTime - startTime);
        BufferedSource source = response.body().source();
        // Pulls the whole body into the source's buffer, even in release builds, since this runs
        // before the debug check.
        source.request(Long.MAX_VALUE);
        // Reads a clone so the original buffer stays intact for the downstream consumer, and the
        // text is decoded as UTF-8 whatever the content type.
        String respBody = source.buffer().clone().readString(Charset.forName("UTF-8"));
        logcat(request, response, respBody, duration);
        return response;
    }

    private void logcat(Request request, okhttp3.Response response, String respBody, long duration) {
        if (!AppConfig.isDebug) {
            return;
        }
        LsfbLog.e(TAG, "----------------------------------------------------------------------------------");
        LsfbLog.e(TAG, "|请求链接#######:" + request.url());
        LsfbLog.e(TAG, "|请求headers###" + request.headers().toString());
        LsfbLog.e(TAG, "|请求方式:" + request.method());
        LsfbLog.e(TAG, "|request-body:" + getRequestBody(request.body()));
        LsfbLog.e(TAG, "|耗时:" + duration + "ms");
        LsfbLog.e(TAG, "|response:" + respBody);
        LsfbLog.e(TAG, "----------------------------------------------------------------------------------");
    }

    private String getRequestBody(RequestBody body) {
        if (body == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Form bodies list each field on its own line in URL-encoded form, while other bodies
        // print only their toString, not their content.
        if (body instanceof FormBody) {
            FormBody formBody = (FormBody) body;
            for (int i = 0; i < formBody.size(); i++) {
                sb.append("\n");
                sb.append("name:");
                sb.append(formBody.encodedName(i));
                sb.append("\t\t\t");
                sb.append("value:");
                sb.append(formBody.encodedValue(i));
            }
        } else {
            sb.append(body.toString());
        }
        return sb.toString();
    }
}
