/*
 * Opens LauncherActivity and finishes itself at once, so this splash screen shows no layout of its
 * own and does not stay in the back stack.
 */
package com.bribeza.dingtone.index.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bribeza.dingtone.index.launcher.LauncherActivity;

public class SplashActivity extends AppCompatActivity {
       @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 跳转到桌面启动页
        Intent intent = new Intent(this, LauncherActivity.class);
        startActivity(intent);
        finish();
    }
}
