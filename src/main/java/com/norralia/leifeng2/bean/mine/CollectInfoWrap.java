/*
 * Pairs one form field with the views that show it: title and content text views and, for image
 * fields, a RecyclerView with two image lists. getKey reads the field name from the title view's
 * current text, so setTvTitle must come before getKey returns anything but null.
 */
package com.norralia.leifeng2.bean.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 社会实践信息采集中一项填写内容及其控件
 */
public class CollectInfoWrap {
    private String type;
    private boolean last;
    private TextView tvTitle;
    private TextView tvContent;
    private RecyclerView recyclerView;
    /**
     * Both lists start empty rather than null and are returned without copying, so callers add to
     * them directly; nothing here ties one list's entries to the other's.
     */
    private List<String> images = new ArrayList<>();
    private List<String> compressImages = new ArrayList<>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public void setTvContent(TextView tvContent) {
        this.tvContent = tvContent;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getCompressImages() {
        return compressImages;
    }

    /**
     * 提交时用作字段名：即该项标题（如“学生姓名”）
     */
    public String getKey() {
        // Reads the text at call time, so a later change to the title view changes the key;
        // returns null only when no title view was set.
        return tvTitle == null ? null : tvTitle.getText().toString();
    }
}
