/*
 * Runs a search screen with a pager of six result tabs. The editor's send or Enter action trims
 * the text, rejects an empty term and hides the keyboard. The first accepted submit runs the
 * parent's tab setup and attaches a page listener, and each later submit refreshes only the
 * visible tab. Tabs read the term through getKeyWords, which reads the editor live, and compare it
 * with the term they last loaded to decide whether to reload. The isFirst flag makes the one-time
 * setup happen only once.
 */
package com.norralia.nation.search;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.ui.pic.imageupload.util.ToastUtil;
import com.android.lib.ui.widget.EditTextWithDelete;
import com.android.lib.util.KeyBoardUtil;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.activity.LeifengMagicTabActivity;
import com.norralia.leifeng2.base.fragment.LeifengListFragment;
import com.norralia.leifeng2.base.fragment.LeifengMoreListFragment;
import com.norralia.leifeng2.framework.mine.fragment.MySocialPracticeFragment;
import com.norralia.nation.search.fragment.ArticleSearchFragment;
import com.norralia.nation.search.fragment.ChiropractorSearchFragment;
import com.norralia.nation.search.fragment.ISearch;
import com.norralia.nation.search.fragment.LeaderSearchFragment;
import com.norralia.nation.search.fragment.SpiritSearchFragment;
import com.norralia.nation.search.fragment.UserSearchFragment;

public class SearchActivity extends LeifengMagicTabActivity {
    @BindView(R.id.editSearch)
    EditTextWithDelete editSearch;
    @BindView(com.android.lib.R.id.tvCancel)
    TextView tvCancel;

    private String keyWords;


    @Override
    protected void initViewsAndEvents() {
        // Cancel just closes the screen, and the overridden finish also hides the keyboard.
        tvCancel.setOnClickListener(v -> finish());


        // Returning true consumes the action. Returning false lets any other editor action fall
        // through to default handling.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // IME actions can arrive with a null event, so the null check guards the key-code
            // read. Any event with the Enter key code passes, whatever its action.
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // The empty check runs on the trimmed text.
                keyWords = editSearch.getText().toString().trim();
                // For example, "   " trims to "", shows the toast and still consumes the action,
                // so nothing is searched.
                if (TextUtils.isEmpty(keyWords)) {
                    ToastUtil.showToast(mContext, "输入您要搜索的文章");
                    return true;
                }
                hideKeyBroad();
                // The page listener is attached inside this branch so it is registered only once.
                // This branch starts no search itself, so the first page depends on what each tab
                // does when shown, such as ChiropractorSearchFragment's refresh on first
                // visibility.
                if (isFirst) {
                    // The tabs are only set up once the first search is submitted
                    SearchActivity.super.initViewsAndEvents();
                    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // When the user swipes to a page, re-search only if that page's last
                            // query differs from the current text. Returning to a tab with the
                            // same term does not refetch.
                            Fragment fragment = list.get(mViewPager.getCurrentItem());
                            if (fragment instanceof ISearch) {
                                ISearch search = (ISearch) fragment;
                                // Only these two base types expose getPowerRefresh, so any other
                                // ISearch tab is skipped.
                                if (fragment instanceof LeifengMoreListFragment) {
                                    LeifengMoreListFragment fragment1 = (LeifengMoreListFragment) fragment;

                                    // A tab stores its term only when it requests, so a tab never
                                    // loaded returns null. "abc".equals(null) is false, so that
                                    // tab refreshes on its first selection.
                                    if (!getKeyWords().equals(search.getKeyWords())) {
                                        search.search(fragment1.getPowerRefresh());
                                    }

                                } else if (fragment instanceof LeifengListFragment) {
                                    LeifengListFragment fragment1 = (LeifengListFragment) fragment;
                                    if (!getKeyWords().equals(search.getKeyWords())) {
                                        search.search(fragment1.getPowerRefresh());
                                    }
                                }
                            }

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    isFirst = false;
                } else {
                    // Only the visible tab refreshes here. The other tabs catch up when swiped to,
                    // because their stored term no longer matches the editor.
                    Fragment fragment = list.get(mViewPager.getCurrentItem());
                    if (fragment instanceof ISearch) {
                        ISearch search = (ISearch) fragment;
                        if (fragment instanceof LeifengMoreListFragment) {
                            LeifengMoreListFragment fragment1 = (LeifengMoreListFragment) fragment;
                            search.search(fragment1.getPowerRefresh());
                        } else if (fragment instanceof LeifengListFragment) {
                            LeifengListFragment fragment1 = (LeifengListFragment) fragment;
                            search.search(fragment1.getPowerRefresh());
                        }

                    }

                }
                return true;
            }
            return false;
        });

    }

    private boolean isFirst = true;

    /**
     * Called by AllSearchFragment's "more" links, so the index must follow the order in
     * addFragments.
     */
    public void checkItem(int position) {
        mViewPager.setCurrentItem(position);
    }


    @Override
    protected void hideKeyBroad() {
        // The keyboard is hidden using the editor's window token.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);
    }

    @Override
    protected boolean isAJustMode() {
        return false;
    }

    @Override
    protected void addFragments() {
        // The index order here must match the titles in addTitles and the indexes passed to
        // checkItem. For example, index 1 is the article tab and index 2 the chiropractor tab.
        list.add(new UserSearchFragment());
        list.add(new ArticleSearchFragment());
        list.add(new ChiropractorSearchFragment());
        list.add(new MySocialPracticeFragment());
        list.add(new LeaderSearchFragment());
        list.add(new SpiritSearchFragment());
    }

    @Override
    protected void addTitles() {
        titles.add("用户");
        titles.add("文章");
        titles.add("脊梁者");
        titles.add("社会实践");
        titles.add("引领者");
        titles.add("精神篇章");
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden after super.finish has been called.
        KeyBoardUtil.hideKeyBoard(this);
    }

    /**
     * Returns the live, trimmed editor text, not the last submitted term. A refresh uses
     * whatever is typed at that moment.
     */
    public String getKeyWords() {
        return editSearch.getText().toString().trim();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }
}
