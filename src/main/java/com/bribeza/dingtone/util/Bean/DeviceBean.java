/*
 * Serializable device record with address, fcode, fname, image, note, id and state strings, so it
 * can be passed whole between components. Most fields have both accessors, but id is write-only
 * and state is read-only.
 */
package com.bribeza.dingtone.util.Bean;

import java.io.Serializable;

public class DeviceBean implements Serializable {

    private String address;
    private String fcode;
    private String fname;
    private String id;
    private String img;
    private String note;
    /**
     * There is no setter for this field, so code in this class never changes it; without some
     * other assignment it stays null.
     */
    private String state;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFcode() {
        return fcode;
    }

    public void setFcode(String fcode) {
        this.fcode = fcode;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getState() {
        return state;
    }
}
