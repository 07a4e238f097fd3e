/*
 * Shows a combined search result page with up to three users and three articles from one query.
 * requestNet stores the activity's current term and calls queryZh. On success it keeps the
 * response in zhBean and hands the adapter at most one placeholder item. bindView then builds both
 * sections by hand from zhBean, so the adapter row only triggers rendering. Follow and unfollow
 * actions change zhBean in place and rebind through the adapter.
 */
package com.norralia.nation.search.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lib.sdk.image.GlideUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.fragment.LeifengMoreListFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.ZhBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;
import com.norralia.nation.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class AllSearchFragment extends LeifengMoreListFragment<MultiItemEntity> implements ISearch {


    /**
     * The term of the last request, reported by getKeyWords. It is null until requestNet first
     * runs.
     */
    private String keywords;
    public static final int RELATED_USER = 0;
    public static final int RELATED_ARTICLE = 1;


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // The inherited top area is hidden and the list background set to white.
        top.setVisibility(View.GONE);
        mPowerRefresh.getRecyclerView().setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void requestNet() {
        keywords = getKeyWords(this);
        RequestHelper.queryZh(keywords, new BeanCallback<ZhBean>() {
            @Override
            protected void _onSuccess(ZhBean zhBean) {
                // zhBean is assigned before doSuccess so that the bindView calls triggered by the
                // new list see this response.
                AllSearchFragment.this.zhBean = zhBean;
                List<MultiItemEntity> list = new ArrayList<>();
                // If both lists are null the list stays empty, so bindView never runs and neither
                // section is shown.
                if (zhBean.getUserliest() != null || zhBean.getArticleList() != null) {
                    list.add(new MultiItemEntity() {
                        @Override
                        public int getItemType() {
                            return RELATED_ARTICLE;
                        }
                    });
                }

                doSuccess(list);
                // Load-more is disabled because the combined result is a single page.
                mPowerRefresh.setEnableLoadMore(false);
            }
        });
    }

    private ZhBean zhBean;

    @Override
    protected void bindView(BaseViewHolder helper, MultiItemEntity item) {
        View tvTitle1 = helper.getView(R.id.tv1);
        View tvMore1 = helper.getView(R.id.tvMore1);
        View tvEmpty1 = helper.getView(R.id.tvEmpty1);
        LinearLayout llUser = (LinearLayout) helper.getView(R.id.llUser);
        View tvTitle2 = helper.getView(R.id.tv2);
        View tvMore2 = helper.getView(R.id.tvMore2);
        View tvEmpty2 = helper.getView(R.id.tvEmpty2);
        LinearLayout llArticle = (LinearLayout) helper.getView(R.id.llArticle);
        // The "more" links switch the host's tab, and do nothing when the host is not
        // SearchActivity.
        tvMore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof SearchActivity) {
                    ((SearchActivity) getActivity()).checkItem(1);
                }

            }
        });
        tvMore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof SearchActivity) {
                    ((SearchActivity) getActivity()).checkItem(2);
                }

            }
        });
        if (this.zhBean != null) {
            if (zhBean.getUserliest() != null) {
                tvTitle1.setVisibility(View.VISIBLE);
                // "More" appears at three or more results, including exactly three, which all fit
                // on the page. The empty text appears only for an empty list.
                tvMore1.setVisibility(zhBean.getUserliest().size() >= 3 ? View.VISIBLE : View.GONE);
                tvEmpty1.setVisibility(zhBean.getUserliest().isEmpty() ? View.VISIBLE : View.GONE);
                // Old rows are removed first, so rebinding after a follow change does not
                // duplicate them.
                llUser.removeAllViews();
                for (ZhBean.UserliestBean userliestBean : zhBean.getUserliest()) {
                    // This caps the section at three rows. For example, with five users, indexes 0
                    // to 2 are inflated and index 3 breaks the loop. indexOf returns the first
                    // equal element's position.
                    if (zhBean.getUserliest().indexOf(userliestBean) >= 3) {
                        break;
                    }
                    View itemview = View.inflate(mContext, R.layout.fragment_user_search, null);
                    ImageView imgHeader = itemview.findViewById(com.android.lib.R.id.imgHeader);
                    ImageView imgVip = itemview.findViewById(R.id.imgVip);
                    TextView tvLevel = itemview.findViewById(R.id.tvLevel);
                    TextView tvNickName = itemview.findViewById(com.android.lib.R.id.tvNickName);
                    TextView tvFocus = itemview.findViewById(R.id.tvFocus);
                    GlideUtils.loadCricle(mContext, userliestBean.getAvatar(), imgHeader);
                    tvNickName.setText(userliestBean.getNick_name());

                    // Role 2 gets a fixed verified label and role 4 shows the company name with
                    // it. Any other role hides the label.
                    if (userliestBean.getRole() == 2) {
                        tvLevel.setText("个人引领者 已认证");
                        tvLevel.setVisibility(View.VISIBLE);
                    } else if (userliestBean.getRole() == 4) {
                        tvLevel.setText(userliestBean.getCompany() + " 已认证");
                        tvLevel.setVisibility(View.VISIBLE);
                    } else {
                        tvLevel.setVisibility(View.GONE);
                    }
                    tvFocus.setText("1".equals(userliestBean.getIsfocus()) ? "已关注" : "关注");
                    imgVip.setVisibility(userliestBean.getIs_auth() == 2 ? View.VISIBLE : View.GONE);
                    itemview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("string", userliestBean.getUser_id() + "");
                            // The id is passed as a string. is_self is 1 only when a user is
                            // logged in and their id equals this row's id.
                            bundle.putInt("is_self", App.getInstance().getUserInfoBean() != null && App.getInstance().getUserInfoBean().getUserId() == userliestBean.getUser_id() ? 1 : 0);
                            UIHelper.showUserInfoActivity(mContext, bundle);
                        }
                    });
                    tvFocus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Following requires login, so logged-out users are sent to the login
                            // screen instead.
                            if (!App.getInstance().isIsLogin()) {
                                UIHelper.showLoginActivity(mContext);
                                return;
                            }
                            // "0" means not followed, so follow. Any other value unfollows.
                            if (userliestBean.getIsfocus().equals("0")) {//未关注
                                RequestHelper.userSaveFocus(App.getInstance().getToken(), userliestBean.getUser_id() + "", new BeanCallback() {
                                    @Override
                                    protected void _onSuccess(Object o) {
                                        // The local flag is updated first. notifyDataSetChanged
                                        // then rebinds, which rebuilds the rows from zhBean with
                                        // the new label.
                                        userliestBean.setIsfocus("1");
                                        mAdapter.notifyDataSetChanged();
                                    }
                                });
                            } else {//已关注
                                RequestHelper.userDeleteFocus(App.getInstance().getToken(), userliestBean.getUser_id() + "", new BeanCallback() {
                                    @Override
                                    protected void _onSuccess(Object o) {
                                        userliestBean.setIsfocus("0");
                                        mAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    });
                    llUser.addView(itemview);
                }

            } else {
                tvTitle1.setVisibility(View.VISIBLE);
                tvMore1.setVisibility(View.GONE);
                tvEmpty1.setVisibility(View.VISIBLE);
            }
            if (zhBean.getArticleList() != null) {
                tvTitle2.setVisibility(View.VISIBLE);
                // Articles follow the same rules as users: "more" appears at three or more
                // results, and at most three rows are shown.
                tvMore2.setVisibility(zhBean.getArticleList().size() >= 3 ? View.VISIBLE : View.GONE);
                tvEmpty2.setVisibility(zhBean.getArticleList().isEmpty() ? View.VISIBLE : View.GONE);
                llArticle.removeAllViews();
                for (ZhBean.ArticleListBean articleListBean : zhBean.getArticleList()) {
                    if (zhBean.getArticleList().indexOf(articleListBean) >= 3) {
                        break;
                    }
                    View itemview = View.inflate(mContext, R.layout.item_list_chiopactor_search, null);
                    ImageView imgView = itemview.findViewById(com.android.lib.R.id.imgView);
                    TextView tvTitle = itemview.findViewById(R.id.tvTitle);
                    TextView tvZan = itemview.findViewById(R.id.tvZan);
                    TextView tvEyes = itemview.findViewById(R.id.tvEyes);
                    GlideUtils.load(mContext, articleListBean.getCover_image(), imgView);
                    tvTitle.setText(articleListBean.getTitle());
                    // Like and view counts are turned into text by concatenation, since a number
                    // passed to setText would be read as a resource id.
                    tvZan.setText(articleListBean.getZan() + "");
                    tvEyes.setText(articleListBean.getPost_num() + "");

                    itemview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The last argument is 0 here, where ChiropractorSearchFragment passes
                            // 1 to the same call.
                            UIHelper.showArticleInfoActivity(mContext, articleListBean.getId(), articleListBean.getTitle(), 0);
                        }
                    });
                    llArticle.addView(itemview);
                }
            } else {
                // A null article list shows the title and the empty text, and hides "more".
                tvTitle2.setVisibility(View.VISIBLE);
                tvMore2.setVisibility(View.GONE);
                tvEmpty2.setVisibility(View.VISIBLE);
            }

        } else {
            // No response yet: both sections show their title and empty text.
            tvTitle1.setVisibility(View.VISIBLE);
            tvMore1.setVisibility(View.GONE);
            tvEmpty1.setVisibility(View.VISIBLE);
            tvTitle2.setVisibility(View.VISIBLE);
            tvMore2.setVisibility(View.GONE);
            tvEmpty2.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void addItemTypes(MoreItemAdapter adapter) {
        adapter._addItemType(RELATED_USER, R.layout.item_list_related_user);
        adapter._addItemType(RELATED_ARTICLE, R.layout.item_list_related_article);
    }

    @Override
    public String getKeyWords() {
        return keywords;
    }
}
