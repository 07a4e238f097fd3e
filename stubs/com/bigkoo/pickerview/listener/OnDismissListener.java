// Stand-in for the Android-PickerView library (com.bigkoo.pickerview 3.x API, not served in the API called): only the members this app calls.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    /**
     * @param o the picker that was dismissed
     */
    void onDismiss(Object o);
}
