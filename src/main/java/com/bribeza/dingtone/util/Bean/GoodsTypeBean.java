package com.bribeza.dingtone.util.Bean;

public class GoodsTypeBean {
}
