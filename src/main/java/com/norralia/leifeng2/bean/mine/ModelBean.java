/*
 * Holds a list of Model entries, each pairing a title with a type string; the list is null until
 * filled.
 */
package com.norralia.leifeng2.bean.mine;

import java.util.List;

public class ModelBean {
    private List<Model> model;

    public List<Model> getModel() {
        return model;
    }

    public static class Model {
        private String title;
        private String type;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
