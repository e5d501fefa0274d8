/*
 * Holds the members of one family as a list of rows. Each row carries a member's state, mobile,
 * site, ids, name, sex, age, id card number and relation, all as strings. Both the outer type and
 * the row type implement Serializable, so the whole object can go through Java serialization.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field makes objects serialized before the change fail to read back.
 */
public class FamilyBean implements Serializable {


    /**
     * For the outer object to serialize, the list's runtime class must also be Serializable, as
     * ArrayList is. A list class that is not makes writeObject throw NotSerializableException.
     */
    private List<RowDataBean> row_data;

    public List<RowDataBean> getRow_data() {
        return row_data;
    }

    public void setRow_data(List<RowDataBean> row_data) {
        this.row_data = row_data;
    }

    /**
     * This type must stay Serializable on its own, because every row in row_data is written along
     * with the outer object. Dropping the interface here breaks serializing FamilyBean.
     */
    public static class RowDataBean implements Serializable{

        private String member_state;
        private String member_mobile;
        private String member_siteid;
        private String member_empi;
        private String member_name;
        private String member_sex;
        private String member_age;
        private String member_id_card;
        private String family_ID;
        /**
         * The relation is kept both as an id and as a text label, each set independently, so
         * nothing guarantees they agree.
         */
        private String member_relation_id;
        private String member_relation;

        public String getMember_state() {
            return member_state;
        }

        public void setMember_state(String member_state) {
            this.member_state = member_state;
        }

        public String getMember_relation_id() {
            return member_relation_id;
        }

        public void setMember_relation_id(String member_relation_id) {
            this.member_relation_id = member_relation_id;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public void setMember_mobile(String member_mobile) {
            this.member_mobile = member_mobile;
        }

        public String getMember_siteid() {
            return member_siteid;
        }

        public void setMember_siteid(String member_siteid) {
            this.member_siteid = member_siteid;
        }

        public String getMember_empi() {
            return member_empi;
        }

        public void setMember_empi(String member_empi) {
            this.member_empi = member_empi;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_sex() {
            return member_sex;
        }

        public void setMember_sex(String member_sex) {
            this.member_sex = member_sex;
        }

        public String getMember_age() {
            return member_age;
        }

        public void setMember_age(String member_age) {
            this.member_age = member_age;
        }

        public String getMember_id_card() {
            return member_id_card;
        }

        public void setMember_id_card(String member_id_card) {
            this.member_id_card = member_id_card;
        }

        public String getFamily_ID() {
            return family_ID;
        }

        public void setFamily_ID(String family_ID) {
            this.family_ID = family_ID;
        }

        public String getMember_relation() {
            return member_relation;
        }

        public void setMember_relation(String member_relation) {
            this.member_relation = member_relation;
        }
    }
}
