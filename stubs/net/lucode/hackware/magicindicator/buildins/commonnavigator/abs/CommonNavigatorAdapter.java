// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, not served in the API called): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies CommonNavigator with its titles and its indicator. Both must be Views.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * @return the indicator drawn over the titles, or null for none
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
