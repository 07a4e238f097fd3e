/*
 * Holds one url string, null until filled; nothing here checks its form.
 */
package com.norralia.leifeng2.bean.release;

public class OssResultBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
