package com.norralia.leifeng2.util.map;

/**
 * The position and the detailed address arrive in separate callbacks. A failure reports only an
 * int code.
 */
public interface OnLocationGetListener {
    /**
     * 位置获取成功
     * @param location 位置
     */
    void onLocationGet(PositionEntity location);
    /**
     * 地址获取成功
     * @param regecode 详细地址
     */
    void onRegecodeGet(PositionEntity regecode);
    /**
     * 获取失败
     * @param errCode 失败码
     */
    void onLocationFail(int errCode);
}
