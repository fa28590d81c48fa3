/*
 * A ConstraintLayout that builds its own Baidu MapView child. The child is pinned to the layout's
 * top, start and end, with its height derived from its width. The map opens at zoom 17 with the
 * compass and zoom buttons hidden. setCenterAndMarker moves the camera to a point and adds a
 * scaled marker there. The owner must register this view as a lifecycle observer so that resume,
 * pause and destroy reach the MapView. After onDestroy both map fields are null, so no map method
 * may be called afterwards.
 */
package com.bribeza.dingtone.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bribeza.dingtone.R;

/**
 * 百度地图view集成
 */
public class BMapView extends ConstraintLayout implements LifecycleObserver {
    private MapView mMapView;
    private BaiduMap mBaiduMap;

    public BMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initMap();
    }

    private void initView() {
        mMapView = new MapView(getContext());
        // The constraints refer to this layout's own id, so an id is generated when the XML gave
        // none.
        if (getId() == View.NO_ID) setId(View.generateViewId());
        int id = getId();
        LayoutParams layoutParams = new LayoutParams(0, 0);
        layoutParams.startToStart = id;
        layoutParams.endToEnd = id;
        layoutParams.topToTop = id;
        // "h,375:356" derives height from width, so a map 375 px wide is 356 px tall.
        layoutParams.dimensionRatio = "h,375:356";
        BMapView.this.addView(mMapView, layoutParams);
    }
    private void initMap() {
        mBaiduMap = mMapView.getMap();
        mMapView.setLogoPosition(LogoPosition.logoPostionCenterBottom);
        mBaiduMap.setCompassEnable(false);//除去指南针
        //关闭放大缩小按钮
        mMapView.showZoomControls(false);
        //默认缩放等级
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(17.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While a finger is down on the map, the parent (for example a scroll view) is stopped
        // from taking the drag. Control goes back to the parent on release.
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            getParent().requestDisallowInterceptTouchEvent(true);
        }else if (ev.getAction() == MotionEvent.ACTION_UP){
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 显示地址
     * @param longitude 经度
     * @param latitude 纬度
     */
    public void setCenterAndMarker(double longitude,double latitude) {
        // LatLng takes latitude first, which is the reverse of this method's parameter order.
        LatLng center = new LatLng(latitude,longitude);
        // 显示点
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(center);
        mBaiduMap.setMapStatus(update);
        // 显示地图标点
        addMarker(center);
    }

    /**
     * 添加地图指示点
     * @param site 经纬度
     */
    public void addMarker(LatLng site){
        // Each call adds another overlay drawn at 30% scale, and earlier markers stay on the map.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_mark);
        MarkerOptions markerOptions = new MarkerOptions().position(site).icon(bitmap).scaleX(0.3F).scaleY(0.3F);
        mBaiduMap.addOverlay(markerOptions);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        mMapView.onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){
        mMapView.onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        mMapView.onDestroy();
        mMapView = null;
        mBaiduMap = null;
    }

}
