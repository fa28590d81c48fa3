/*
 * Adapter and static helpers that build fixed-size lists of placeholder items for list screens.
 * convert binds nothing, so each row shows its layout unchanged.
 */
package com.bribeza.dingtone;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.mine.msgCenter.order.MessageOrderBean;

import java.util.ArrayList;
import java.util.List;

public class TestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TestAdapter(int layoutResId, int count) {
        super(layoutResId, getData(count));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

    /**
     * Returns count empty strings, so the adapter shows count rows; a count of zero or less gives
     * an empty list.
     */
    public static List<String> getData(int count) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            data.add("");
        }
        return data;
    }

    /**
     * Builds each item through the class's no-argument constructor. A failed instantiation is
     * printed and skipped, so the list can come back shorter than count.
     */
    public static <T> List<T> getData(Class<T> tClass, int count) {
        List<T> data = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            try {
                data.add(tClass.newInstance());
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Always returns four beans, built with the arguments 0 through 3 in order.
     */
    public static List<MessageOrderBean> getOrderMessage() {
        List<MessageOrderBean> data = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            data.add(new MessageOrderBean(i));
        }
        return data;
    }

}
