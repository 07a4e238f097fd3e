/*
 * Wraps a list of order notifications; unlike most of the message beans, the outer class carries
 * the list itself, and each Serializable row exposes order_id and type as strings.
 */
package com.norralia.leifeng2.bean.message;

import java.io.Serializable;
import java.util.List;

public class OrderMsgListBean {
    /**
     * Null until filled from outside; getList returns this list object itself, so changes made
     * through it show here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String order_id;
        private String type;
        private String msg;
        private String created_at;
        private String is_read;

        public String getOrder_id() {
            return order_id;
        }

        public String getType() {
            return type;
        }

        public String getMsg() {
            return msg;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getIs_read() {
            return is_read;
        }
    }
}
