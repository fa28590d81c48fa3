package com.bribeza.dingtone.cart;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.SpanUtils;
import com.bribeza.dingtone.util.Bean.CarPayListBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.image.ImageUtil;
import com.bribeza.dingtone.util.widget.NumberController;

import java.util.List;

/**
 * Cart rows: check mark, picture, name, remaining water tickets, price and a count stepper.
 */
public class CartAdapter extends BaseQuickAdapter<CarPayListBean.ListBean, BaseViewHolder> {
    /**
     * Text sizes paired by index with the price pieces: currency sign, amount, slash, unit.
     */
    private final int[] size = new int[]{14, 16, 16, 16};
    private final String[] price = new String[]{"￥", "", "/", "桶"};

    private Click click;

    public CartAdapter(List<CarPayListBean.ListBean> data) {
        super(R.layout.item_shopping_cart, data);
        addChildClickViewIds(R.id.item_shopping_cart_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CarPayListBean.ListBean item) {
        // Both states set an image because rows are recycled.
        if (item.isCheck) {
            helper.setImageResource(R.id.item_shopping_cart_check, R.drawable.check_on_background_blue);
        } else {
            helper.setImageResource(R.id.item_shopping_cart_check, R.drawable.ic_off_select_all_16);
        }

        ImageUtil.loadImage(item.getMainImg(), helper.getView(R.id.item_shopping_cart_img_pic));
        helper.setText(R.id.item_shopping_cart_tv_name, item.getName());

        // 类型0：水票，显示剩余水票数
        if (item.getType() == 0 && item.getTicket() != 0) {
            helper.setVisible(R.id.item_shopping_cart_tv_waterVote, true);
            helper.setText(R.id.item_shopping_cart_tv_waterVote, String.format(getContext().getString(R.string.surplus_water_vote), "" + item.getTicket()));
        } else {
            helper.setVisible(R.id.item_shopping_cart_tv_waterVote, false);
        }

        price[1] = LittleUtils.centsTOyuan(item.getSalePrice());
        price[3] = item.getUnit();
        helper.setText(R.id.item_shopping_cart_tv_price, SpanUtils.sizeSpan(size, price));

        helper.setGone(R.id.item_shopping_cart_numController, false);
        NumberController numberController = helper.getView(R.id.item_shopping_cart_numController);
        numberController.setCount(item.getCount());
        // Replaced on every bind so a recycled stepper reports this row. The id handed on is the
        // row's own String, which CartFragment compares by reference.
        numberController.setCallback(new NumberController.ControlCallback() {
            @Override
            public void add(int count) {
                if (click != null) {
                    click.numClik(1, count, item.getId());
                }
            }

            @Override
            public void subtract(int count) {
                if (click != null) {
                    click.numClik(2, count, item.getId());
                }
            }
        });
    }

    public void numClick(Click click) {
        this.click = click;
    }

    /**
     * type is 1 for add and 2 for subtract; count is the stepper's new count.
     */
    public interface Click {
        void numClik(int type, int count, String id);
    }
}
