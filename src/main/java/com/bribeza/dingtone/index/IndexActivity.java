/*
 * Hosts the app's main screen: a ViewPager2 with four fragment pages (home, mall, cart, mine) that
 * change only through a bottom bar of four tabs. setBottomColor is the one place that moves the
 * pager and repaints tab icons, text colours and the status bar. It is reached from tab clicks,
 * from the "type" extra in onNewIntent and from the saved "CurrentItem" on restore. Every page
 * fragment gets one shared callback that shows or hides the cart badge. On create it also asks for
 * storage, location and network permissions through EasyPermissions and may offer to open
 * notification settings, and two back presses within a second finish every activity through
 * AppManager.
 */
package com.bribeza.dingtone.index;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.common.FragmentAdapter;
import com.bribeza.dingtone.base.util.AppManager;
import com.bribeza.dingtone.base.util.StatusBarUtil;
import com.bribeza.dingtone.cart.CartFragment;
import com.bribeza.dingtone.home.HomeFragment;
import com.bribeza.dingtone.mall.MallFragment;
import com.bribeza.dingtone.mine.MineFragment;
import com.bribeza.dingtone.util.CarNumCallBack;
import com.bribeza.dingtone.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class IndexActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.act_index_viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.homePage)
    LinearLayoutCompat homePageLayout;
    @BindView(R.id.homePage_img)
    ImageView homePageImg;
    @BindView(R.id.homePage_text)
    TextView homePageText;
    @BindView(R.id.malls)
    LinearLayoutCompat mallsLayout;
    @BindView(R.id.malls_img)
    ImageView mallsImg;
    @BindView(R.id.malls_text)
    TextView mallsText;
    @BindView(R.id.shopping_car_layout)
    ConstraintLayout shoppingCarLayout;
    @BindView(R.id.shopping_car_img)
    ImageView shoppingCarImg;
    @BindView(R.id.shopping_car_text)
    TextView shoppingCarText;
    @BindView(R.id.shopping_car_num)
    TextView shoppingCarNum;
    @BindView(R.id.my)
    LinearLayoutCompat myLayout;
    @BindView(R.id.my_img)
    ImageView myImg;
    @BindView(R.id.my_text)
    TextView myText;


    /**
     * Time in ms of the last back press that showed the exit hint; it is 0 before any press, so
     * the first press can never exit.
     */
    private long lastPressTime = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_index;
    }

    @Override
    protected void initStatus() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化  viewPager
        initViewPager(savedInstanceState);

        //  初始化底部按钮
        initBottomView();

        //请求权限
        requestPermission();

        //通知管理
        boolean isOpened = NotificationManagerCompat.from(IndexActivity.this).areNotificationsEnabled();
        // The prompt appears only while notifications are off and
        // SharedPreferencesUtil.getFirstPermission returns true; saveFistPermission is called
        // before the dialog is built, whichever button is later pressed.
        if (!isOpened && SharedPreferencesUtil.getFirstPermission(IndexActivity.this)) {
            SharedPreferencesUtil.saveFistPermission(IndexActivity.this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("通知管理");
            builder.setMessage("是否去开启消息通知管理?");
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            // Opens the system app details page for this package, where notifications can be
            // turned on; the package URI tells Settings which app to show.
            builder.setPositiveButton("确定", (dialog, which) -> {
                Intent localIntent = new Intent();
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(localIntent);
                dialog.dismiss();
            });
            builder.create();
            builder.show();
        }

    }

    /**
     * Builds the four-page pager, wires the cart badge callback into every page and restores the
     * selected tab from savedInstanceState, or selects tab 0 on a fresh start.
     */
    private void initViewPager(Bundle savedInstanceState) {
        // Swiping is off, so pages change only through the setCurrentItem calls in setBottomColor.
        viewPager.setUserInputEnabled(false);

        // List order fixes the pager positions 0 to 3, and the casts in createFragment depend on
        // it: moving an entry without changing the switch makes the cast throw ClassCastException.
        List<FragmentAdapter.FragmentCreator> creators = new ArrayList<>();
        creators.add(HomeFragment::newInstance);
        creators.add(MallFragment::newInstance);
        creators.add(CartFragment::newInstance);
        creators.add(MineFragment::newInstance);

        // Shared by all four pages to drive the cart badge: a count of 3 shows "3", while 0 or any
        // negative count hides the badge as GONE, so it takes no space.
        CarNumCallBack callBack = count -> {
            if (count > 0) {
                shoppingCarNum.setVisibility(View.VISIBLE);
                shoppingCarNum.setText(String.valueOf(count));
            } else {
                shoppingCarNum.setVisibility(View.GONE);
            }
        };
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The pager calls this whenever it needs a page again, so the cart-count callback
                // is attached again to every fragment instance it makes.
                final Fragment fragment = creators.get(position).create();
                // Positions above 3 fall to default and get no callback; getItemCount returns 4,
                // so the pager only asks for 0 to 3.
                switch (position) {
                    case 0:                  //首页
                        ((HomeFragment) fragment).setCallBack(callBack);
                        break;
                    case 1:                 //商城
                        ((MallFragment) fragment).setCallBack(callBack);
                        break;
                    case 2:
                        //购物车
                        ((CartFragment) fragment).setCallBack(callBack);
                        break;
                    case 3:
                        //我的
                        ((MineFragment) fragment).setCallBack(callBack);
                        break;
                    default:
                        break;
                }
                return fragment;
            }

            @Override
            public int getItemCount() {
                // Page count follows the creators list, four entries here.
                return creators.size();
            }
        });
        // On a restore the pager takes its saved pages back from the fragment manager without
        // createFragment, so those pages get the same cart-count callback here.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Type checks are used instead of positions because getFragments returns whatever
            // fragments the manager holds, with no promised order; fragments of any other type are
            // skipped.
            if (fragment instanceof HomeFragment) {
                ((HomeFragment) fragment).setCallBack(callBack);
            } else if (fragment instanceof MallFragment) {
                ((MallFragment) fragment).setCallBack(callBack);
            } else if (fragment instanceof CartFragment) {
                ((CartFragment) fragment).setCallBack(callBack);
            } else if (fragment instanceof MineFragment) {
                ((MineFragment) fragment).setCallBack(callBack);
            }
        }
        //设置底部颜色
        setBottomColor(savedInstanceState == null ? 0 : savedInstanceState.getInt("CurrentItem", 0));
        //设置状态栏
        boolean isDarkMode = false;
        // setBottomColor above has already styled the status bar for the chosen tab; this makes
        // the same choice again, dark only for position 3. On a fresh start the pager sits at 0
        // after setBottomColor(0), so light mode is used; on restore the saved "CurrentItem"
        // decides, so 3 gives dark mode.
        if (savedInstanceState == null) {
            isDarkMode = viewPager.getCurrentItem() == 3;
        } else {
            isDarkMode = savedInstanceState.getInt("CurrentItem", viewPager.getCurrentItem()) == 3;
        }
        setStatusBar(isDarkMode);

    }

    /**
     * Each tab's whole layout is clickable and only selects its position through setBottomColor,
     * which both repaints the bar and moves the pager.
     */
    private void initBottomView() {
        // 首页
        homePageLayout.setOnClickListener(v -> {
            setBottomColor(0);
        });

        //商城
        mallsLayout.setOnClickListener(v -> {
            setBottomColor(1);
        });

        //购物车
        shoppingCarLayout.setOnClickListener(v -> {
            setBottomColor(2);
        });

        //我的
        myLayout.setOnClickListener(v -> {
            setBottomColor(3);
        });

    }

    @Override
    protected void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // The "type" extra picks a tab by pager position 0 to 3. A missing extra gives -1, and
            // -1 or any other value outside 0 to 3 matches no case in setBottomColor, so the
            // screen stays as it was.
            int type = intent.getIntExtra("type", -1);
            setBottomColor(type);
        }
    }

    /**
     * Selects tab position 0 to 3: the chosen tab gets its _select icon and #017AFC text, the
     * other three get plain icons and #6a6a6a, and the pager jumps there without the smooth scroll
     * animation. Only position 3 switches the status bar to dark mode. Values outside 0 to 3
     * change nothing, since the switch has no default.
     */
    private void setBottomColor(int position) {
        switch (position) {
            case 0:
                setStatusBar(false);
                homePageImg.setImageResource(R.drawable.ic_homepage_select);
                homePageText.setTextColor(Color.parseColor("#017AFC"));
                mallsImg.setImageResource(R.drawable.ic_malls);
                mallsText.setTextColor(Color.parseColor("#6a6a6a"));
                shoppingCarImg.setImageResource(R.drawable.ic_shopcar);
                shoppingCarText.setTextColor(Color.parseColor("#6a6a6a"));
                myImg.setImageResource(R.drawable.ic_my);
                myText.setTextColor(Color.parseColor("#6a6a6a"));
                viewPager.setCurrentItem(0, false);
                break;
            case 1:
                setStatusBar(false);
                homePageImg.setImageResource(R.drawable.ic_homepage);
                homePageText.setTextColor(Color.parseColor("#6a6a6a"));
                mallsImg.setImageResource(R.drawable.ic_malls_select);
                mallsText.setTextColor(Color.parseColor("#017AFC"));
                shoppingCarImg.setImageResource(R.drawable.ic_shopcar);
                shoppingCarText.setTextColor(Color.parseColor("#6a6a6a"));
                myImg.setImageResource(R.drawable.ic_my);
                myText.setTextColor(Color.parseColor("#6a6a6a"));
                viewPager.setCurrentItem(1, false);
                break;
            case 2:
                setStatusBar(false);
                homePageImg.setImageResource(R.drawable.ic_homepage);
                homePageText.setTextColor(Color.parseColor("#6a6a6a"));
                mallsImg.setImageResource(R.drawable.ic_malls);
                mallsText.setTextColor(Color.parseColor("#6a6a6a"));
                shoppingCarImg.setImageResource(R.drawable.ic_shopcar_select);
                shoppingCarText.setTextColor(Color.parseColor("#017AFC"));
                myImg.setImageResource(R.drawable.ic_my);
                myText.setTextColor(Color.parseColor("#6a6a6a"));
                viewPager.setCurrentItem(2, false);

                break;
            case 3:
                setStatusBar(true);
                homePageImg.setImageResource(R.drawable.ic_homepage);
                homePageText.setTextColor(Color.parseColor("#6a6a6a"));
                mallsImg.setImageResource(R.drawable.ic_malls);
                mallsText.setTextColor(Color.parseColor("#6a6a6a"));
                shoppingCarImg.setImageResource(R.drawable.ic_shopcar);
                shoppingCarText.setTextColor(Color.parseColor("#6a6a6a"));
                myImg.setImageResource(R.drawable.ic_my_select);
                myText.setTextColor(Color.parseColor("#017AFC"));
                viewPager.setCurrentItem(3, false);
                break;
        }

    }

    /**
     * Dark mode pairs with the colorPrimary status bar background, and light mode pairs with
     * white.
     */
    private void setStatusBar(boolean isDarkMode) {
        if (isDarkMode) {
            StatusBarUtil.setDarkMode(this);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
        } else {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.colorWhite));
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved under "CurrentItem", the same key initViewPager reads back on restore.
        outState.putInt("CurrentItem", viewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    /**
     * Exit needs two presses less than 1000 ms apart. A press at t=5000 shows the hint and stores
     * 5000; a press at 5600 (gap 600) finishes every activity, while one at 6200 (gap 1200) only
     * shows the hint again and restarts the window. super.onBackPressed is never called, so back
     * never simply closes this screen.
     */
    @Override
    public void onBackPressed() {
        long currentPressTime = System.currentTimeMillis();
        if (currentPressTime - lastPressTime < 1000) {
            AppManager.getInstance().finishAllActivity();
        } else {
            showToastShort("再次点击退出应用");
            lastPressTime = currentPressTime;
        }
    }

    private static final int RC_STORAGE_PERM = 123;
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
    };

    /**
     * EasyPermissions calls this method again once every permission in the request is granted;
     * hasPermission then returns true, so nothing is asked again. The rationale shown before the
     * system prompt speaks about location.
     */
    @AfterPermissionGranted(RC_STORAGE_PERM)
    private void requestPermission() {
        if (!hasPermission(permissions)) {
            EasyPermissions.requestPermissions
                    (this, "定位权限用于确认用户服务范围",
                            RC_STORAGE_PERM, permissions);
        }
    }

    private boolean hasPermission(String... permssions) {
        return EasyPermissions.hasPermissions(IndexActivity.this, permssions);
    }

    /**
     * Nothing is needed here; when all are granted, EasyPermissions reruns requestPermission
     * through its annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial, where the system prompt can no longer appear, opens the
        // settings dialog; after an ordinary denial the permissions are requested again on the
        // next onCreate.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("申请权限")
                    .setRationale("没有相关权限应用将无法正常运行，点击确定进入权限设置界面来进行更改")
                    .build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which dispatches to onPermissionsGranted or
        // onPermissionsDenied and, when every permission is granted, to the annotated
        // requestPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
