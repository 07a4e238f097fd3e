// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, not served in the API called): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One title of CommonNavigator. During a swipe the title being left gets onLeave and the next one
 * onEnter, with the share of the way done (0..1); when a page is settled the selected title gets
 * onSelected and the others onDeselected.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
