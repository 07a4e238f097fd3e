/*
 * Holds grade entries as an insertion-ordered map and turns them into picker rows.
 */
package com.norralia.leifeng2.bean.mine;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 年级列表：key 为年级 id，value 为名称
 */
public class GradeBean extends LinkedHashMap<String, String> {
    /**
     * Makes a fresh row for each entry in insertion order; an empty map yields an empty list, and
     * the result is not linked to the map afterwards.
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
         * Only value reaches the picker; key travels with the row so the selected id stays
         * available.
         */
        @Override
        public String getPickerViewText() {
            return value;
        }
    }
}
