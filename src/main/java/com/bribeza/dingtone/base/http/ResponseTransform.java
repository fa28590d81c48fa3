/*
 * Supplies one transformer for Retrofit Response streams. It subscribes on the IO scheduler,
 * delivers on the main thread, turns any error into a Response carrying a readable message, and
 * reacts to a 401 code by logging out and opening the login screen. Because errors are converted
 * before the flatMap, an HTTP 401 failure also reaches the login handling, and subscribers get
 * request failures as Response items, not onError.
 */
package com.bribeza.dingtone.base.http;

import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.bribeza.dingtone.base.util.AppConfig;
import com.bribeza.dingtone.base.util.AppManager;
import com.bribeza.dingtone.base.util.LsfbLog;
import com.bribeza.dingtone.login.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ResponseTransform {

    public static <T> ObservableTransformer<Response<T>, Response<T>> transformer() {
        return upStream -> upStream.subscribeOn(Schedulers.io())
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .onErrorResumeNext(new ErrorResumeFunction<T>())
                                   .flatMap(new LoginExpired<T>());
    }

    private static String convertStatusCode(HttpException httpException) {
        String msg;
        // Maps the status range to a message: 404 gives the client-error text and 503 the
        // server-error text, while codes outside 300 to 599 fall back to the exception's own
        // message.
        if (httpException.code() >= 500 && httpException.code() < 600) {
            msg = "服务器处理请求出错";
        } else if (httpException.code() >= 400 && httpException.code() < 500) {
            msg = "服务器无法处理请求";
        } else if (httpException.code() >= 300 && httpException.code() < 400) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }

    private static final class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<Response<T>>> {

        @Override
        public ObservableSource<Response<T>> apply(Throwable throwable) throws Exception {
            LsfbLog.e(throwable);
            Response<T> response = new Response<>();
            // Fallback for any other throwable, and only the HttpException branch also copies a
            // status code onto the response.
            String msg = "未知错误";
            if (throwable instanceof UnknownHostException) {
                msg = "网络不可用";
            } else if (throwable instanceof SocketTimeoutException) {
                msg = "请求网络超时";
            } else if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                msg = convertStatusCode(httpException);
                // Kept so LoginExpired can act on a 401 that arrived as an HTTP error.
                response.setCode(httpException.code());
            } else if (throwable instanceof ParseException
                       || throwable instanceof JsonParseException
                       || throwable instanceof JSONException) {
                msg = "数据解析错误";
            } else if (throwable instanceof ConnectException) {
                msg = "服务器发生异常了，请稍后再试";
            }

            response.setMsg(msg);
            return Observable.just(response);
        }
    }

    private static final class LoginExpired<T> implements Function<Response<T>, ObservableSource<Response<T>>> {
        @Override
        public ObservableSource<Response<T>> apply(Response<T> response) throws Exception {
            if (response.getCode() == 401) {
                synchronized (this) {
                    // When already logged out and on the login screen, the returned source
                    // completes with no item, so a second 401 does not restart the login flow.
                    if (TextUtils.isEmpty(AppConfig.getToken()) && (AppManager.getInstance().getTopActivity() instanceof LoginActivity)) {
                        return Observer::onComplete;
                    }
                    // The session is cleared before the login screen starts, and NEW_TASK is
                    // needed because the application context is not an activity. The other
                    // activities are finished afterwards.
                    AppConfig.logout();

                    Context context = AppManager.getInstance().getApplicationContext();
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    AppManager.getInstance().finishAllActivity();

                    // The 401 response is still emitted so the caller can end its own handling.
                    return Observable.just(response);
                }
            } else {
                return Observable.just(response);
            }

        }
    }

}
