package com.norralia.leifeng2.bean.mine;

/**
 * 订单状态列表：list 中 key 为状态值，value 为名称
 */
public class OrderStatusListBean {
    private ClassBean list;

    public ClassBean getList() {
        return list;
    }
}
