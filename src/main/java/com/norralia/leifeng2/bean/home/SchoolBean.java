/*
 * Holds a school list response. Each row has an id, name, slogan, cover image, province, city,
 * district and a view count. Rows are Serializable, so a chosen school can be passed on whole, and
 * every field is read through getters only.
 */
package com.norralia.leifeng2.bean.home;

import java.io.Serializable;
import java.util.List;

public class SchoolBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String school_id;
        private String name;
        private String slogan;
        private String cover_image;
        private String province;
        private String city;
        private String district;
        /**
         * view_count is an int, so a value that was never filled reads as 0 rather than null.
         */
        private int view_count;

        public String getSchool_id() {
            return school_id;
        }

        public String getName() {
            return name;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getCover_image() {
            return cover_image;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public int getView_count() {
            return view_count;
        }
    }
}
