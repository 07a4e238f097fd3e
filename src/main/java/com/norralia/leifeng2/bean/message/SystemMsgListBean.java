/*
 * Describes one row of the system-message list; the outer class only names the Serializable
 * ListBean, whose fields are read-only here.
 */
package com.norralia.leifeng2.bean.message;

import java.io.Serializable;

public class SystemMsgListBean {
    public static class ListBean implements Serializable {
        private String letter_id;
        private String title;
        private String pic;
        private String content;
        /**
         * Extra value carried with the row as an opaque String; the class never parses it.
         */
        private String param;
        private String created_at;
        /**
         * An int here, while the comment and order message rows keep is_read as a String.
         */
        private int is_read;

        public String getLetter_id() {
            return letter_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getContent() {
            return content;
        }

        public String getParam() {
            return param;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getIs_read() {
            return is_read;
        }
    }
}
