// Stand-in for the Android-PickerView library (com.bigkoo.pickerview 3.x API, not served in the API called): only the members this app calls.
package com.bigkoo.pickerview.model;

/**
 * An option that gives the picker its own text; other options show their toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
