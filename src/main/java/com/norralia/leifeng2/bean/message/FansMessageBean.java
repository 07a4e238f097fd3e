/*
 * Describes one new-follower notification; is_focus is the only field with a setter, so the follow
 * state of a row can be flipped in place while the rest stays as filled.
 */
package com.norralia.leifeng2.bean.message;

public class FansMessageBean {
    public static class ListBean {
        private String id;
        private String user_id;
        private String nickname;
        private String avatar;
        private String created_at;
        /**
         * An int flag that setIs_focus may change; nothing in the class assigns the other fields,
         * so they stay null or zero unless filled from outside.
         */
        private int is_focus;
        private int is_self;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }

        public int getIs_self() {
            return is_self;
        }
    }
}
