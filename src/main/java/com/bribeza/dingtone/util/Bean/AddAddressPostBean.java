/*
 * Request body for saving an address, with contact name and phone, the text address, and province,
 * city, region and estate ids. Only estateId and regionId have getters, so the other fields cannot
 * be read back. MoveDeviceRequest extends it and adds no fields.
 */
package com.bribeza.dingtone.util.Bean;

public class AddAddressPostBean {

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

    public String getEstateId() {
        return estateId;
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

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
