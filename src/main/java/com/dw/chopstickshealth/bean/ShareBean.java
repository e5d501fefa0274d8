/*
 * Holds the share settings as a list of entries, each with title, content, link and image text.
 * The wrapper is not Serializable but each entry is, so one entry can be handed on alone.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Share settings (api/ResidentApp/GetShareSetting): one entry per share target.
 */
public class ShareBean {

    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * One share target's settings. All fields are text and null until set, with no check that the
     * URLs are well formed.
     */
    public static class ItemBean implements Serializable {

        private String id;
        private String title;
        private String content;
        private String link_url;
        private String img_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
