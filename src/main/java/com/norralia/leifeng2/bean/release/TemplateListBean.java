/*
 * Serializable holder for a named group of templates, each with an id, title and image. There are
 * no setters or constructors that take values, so every field stays null unless something sets it
 * by reflection.
 */
package com.norralia.leifeng2.bean.release;

import java.io.Serializable;
import java.util.List;

public class TemplateListBean implements Serializable {
    private String name;
    private List<TemplateBean> template;

    public String getName() {
        return name;
    }

    public List<TemplateBean> getTemplate() {
        return template;
    }

    /**
     * Each nested entry is Serializable as well, so a whole TemplateListBean with its list can be
     * serialized.
     */
    public static class TemplateBean implements Serializable {
        private String id;
        private String title;
        private String image;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
