package com.tc.company.beiwa.net.bean;

/**
 * Reply of the add-to-cart call (ADDSHOPPING): status 1 is added, msg is shown to the user.
 */
public class AddbugcarBean {
    private int status;
    private String msg;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
