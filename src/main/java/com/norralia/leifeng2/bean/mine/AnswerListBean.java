/*
 * Models one question: its id, title, an int type and the choices offered, each choice pairing a
 * value with the text shown for it.
 */
package com.norralia.leifeng2.bean.mine;

import java.util.List;

public class AnswerListBean {
    private String a_id;
    private String title;
    private int type;
    /**
     * Null or empty when there are no choices; returned without a copy.
     */
    private List<ChooseValBean> choose_val;

    public String getA_id() {
        return a_id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<ChooseValBean> getChoose_val() {
        return choose_val;
    }

    public static class ChooseValBean {
        private String value;
        private String value_title;

        public String getValue() {
            return value;
        }

        public String getValue_title() {
            return value_title;
        }
    }
}
