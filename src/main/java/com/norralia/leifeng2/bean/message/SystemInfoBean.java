/*
 * Holds one system notice in detail form: id, title, picture, body and time, each a String with
 * both a getter and a setter, so code can fill one by hand as well as read one.
 */
package com.norralia.leifeng2.bean.message;

public class SystemInfoBean {
    private String id;
    private String title;
    private String pic;
    /**
     * Body text kept exactly as set; nothing here trims it or strips markup.
     */
    private String content;
    private String created_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
