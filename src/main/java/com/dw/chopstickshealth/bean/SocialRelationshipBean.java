/*
 * Holds the list of relationship choices that one server response returns; each choice pairs an id
 * with a display name, both kept as strings with no checks.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Relationship choices for a family member (api/PublicAPI/SocialRelationship).
 */
public class SocialRelationshipBean {

    /**
     * Stays null until the setter runs, so a reader must handle null as well as an empty list.
     */
    private List<ItemBean> SocialRelationship;

    public List<ItemBean> getSocialRelationship() {
        return SocialRelationship;
    }

    public void setSocialRelationship(List<ItemBean> SocialRelationship) {
        this.SocialRelationship = SocialRelationship;
    }

    public static class ItemBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
