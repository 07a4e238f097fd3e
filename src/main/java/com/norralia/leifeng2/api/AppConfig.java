package com.norralia.leifeng2.api;

import com.norralia.nation.net.HttpConfig;

/**
 * 服务器地址：全部地址都在 HttpConfig 中，这里只补上 HttpConfig 没有的两个名字。
 */
public interface AppConfig extends HttpConfig {

    /**
     * 注册验证码（同 HttpConfig.SMS_SEND）
     */
    String SMS_REGISTER = SMS_SEND;

    /**
     * 修改密码的验证码（同 HttpConfig.SMS_SEND）
     */
    String SMS_CHANGE_PASSWORD = SMS_SEND;
}
