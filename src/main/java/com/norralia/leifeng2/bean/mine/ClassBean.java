/*
 * Holds class entries as an insertion-ordered map and turns them into picker rows.
 */
package com.norralia.leifeng2.bean.mine;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 班级列表：key 为班级 id，value 为名称
 */
public class ClassBean extends LinkedHashMap<String, String> {
    /**
     * Builds one new ListBean per entry in map order, so the picker lists classes in the order
     * they were put in; an empty map gives an empty list, and later map changes do not touch a
     * list already built.
     */
    public List<ListBean> toList() {
        List<ListBean> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : entrySet()) {
            ListBean bean = new ListBean();
            bean.key = entry.getKey();
            bean.value = entry.getValue();
            list.add(bean);
        }
        return list;
    }

    public static class ListBean implements IPickerViewData {
        public String key;
        public String value;

        /**
         * The picker shows only value; key stays with the row so the chosen id can be read back.
         */
        @Override
        public String getPickerViewText() {
            return value;
        }
    }
}
