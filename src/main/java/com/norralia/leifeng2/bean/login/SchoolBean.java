package com.norralia.leifeng2.bean.login;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

/**
 * A school option with id and name. A pickerview wheel shows getPickerViewText, which returns the
 * name.
 */
public class SchoolBean implements Serializable, IPickerViewData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
