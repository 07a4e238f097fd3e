/*
 * Holds one comment-notification row as read-only text fields; the outer class only names the
 * Serializable ListBean, so whole rows can be passed as serialized objects.
 */
package com.norralia.leifeng2.bean.message;

import java.io.Serializable;

public class CommentMsgListBean {
    public static class ListBean implements Serializable {
        private String message_id;
        private String msg;
        private String created_at;
        /**
         * Kept as a String, unlike the int is_read in SystemMsgListBean, so callers compare it as
         * text.
         */
        private String is_read;

        public String getMessage_id() {
            return message_id;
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
