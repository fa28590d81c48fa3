/*
 * Splash screen that sends a first launch or an upgraded install to the guide, and otherwise shows
 * an advert image under a three-second countdown. onCreate picks the route from two stored
 * preferences; in the countdown route the timer and the advert request run side by side. Timer
 * completion, an advert without an http image, or a tap on the advert each lead to firstJump,
 * which opens login or the main index depending on the token and then finishes. Advert images are
 * downloaded, compressed and cached in preferences by path and URL, so the next launch can show
 * them at once.
 */
package com.bribeza.dingtone.index.launcher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.AppConfig;
import com.bribeza.dingtone.base.util.SpUtil;
import com.bribeza.dingtone.base.util.Util;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.index.guide.GuideActivity;
import com.bribeza.dingtone.login.LoginActivity;
import com.bribeza.dingtone.mall.detail.GoodDetailActivity;
import com.bribeza.dingtone.mine.set.article.ArticleActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.image.ImageUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import top.zibin.luban.Luban;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.act_launcher_img_pic)
    ImageView imgPic;
    @BindView(R.id.act_launcher_tv_countdown)
    TextView tvCountdown;
    /**
     * Countdown subscription from startTimer; agoJump disposes it so its completion cannot call
     * firstJump a second time.
     */
    Disposable disposable;

    /**
     * Preference keys: ADVERTISING_URL holds the remote URL of the last cached advert and
     * ADVERTISING the local path of its compressed file, which lets downloadImage skip a URL it
     * already has.
     */
    private final String ADVERTISING_URL = "advertising_url";
    private final String ADVERTISING = "advertising";

    /**
     * Advert target set from the server response in getData: type selects the action in onClick,
     * and content is its argument (a goods id, a link or HTML).
     */
    private String type;
    private String content;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_launcher;
    }

    @Override
    protected void initStatus() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The defaults make a fresh install count as a first launch with a stored version of 1.
        boolean isFirstLaunch = (boolean) SpUtil.get(mContext, "isFirstLaunch", true);
        int versionCodePro = (int) SpUtil.get(mContext, "versionCode", 1);
        int currentVersionCode = Util.getVersionCode(mContext);
        Log.e("TAG", "onCreate: isFirstLaunch = " + isFirstLaunch);
        Log.e("TAG", "onCreate: versionCode = " + versionCodePro);
        Log.e("TAG", "onCreate: currentVersionCode = " + currentVersionCode);
        // For example, a stored version of 5 and an installed version of 6 opens the guide. Both
        // values are saved first, so the next launch of version 6 takes the countdown branch.
        if (currentVersionCode > versionCodePro || isFirstLaunch) {
            SpUtil.save(mContext, "versionCode", currentVersionCode);
            SpUtil.save(mContext, "isFirstLaunch", false);
            Intent intent = new Intent(mContext, GuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            // The timer starts before the advert request, so disposable is already set by the time
            // type can be set and a tap can reach agoJump.
            startTimer();
            getData();
        }

    }

    @OnClick({R.id.act_launcher_img_pic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_launcher_img_pic:
                // no advert target loaded yet
                if (type == null) {
                    break;
                }
                // Each case calls agoJump first, which starts login or index and finishes, and
                // then starts the advert target on top of it. Any other type value does nothing
                // and the countdown continues.
                switch (type) {
                    case "0"://商品
                        agoJump();
                        mContext.startActivity(new Intent(mContext, GoodDetailActivity.class)
                                .putExtra("id", content)
                                .putExtra("normal_data2", 0));
                        break;
                    case "1"://外链
                        agoJump();
                        Uri uri = Uri.parse(content);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);

                        break;
                    case "2"://内容
                        agoJump();
                        ArticleActivity.launchWithHtml(mContext, content);

                        break;
                }
                break;
        }
    }

    // 直接结束倒计时，跳转
    private void agoJump() {

        // Only reached once type is set, which happens after startTimer has assigned disposable.
        disposable.dispose();
        firstJump();
    }

    private void startTimer() {
        // intervalRange(0, 3, 1, 1, SECONDS) emits 0, 1 and 2 at one, two and three seconds, shown
        // as 3秒, 2秒 and 1秒. Completion follows the third tick, so firstJump runs about three
        // seconds after the start.
        disposable = Flowable.intervalRange(0, 3, 1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(tick -> {
                    tvCountdown.setText(String.format(Locale.getDefault(), "%d秒", 3 - tick));
                })
                .doOnComplete(this::firstJump)
                .subscribe();
        mDisposables.add(disposable);
    }

    public void firstJump() {
        // An empty or missing token sends the user to login, otherwise to the main index. Either
        // way the launcher finishes, so Back does not return to it.
        if (TextUtils.isEmpty(AppConfig.getToken())) {
            Intent intents = new Intent(mContext, LoginActivity.class);
            startActivity(intents);
        } else {
            Intent intent = new Intent(mContext, IndexActivity.class);
            startActivity(intent);
        }
        finish();
    }


    private void getData() {
        // The previously cached advert is shown immediately, before the network answer arrives, if
        // its file still exists.
        String cachedPath = (String) SpUtil.get(mContext, ADVERTISING, "");
        if (!TextUtils.isEmpty(cachedPath)) {
            File file = new File(cachedPath);
            if (file.exists()) {
                ImageUtil.loadImage(file, imgPic);
            }
        }

        Disposable disposable = ApiUtil.getService()
                .Showadvert()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    // A non-success response changes nothing, leaving the countdown to navigate.
                    if (response.isSuccess()) {
                        if (!TextUtils.isEmpty(response.getData().getImage())) {
                            // Only an image starting with "http" is downloaded; a missing or
                            // different image calls firstJump at once instead of waiting for the
                            // countdown.
                            if (!TextUtils.isEmpty(response.getData().getImage()) &&
                                    response.getData().getImage().substring(0, 4).equals("http")) {
                                downloadImage(response.getData().getImage());
                                // type and content are stored whether or not the download later
                                // succeeds, so a tap follows this advert even while an older
                                // cached image is displayed.
                                type=response.getData().getType();
                                content=response.getData().getContent();
                            } else {
                                firstJump();
                            }
                        } else {
                            firstJump();
                        }

                    }

                });
        mDisposables.add(disposable);
    }

    private void downloadImage(String imgUrl) {
        // Skipped once the activity is finishing, for example after the countdown has already
        // navigated away.
        if (isFinishing()) {
            return;
        }
        Disposable disposable = Observable.create((ObservableOnSubscribe<File>) emitter -> {
            // A URL equal to the stored one completes the stream without downloading again, so
            // the cached path is not rewritten.
            if (imgUrl.equals(SpUtil.get(mContext, ADVERTISING_URL, null))) {
                emitter.onComplete();
                return;
            }
            // submit().get() blocks until Glide has the file, which runs on the io scheduler
            // chosen below rather than the main thread.
            FutureTarget<File> target = Glide.with(mContext)
                    .downloadOnly()
                    .load(imgUrl)
                    .submit();
            File file = target.get();


            // Luban compresses the download; if it returns no file, nothing is emitted and the
            // cached path and URL stay unchanged.
            List<File> files = Luban.with(mContext)
                    .load(file)
                    .get();

            if (files.size() > 0) {
                emitter.onNext(files.get(0));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(file -> {
                    // The result is delivered on the main thread and may arrive after navigation,
                    // so a finishing activity ignores it.
                    if (isFinishing()) {
                        return;
                    }
                    //保存下载地址
                    SpUtil.save(mContext, ADVERTISING, file.getAbsolutePath());
                    //保存下载url地址
                    SpUtil.save(mContext, ADVERTISING_URL, imgUrl);

                    //重新显示启动页图片

                    ImageUtil.loadImage(file, imgPic);
                })
                // A failed download keeps the cached advert; the countdown still navigates.
                .subscribe(file -> { }, throwable -> { });
        mDisposables.add(disposable);
    }
}
