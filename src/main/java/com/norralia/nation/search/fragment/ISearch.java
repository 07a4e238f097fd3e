/*
 * Links a search tab to SearchActivity. Each tab reports its last term, reads the live term from
 * its host and can be told to refresh through the tab's refresh view.
 */
package com.norralia.nation.search.fragment;

import android.support.v4.app.Fragment;

import com.android.lib.ui.widget.listview.IPowerRefresh;
import com.norralia.nation.search.SearchActivity;

public interface ISearch {
    String getKeyWords();

    default String getKeyWords(Fragment fragment) {
        // This returns "" when the host is not SearchActivity, including when getActivity is null
        // because the fragment is detached.
        if (fragment.getActivity() instanceof SearchActivity) {
            return ((SearchActivity) fragment.getActivity()).getKeyWords();
        }
        return "";
    }

    default void search(IPowerRefresh powerRefresh) {
        powerRefresh.autoRefresh();
    }
}
