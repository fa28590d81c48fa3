/*
 * Binds each row of the warning-order list: picture, name, a remaining water-ticket line for type
 * 0 goods, a sized price with unit, and a NumberController for the count. Plus and minus taps on
 * the controller go out through the callback set by numClick, tagged 1 or 2 with the row's id.
 */
package com.bribeza.dingtone.mine.orderWarn;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.SpanUtils;
import com.bribeza.dingtone.cart.CartAdapter;
import com.bribeza.dingtone.util.Bean.CarPayListBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.image.ImageUtil;
import com.bribeza.dingtone.util.widget.NumberController;

import java.util.List;

public class WarnOrderAdapter extends BaseQuickAdapter<CarPayListBean.ListBean, BaseViewHolder> {
    /**
     * Font sizes for the four price parts, matched to price by index.
     */
    private final int[] size = new int[]{18, 18, 14, 14};
    /**
     * Reused for every row: convert overwrites slots 1 and 3, and slots 0 and 2 stay fixed.
     * Example: salePrice 1200 with unit 桶 gives ￥, the yuan text of 1200, /, 桶.
     */
    private final String[] price = new String[]{"￥", "", "/", "桶"};

    public WarnOrderAdapter(List<CarPayListBean.ListBean> data) {
        super(R.layout.item_warning_cart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CarPayListBean.ListBean item) {
        ImageUtil.loadImage(item.getMainImg(), helper.getView(R.id.item_shopping_cart_img_pic));
        helper.setText(R.id.item_shopping_cart_tv_name, item.getName());
        // 类型0：水票，显示剩余水票数
        if (item.getType() == 0) {
            // A ticket count of zero hides the line instead of showing zero.
            if (item.getTicket() == 0) {
                helper.setVisible(R.id.item_shopping_cart_tv_waterVote, false);
            } else {
                helper.setVisible(R.id.item_shopping_cart_tv_waterVote, true);
                helper.setText(R.id.item_shopping_cart_tv_waterVote, String.format(getContext().getString(R.string.surplus_water_vote), "" + item.getTicket()));
            }
        } else {
            helper.setVisible(R.id.item_shopping_cart_tv_waterVote, false);
        }

        price[1] = LittleUtils.centsTOyuan(item.getSalePrice());
        price[3] = item.getUnit();
        helper.setText(R.id.item_shopping_cart_tv_price,
                SpanUtils.sizeSpan(size, price));
        NumberController numberController = helper.getView(R.id.item_shopping_cart_numController);
        numberController.setCount(item.getCount());
        // A new callback is set on each bind, so a recycled view reports the id of the item it now
        // shows. click must be set through numClick before any tap.
        numberController.setCallback(new NumberController.ControlCallback() {
            @Override
            public void add(int count) {
                click.numClik(1, count, item.getId());
            }

            @Override
            public void subtract(int count) {
                click.numClik(2, count, item.getId());
            }
        });
    }

    CartAdapter.Click click;

    public void numClick(CartAdapter.Click click) {
        this.click = click;
    }

    public interface Click {
        void numClik(int type, int count, String id);
    }
}
