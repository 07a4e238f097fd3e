/*
 * Carries a third-party login's uid, nickname, avatar and type as public fields, all set through
 * the single four-argument constructor.
 */
package com.norralia.leifeng2.bean.login;

import java.io.Serializable;

public class ThreeLoginBean implements Serializable {
    /**
     * 第三方登录传参类
     */
    public String uid;
    public String nickName;
    public String avatar;

    public ThreeLoginBean(String uid, String nickName, String avatar, String type) {
        this.uid = uid;
        this.nickName = nickName;
        this.avatar = avatar;
        this.type = type;
    }

    /**
     * The type field is declared after the constructor, but the constructor still assigns it.
     */
    public String type;


}
