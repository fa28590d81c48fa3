/*
 * Binds the activity's views: each field marked with @BindView in IndexActivity is looked up by
 * its id under a source view and stored on the activity, and unbind sets them all back to null.
 * The binding keeps a reference to the activity only from construction until unbind.
 */
package com.bribeza.dingtone.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class IndexActivity_ViewBinding implements Unbinder {

    private IndexActivity target;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's layout can be
     * found.
     */
    @UiThread
    public IndexActivity_ViewBinding(IndexActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndexActivity_ViewBinding(IndexActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when an id is absent from the layout
        // or the view is not of the given class; the quoted field text names the field in that
        // message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_index_viewPager, "field 'viewPager'", ViewPager2.class);
        target.homePageLayout = Utils.findRequiredViewAsType(source, R.id.homePage, "field 'homePageLayout'",
                LinearLayoutCompat.class);
        target.homePageImg = Utils.findRequiredViewAsType(source, R.id.homePage_img, "field 'homePageImg'",
                ImageView.class);
        target.homePageText = Utils.findRequiredViewAsType(source, R.id.homePage_text, "field 'homePageText'",
                TextView.class);
        target.mallsLayout = Utils.findRequiredViewAsType(source, R.id.malls, "field 'mallsLayout'",
                LinearLayoutCompat.class);
        target.mallsImg = Utils.findRequiredViewAsType(source, R.id.malls_img, "field 'mallsImg'",
                ImageView.class);
        target.mallsText = Utils.findRequiredViewAsType(source, R.id.malls_text, "field 'mallsText'",
                TextView.class);
        target.shoppingCarLayout = Utils.findRequiredViewAsType(source, R.id.shopping_car_layout, "field 'shoppingCarLayout'",
                ConstraintLayout.class);
        target.shoppingCarImg = Utils.findRequiredViewAsType(source, R.id.shopping_car_img, "field 'shoppingCarImg'",
                ImageView.class);
        target.shoppingCarText = Utils.findRequiredViewAsType(source, R.id.shopping_car_text, "field 'shoppingCarText'",
                TextView.class);
        target.shoppingCarNum = Utils.findRequiredViewAsType(source, R.id.shopping_car_num, "field 'shoppingCarNum'",
                TextView.class);
        target.myLayout = Utils.findRequiredViewAsType(source, R.id.my, "field 'myLayout'",
                LinearLayoutCompat.class);
        target.myImg = Utils.findRequiredViewAsType(source, R.id.my_img, "field 'myImg'",
                ImageView.class);
        target.myText = Utils.findRequiredViewAsType(source, R.id.my_text, "field 'myText'",
                TextView.class);
    }

    /**
     * Works once per binding: the target is cleared first, so a second call finds null and throws.
     * Nulling the fields drops the activity's references to its views.
     */
    @CallSuper
    @Override
    public void unbind() {
        IndexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.homePageLayout = null;
        target.homePageImg = null;
        target.homePageText = null;
        target.mallsLayout = null;
        target.mallsImg = null;
        target.mallsText = null;
        target.shoppingCarLayout = null;
        target.shoppingCarImg = null;
        target.shoppingCarText = null;
        target.shoppingCarNum = null;
        target.myLayout = null;
        target.myImg = null;
        target.myText = null;
    }
}
