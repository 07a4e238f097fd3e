/*
 * Describes one saved shipping address. Each region level is held twice, as an id and as a name,
 * so code can use either one; nothing here checks that a pair matches. DefaultAddressInfoBean
 * reuses this row type.
 */
package com.norralia.leifeng2.bean.mine;

import java.io.Serializable;

public class AddressListBean {
    public static class ListBean implements Serializable {
        private String address_id;
        private String consignee;
        private String consignee_tel;
        private String province_id;
        private String province;
        private String city_id;
        private String city;
        private String district_id;
        private String district;
        private String address;
        /**
         * An int flag per row; nothing in the class stops more than one address in a list from
         * having it set.
         */
        private int is_default;

        public String getAddress_id() {
            return address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getConsignee_tel() {
            return consignee_tel;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getProvince() {
            return province;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict_id() {
            return district_id;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
