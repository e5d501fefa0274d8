/*
 * Lists one summary entry per send type, each with id, type, title and send time; unlike
 * MessageBean.ItemsBean it has no content, state or key, and neither class here is Serializable.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

/**
 * Latest pushed message per send type (api/ResidentApp/GetReIndexPush).
 */
public class MessageHomeBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * sendtype 1 = system message, 2 = doctor message.
     */
    public static class ItemsBean {

        private String id;
        /**
         * An int like MessageBean's sendtype, so the same codes can be compared and passed on
         * without parsing.
         */
        private int sendtype;
        private String title;
        private String sendtime;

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

        public String getSendtime() {
            return sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }
    }
}
