/*
 * Holds one block of rich-text content; type and style are write-only here while content and html
 * can be read back, so code that builds a block sets all four and readers see only the last two.
 */
package com.norralia.leifeng2.bean.release;

import java.io.Serializable;

public class EContent implements Serializable {
    private String type;
    private String style;
    private String content;
    private String html;

    public void setType(String type) {
        this.type = type;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
