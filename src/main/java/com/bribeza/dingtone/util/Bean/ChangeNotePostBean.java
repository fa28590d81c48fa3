/*
 * Has the same two-field shape as the bind bean, an fcode string and a note string, with unchecked
 * accessors.
 */
package com.bribeza.dingtone.util.Bean;

/*
修改会员卡昵称
*/
public class ChangeNotePostBean {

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
