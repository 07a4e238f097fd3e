/*
 * Mutable result of a location lookup with coordinates, city and region code, all public fields
 * set directly by callers.
 */
package com.norralia.leifeng2.util.map;

/**
 * 定位得到的位置
 */
public class PositionEntity {
    /**
     * The field name latitue is used as is by LocationTask and toString.
     */
    public double latitue;
    public double longitude;
    /**
     * 城市（未能解析出地址时为 ""）
     */
    public String city = "";
    /**
     * 行政区划代码（系统定位给不出时为空）
     */
    public String region_code;

    public PositionEntity(double latitue, double longitude) {
        this.latitue = latitue;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // All four fields are printed, and a null region_code appears as 'null'.
        return "PositionEntity{" +
                "latitue=" + latitue +
                ", longitude=" + longitude +
                ", city='" + city + '\'' +
                ", region_code='" + region_code + '\'' +
                '}';
    }
}
