/*
 * Read-only details of one after-sale request. It holds contact name, phone and address, order id,
 * content text, image strings, creation and finish times, and the device item the request
 * concerns.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class AfterSaleshowBean {

    private String address;
    private AfterSaleOrderItemVOBean afterSaleOrderItemVO;
    private String content;
    private String createTime;
    private String finishTime;
    /**
     * One string per image. The list is null if it was never set.
     */
    private List<String> imgs;
    private String name;
    private String orderId;
    private String phone;

    public String getAddress() {
        return address;
    }

    public AfterSaleOrderItemVOBean getAfterSaleOrderItemVO() {
        return afterSaleOrderItemVO;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The item the request is about. It has the same device id, image, name and note fields as
     * AfterSaleListBean.ListBean, but no id, bind time or type.
     */
    public static class AfterSaleOrderItemVOBean {

        private String deviceId;
        private String img;
        private String name;
        private String note;

        public String getDeviceId() {
            return deviceId;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getNote() {
            return note;
        }
    }
}
