// Stand-in for the BackgroundLibrary library (com.noober.background, not served in the API called): only the members this app calls.
package com.noober.background;

import android.content.Context;

/**
 * The library builds view backgrounds from its own bl_* layout attributes through a
 * LayoutInflater hook. No layout of this app declares such an attribute and the caller reads no
 * result, so inject installs nothing: AppCompat keeps its own inflater factory.
 */
public class BackgroundLibrary {
    public static void inject(Context context) {
    }
}
