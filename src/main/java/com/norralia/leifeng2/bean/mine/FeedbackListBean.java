/*
 * Describes one feedback entry and picks its list layout from how many images it has.
 */
package com.norralia.leifeng2.bean.mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FeedbackListBean implements MultiItemEntity {
    private String nick_name;
    private String avatar;
    private String content;
    private String create_date;
    private List<String> images;

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_date() {
        return create_date;
    }

    public List<String> getImages() {
        return images;
    }

    @Override
    public int getItemType() {
        // 0 无图，1 一张图，2 多张图
        int count = images == null ? 0 : images.size();
        // Caps the count at 2: null or empty images give 0, one image gives 1, and two or three
        // images give 2, so only three layouts are ever returned.
        return count > 2 ? 2 : count;
    }
}
