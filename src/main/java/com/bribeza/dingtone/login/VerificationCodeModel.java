/*
 * Requests a verification code for a phone number for one of four purposes, then runs a 60-second
 * countdown, reporting each step to a VerificationCallback. The screen calls getVerificationCode
 * and reads isLoading to block repeat requests while a request or countdown is running. It reads
 * isHaveCode to learn whether a code has ever arrived. All subscriptions share one
 * CompositeDisposable, which is disposed when the lifecycle registered in the constructor reaches
 * ON_DESTROY.
 */
package com.bribeza.dingtone.login;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.util.ApiUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @desc 验证码
 */
public class VerificationCodeModel implements LifecycleObserver {

    /**
     * Holds the request and countdown subscriptions. Once it is disposed in onDestroy, anything
     * added later is disposed right away.
     */
    private CompositeDisposable mDisposable;

    /**
     * 是否已经获取过验证码了
     */
    private boolean haveCode;

    /**
     * Countdown text format, where %s takes the remaining seconds; for example, 45 gives
     * "45s后再次获取".
     */
    private String mHint = "%ss后再次获取";

    /**
     * True from the start of a request until the countdown ends or the request fails.
     */
    private boolean loading;

    private VerificationCallback mCallback;

    public VerificationCodeModel(FragmentActivity activity, VerificationCallback callback) {
        // Registering here makes onDestroy run with the activity's lifecycle, so callers need no
        // manual cleanup.
        activity.getLifecycle().addObserver(this);
        this.haveCode = false;
        this.mDisposable = new CompositeDisposable();
        this.mCallback = callback;
        loading = false;
    }

    /**
     * @desc 获取验证码
     * @param phone 手机号码
     */
    public void getVerificationCode(String phone, int type) {
        // Set before the request so that isLoading already blocks a second tap while the first
        // request is in flight.
        loading = true;//正在获取验证码

        // The type chooses the endpoint: 1 getRegisterCode, 2 getForgetpwdCode, 3 getNewPhoneCode,
        // 4 changePhoneCode. Every branch handles the response the same way.
        if (type == 1) {
            Disposable disposable = ApiUtil.getService().getRegisterCode(phone)
                    .compose(ResponseTransform.transformer()).
                            subscribe(response -> {
                                // Success marks a code as obtained, tells the screen, then starts
                                // the countdown. Failure clears loading at once so the user can
                                // retry.
                                if (response.isSuccess()) {
                                    haveCode = true;
                                    mCallback.success();
                                    startTimeCount();
                                } else {
                                    loading = false;
                                    mCallback.failed(response.getMsg());
                                }
                            });
            mDisposable.add(disposable);
        } else if (type == 2) {
            Disposable disposable = ApiUtil.getService().getForgetpwdCode(phone)
                    .compose(ResponseTransform.transformer()).
                            subscribe(response -> {
                                if (response.isSuccess()) {
                                    haveCode = true;
                                    mCallback.success();
                                    startTimeCount();
                                } else {
                                    loading = false;
                                    mCallback.failed(response.getMsg());
                                }
                            });
            mDisposable.add(disposable);
        } else if (type == 3) {
            Disposable disposable = ApiUtil.getService().getNewPhoneCode(phone)
                    .compose(ResponseTransform.transformer()).
                            subscribe(response -> {
                                if (response.isSuccess()) {
                                    haveCode = true;
                                    mCallback.success();
                                    startTimeCount();
                                } else {
                                    loading = false;
                                    mCallback.failed(response.getMsg());
                                }
                            });
            mDisposable.add(disposable);
        } else if (type == 4) {
            Disposable disposable = ApiUtil.getService().changePhoneCode(phone)
                    .compose(ResponseTransform.transformer()).
                            subscribe(response -> {
                                if (response.isSuccess()) {
                                    haveCode = true;
                                    mCallback.success();
                                    startTimeCount();
                                } else {
                                    loading = false;
                                    mCallback.failed(response.getMsg());
                                }
                            });
            mDisposable.add(disposable);
        }
    }

    /**
     * Stays true once any request has succeeded; nothing resets it.
     */
    public boolean isHaveCode() {
        return haveCode;
    }

    private void startTimeCount() {
        mCallback.startCountdown();

        // Keeps loading true for the whole countdown.
        loading = true;

        int second = 60;
        // intervalRange emits 0 to 59, the first value immediately and then one per second. The
        // tip therefore runs from 60s down to 1s, and completion comes about 59 seconds after the
        // start.
        Disposable disposable = Flowable.intervalRange(0, second, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> mCallback.countdown(String.format(mHint, second - aLong)))
                .doOnComplete(() -> {
                    // Completion clears loading before notifying countdownFinish, so the callback
                    // already sees isLoading as false.
                    loading = false;
                    mCallback.countdownFinish();
                })
                .subscribe();
        mDisposable.add(disposable);
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * @desc 当界面销毁时，生命周期监听的回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Disposing cancels a pending request and the countdown, so no callback reaches a
        // destroyed screen.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * @desc 获取验证码回调
     */
    public interface VerificationCallback {

        /**
         * @desc 成功的回调
         */
        void success();

        /**
         * @desc 失败的回调
         * @param message 错误信息
         */
        void failed(String message);

        /**
         * @desc 开始 60s 倒计时
         */
        void startCountdown();

        /**
         * @desc 倒计时中
         */
        void countdown(String tip);

        /**
         * @desc 倒计时结束
         */
        void countdownFinish();

    }

}
