package com.bribeza.dingtone.util.Bean;

/**
 * Request body for applying for equipment, with combo id, count, people number, enterprise name
 * and type, pay type, buyer message and type, all through setters only. Every field is a String,
 * including count and peopleNumber, so callers pass numbers as text. Nothing here parses or checks
 * them: a count of "2" is stored exactly as given.
 */
public class ApplyEquipmentPostBean {

    private String buyerMessage;
    private String comboId;
    private String count;
    private String enterpriseName;
    private String enterpriseType;
    private String payType;
    private String peopleNumber;
    private String type;

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public void setComboId(String comboId) {
        this.comboId = comboId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPeopleNumber(String peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public void setType(String type) {
        this.type = type;
    }
}
