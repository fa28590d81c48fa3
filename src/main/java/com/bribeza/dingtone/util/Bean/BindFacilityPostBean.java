/*
 * Mutable holder pairing an fcode string with a note string, each behind an unchecked getter and
 * setter.
 */
package com.bribeza.dingtone.util.Bean;

/*
绑定会员卡
*/
public class BindFacilityPostBean {

    private String fcode;
    private String note;

    public String getFcode() {
        return fcode;
    }

    public void setFcode(String fcode) {
        this.fcode = fcode;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
