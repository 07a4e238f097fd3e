package com.norralia.leifeng2.bean.message;

/**
 * Holds one order record: order number, time, goods name, image, total price, status text, and a
 * delivery address in collect. Every value is a string read through getters.
 */
public class CertificationOrderBean {
    private String order_sn;
    private String created_at;
    private String goods_name;
    private String main_image;
    private String total_price;
    private String status_desc;
    /**
     * collect stays null unless it was filled, so check it before reading any address part.
     */
    private CollectBean collect;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getMain_image() {
        return main_image;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public CollectBean getCollect() {
        return collect;
    }

    /**
     * Address split into consignee, phone, province, city, district and street parts. It has the
     * same shape as the collect type in OrderInfobean but is a separate class.
     */
    public static class CollectBean {
        private String consignee;
        private String consignee_tel;
        private String province;
        private String city;
        private String district;
        private String address;

        public String getConsignee() {
            return consignee;
        }

        public String getConsignee_tel() {
            return consignee_tel;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * Goods name and integral pair, where only the name has a setter.
     */
    public static class GoodsBean {
        private String goods_name;
        private String integral;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
