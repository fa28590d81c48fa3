/*
 * Wraps a single secondClassId string behind a getter and setter. It is null until set.
 */
package com.bribeza.dingtone.util.Bean;

/*
根据分类 获取商品列表
*/
public class GoodsListPostBean {

    private String secondClassId;

    public String getSecondClassId() {
        return secondClassId;
    }

    public void setSecondClassId(String secondClassId) {
        this.secondClassId = secondClassId;
    }
}
