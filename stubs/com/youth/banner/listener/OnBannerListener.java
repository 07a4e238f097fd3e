// Stand-in for the Banner library (com.youth.banner, not served in the API called): only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    /**
     * @param position index of the clicked page in the list given to setImages
     */
    void OnBannerClick(int position);
}
