/*
 * Shows one school's profile as a list header above a paged list of that school's articles.
 * getBundleExtras reads the school id and a serialized school entry, and initViewsAndEvents uses
 * the entry's name for the title before starting an automatic refresh. requestNet sends two
 * independent requests: one fills the header, which is inflated on demand, and one passes a page
 * of articles to doSuccess. doSuccess merges that page into mDatas, the list the adapter draws
 * from, and bindView renders each article with the layout that addItemTypes registered for its
 * item type.
 */
package com.norralia.leifeng2.framework.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lib.sdk.image.GlideUtils;
import com.android.lib.sdk.image.Imageloader;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengMoreListActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.SchoolBean;
import com.norralia.leifeng2.bean.home.SchoolInfoBean;
import com.norralia.leifeng2.bean.mine.BeautifulListBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class SchoolInfoActivity extends LeifengMoreListActivity<BeautifulListBean.ListBean> {
    /**
     * Item type codes. They must match the values getItemType returns on each ListBean, and
     * addItemTypes maps each one to a layout.
     */
    private static final int BEAUTIFUL_BIG = 1;
    private static final int BEAUTIFUL_SMALL = 2;
    private static final int BEAUTIFUL_THREE = 3;
    /**
     * These header view references stay null until the first successful school info response
     * inflates the header and looks them up.
     */
    TextView tvSchool = null;
    TextView tvViewCount = null;
    TextView tvSchoolInfo = null;
    TextView editSearch = null;
    ImageView imgSchool = null;
    View headerView;

    /**
     * The same id is used to fetch the school info, to filter the article list, and to scope the
     * search opened from the header.
     */
    String school_id;
    private SchoolBean.ListBean listBean;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        school_id = extras.getString("school_id");
        listBean = (SchoolBean.ListBean) extras.getSerializable("bean");
    }

    @Override
    protected void requestNet() {
        // Both requests are sent back to back with no ordering between them, so the header and the
        // first page of articles can arrive in either order.
        RequestHelper.getSchoolInfo(school_id, new BeanCallback<SchoolInfoBean>() {
            @Override
            protected void _onSuccess(SchoolInfoBean info) {
                // Header is created once and reused on later refreshes
                if (headerView == null || mAdapter.getHeaderLayoutCount() == 0) {
                    // The header is inflated with a null parent and then handed to the adapter,
                    // which owns it from then on.
                    headerView = View.inflate(mContext, R.layout.include_header_school_info, null);
                    tvSchool = headerView.findViewById(R.id.tvSchool);
                    tvViewCount = headerView.findViewById(R.id.tvViewCount);
                    tvSchoolInfo = headerView.findViewById(R.id.tvSchoolInfo);
                    editSearch = headerView.findViewById(R.id.editSearch);
                    imgSchool = headerView.findViewById(R.id.imgSchool);
                    mAdapter.addHeaderView(headerView);

                    editSearch.setOnClickListener(v -> {
                        // The value 3 selects the search mode, and school_id limits the search to
                        // this school.
                        UIHelper.showSearchArticleActivity(mContext, 3, school_id);
                    });
                }
                if (!TextUtils.isEmpty(info.getIntroduce())) {
                    // Images in the introduction HTML are loaded from their URLs
                    TextView target = tvSchoolInfo;
                    // Html.fromHtml calls the image getter synchronously for every img tag and
                    // downloads each image inside it, so the parsing runs off the main thread. The
                    // finished text is posted back through the main handler, because views may
                    // only be updated on that thread.
                    new Thread(() -> {
                    CharSequence text = Html.fromHtml(info.getIntroduce(),
                            source -> {
                                // The getter returns null for a malformed URL, a failed download
                                // or undecodable data, and Html then shows no image for that tag.
                                Drawable drawable = null;
                                URL url;
                                try {
                                    url = new URL(source);
                                    try (InputStream in = url.openStream()) {
                                        drawable = Drawable.createFromStream(in, "");
                                    }
                                } catch (Exception e) {
                                    return null;
                                }
                                if (drawable == null) {
                                    return null;
                                }
                                // A Drawable with no bounds draws at 0×0, so the image is sized to
                                // its intrinsic width and height.
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                        drawable.getIntrinsicHeight());
                                return drawable;
                            }, null);
                    App.getMainHandler().post(() -> target.setText(text));
                    }).start();
                }

                // Concatenating with "" turns a null slogan into the text "null" instead of
                // throwing.
                tvSchool.setText("" + info.getSlogan());
                tvViewCount.setText("阅读量 " + info.getView_count());
                GlideUtils.load(mContext, info.getCover_image(), imgSchool);
            }
        });

        // The empty string passed as the keyword requests the school's articles without keyword
        // filtering, one page at a time using the base class's pageNum and pageSize.
        RequestHelper.getSchoolArticleList(pageNum, pageSize, "", school_id, new BeanCallback<BeautifulListBean>() {
            @Override
            protected void _onSuccess(BeautifulListBean content) {
                doSuccess(content.getList());
                if (pageNum == 1)
                    App.getMainHandler().post(() -> {
                        mPowerRefresh.getRecyclerView().scrollToPosition(0);
                    });
            }
        });
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleWithBackAndMiddle(R.drawable.backwhite, "一校一品 . " + listBean.getName());
        // This starts the refresh that leads to the first requestNet.
        mPowerRefresh.autoRefresh();
    }

    @Override
    protected void bindView(BaseViewHolder holder, BeautifulListBean.ListBean info) {
        holder.setText(R.id.tvContent, "" + info.getTitle())
                .setText(R.id.tvTeacher, "指导老师：" + info.getAdviser())
                .setText(R.id.tvAuthor, "作者：" + info.getAuthor())
                .setText(R.id.tvTime, "" + info.getCreated_at())
                .setText(R.id.tvEyes, "" + info.getHits());
        // BIG and SMALL both show the cover image and differ only in layout. THREE reads indexes 0
        // to 2, so its image list needs at least three entries.
        switch (info.getItemType()) {
            case BEAUTIFUL_BIG:
            case BEAUTIFUL_SMALL:
                Imageloader.load2(mContext, info.getCover_image(),
                        (ImageView) holder.getView(R.id.imgBig));
                break;
            case BEAUTIFUL_THREE:
                Imageloader.load2(mContext, info.getMain_image().getImages().get(0),
                        (ImageView) holder.getView(R.id.imgOne));
                Imageloader.load2(mContext, info.getMain_image().getImages().get(1),
                        (ImageView) holder.getView(R.id.imgTwo));
                Imageloader.load2(mContext, info.getMain_image().getImages().get(2),
                        (ImageView) holder.getView(R.id.imgThree));
                break;
        }
        holder.itemView.setOnClickListener((view) -> {
            // The last argument is fixed at 3 for every article opened from this list.
            UIHelper.showArticleInfoActivity(mContext, info.getArticle_id(), info.getTitle(), 3);
        });
    }


    @Override
    protected void addItemTypes(MoreItemAdapter adapter) {
        adapter._addItemType(BEAUTIFUL_BIG, R.layout.list_beatuful_big);
        adapter._addItemType(BEAUTIFUL_SMALL, R.layout.list_beatuful_small);
        adapter._addItemType(BEAUTIFUL_THREE, R.layout.list_beatuful_three);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    public void onEventComming(EventCenter eventCenter) {
    }

    /**
     * doSuccess applies one page of results. Example with pageSize 10: page 1 returning 4 items
     * flags that there is no more data, clears mDatas and fills it with the 4 items. A later page
     * returning an empty list flags no more data and keeps the items already loaded. Page 1
     * returning an empty list clears the whole list.
     */
    public void doSuccess(List<BeautifulListBean.ListBean> list) {
        if (null != mPowerRefresh) mPowerRefresh.hideStatusView();
        mPowerRefresh.finishRefresh();
        if (list == null || list.isEmpty()) {
            mPowerRefresh.finishLoadMoreWithNoMoreData();
            if (pageNum == 1)
                if (mPowerRefresh != null) {
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                }
            return;
        }
        // A first page shorter than pageSize means the server has nothing more, so load-more is
        // turned off immediately.
        if (pageNum == 1 && list.size() < pageSize)
            mPowerRefresh.finishLoadMoreWithNoMoreData();

        mPowerRefresh.finishLoadMore();
        if (pageNum == 1)
            mDatas.clear();
        mDatas.addAll(list);

        mAdapter.notifyDataSetChanged();
    }
}
