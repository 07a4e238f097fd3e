/*
 * Represents one region at any level, linked to its parent by parent_id, and serves as a picker
 * row that shows region_name.
 */
package com.norralia.leifeng2.bean.mine;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

/**
 * 省、市、区县：App.parseJson 从 assets/address.json 读出，用户资料中的省市区也是它
 */
public class ProvinceBean implements Serializable, IPickerViewData {
    /**
     * Public as well as exposed by a getter, so it can be set directly; parent_id has no getter
     * and is readable only inside the class.
     */
    public String region_name;
    private String parent_id;
    private String region_id;

    public ProvinceBean(String region_name, String parent_id, String region_id) {
        this.region_name = region_name;
        this.parent_id = parent_id;
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getRegion_id() {
        return region_id;
    }

    @Override
    public String getPickerViewText() {
        return region_name;
    }
}
