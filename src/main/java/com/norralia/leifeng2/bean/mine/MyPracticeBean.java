/*
 * Describes one practice activity in a user's list, with its date split into separate year, month
 * and day strings. id and status have setters, so a row can take an id or a new status in place.
 */
package com.norralia.leifeng2.bean.mine;

import java.io.Serializable;

public class MyPracticeBean {
    public static class ListBean implements Serializable {
        private String id;
        private String title;
        private String cover_image;
        private String year;
        private String month;
        private String day;
        /**
         * The status codes are not defined here; setStatus accepts any int.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_image() {
            return cover_image;
        }

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
        }

        public String getDay() {
            return day;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
