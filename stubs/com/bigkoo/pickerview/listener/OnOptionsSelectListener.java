// Stand-in for the Android-PickerView library (com.bigkoo.pickerview 3.x API, not served in the API called): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * The chosen index in each column (0 for a column that is not used).
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
