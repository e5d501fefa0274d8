/*
 * Holds a list of code entries, each a pair of id and display name, both strings. The list is null
 * until set and is returned by reference, so edits by callers change this bean. No map is built,
 * so a lookup by id must scan the list.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class DicionsBean {


    private List<CodingBean> coding;

    public List<CodingBean> getCoding() {
        return coding;
    }

    public void setCoding(List<CodingBean> coding) {
        this.coding = coding;
    }

    public static class CodingBean {

        private String coding_id;
        private String coding_name;

        public String getCoding_id() {
            return coding_id;
        }

        public void setCoding_id(String coding_id) {
            this.coding_id = coding_id;
        }

        public String getCoding_name() {
            return coding_name;
        }

        public void setCoding_name(String coding_name) {
            this.coding_name = coding_name;
        }
    }
}
