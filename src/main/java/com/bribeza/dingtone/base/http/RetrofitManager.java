/*
 * Holds a single Retrofit instance with Gson conversion, RxJava 2 call adaptation, the API base
 * URL and an OkHttp client with header and logging interceptors. setTokenManager rebuilds the
 * client so the header interceptor gets the new token manager, while services created earlier keep
 * the old client.
 */
package com.bribeza.dingtone.base.http;

import com.bribeza.dingtone.base.http.converter.GsonConverterFactory;
import com.bribeza.dingtone.util.ApiUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitManager {

    private static RetrofitManager INSTANCE = new RetrofitManager();

    private Retrofit mRetrofit;
    private static final long CONNECT_TIMEOUT = 30L;
    private static final long READ_TIMEOUT = 60L;


    private AbsToken mToken;

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    /**
     * Built while mToken is still null, so requests add no extra token header until
     * setTokenManager is called.
     */
    private RetrofitManager() {
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiUtil.BASE_URL)
                .client(getOkHttpClient())
                .build();
    }

    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor(mToken))
                .addInterceptor(new LogcatInterceptor());
        return builder.build();
    }

    public void setTokenManager(AbsToken token) {
        mToken = token;
        mRetrofit = mRetrofit.newBuilder().client(getOkHttpClient()).build();
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

}
