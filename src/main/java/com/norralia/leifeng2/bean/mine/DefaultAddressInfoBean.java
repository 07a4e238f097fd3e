/*
 * Wraps one AddressListBean row as the default address; info is null until filled.
 */
package com.norralia.leifeng2.bean.mine;

public class DefaultAddressInfoBean {
    private AddressListBean.ListBean info;

    public AddressListBean.ListBean getInfo() {
        return info;
    }
}
