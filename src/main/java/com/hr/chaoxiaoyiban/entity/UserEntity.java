/*
 * Holds the home address sent at login and the nested UserInfo with the user's profile, token and
 * module hosts. Readers reach every user field through getUser_info, which is null unless set.
 * Each field is stored as given: nothing here parses label, converts identity or checks a host.
 */
package com.hr.chaoxiaoyiban.entity;

/** Login reply. */
public class UserEntity {
    /**
     * home_url is a plain String kept apart from UserInfo, so it is read directly from the outer
     * object.
     */
    private String home_url;
    private UserInfo user_info;

    public String getHome_url() {
        return home_url;
    }

    public void setHome_url(String home_url) {
        this.home_url = home_url;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    /** The user; identity 0 student, 1 teacher; label is a JSON array of strings; new_student "0" = not a new student; the hosts are the school module servers, empty = module off. */
    public static class UserInfo {
        /**
         * new_student is text, so the test is "0".equals(new_student), which is false for null as
         * well as for any other value.
         */
        private String new_student;
        private String user_id;
        /**
         * identity is an int, so an absent value reads as 0, the same as a student, and a missing
         * identity cannot be told from a real one.
         */
        private int identity;
        private String user_code;
        private String mobile;
        private String school_id;
        private String committee_id;
        /**
         * token is a plain String, and this class neither checks nor refreshes it.
         */
        private String token;
        private String nickname;
        private String head;
        private String signature;
        /**
         * label holds a JSON array as text, for example ["a","b"], so it must be parsed, such as
         * with org.json.JSONArray, before its items can be read. Null or empty text needs a check
         * first.
         */
        private String label;
        private String apay_id;
        /**
         * An empty host turns its module off. A test that handles both null and "" avoids the
         * NullPointerException that calling isEmpty() on a null host would throw.
         */
        private String two_class_host;
        private String education_host;
        private String psychology_host;

        public String getNew_student() {
            return new_student;
        }

        public void setNew_student(String new_student) {
            this.new_student = new_student;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public String getUser_code() {
            return user_code;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUser_code(String user_code) {
            this.user_code = user_code;
        }

        public String getSchool_id() {
            return school_id;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
        }

        public String getCommittee_id() {
            return committee_id;
        }

        public void setCommittee_id(String committee_id) {
            this.committee_id = committee_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getApay_id() {
            return apay_id;
        }

        public void setApay_id(String apay_id) {
            this.apay_id = apay_id;
        }

        public String getTwo_class_host() {
            return two_class_host;
        }

        public void setTwo_class_host(String two_class_host) {
            this.two_class_host = two_class_host;
        }

        public String getEducation_host() {
            return education_host;
        }

        public void setEducation_host(String education_host) {
            this.education_host = education_host;
        }

        public String getPsychology_host() {
            return psychology_host;
        }

        public void setPsychology_host(String psychology_host) {
            this.psychology_host = psychology_host;
        }
    }
}
