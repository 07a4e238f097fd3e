/*
 * Defines the string tags img, txt and video for content item kinds.
 */
package com.norralia.leifeng2.bean.release;

public class ItemType {
    public static final String IMG = "img";
    public static final String TXT = "txt";
    public static final String VIDEO = "video";
}
