/*
 * Wraps a report-type map and turns it into a position-indexed list of key/value pairs.
 */
package com.norralia.leifeng2.bean.home;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReportTypeBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    /**
     * 举报类型：key 为类型 id，value 为名称
     */
    public static class ListBean extends LinkedHashMap<String, String> {
        /**
         * Builds a new list in the map's insertion order, which LinkedHashMap keeps, so list
         * position matches the order the entries were put in. An empty map gives an empty list.
         */
        public List<ListBean2> toList() {
            List<ListBean2> list = new ArrayList<>();
            for (Map.Entry<String, String> entry : entrySet()) {
                ListBean2 bean = new ListBean2();
                bean.key = entry.getKey();
                bean.value = entry.getValue();
                list.add(bean);
            }
            return list;
        }

        public static class ListBean2 {
            public String key;
            public String value;
        }
    }
}
