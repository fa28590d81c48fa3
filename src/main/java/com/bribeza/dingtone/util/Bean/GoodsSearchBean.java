package com.bribeza.dingtone.util.Bean;

/** Search results come in the same shape as the goods list. */
public class GoodsSearchBean extends GoodsListBean {
}
