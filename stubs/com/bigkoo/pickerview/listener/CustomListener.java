// Stand-in for the Android-PickerView library (com.bigkoo.pickerview 3.x API, not served in the API called): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Gets the custom layout (Builder.setLayoutRes) once it is inflated, to wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
