/*
 * Holds a user account profile. It covers the id, token, mobile, profile text, role and auth
 * flags, and follow counts. Region and school appear both as objects and as separate ids, along
 * with account-link flags. The class is Serializable, so the nested ProvinceBean and SchoolBean
 * fields, when set, must be Serializable too or serializing the whole object fails. Only token,
 * mobile and is_auth have setters, and level fields are public, so only those can change on an
 * instance.
 */
package com.norralia.leifeng2.bean.login;

import com.norralia.leifeng2.bean.mine.ProvinceBean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private int userId;
    /**
     * token has a setter, so a new token can be stored back on the same instance.
     */
    private String token;
    private String mobile;
    private String nickname;
    private String name;
    private String avatar;
    private String cover;
    private String autograph;
    private String company;
    private String expiration_time;
    private int role;
    private int is_auth;
    private int is_answer;
    /**
     * is_certificate is a string while is_auth and is_answer are ints, so each flag has to be
     * compared in its own type.
     */
    private String is_certificate;
    private int fans_count;
    private int follow_count;
    /**
     * Region and school appear twice, as objects here and as the id strings below, and nothing in
     * this class keeps the two forms in step.
     */
    private ProvinceBean province;
    private ProvinceBean city;
    private ProvinceBean district;
    private SchoolBean school;
    private String province_id;
    private String city_id;
    private String district_id;
    private String school_id;
    private String grade_id;
    private String class_id;
    private String signature;
    // 是否已关联 QQ / 微信（1 已关联）
    private int qq;
    private int wechat;
    /**
     * level and level_desc are public with no getters, so they are read and written directly.
     */
    public int level;
    public String level_desc;

    public int getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getCompany() {
        return company;
    }

    public String getExpiration_time() {
        return expiration_time;
    }

    public int getRole() {
        return role;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public int getIs_answer() {
        return is_answer;
    }

    public String getIs_certificate() {
        return is_certificate;
    }

    public int getFans_count() {
        return fans_count;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public ProvinceBean getProvince() {
        return province;
    }

    public ProvinceBean getCity() {
        return city;
    }

    public ProvinceBean getDistrict() {
        return district;
    }

    public SchoolBean getSchool() {
        return school;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getSignature() {
        return signature;
    }

    public int getQq() {
        return qq;
    }

    public int getWechat() {
        return wechat;
    }
}
