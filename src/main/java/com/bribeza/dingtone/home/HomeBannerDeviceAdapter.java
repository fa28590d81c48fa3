/*
 * Banner adapter that renders one page per device from the home-page data: a bucket graphic of the
 * remaining water, the device note, a weight label and a switch button. The type passed in decides
 * whether the more icon shows, and tapping it opens BoundDeviceActivity through this class's
 * onClick. Switch taps go to the stepSwitch listener, which must be registered with
 * setStepSwitchClickListener before a page is tapped, as the click handlers call it without a null
 * check.
 */
package com.bribeza.dingtone.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.home.boundDevice.BoundDeviceActivity;
import com.bribeza.dingtone.util.Bean.HomepageBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.widget.bucket.BucketView;
import com.youth.banner.adapter.BannerAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class HomeBannerDeviceAdapter extends BannerAdapter<HomepageBean.HomeFacilityInfoDetailVOBean.ListBean, HomeBannerDeviceAdapter.ViewHolder> implements View.OnClickListener{

    /**
     * Only 1 shows the more icon on each page; any other value hides it.
     */
    int type;
    stepSwitch stepSwitch;
    public HomeBannerDeviceAdapter(List<HomepageBean.HomeFacilityInfoDetailVOBean.ListBean> datas,int type) {
        super(datas);
        this.type = type;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_home_device, parent, false));
    }

    @Override
    public void onBindView(ViewHolder holder, HomepageBean.HomeFacilityInfoDetailVOBean.ListBean data, int position, int size) {
        // water must be a numeric string; otherwise Float.valueOf throws. restBucketNum is water
        // divided by LittleUtils.NetContent. restWater is water / 1000, and restWaterText that
        // rounded to one decimal, half-even: "2500" gives 2.5, "1250" gives 1.2.
        float restBucketNum=Float.valueOf( data.getWater())/ LittleUtils.NetContent;
        float restWater = Float.valueOf(data.getWater())/1000;
        DecimalFormat decimalFormat = new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.ROOT));
        String restWaterText = decimalFormat.format(restWater);
        // Locale.ROOT keeps the decimal separator '.', so parseFloat reads the text back on any
        // device locale; the ".0" pattern drops a leading zero, e.g. "500" gives ".5", which
        // parses to 0.5.
        holder.bucketView.setWaterYield(Float.parseFloat(restWaterText),restBucketNum);
        holder.tvName.setText(data.getNote());
        // This adapter is the click listener for the more icon on every page.
        holder.imgMore.setOnClickListener(this);
        if (type == 1){
            holder.imgMore.setVisibility(View.VISIBLE);
        }else {
            holder.imgMore.setVisibility(View.GONE);
        }

        // 0 shows the off icon and 1 the on icon, and the current state, not the target, is passed
        // to the listener; other values leave the image and listener a recycled view already had.
        if (data.getSwitchX()==0){
            holder.imgbutton.setImageResource(R.drawable.ic_device_switch_off);
            holder.imgbutton.setOnClickListener(v -> {
                stepSwitch.setStepSwitch(data.getFcode(), 0,data);
            });
        }else if (data.getSwitchX()==1){
            holder.imgbutton.setImageResource(R.drawable.ic_device_switch_on);
            holder.imgbutton.setOnClickListener(v -> {
                stepSwitch.setStepSwitch(data.getFcode(), 1,data);
            });
        }
        // Shows the raw water string, unrounded, after the weight label.
        holder.tvWeight.setText("重量:"+data.getWater());

    }

    @Override
    public void onClick(View v) {
        // Only the more icon is handled; clicks on other views do nothing.
        switch (v.getId()){
            case R.id.banner_home_device_img_more:
                v.getContext().startActivity(new Intent(v.getContext(), BoundDeviceActivity.class));
                break;
        }
    }


    /**
     * 修改设备的开关状态的点击事件
     */
    public void setStepSwitchClickListener(stepSwitch stepSwitch){

        this.stepSwitch = stepSwitch;

    }

    /**
     * Receives the device fcode, its current switch state (0 or 1) and the whole item.
     */
    public interface  stepSwitch{

        void setStepSwitch(String fcode,int swi,HomepageBean.HomeFacilityInfoDetailVOBean.ListBean data);
    }

    /**
     * Views are looked up once per holder; tvWeight is the view with id item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        BucketView bucketView  ;
        ImageView imgMore, imgbutton;
        TextView tvName,tvWeight;
        public ViewHolder(@NonNull View view) {
            super(view);
            this.bucketView = view.findViewById(R.id.banner_home_device_bucket);
            this.imgbutton = view.findViewById(R.id.banner_home_device_tv_state);
            this.imgMore = view.findViewById(R.id.banner_home_device_img_more);
            this.tvName = view.findViewById(R.id.banner_home_device_name);
            this.tvWeight = view.findViewById(R.id.item);
        }
    }
}
