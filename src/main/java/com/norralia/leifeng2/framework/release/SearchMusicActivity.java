/*
 * Lets the user search a music catalogue by keyword, preview tracks, and return the chosen one to
 * the caller. Searches come from the keyboard's send or enter action, from tapping a history tag,
 * or from pull-to-refresh. Each one goes through searchMusicFromServer, which hands the results to
 * the inherited list through doSuccess and then reveals the list. Keywords are saved through
 * search() into the HistorySearchSQ database and the in-memory historyList, which drawHisFlow
 * renders as tags. Tapping a row plays it through the shared MediaHelper and records its path,
 * title and time, which the cancel/done button returns as the activity result.
 */
package com.norralia.leifeng2.framework.release;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.ui.pic.imageupload.util.ToastUtil;
import com.android.lib.ui.widget.EditTextWithDelete;
import com.android.lib.ui.widget.FlowLayout;
import com.android.lib.ui.widget.listview.PowerStatusView;
import com.android.lib.util.DensityUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengListActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.release.MusicListBean;
import com.norralia.leifeng2.db.HistorySearchSQ;
import com.norralia.leifeng2.util.helper.MediaHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchMusicActivity extends LeifengListActivity<MusicListBean.ListBean> {
    @BindView(R.id.editSearch)
    EditTextWithDelete editSearch;
    @BindView(R.id.top)
    FrameLayout top;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    @BindView(R.id.hisFlow)
    FlowLayout hisFlow;
    @BindView(R.id.statusView)
    PowerStatusView statusView;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    /**
     * Details of the row last tapped to play. They are only sent back while the button text is not
     * 取消.
     */
    private String path;
    private String music_title;
    private String music_time;

    private HistorySearchSQ historyDB;//搜索记录存储数据库

    private List<String> historyList;//搜索界面历史搜索记录列表
    /**
     * The last submitted keyword, which requestNet reuses. A refresh before any search sends
     * nothing, because searchMusicFromServer returns early on a null or empty keyword.
     */
    private String keyWords;//输入值

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hot_music;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_music;
    }

    @Override
    protected void requestNet() {
        // Reuses the saved keyword with showloading false, so a refresh passes null to
        // BeanCallback instead of this activity.
        searchMusicFromServer(keyWords, false);
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        final SearchMusicActivity activity = this;

        // The database must exist before addHisView reads it. addHisView leaves historyList
        // non-null, which the later handlers rely on.
        historyDB = new HistorySearchSQ(this);
        addHisView();

        // Pull-to-refresh restarts from page 1 and stops playback. If checkNet fails, the listener
        // returns before requesting and before pausing.
        mPowerRefresh.setOnRefreshListener(() -> {
            activity.pageNum = 1;

            if (!checkNet()) return;
            requestNet();
            MediaHelper.getInstance().pause();
        });

        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // 判断是否为发送动作或回车键
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // 判断是否为空
                if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                    // Emptiness is checked on the trimmed text, so a spaces-only entry prompts too.
                    ToastUtil.showToast(activity.mContext, "输入您要搜索的音乐");
                    return true;
                }

                // The trimmed text is saved to history first. Paging is then reset and old rows
                // dropped, so the new results start on page 1, and the request passes this
                // activity for loading.
                keyWords = editSearch.getText().toString().trim();
                search(keyWords);
                activity.pageNum = 1;
                mData.clear();
                //请求数据
                searchMusicFromServer(keyWords);
                hideKeyBroad();

                return true;
            }
            return false;
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box hides the result list. showSearchResult shows it again after
                // the next successful search.
                if (TextUtils.isEmpty(s)) {
                    //重置结果界面
                    resetSearchBox();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        tvCancel.setOnClickListener(v -> {
            // The button reads 取消 until a row is picked, when bindView switches it to 完成. Only
            // then is RESULT_OK set with music_url, music_title and music_time; the activity
            // finishes either way.
            if (!tvCancel.getText().toString().equals("取消")) {
                Intent intent = new Intent();
                intent.putExtra("music_url", path);
                intent.putExtra("music_title", music_title);
                intent.putExtra("music_time", music_time);
                setResult(RESULT_OK, intent);
            }
            finish();
        });

        // The delete icon clears the saved history and its tags.
        imgDelete.setOnClickListener(v -> {
            // Each saved entry is deleted from the database one at a time before the list is
            // emptied. Redrawing the empty list makes statusView visible.
            for (String s : historyList) {
                historyDB.deleteHistoryData(s);
            }
            historyList.clear();
            drawHisFlow(historyList);
        });
    }

    @Override
    protected void bindView(BaseViewHolder holder, MusicListBean.ListBean bean) {
        ImageView imgView = holder.getView(R.id.imgView);
        Imageloader.load(mContext, bean.getCoverUrl(), imgView);

        // Only the first singer is shown, and only when the singer list is non-empty.
        if (bean.getSingers() != null && bean.getSingers().size() > 0) {
            holder.setText(R.id.tvSinger, "" + bean.getSingers().get(0).getName());
        }

        holder.setText(R.id.tvSongName, "" + bean.getTitle());

        // Both icons follow isChecked, which the click handler below keeps true for one row at a
        // time.
        holder.setVisible(R.id.imgPlay, bean.isChecked);
        holder.setVisible(R.id.imgChecked, bean.isChecked);

        final SearchMusicActivity activity = this;
        holder.itemView.setOnClickListener(v -> {
            // Tapping an unchecked row plays its first file option, if it has one, stores the
            // track's details and switches the button to 完成. clearAll then unchecks every row, so
            // only this one ends up checked. Tapping the checked row pauses playback and reverts
            // the button. Example: row A is checked and row B is tapped, so B plays, A and B are
            // both cleared, B is set, and A loses its icons on redraw.
            if (!bean.isChecked) {
                if (bean.getFileOptions() != null && bean.getFileOptions().size() > 0) {
                    String url = bean.getFileOptions().get(0).getUrl();
                    MediaHelper.getInstance().play(url);

                    path = url;
                    music_time = String.valueOf(bean.getDurationMin());
                    music_title = bean.getTitle();
                    tvCancel.setText("完成");
                }

                clearAll();
                bean.isChecked = true;
            } else {
                MediaHelper.getInstance().pause();
                tvCancel.setText("取消");
                bean.isChecked = false;
            }

            // The whole list is redrawn because the previously checked row can be anywhere in
            // mData.
            mAdapter.notifyDataSetChanged();
        });
        holder.setOnClickListener(R.id.imgChecked, v -> {

        });
    }

    private void clearAll() {
        for (MusicListBean.ListBean listBean : mData) {
            listBean.isChecked = false;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter center) {
    }
    
    /**
     * 请求网络获取音乐列表
     *
     * @param keyWord 歌曲或歌手
     */
    private void searchMusicFromServer(String keyWord) {
        searchMusicFromServer(keyWord, true);
    }

    /**
     * 请求网络获取音乐列表
     *
     * @param keyWord 歌曲或歌手
     */
    private void searchMusicFromServer(String keyWord, boolean showloading) {
        //关键字不能为空
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }

        // Sends the token, the keyword and the current pageNum as text. BeanCallback receives this
        // activity only when showloading is true, otherwise null. On success the rows go to
        // doSuccess and the result list is shown. The int-code failure also finishes both refresh
        // and load-more, so their indicators stop.
        RequestHelper.articleSearchMusic(App.getInstance().getToken(), keyWord, String.valueOf(pageNum), new BeanCallback<MusicListBean>(showloading ? this : null) {
            @Override
            protected void _onSuccess(MusicListBean bean) {
                doSuccess(bean.getList());
                showSearchResult();
            }

            @Override
            protected void _onFail(String errorMsg) {
                super._onFail(errorMsg);
            }

            @Override
            public void _onFail(int errorCode) {
                super._onFail(errorCode);
                mPowerRefresh.finishLoadMore();
                mPowerRefresh.finishRefresh();
            }
        });
    }

    /**
     * 展示搜索结果界面
     */
    private void showSearchResult() {
        $(R.id.YouliListView).setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏搜索结果列表
     */
    private void resetSearchBox() {
        $(R.id.YouliListView).setVisibility(View.GONE);
    }

    /**
     * 加载历史搜索栏
     */
    private void addHisView() {
        historyList = new ArrayList<>();
        // queryData is called with an empty string. A null or empty result keeps the fresh empty
        // ArrayList, so historyList is never null afterwards.
        if (historyDB.queryData("") != null && historyDB.queryData("").size() > 0) {
            historyList = historyDB.queryData("");
        }
        //流式布局
        drawHisFlow(historyList);
    }


    /**
     * 绘制流式布局标签
     *
     * @param flowList
     */
    private void drawHisFlow(List<String> flowList) {
        //移除所有标签
        hisFlow.removeAllViews();

        // Every call rebuilds the tags from scratch. Sizes are dp values converted to px: 15
        // horizontal and 5 vertical padding, a 5 right margin, and a 10 bottom margin (padingVr *
        // 2).
        for (String s : flowList) {
            TextView view = new TextView(this);
            int padingHor = DensityUtils.dip2px(this, 15);
            int padingVr = DensityUtils.dip2px(this, 5);
            view.setPadding(padingHor, padingVr, padingHor, padingVr);

            view.setText(s);

            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_search_text_bg));
            view.setTextColor(Color.parseColor("#333333"));
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = padingVr;
            layoutParams.bottomMargin = padingVr * 2;
            view.setLayoutParams(layoutParams);

            // A tag tap resets paging, puts the tag text in the box with the cursor at its end,
            // and searches with loading shown. It does not call search(), so the history order
            // stays unchanged.
            view.setOnClickListener(v -> {
                pageNum = 1;
                mData.clear();

                keyWords = view.getText().toString();
                editSearch.setText(keyWords);
                editSearch.setSelection(String.valueOf(keyWords).length());

                //请求数据
                searchMusicFromServer(editSearch.getText().toString().trim());
                hideKeyBroad();
            });
            hisFlow.addView(view);
        }

        // statusView is shown only when there are no tags.
        if (flowList.isEmpty()) {
            statusView.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }


    /**
     * 保存搜索记录并刷新历史标签
     */
    private void search(String inputText) {
        //输入值为空时不处理
        if (inputText == null || inputText.equals("")) {
            return;
        }

        //记录已满10条且不含该值时，删除最后一条
        if (historyList.size() >= 10 && !historyDB.hasData(inputText)) {
            historyDB.deleteHistoryData(historyList.get(historyList.size() - 1));
            historyDB.searchData(inputText);

            historyList.remove(historyList.get(historyList.size() - 1));
            historyList.add(0, inputText);
        } else {
            historyDB.searchData(inputText);
            if (historyList.contains(inputText)) {
                historyList.remove(inputText);
                historyList.add(0, inputText);
            } else {
                historyList.add(0, inputText);
            }
        }

        //绘制标签
        drawHisFlow(historyList);
        // Puts the cursor at the end of the entered text.
        editSearch.setSelection(String.valueOf(inputText).length());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return to the screen, calls the no-argument play() whenever the shared player is not
        // playing.
        if (!MediaHelper.getInstance().getMediaPlayer().isPlaying()){
            MediaHelper.getInstance().play();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses whenever this screen is paused.
        MediaHelper.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared MediaHelper's destroy is called when this screen is destroyed.
        MediaHelper.getInstance().destroy();
    }
}
