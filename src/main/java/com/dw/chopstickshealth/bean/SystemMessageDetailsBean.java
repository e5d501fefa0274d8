/*
 * Plain data holder for one pushed message (id, numeric send type, title, body, send time and
 * sender), each with a getter and setter and no logic.
 */
package com.dw.chopstickshealth.bean;

/**
 * One pushed message (api/ResidentApp/GetPushListById).
 */
public class SystemMessageDetailsBean {

    private String id;
    /**
     * The only int field, so it reads 0 until set; this class defines no codes for it.
     */
    private int sendtype;
    private String title;
    private String content;
    /**
     * Kept as the text it was set to; no date parsing or formatting happens here.
     */
    private String sendtime;
    private String sender;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSendtype() {
        return sendtype;
    }

    public void setSendtype(int sendtype) {
        this.sendtype = sendtype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }
}
