/*
 * Read-only id and name pair with no setters, so both stay null unless set by reflection.
 */
package com.norralia.leifeng2.bean.release;

public class ThemeCateBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
