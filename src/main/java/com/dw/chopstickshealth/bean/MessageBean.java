/*
 * Carries one page of pushed messages and a count; each ItemsBean is a single message with its
 * type, read state, text, send time and a key string. SystemMessageAdapter reads title, sendtime,
 * content, state and keystr from it to fill and toggle a row. Both levels implement Serializable,
 * so a whole page or a single message can be passed on by Java serialization.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of pushed messages of one send type (api/ResidentApp/GetPushListByType).
 */
public class MessageBean implements Serializable {

    private int total;
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * sendtype 1 = system, 2 = doctor; state 0 = unread, 1 = read. keystr is the key of the
     * thing the message is about (for a review request, the comment id).
     */
    public static class ItemsBean implements Serializable {

        private String id;
        private int sendtype;
        /**
         * Kept as int, so unread tests compare against 0 directly; SystemMessageAdapter shows its
         * unread dot only for 0.
         */
        private int state;
        private String title;
        private String content;
        private String sendtime;
        /**
         * An empty or null keystr hides the row's evaluate tag in SystemMessageAdapter.
         */
        private String keystr;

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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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

        public String getKeystr() {
            return keystr;
        }

        public void setKeystr(String keystr) {
            this.keystr = keystr;
        }
    }
}
