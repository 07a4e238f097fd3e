/*
 * Holds preview media and HTML, and nests DataBean for an article id with its image.
 */
package com.norralia.leifeng2.bean.release;

import java.io.Serializable;

public class PreviewBean implements Serializable{

    public String image;
    public String video;
    public String html;

    public static class DataBean {

        public String article_id;
        public String image;

    }
}
