/*
 * Models a parcel-tracking result: ListBean holds the carrier data with trace entries in data, and
 * StatusDescBean maps state codes to readable text. The two are separate, so ListBean.state can be
 * looked up as a key in StatusDescBean, either directly or after toList. StatusDescBean.ListBean
 * is a different type from the outer ListBean.
 */
package com.norralia.leifeng2.bean.mine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LogisticsInfoBean {
    private ListBean list;
    private StatusDescBean statusDesc;

    public ListBean getList() {
        return list;
    }

    public StatusDescBean getStatusDesc() {
        return statusDesc;
    }

    public static class ListBean {
        private String message;
        private String com;
        private String nu;
        private String state;
        /**
         * Trace entries in the order they were filled; nothing here sorts them by time.
         */
        private List<DataBean> data;

        public String getMessage() {
            return message;
        }

        public String getCom() {
            return com;
        }

        public String getNu() {
            return nu;
        }

        public String getState() {
            return state;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String context;
            /**
             * ftime and time are both Strings; nothing here parses or compares them.
             */
            private String ftime;
            private String time;

            public String getContext() {
                return context;
            }

            public String getFtime() {
                return ftime;
            }

            public String getTime() {
                return time;
            }
        }
    }

    /**
     * 物流状态说明：key 为状态码，value 为说明
     */
    public static class StatusDescBean extends LinkedHashMap<String, String> {
        /**
         * Copies each entry to a key and value row in insertion order; an empty map gives an empty
         * list. Unlike the rows in ClassBean, these do not implement IPickerViewData.
         */
        public List<ListBean> toList() {
            List<ListBean> list = new ArrayList<>();
            for (Map.Entry<String, String> entry : entrySet()) {
                ListBean bean = new ListBean();
                bean.key = entry.getKey();
                bean.value = entry.getValue();
                list.add(bean);
            }
            return list;
        }

        public static class ListBean {
            public String key;
            public String value;
        }
    }
}
