package com.android.lib.ui.pic.imgselector.common;

import java.util.ArrayList;

/**
 * The selection shared between the selector and its callers. imageList holds the picked picture
 * paths (for videos, their preview pictures); videoList and localVideoList hold the picked video
 * files in the same order. Callers clear or fill imageList before opening the selector.
 */
public class Constant {
    public static ArrayList<String> imageList = new ArrayList<>();
    public static ArrayList<String> videoList = new ArrayList<>();
    public static ArrayList<String> localVideoList = new ArrayList<>();
}
