/*
 * Read-only holder for earlier equipment-application details: buyer message, company name, head
 * count, company type name and id, and a type. With no setters or constructor, the fields keep
 * their defaults unless set by reflection.
 */
package com.bribeza.dingtone.home.apply.order;

public class LastEquipmentInfo {

    private String buyerMessage;
    private String companyName;
    private int companyPeople;
    private String companyType;
    private int companyTypeId;
    private int type;

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getCompanyPeople() {
        return companyPeople;
    }

    public String getCompanyType() {
        return companyType;
    }

    public int getCompanyTypeId() {
        return companyTypeId;
    }

    public int getType() {
        return type;
    }
}
