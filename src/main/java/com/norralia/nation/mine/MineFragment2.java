/*
 * Shows the signed-in user's profile page: each resume fetches the profile with the stored token
 * and, for a logged-in user, fills names, counts, certification state, cover and introduction,
 * then saves the bean back through App.login. Taps on the cover open a dialog that launches a
 * one-image picker; the picked path returns in onActivityResult, is shown at once, uploaded, saved
 * as the cover and reloaded from its URL. Other taps open further screens.
 * MineFragment2$$ViewBinder fills and clears the view fields, so late callbacks test a field for
 * null first.
 */
package com.norralia.nation.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.ui.pic.imgselector.ISNav;
import com.android.lib.ui.pic.imgselector.common.Constant;
import com.android.lib.ui.pic.imgselector.config.ISListConfig;
import com.android.lib.ui.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.fragment.LeifengFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.StringBean;
import com.norralia.leifeng2.bean.login.UserInfoBean;
import com.norralia.leifeng2.framework.home.HomeActivity;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.EventBusHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

/**
 * 我的
 */
public class MineFragment2 extends LeifengFragment {

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine2;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Sets a dark gray text color or tint on the introduction, the second icon and the time
        // line.
        tvIntroduce.setTextColor(Color.parseColor("#333333"));
        ivZhuannshi2.setColorFilter(Color.parseColor("#333333"));
        tvTime.setTextColor(Color.parseColor("#333333"));
    }

    @OnClick({com.android.lib.R.id.imgHeader, R.id.tvEdit})
    public void goPersonInfo(View view) {
        UIHelper.showPersonInfoActivity(mContext);
    }

    @OnClick(R.id.llGuanZhu)
    public void guanZhu(View view) {
        UIHelper.showFocusActivity(mContext);
    }

    @OnClick(R.id.tvCertification)
    public void goCertification(View view) {
        // Reads the cached user from App, which updatePersonInfo refreshes on each resume; is_auth
        // 1 is the pending state, so a new application is refused with a tip, while any other
        // value, 2 included, goes on to the application screen.
        if (App.getInstance().getUserInfoBean().getIs_auth() == 1) {
            tip("平台正在审核中");
            return;
        }
        UIHelper.showApplyCertificationActivity(mContext);
    }

    @OnClick(R.id.llFenSi)
    public void fensi(View view) {
        UIHelper.showFansActivity(mContext);
    }

    @OnClick({R.id.llBackground, R.id.imgBackground})
    public void updateTopBg(View view) {
        // The dialog's listener builds a picker config asking for a single image with a camera
        // entry first, so onActivityResult expects one path.
        DialogHelper.showUpdateTopBgDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 自由配置选项
                ISListConfig config = new ISListConfig.Builder()
                        // 是否多选
                        .multiSelect(false)
                                // 是否记住上次选中记录
                        .rememberSelected(false)
                                // “确定”按钮背景色
                        .btnBgColor(ContextCompat.getColor(mContext, R.color.main_color))
                                // 使用沉浸式状态栏
                        .statusBarColor(ContextCompat.getColor(mContext, R.color.main_color))

                                // 返回图标ResId
                        .backResId(com.android.lib.R.drawable.back_pic)
                                // 标题
                        .title("选择图片")
                                // 标题文字颜色
                        .titleColor(Color.WHITE)
                                // TitleBar背景色
                        .titleBgColor(ContextCompat.getColor(mContext, R.color.main_color))
                                // 第一个是否显示相机
                        .needCamera(true)
                                // 最大选择图片数量
                        .maxNum(1)

                        .build();
                // 跳转到图片选择器
                Constant.imageList.clear();
                // Constant.imageList is cleared just before launching so no earlier picks remain
                // in that shared static list; the result comes back to onActivityResult under
                // REQUEST_LIST_CODE.
                ISNav.toListActivity(MineFragment2.this, config, REQUEST_LIST_CODE);
            }
        });
    }

    /**
     * 1000 is the request code matched in onActivityResult.
     */
    private static int REQUEST_LIST_CODE = 1000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker started in updateTopBg is handled; cancels and
        // other request codes get just the superclass call.
        if (requestCode == REQUEST_LIST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The picker returns its selection as a string list stored under the key result.
                List<String> listPic = data.getStringArrayListExtra("result");
                for (String path : listPic) {
                    // The local file is shown at once so the new cover appears before the upload
                    // finishes; the placeholder and error drawable fall back to the default cover.
                    Glide.with(this)
                            .load(path)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.mine_top_bg)
                            .error(R.drawable.mine_top_bg)
                            .centerCrop()
                            .into(imgBackground);
                    // Upload then save: ossUpload sends the file under the cover category and only
                    // its returned URL is passed to updateCover. Only _onSuccess is overridden, so
                    // on a failed request no later step runs here and the local preview stays.
                    RequestHelper.ossUpload(path, "cover", new BeanCallback<StringBean>() {
                        @Override
                        protected void _onSuccess(StringBean stringBean) {
                            RequestHelper.updateCover(stringBean.getUrl(), new BeanCallback<Object>() {
                                @Override
                                protected void _onSuccess(Object data) {
                                    // By now the view may be destroyed, or the fragment detached.
                                    if (imgBackground == null) {
                                        return;
                                    }
                                    // Reloads from the server URL so the view shows what was
                                    // saved.
                                    Glide.with(MineFragment2.this)
                                            .load(stringBean.getUrl())
                                            .skipMemoryCache(false)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .centerCrop()
                                            .into(imgBackground);
                                }
                            });
                        }
                    });
                }
            }

        }

    }

    @OnClick({R.id.llDongTai, R.id.llMsgNotice, R.id.llCollection, R.id.llHistory,
            R.id.llSheHuiShiJian, R.id.llRongYuJiFen, R.id.llFeedback, R.id.llAddress,
            R.id.llSettings})
    public void onClick(View view) {
        // Each bound row is told apart by its id; most open an activity through UIHelper.
        switch (view.getId()) {
            case R.id.llDongTai://动态
                UIHelper.showMyDynamicActivity(mContext);
                break;
            case R.id.llMsgNotice://消息通知
                // Instead of opening a screen, this row clicks bottom bar item 3 of the host when
                // the host is a HomeActivity with a bottom bar; otherwise the tap does nothing.
                FragmentActivity activity = getActivity();
                if (activity instanceof HomeActivity) {
                    HomeActivity activity1 = (HomeActivity) activity;
                    if (activity1.bottomBar != null) {
                        activity1.bottomBar.getBottomItem(3).performClick();
                    }
                }
                break;
            case R.id.llCollection://收藏

                UIHelper.showMyCollectionActivity(mContext);

                break;
            case R.id.llHistory://浏览历史

                UIHelper.showBrowsingHistoryActivity(mContext);
                break;
            case R.id.llSheHuiShiJian://社会实践
                UIHelper.showMySocialPracticeActivity(mContext);
                break;
            case R.id.llRongYuJiFen://荣誉积分
                tip("正在研发中，敬请期待...");
                break;
            case R.id.llFeedback://意见反馈
                UIHelper.showFeedbackHistoryActivity(mContext);
                break;
            case R.id.llAddress://我的地址
                UIHelper.showMyAddressListActivity(mContext);
                break;
            case R.id.llSettings://设置
                UIHelper.showSettingActivity(mContext);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume makes the page show changes made on the screens this fragment
        // opens, such as profile editing.
        getMyUserInfo();
    }

    private void getMyUserInfo() {
        // No request is made without a token; the page then keeps whatever it last showed.
        if (TextUtils.isEmpty(App.getInstance().getToken())) {
            return;
        }
        RequestHelper.userInfo(App.getInstance().getToken(), new BeanCallback<UserInfoBean>() {
            @Override
            protected void _onSuccess(UserInfoBean bean) {
                // Dropped when the view was destroyed before the profile came back.
                if (bean != null && tvFans != null) {
                    updatePersonInfo(bean);
                }
            }
        });
    }

    private void updatePersonInfo(UserInfoBean bean) {
        // Nothing is updated unless App reports a logged-in user, even when the request succeeded.
        if (App.getInstance().isIsLogin()) {
            if (tvNickName != null) {
                tvNickName.setText(String.valueOf(bean.getNickname()));
            }
            if (imgHeader != null)
                Imageloader.loadCricleMine(mContext, bean.getAvatar(), imgHeader);
            tvFans.setText(bean.getFans_count() + "");
            tvAttention.setText(bean.getFollow_count() + "");
            // is_auth picks the state: 2 hides the certification label and shows the VIP badge, 1
            // shows a pending label, and any other value, 0 for example, shows the apply label.
            if (bean.getIs_auth() == 2) {
                tvCertification.setText("立即续费");
                tvCertification.setVisibility(View.GONE);
                imgVip.setVisibility(View.VISIBLE);
            } else if (bean.getIs_auth() == 1) {
                tvCertification.setText("认证审核中");
                tvCertification.setVisibility(View.VISIBLE);
                imgVip.setVisibility(View.GONE);

            } else {
                tvCertification.setText("申请认证");
                tvCertification.setVisibility(View.VISIBLE);
                imgVip.setVisibility(View.GONE);

            }
            // The time row is shown only for is_auth 2, the same case that shows the VIP badge.
            llTime.setVisibility(bean.getIs_auth() == 2 ? View.VISIBLE : View.GONE);
            Glide.with(this)
                    .load(bean.getCover())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.mine_top_bg)
                    .error(R.drawable.mine_top_bg)
                    .centerCrop()
                    .into(imgBackground);

            tvIntroduce.setText(bean.getAutograph());
            llIntroduce.setVisibility(TextUtils.isEmpty(bean.getAutograph()) ? View.GONE : View.VISIBLE);
            // The current token is copied onto the bean before App.login stores it, so the stored
            // user keeps the session token.
            bean.setToken(App.getInstance().getToken());
            App.getInstance().login(bean, false);
            EventBusHelper.postUseIntegral();
            // role 4 shows the company name with an official account suffix and role 2 a certified
            // individual line; for any other role tvTime keeps its previous text.
            if (bean.getRole() == 4) {
                tvTime.setText(bean.getCompany() + "官方账号");
            } else if (bean.getRole() == 2) {
                tvTime.setText("个人引领者已认证");
            }
        }
    }

    /**
     * These fields are filled by MineFragment2$$ViewBinder and nulled again on unbind, which is
     * why the async callbacks test them for null.
     */
    @BindView(R.id.ivZhuannshi)
    ImageView ivZhuannshi;
    @BindView(R.id.ivZhuannshi2)
    ImageView ivZhuannshi2;

    @BindView(R.id.llBackground)
    View llBackground;
    @BindView(com.android.lib.R.id.imgHeader)
    CircleImageView imgHeader;
    @BindView(R.id.tvAttention)
    TextView tvAttention;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(com.android.lib.R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvCertification)
    TextView tvCertification;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.imgBackground)
    ImageView imgBackground;
    @BindView(R.id.imgVip)
    ImageView imgVip;
    @BindView(R.id.llTime)
    View llTime;
    @BindView(R.id.llIntroduce)
    View llIntroduce;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;

    @Override
    public void setCommonBrow(String common) {

    }
}
