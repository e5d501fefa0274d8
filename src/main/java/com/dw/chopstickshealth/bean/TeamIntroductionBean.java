/*
 * Plain data holder for a team: one nested info record (name, jurisdiction, introduction text) and
 * a list of member records. Each accessor only reads or writes its field, with no validation or
 * copying, and every field starts as null. The info record and the member list are set
 * independently, and nothing checks that each member's team_id matches the team.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class TeamIntroductionBean {

    private TeamIntrInfoBean TeamIntrInfo;
    /**
     * The list is stored and returned by reference, so a caller that changes the returned list
     * changes the list held here; it is null, not empty, until set.
     */
    private List<TeammemberBean> teammember;

    public TeamIntrInfoBean getTeamIntrInfo() {
        return TeamIntrInfo;
    }

    public void setTeamIntrInfo(TeamIntrInfoBean TeamIntrInfo) {
        this.TeamIntrInfo = TeamIntrInfo;
    }

    public List<TeammemberBean> getTeammember() {
        return teammember;
    }

    public void setTeammember(List<TeammemberBean> teammember) {
        this.teammember = teammember;
    }

    public static class TeamIntrInfoBean {

        private String team_name;
        private String jurisdiction;
        private String team_intr;

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getJurisdiction() {
            return jurisdiction;
        }

        public void setJurisdiction(String jurisdiction) {
            this.jurisdiction = jurisdiction;
        }

        public String getTeam_intr() {
            return team_intr;
        }

        public void setTeam_intr(String team_intr) {
            this.team_intr = team_intr;
        }
    }

    /**
     * Member record holding only Strings; an unset field reads as null, never as an empty string.
     */
    public static class TeammemberBean {

        private String doctor_id;
        private String doctor_name;
        private String member_introduction;
        private String team_id;
        private String img;
        /**
         * A count held as a String, so numeric use needs parsing and must handle null or non-digit
         * text.
         */
        private String number_contractors;
        private String doctor_site;

        /**
         * Accessors for doctor_site appear first, but they behave like every other pair: one read,
         * one write.
         */
        public String getDoctor_site() {
            return doctor_site;
        }

        public void setDoctor_site(String doctor_site) {
            this.doctor_site = doctor_site;
        }

        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getMember_introduction() {
            return member_introduction;
        }

        public void setMember_introduction(String member_introduction) {
            this.member_introduction = member_introduction;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getNumber_contractors() {
            return number_contractors;
        }

        public void setNumber_contractors(String number_contractors) {
            this.number_contractors = number_contractors;
        }
    }
}
