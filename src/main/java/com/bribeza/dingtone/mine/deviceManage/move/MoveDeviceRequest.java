package com.bribeza.dingtone.mine.deviceManage.move;

public class MoveDeviceRequest {

    private String address;
    private String cityId;
    private String estateId;
    private String name;
    private String phone;
    private String provinceId;
    private String regionId;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setEstateId(String estateId) {
        this.estateId = estateId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
