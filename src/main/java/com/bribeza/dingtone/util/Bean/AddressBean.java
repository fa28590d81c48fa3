/*
 * Read-only saved address: id, name, phone, text address, and province, city and region ids.
 * Unlike AddAddressPostBean, the estate comes as a nested EstateEntityBean object, not as an id
 * string.
 */
package com.bribeza.dingtone.util.Bean;

public class AddressBean {

    private String address;
    private String cityId;
    private EstateEntityBean estateEntity;
    private String id;
    private String name;
    private String phone;
    private String provinceId;
    private String regionId;

    public String getAddress() {
        return address;
    }

    public String getCityId() {
        return cityId;
    }

    public EstateEntityBean getEstateEntity() {
        return estateEntity;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getRegionId() {
        return regionId;
    }
}
