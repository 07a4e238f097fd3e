/*
 * Holds a list of adverts, each with a name, a main image and a link. The getter returns the list
 * as stored, which is null when nothing has set it.
 */
package com.norralia.leifeng2.bean.home;

import java.util.List;

public class AdvertListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String main_image;
        private String url;

        public String getName() {
            return name;
        }

        public String getMain_image() {
            return main_image;
        }

        public String getUrl() {
            return url;
        }
    }
}
