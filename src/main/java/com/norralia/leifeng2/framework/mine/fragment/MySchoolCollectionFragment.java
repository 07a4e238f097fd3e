/*
 * Shows a paged, multi-layout list of a user's school articles, fetched with
 * getSchoolArticleDynamic for user_id. Each item's itemType selects one of three layouts
 * registered in addItemTypes, and bindView fills the text and the images that fit the layout.
 * Tapping a row opens article detail with kind 3. user_id comes from the constructor and is also
 * kept in the arguments so onCreate can restore it after recreation. This class starts no load
 * itself on first visibility, but refresh() resets to page 1 and requests again.
 */
package com.norralia.leifeng2.framework.mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.android.lib.sdk.image.Imageloader;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.fragment.LeifengMoreListFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.mine.BeautifulListBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

@SuppressLint("ValidFragment")
public class MySchoolCollectionFragment extends LeifengMoreListFragment<BeautifulListBean.ListBean> {
    /**
     * These must match the itemType values the items carry and the keys given to addItemTypes; in
     * bindView a type outside 1–3 gets no images.
     */
    private static final int BEAUTIFUL_BIG = 1;
    private static final int BEAUTIFUL_SMALL = 2;
    private static final int BEAUTIFUL_THREE = 3;
    /**
     * Sent as the user filter of the request; stays null without a constructor value or argument.
     */
    private String user_id;

    public MySchoolCollectionFragment() {
    }

    /**
     * Saves user_id in the arguments too, because the no-arg constructor is used on recreation.
     */
    public MySchoolCollectionFragment(String user_id) {
        this.user_id = user_id;
        Bundle args = new Bundle();
        args.putString("user_id", user_id);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Keeps the constructor value when the "user_id" key is absent.
            user_id = getArguments().getString("user_id", user_id);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
    }

    public void refresh() {
        // Page 1 tells the base list to replace its rows instead of appending.
        pageNum = 1;
        requestNet();
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Hides the base layout's top view, found in the root view.
        mRootView.findViewById(R.id.top).setVisibility(View.GONE);
    }


    @Override
    protected void requestNet() {
        // Sends the token, page, page size and user_id, and hands only the response's list to
        // doSuccess.
        RequestHelper.getSchoolArticleDynamic(App.getInstance().getToken(), pageNum, pageSize, user_id, new BeanCallback<BeautifulListBean>() {
            @Override
            protected void _onSuccess(BeautifulListBean beautifulListBean) {
                doSuccess(beautifulListBean.getList());
            }
        });
    }

    @Override
    protected void bindView(BaseViewHolder helper, BeautifulListBean.ListBean item) {
        // Concatenating with "" shows a null field as the text "null" rather than throwing.
        helper.setText(R.id.tvContent, "" + item.getTitle())
                .setText(R.id.tvTeacher, "指导老师：" + item.getAdviser())
                .setText(R.id.tvAuthor, "作者：" + item.getAuthor())
                .setText(R.id.tvTime, "" + item.getCreated_at())
                .setText(R.id.tvEyes, "" + item.getHits())
        ;
        // The big and small layouts both put cover_image in imgBig, while the three-image layout
        // fills imgOne, imgTwo and imgThree from the first three entries of main_image's image
        // list.
        switch (item.getItemType()) {
            case BEAUTIFUL_BIG:
                Imageloader.load2(mContext, item.getCover_image(), (ImageView) helper.getView(R.id.imgBig));
                break;
            case BEAUTIFUL_SMALL:
                Imageloader.load2(mContext, item.getCover_image(), (ImageView) helper.getView(R.id.imgBig));
                break;
            case BEAUTIFUL_THREE:
                Imageloader.load2(mContext, item.getMain_image().getImages().get(0), (ImageView) helper.getView(R.id.imgOne));
                Imageloader.load2(mContext, item.getMain_image().getImages().get(1), (ImageView) helper.getView(R.id.imgTwo));
                Imageloader.load2(mContext, item.getMain_image().getImages().get(2), (ImageView) helper.getView(R.id.imgThree));
                break;
        }
        //动态详情
        helper.itemView.setOnClickListener(view -> UIHelper.showArticleInfoActivity(mContext, item.getArticle_id(), item.getTitle(), 3));
    }

    @Override
    protected void addItemTypes(MoreItemAdapter adapter) {
        // Links each type constant to its layout; keep this in step with the switch in bindView.
        adapter._addItemType(BEAUTIFUL_BIG, R.layout.list_beatuful_big);
        adapter._addItemType(BEAUTIFUL_SMALL, R.layout.list_beatuful_small);
        adapter._addItemType(BEAUTIFUL_THREE, R.layout.list_beatuful_three);
    }
}
