/*
 * Plain holder for three strings (advert image, integral rule and service phone), each with a
 * getter and setter and no checks or defaults beyond null.
 */
package com.bribeza.dingtone.index.launcher;

public class LauncherBean {

    private String advImg;
    private String integralRule;
    private String servicePhone;

    public String getAdvImg() {
        return advImg;
    }

    public void setAdvImg(String advImg) {
        this.advImg = advImg;
    }

    public String getIntegralRule() {
        return integralRule;
    }

    public void setIntegralRule(String integralRule) {
        this.integralRule = integralRule;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }
}
