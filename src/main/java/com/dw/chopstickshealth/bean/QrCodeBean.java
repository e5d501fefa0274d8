package com.dw.chopstickshealth.bean;

/**
 * Content of a scanned QR code, parsed from its JSON text, e.g. {"type":"2","id":"..","pid":".."}.
 * type "2" is a doctor card and pid is that doctor's id.
 */
public class QrCodeBean {

    private String id;
    private String type;
    private String pid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
