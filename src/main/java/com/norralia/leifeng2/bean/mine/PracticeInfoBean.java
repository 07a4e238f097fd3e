/*
 * Holds the details of one practice activity: ids, text, cover, a logistics number and three int
 * status fields. It is Serializable, so the whole object can be passed as one serialized value.
 */
package com.norralia.leifeng2.bean.mine;

import java.io.Serializable;

public class PracticeInfoBean implements Serializable {
    private String id;
    private String pid;
    private String cid;
    private String tid;
    private String title;
    private String content;
    private String cover_image;
    private String logistics_sn;
    /**
     * join_status, receive and cer_status are separate ints that default to 0; nothing here links
     * one to another.
     */
    private int join_status;
    private int receive;
    private int cer_status;

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getCid() {
        return cid;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getLogistics_sn() {
        return logistics_sn;
    }

    public int getJoin_status() {
        return join_status;
    }

    public int getReceive() {
        return receive;
    }

    public int getCer_status() {
        return cer_status;
    }
}
